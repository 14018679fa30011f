package common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast used by the editors and the share screen.
 */
public final class ToastHelper {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
