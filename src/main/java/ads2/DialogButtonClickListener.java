package ads2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.cyrivia.birthdaywishes.frame_module.stickerview.FrameEditActivity;

/**
 * Dialog buttons: p picks the branch and activity is that branch's screen. 0 is the cancel button
 * of MainActivity's required-update dialog: close the dialog and leave the app.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int p;
    public final Activity activity;
    public final Dialog dialog;

    public DialogButtonClickListener(int i, Activity activity, Dialog dialog) {
        this.p = i;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.p) {
            case 0:
                dialog.dismiss();
                activity.finishAffinity();
                return;
            case 2:
                // frame editor save dialog: save
                dialog.dismiss();
                ((FrameEditActivity) activity).new SaveImageTask().execute();
                return;
        }
    }
}
