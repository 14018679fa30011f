package animation;

import android.animation.Animator;

import com.cyrivia.birthdaywishes.Premium.PremiumActivity;

/**
 * Ends the premium screen once the purchase animation has played: closes its dialog and the
 * screen.
 */
public final class AnimationEndListener implements Animator.AnimatorListener {
    public final PremiumActivity activity;

    public AnimationEndListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.dialog.dismiss();
        activity.finish();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
