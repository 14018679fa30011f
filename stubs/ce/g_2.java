// Replacement for the permissions library's PermissionHandler (com.nabinbhandari.android:permissions, not
// served by any registry), under the compiled name the app uses: l() runs once every permission is granted,
// h(..) when some were denied.
package ce;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class g_2 {

    /** onGranted */
    public abstract void l();

    /** onDenied: tells the user. */
    public void h(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(context, "Permission denied.", Toast.LENGTH_SHORT).show();
    }
}
