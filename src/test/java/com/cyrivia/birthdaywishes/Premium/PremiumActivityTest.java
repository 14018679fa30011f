/*
 * Checks the premium screen's buy button under Robolectric against store purchases set through
 * e_2.setPurchasesForTest. With no purchases the user stays unpaid. With a bought subscription the
 * purchase flag is set and a dialog shows.
 */
package com.cyrivia.birthdaywishes.Premium;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e_2;
import com.cyrivia.birthdaywishes.R;

import ads2.AdPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @After
    public void unpaid() {
        // Clearing the purchases after each test keeps one test's purchase from reaching the next.
        e_2.setPurchasesForTest(null);
    }

    @Test
    public void buyingThroughTheUnpaidStoreLeavesTheUserUnpaid() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // The flag is forced off first, so only the tap can set it.
        AdPrefs.setUserPurchased(activity, false);
        activity.findViewById(R.id.rl_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdPrefs.isUserPurchased(activity));
        // Without a purchase, the screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aBoughtSubscriptionMarksTheUserPurchased() throws Exception {
        e_2.setPurchasesForTest(Collections.singletonList(
                new Purchase("{\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"t\"}", "")));
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        AdPrefs.setUserPurchased(activity, false);
        activity.findViewById(R.id.rl_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdPrefs.isUserPurchased(activity));
        assertTrue(activity.dialog.isShowing());
    }
}
