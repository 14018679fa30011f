// Stand-in for the User Messaging Platform's ConsentInformation, under the compiled name the app uses (not
// served by any registry). No consent is required here, so ads may always be requested.
package z6;

import com.google.android.ump.ConsentInformation;

public final class i1_2 implements ConsentInformation {
    /** Runs consent info updates. */
    public final o1_2 b = new o1_2();
    /** Lock of the request flag d. */
    public final Object c = new Object();
    /** Request flag, which the caller sets under c before it queues an update. */
    public boolean d;

    /** canRequestAds */
    public boolean a() {
        return true;
    }
}
