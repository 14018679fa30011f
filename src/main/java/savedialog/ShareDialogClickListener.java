package savedialog;

import android.app.AlertDialog;
import android.view.View;

import com.cyrivia.birthdaywishes.bdaycard.CardEditActivity;

/** The card save dialog's other button: closes the dialog and lets the stickers be edited again. */
public final class ShareDialogClickListener implements View.OnClickListener {
    public final CardEditActivity activity;
    public final AlertDialog dialog;

    public ShareDialogClickListener(CardEditActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.stickerView.setLocked(false);
    }
}
