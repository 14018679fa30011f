package d;

import android.content.Intent;
import android.content.res.Configuration;

import com.cyrivia.birthdaywishes.LanguageActivity;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.Splash;

import ads2.AdPrefs;

import java.util.Locale;

/**
 * Delayed continuations; the int picks the screen. Case 3: Splash goes on to the language picker
 * while the first run is not finished, else to the home screen in the saved language.
 */
public final class k_2 implements Runnable {
    public final int action;
    public final Object target;

    public k_2(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 3:
                Splash splash = (Splash) this.target;
                if (AdPrefs.isFirstTime(splash)) {
                    Locale locale = new Locale(AdPrefs.getLanguageCode(splash));
                    Locale.setDefault(locale);
                    Configuration config = splash.getResources().getConfiguration();
                    config.setLocale(locale);
                    splash.getResources().updateConfiguration(config, splash.getResources().getDisplayMetrics());
                    splash.startActivity(new Intent(splash, MainActivity.class));
                    splash.finish();
                    return;
                }
                splash.startActivity(new Intent(splash, LanguageActivity.class));
                break;
            default:
                break;
        }
    }
}
