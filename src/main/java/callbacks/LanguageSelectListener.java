package callbacks;

import com.cyrivia.birthdaywishes.LanguageActivity;

import app.ui.LanguageAdapter;

/**
 * The language list's listener: LanguageClickListener reaches the language screen through it.
 */
public final class LanguageSelectListener implements LanguageAdapter.LanguageSelectListener {
    public final LanguageActivity activity;

    public LanguageSelectListener(LanguageActivity activity) {
        this.activity = activity;
    }
}
