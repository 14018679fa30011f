// Stand-in for the User Messaging Platform's UserMessagingPlatform, under the compiled name the app uses (not
// served by any registry): a(context).b() gives the process's consent information.
package z6;

import android.content.Context;

public final class v_2 {
    private static final i1_2 consentInformation = new i1_2();

    private v_2() {
    }

    public static v_2 a(Context context) {
        return new v_2();
    }

    public i1_2 b() {
        return consentInformation;
    }
}
