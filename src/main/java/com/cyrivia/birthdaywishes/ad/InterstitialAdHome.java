/*
 * Shows a full-window interstitial ad image. onCreate inflates the layout, wires the close, image
 * and privacy click listeners and starts a LoadAdImageTask, whose progress dialog covers the load.
 * The task's post-execute step sends an ad request through the shared RequestQueueSingleton via
 * loadAd. If imageUrl is set, it then loads that image with Glide into adImageView; otherwise the
 * activity finishes. ImageLoadCallback reaches back into adImageView through the task's
 * getActivity.
 */
package com.cyrivia.birthdaywishes.ad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import app.clicklisteners.LaunchClickListener;
import app.clicklisteners.MultiScreenClickListener;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.s_2;
import com.cyrivia.birthdaywishes.R;

import java.util.HashMap;
import java.util.Map;

import network.ParamsRequest;

import app.frames2.RequestQueueSingleton;

import parsing.ResponseParser;

import support.TimeoutPolicy;

public class InterstitialAdHome extends Activity {
    public ImageView adImageView;
    public ImageView closeButton;
    public ImageView privacyButton;
    public static final int DEFAULT_CODE = 0;
    public String selectedUrl = null;

    /**
     * Queues a request whose parameters are built when getParams is called: ads_id as the decimal
     * text of adId, the given type, this app's package name and a fixed ad_type of "1". Example:
     * loadAd(0, "2") sends ads_id=0 and type=2.
     */
    public void loadAd(int adId, String type) {
        ParamsRequest paramsRequest = new ParamsRequest(new ResponseParser(), new TimeoutPolicy(4)) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("ads_id", String.valueOf(adId));
                params.put("type", type);
                params.put("app_package_name", InterstitialAdHome.this.getPackageName());
                params.put("ad_type", "1");
                return params;
            }
        };
        RequestQueueSingleton.getInstance(this.getApplicationContext()).addRequest(paramsRequest);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_interstitial);
        closeButton = findViewById(R.id.close);
        adImageView = findViewById(R.id.image);
        privacyButton = findViewById(R.id.privacy);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Any exception thrown while starting the task is printed and the rest of onCreate still
        // runs, so the click listeners are set either way.
        try {
            new LoadAdImageTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeButton.setOnClickListener(new s_2(3, this));
        adImageView.setOnClickListener(new LaunchClickListener(this, 2));
        privacyButton.setOnClickListener(new MultiScreenClickListener(3, this));
    }

    /**
     * Runs the ad load for its enclosing activity. It shows a non-cancelable progress dialog from
     * onPreExecute until post-execute or cancellation dismisses it.
     */
    public final class LoadAdImageTask extends AsyncTask<String, Void, Void> {
        public ProgressDialog progressDialog;
        /**
         * onPostExecute only loads an image when this is non-null and finishes the activity
         * otherwise.
         */
        public String imageUrl = null;

        public LoadAdImageTask() {
            progressDialog = new ProgressDialog(InterstitialAdHome.this);
        }

        // the activity that runs this task
        public InterstitialAdHome getActivity() {
            return InterstitialAdHome.this;
        }

        @Override
        public Void doInBackground(String... strArr) {
            // The task cancels itself and finishes the activity, so AsyncTask ends it through
            // onCancelled, which dismisses the progress dialog.
            cancel(true);
            InterstitialAdHome.this.finish();
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            progressDialog.dismiss();
            // The ad request is sent before imageUrl is checked, so it goes out even when the
            // activity then finishes.
            InterstitialAdHome.this.loadAd(InterstitialAdHome.DEFAULT_CODE, "2");
            if (imageUrl != null) {
                try {
                    // Three frames of 60 ms each, looped because of setOneShot(false), form the
                    // placeholder shown while Glide loads imageUrl.
                    AnimationDrawable animationDrawable = new AnimationDrawable();
                    animationDrawable.addFrame(InterstitialAdHome.this.getResources().getDrawable(R.drawable.annione), 60);
                    animationDrawable.addFrame(InterstitialAdHome.this.getResources().getDrawable(R.drawable.annitwo), 60);
                    animationDrawable.addFrame(InterstitialAdHome.this.getResources().getDrawable(R.drawable.annithree), 60);
                    animationDrawable.start();
                    animationDrawable.setOneShot(false);
                    Glide.with(InterstitialAdHome.this.getApplicationContext())
                            .load(this.imageUrl)
                            .placeholder(animationDrawable)
                            .listener(new ImageLoadCallback(this))
                            .into(InterstitialAdHome.this.adImageView);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException unused2) {
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } else {
                InterstitialAdHome.this.finish();
            }
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(InterstitialAdHome.this.getResources().getString(R.string.loadingads));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Cancelling the dialog cancels this task as well.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    LoadAdImageTask.this.cancel(true);
                }
            });
        }

        @Override
        public void onCancelled() {
            // Dismisses the dialog shown in onPreExecute when the task is cancelled, as
            // onPostExecute does on normal completion.
            super.onCancelled();
            progressDialog.dismiss();
        }

    }
}
