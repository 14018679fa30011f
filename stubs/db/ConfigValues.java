// Stand-in for Firebase Remote Config's value store (not served by any registry). The values are those of a
// JSON object of key -> value in stubs/remote_config.json (relative to the working directory), or in the file
// that the system property firebase.remoteconfig.file names. A value that is itself JSON is handed out as its
// JSON text.
package db;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConfigValues {
    private JSONObject values = new JSONObject();

    /** Reads the file; on failure the earlier values stay. */
    public synchronized void load() throws IOException, org.json.JSONException {
        String path = System.getProperty("firebase.remoteconfig.file", "stubs/remote_config.json");
        values = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    /** Takes the values that another store has read. */
    public void activate(ConfigValues fetched) {
        JSONObject fetchedValues;
        synchronized (fetched) {
            fetchedValues = fetched.values;
        }
        synchronized (this) {
            values = fetchedValues;
        }
    }

    /** getString: "" for an unknown key. */
    public synchronized String d(String key) {
        Object value = values.opt(key);
        return value == null ? "" : value.toString();
    }

    public synchronized Set<String> keys() {
        Set<String> keys = new HashSet<>();
        for (Iterator<String> it = values.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }
}
