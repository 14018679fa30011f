/*
 * Runs the premium subscription screen. onCreate builds the shared e_2 client around the
 * purchaseListener field and queries the product id saved under "Purchase_key", and each onResume
 * sends a "subs" query answered through ResponseCallback. handlePurchase turns a non-pending
 * Purchase into a one-shot Lottie dialog and marks the user as purchased in AdPrefs. When the
 * purchase is unacknowledged, it also submits an acknowledgement, or fails one, and the result
 * goes to AcknowledgeListener. onPause and onDestroy dismiss the dialog field if it is showing.
 */
package com.cyrivia.birthdaywishes.Premium;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import ads2.AdPrefs;

import animation.AnimationEndListener;

import billingutil.LogUtil;
import billingutil.ProductUtils;

import callbacks.ResponseCallback;

import collections.ImmutableList;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f0_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.t_2;
import com.android.billingclient.api.z_2;
import com.cyrivia.birthdaywishes.R;

import connection.DefaultUpdateListener;

import eventlog.ToastHelper;

import java.util.Arrays;
import java.util.HashSet;

import logging.EventLogger;

import productdetails.LanguageSelectListener;
import productdetails.ProductListener;

import purchases.PurchaseListener;

import support.AcknowledgeListener;

public class PremiumActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds only the latest dialog built by handlePurchase; onPause and onDestroy dismiss it if it
     * is showing.
     */
    public Dialog dialog;

    public e_2 billingClient;
    public double price = 400.0;

    public final PurchaseListener purchaseListener = new PurchaseListener(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_premium);
        AppCompatTextView tv_prePrice = findViewById(R.id.tv_prePrice);
        PurchaseListener purchaseListener = this.purchaseListener;
        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (purchaseListener != null) {
            // The client gets this activity and the purchaseListener field, which exists from
            // construction; onResume, handlePurchase and queryProductDetails all use the e_2
            // stored here.
            this.billingClient = new e_2(this, purchaseListener);
        } else {
            this.billingClient = new e_2(this);
        }
        billingClient.m(new DefaultUpdateListener());
        // Reads "Purchase_key" from the "pref_language" preferences; an absent key yields the
        // empty string, which passes the null check in queryProductDetails.
        queryProductDetails(getSharedPreferences("pref_language", MODE_PRIVATE).getString("Purchase_key", ""));
        findViewById(R.id.rl_button).setOnClickListener(new com.google.android.material.search.h_2(this, 3));
        findViewById(R.id.iv_close).setOnClickListener(new com.google.android.material.textfield.h_2(4, this));
    }

    @Override
    public void onDestroy() {
        Dialog dialog2 = this.dialog;
        if (dialog2 != null && dialog2.isShowing()) {
            this.dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Dialog dialog2 = this.dialog;
        if (dialog2 != null && dialog2.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends a fresh query of type "subs", with a ResponseCallback holding this
        // activity to receive the reply.
        o_2.a_2 queryBuilder = new o_2.a_2();
        queryBuilder.a = "subs";
        this.billingClient.l(new o_2(queryBuilder), new ResponseCallback(4, this));
    }

    /**
     * Acts only on purchases whose "purchaseState" is not 4; a missing state reads as 1, so it
     * counts as not pending. Every such call builds a new dialog, replacing the one in the dialog
     * field.
     */
    public void handlePurchase(Purchase purchase) {
        // a raw purchase state of 4 means the purchase is still pending
        if (purchase.c.optInt("purchaseState", 1) != 4) {
            Dialog dialog2 = new Dialog(this);
            this.dialog = dialog2;
            dialog2.requestWindowFeature(1);
            this.dialog.setContentView(R.layout.premium_layout);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(this.dialog.getWindow().getAttributes());
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.gravity = 17;
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            this.dialog.getWindow().setAttributes(layoutParams);
            LottieAnimationView lottieAnimationView = this.dialog.findViewById(R.id.animationView);
            lottieAnimationView.setImageAssetsFolder("premium_done/images");
            lottieAnimationView.setAnimation("premium_done/data.json");
            // A repeat count of DEFAULT_VALUE (0) plays the premium_done animation once;
            // AnimationEndListener is attached to receive its end.
            lottieAnimationView.setRepeatCount(DEFAULT_VALUE);
            lottieAnimationView.playAnimation();
            // The dialog is shown only while the activity is not finishing, yet the purchase flag
            // below is set either way.
            if (!isFinishing()) {
                this.dialog.show();
            }
            AdPrefs.setUserPurchased(this, true);
            AnimationEndListener animationEndListener = new AnimationEndListener(this);
            lottieAnimationView.addAnimatorListener(animationEndListener);
            // Acknowledge the purchase if it has not been acknowledged yet.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                // This block runs only when "acknowledged" is present and false, since a missing
                // key defaults to true. The token comes from "token", falling back to
                // "purchaseToken", so with neither present it is empty and the isEmpty branch
                // handles it.
                String optString = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                if (optString == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                a_2 acknowledgePurchaseParams = new a_2();
                acknowledgePurchaseParams.a = optString;
                e_2 billingClient = this.billingClient;
                AcknowledgeListener acknowledgeListener = new AcknowledgeListener(this);
                // The checks run in order; the first failing one logs an event through
                // billingClient.u with its own code (2, 26 or 27) and passes the matching z_2
                // result straight to acknowledgeListener.
                if (!billingClient.j()) {
                    EventLogger eventLogger = billingClient.u;
                    h_2 billingResult = z_2.j;
                    eventLogger.log(ToastHelper.buildLogEvent(2, 3, billingResult));
                    acknowledgeListener.a(billingResult);
                } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                    LogUtil.error("BillingClient", "Please provide a valid purchase token.");
                    EventLogger eventLogger2 = billingClient.u;
                    h_2 billingResult2 = z_2.g;
                    eventLogger2.log(ToastHelper.buildLogEvent(26, 3, billingResult2));
                    acknowledgeListener.a(billingResult2);
                } else if (!billingClient.A) {
                    EventLogger eventLogger3 = billingClient.u;
                    h_2 billingResult3 = z_2.b;
                    eventLogger3.log(ToastHelper.buildLogEvent(27, 3, billingResult3));
                    acknowledgeListener.a(billingResult3);
                } else if (billingClient.s(new t_2(billingClient, acknowledgePurchaseParams, acknowledgeListener), 30000L, new f0_2(0, billingClient, acknowledgeListener), billingClient.n()) == null) {
                    h_2 createServiceUnavailableResult = billingClient.q();
                    billingClient.u.log(ToastHelper.buildLogEvent(25, 3, createServiceUnavailableResult));
                    acknowledgeListener.a(createServiceUnavailableResult);
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    public void queryProductDetails(String productId) {
        // Wraps productId as a single product of type "subs"; the null check comes after the
        // builder copy, and an empty id is accepted.
        n_2.b_2[] products = new n_2.b_2[1];
        n_2.b_2.a_2 productBuilder = new n_2.b_2.a_2();
        productBuilder.a = productId;
        productBuilder.b = "subs";
        if (productId == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        products[0] = new n_2.b_2(productBuilder);
        ImmutableList<n_2.b_2> productList = new ImmutableList<>(Arrays.asList(products));
        n_2.a_2 paramsBuilder = new n_2.a_2();
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // all products apart from Play Pass ones must share one product type
        HashSet<String> productTypes = new HashSet<>();
        // Example: one "subs" product gives productTypes {"subs"}, size 1, so no exception;
        // "play_pass_subs" entries are skipped and never counted.
        for (n_2.b_2 product : productList) {
            if (!"play_pass_subs".equals(product.b)) {
                productTypes.add(product.b);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.a = ProductUtils.toProductList(productList);
        n_2 params = new n_2(paramsBuilder);
        // The same params are passed to k twice, first with a ProductListener that also gets the
        // id, then with a LanguageSelectListener; both listeners hold this activity.
        billingClient.k(params, new ProductListener(this, productId));
        billingClient.k(params, new LanguageSelectListener(this));
    }
}
