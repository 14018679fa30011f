// Stand-in for the User Messaging Platform's consent info update task, under the compiled name the app uses
// (not served by any registry): the update succeeds, needs no form, and reports on the main looper.
package z6;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

public final class n1_2 implements Runnable {
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener successListener;

    public n1_2(o1_2 requester, Activity activity, z8.e_2 params,
                ConsentInformation.OnConsentInfoUpdateSuccessListener successListener,
                ConsentInformation.OnConsentInfoUpdateFailureListener failureListener) {
        this.successListener = successListener;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }
}
