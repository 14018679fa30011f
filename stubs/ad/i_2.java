// Replacement for a text of the rating dialog library (not served by any registry), under the compiled name
// the app uses: a string resource q or a given text.
package ad;

import android.content.Context;

import java.io.Serializable;

public final class i_2 implements Serializable {
    /** String resource id, used while no text is given. */
    public int q;
    private String text;

    public void b(String text) {
        this.text = text;
    }

    public String resolve(Context context) {
        if (text != null) {
            return text;
        }
        return q == 0 ? null : context.getString(q);
    }
}
