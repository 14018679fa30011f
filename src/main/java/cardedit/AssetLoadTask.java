package cardedit;

import android.app.Activity;
import android.os.AsyncTask;

/** The editors' asset loading task; nothing reads a result from it. */
public final class AssetLoadTask extends AsyncTask<Void, Void, Void> {
    public final Activity activity;

    public AssetLoadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }
}
