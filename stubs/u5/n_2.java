// Stand-in for an obfuscated library BroadcastReceiver registered by src/main/java/com/google/android/material/search/a_2.java.
package u5;

import android.content.BroadcastReceiver;

public abstract class n_2 extends BroadcastReceiver {
}
