package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

import com.cyrivia.birthdaywishes.houseAdd.HouseAds;

/**
 * Exit dialog buttons; p picks the branch. 1 is the exit button of HouseAds' dialog: close the
 * dialog and the screen.
 */
public final class ExitDialogButtonListener implements View.OnClickListener {
    public final int p;
    public final HouseAds activity;
    public final AlertDialog dialog;

    public ExitDialogButtonListener(int i, HouseAds activity, AlertDialog dialog) {
        this.p = i;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.p) {
            case 1:
                dialog.dismiss();
                activity.finish();
                return;
        }
    }
}
