// Stand-in for the User Messaging Platform's ConsentInformation listener types (not served by any registry);
// the consent information itself is z6.i1_2.
package com.google.android.ump;

public interface ConsentInformation {

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
