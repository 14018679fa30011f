/*
 * Finishes the creations screen when its dialog button is pressed; the button index is ignored, so
 * any button wired to it does the same.
 */
package creation.ui;

import android.content.DialogInterface;

import com.cyrivia.birthdaywishes.creation_module.MyCreationActivity;

/** The storage-error dialog's button: closes the creations screen. */
public final class CloseActivityListener implements DialogInterface.OnClickListener {
    public final MyCreationActivity activity;

    public CloseActivityListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}
