package creation.ui;

import android.content.DialogInterface;

/** The viewer's delete dialog "no" button. */
public final class DismissShowingListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
