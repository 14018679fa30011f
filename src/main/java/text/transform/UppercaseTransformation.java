/*
 * Shows a view's text in upper case for the locale captured at construction, while the text stored
 * in the view stays as entered.
 */
package text.transform;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class UppercaseTransformation implements TransformationMethod {
    public Locale locale;

    public UppercaseTransformation(Context context) {
        // Read once here, so a locale change after construction does not reach this instance.
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // Null passes through as null instead of throwing.
        if (charSequence != null) {
            charSequence = charSequence.toString().toUpperCase(locale);
        } else {
            charSequence = null;
        }
        return charSequence;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
