// Stand-in for obfuscated androidx.core OnApplyWindowInsetsListener, implemented by
// src/main/java/com/google/android/material/search/g_2.java; it hands the real listener call on to f.
package u0;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface q_2 extends OnApplyWindowInsetsListener {
    u0_2 f(View view, u0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return f(view, new u0_2(insets));
    }
}
