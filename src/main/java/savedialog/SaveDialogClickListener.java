package savedialog;

import android.app.AlertDialog;
import android.view.View;

import com.cyrivia.birthdaywishes.bdaycard.CardEditActivity;

/** The card save dialog's save button: closes the dialog and saves the card. */
public final class SaveDialogClickListener implements View.OnClickListener {
    public final CardEditActivity activity;
    public final AlertDialog dialog;

    public SaveDialogClickListener(CardEditActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.new SaveImageTask().execute();
    }
}
