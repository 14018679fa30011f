/*
 * Opens the Google Play details page for a given package when a view is clicked.
 */
package ads2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrivia.birthdaywishes.MainActivity;

public final class StoreLinkClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String packageName;

    public StoreLinkClickListener(MainActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view2) {
        Intent intent = new Intent("android.intent.action.VIEW");
        StringBuilder sb = new StringBuilder();
        // The package name is appended as given after the "id=" query key, with no check; a null
        // becomes the text "null".
        sb.append("https://play.google.com/store/apps/details?id=");
        sb.append(packageName);
        intent.setData(Uri.parse(sb.toString()));
        // startActivity throws ActivityNotFoundException if no app can open the URL.
        activity.startActivity(intent);
    }
}
