// Stand-in for obfuscated androidx.core WindowInsetsCompat, used by src/main/java/com/google/android/material/search/g_2.java:
// c() and d() are the left and right system-window insets.
package u0;

import androidx.core.view.WindowInsetsCompat;

public class u0_2 extends WindowInsetsCompat {
    public u0_2(WindowInsetsCompat insets) {
        super(insets);
    }

    public int c() {
        return getSystemWindowInsetLeft();
    }

    public int d() {
        return getSystemWindowInsetRight();
    }
}
