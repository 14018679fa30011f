package app.frames;

import android.content.DialogInterface;

/**
 * Cancel button of the text colour dialog: the dialog closes itself.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
