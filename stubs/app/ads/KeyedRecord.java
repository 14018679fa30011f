// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/CacheRecord.java:
// a record stored as a JSON object whose keys are the record's field numbers; parse gives null for text that is not one.
package app.ads;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class KeyedRecord {
    public abstract HashMap toMap();

    public static HashMap parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            HashMap map = new HashMap();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = object.get(key);
                map.put(Integer.valueOf(key), value instanceof Number ? (Object) ((Number) value).longValue() : value);
            }
            return map;
        } catch (JSONException | NumberFormatException e) {
            return null;
        }
    }
}
