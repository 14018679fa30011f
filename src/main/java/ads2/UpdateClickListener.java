package ads2;

import android.view.View;

import com.cyrivia.birthdaywishes.MainActivity;

/**
 * "Install" on the update-ready snackbar: installs the downloaded flexible update.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public UpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
