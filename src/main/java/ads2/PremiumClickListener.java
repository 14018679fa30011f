package ads2;

import android.content.Intent;
import android.view.View;

import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.Premium.PremiumActivity;

/**
 * Home clicks: 0 the premium icon opens PremiumActivity, 1 the exit dialog's cancel button closes
 * the dialog.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public PremiumClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            activity.startActivity(new Intent(activity, PremiumActivity.class));
        } else {
            activity.exitDialog.dismiss();
        }
    }
}
