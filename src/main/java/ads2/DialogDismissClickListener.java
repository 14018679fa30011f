package ads2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.frame_module.stickerview.FrameEditActivity;

/**
 * Dialog buttons: p picks the branch and activity is that branch's screen. 0 is the update button
 * of MainActivity's required-update dialog: close the dialog and start the update check again.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final int p;

    public DialogDismissClickListener(Activity activity, Dialog dialog, int i) {
        this.activity = activity;
        this.dialog = dialog;
        this.p = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.p) {
            case 0:
                dialog.dismiss();
                ((MainActivity) activity).checkForAppUpdate();
                return;
            case 1:
                // frame editor save dialog: cancel, the stickers can be edited again
                dialog.dismiss();
                ((FrameEditActivity) activity).stickerView.setLocked(false);
                return;
        }
    }
}
