/*
 * Screen that shows promotional banners in a three-column grid. onCreate styles the window, binds
 * the back button and the RecyclerView, and then starts BannerFetchTask. The task downloads a JSON
 * list on a background thread and keeps only rows whose package is not installed on the device and
 * that carry a usable image URL, adding them to bannerList. onPostExecute then runs on the main
 * thread and binds that list to the grid. Pressing back opens a custom exit dialog instead of
 * closing the screen.
 */
package com.cyrivia.birthdaywishes.houseAdd;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.assetpacks.k2_2;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.cyrivia.birthdaywishes.Model.BgJsonDataClass;
import com.cyrivia.birthdaywishes.R;

import app.clicklisteners.LaunchClickListener;
import app.dialogs.ExitDialogButtonListener;
import app.houseads.ExitAdListener;
import app.houseads.HouseAdsAdapter;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HouseAds extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public String adsUrl = "https://appmaker.example/in-house-ads";
    /**
     * Written only by doInBackground and read in onPostExecute afterwards, so the two threads
     * never use it at the same time.
     */
    public ArrayList<BgJsonDataClass> bannerList = new ArrayList<>();

    /**
     * Background task that loads the in-house ads from JSON.
     */
    public final class BannerFetchTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final Void doInBackground(Void... params) {


            new k2_2();
            // If the request throws, jsonStr stays null, the parse block is skipped and the grid
            // is bound to an empty list.
            String jsonStr = null;
            try {
                // The connection is wrapped by Firebase Performance monitoring so that this
                // request is measured; it is still used as a plain HttpURLConnection.
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(adsUrl)
                        .openConnection());
                connection.setRequestMethod("GET");
                jsonStr = k2_2.c(new BufferedInputStream(connection.getInputStream()));
            } catch (Exception e) {
                // jsonStr stays null when the request fails
            }
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // If "data" is absent, contacts is null and the exception from the loop is
                    // caught by the outer handler, so no banners are added.
                    JSONArray contacts = jsonObj.optJSONArray("data");

                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject singleRow = contacts.getJSONObject(i);
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed, so only apps the user does not yet have are advertised.
                        boolean isAppInstalled = true;
                        try {
                            getPackageManager().getPackageInfo(singleRow.optString("package_name").toString(),
                                    PackageManager.GET_ACTIVITIES);
                        } catch (PackageManager.NameNotFoundException e) {
                            isAppInstalled = false;
                        }
                        if (!isAppInstalled) {
                            String bannerURL = singleRow.optString("single_image").toString();

                            // optString gives "" for a missing key, and the literal text "null" is
                            // also rejected, so only rows with a real image URL reach the grid.
                            if (bannerURL != null && !bannerURL.isEmpty() && !bannerURL.equals("null")) {
                                BgJsonDataClass eff = new BgJsonDataClass();
                                eff.setIcon(bannerURL);

                                eff.setId(singleRow.optString("id"));

                                // Unlike the optString calls, getString throws when "url" is
                                // missing; this ends the whole loop through the outer catch, and
                                // rows already added are kept.
                                eff.setUrl(singleRow.getString("url"));

                                eff.setPackagename(singleRow.optString("package_name").toString());

                                bannerList.add(eff);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            // Runs on the main thread after doInBackground returns, which is why the RecyclerView
            // is touched only here.
            super.onPostExecute(aVoid);

            // three columns of ads
            GridLayoutManager manager = new GridLayoutManager(HouseAds.this, 3);
            recyclerView.setLayoutManager(manager);

            HouseAdsAdapter customAdapters = new HouseAdsAdapter(getApplicationContext(), bannerList);
            recyclerView.setAdapter(customAdapters);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_house_ads);

        Window window = getWindow();
        // Drawing the system bar backgrounds is required for setNavigationBarColor to take effect,
        // and the translucent status flag is cleared so the bar is not overlaid.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setNavigationBarColor(getResources().getColor(R.color.Background));
        backButton = findViewById(R.id.img_backk);
        recyclerView = findViewById(R.id.rv);
        backButton.setOnClickListener(new LaunchClickListener(HouseAds.this, 5));
        // Started after recyclerView is assigned, because onPostExecute uses it.
        new BannerFetchTask().execute();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * super is not called, so back never closes the screen directly; leaving goes through the
     * dialog's buttons.
     */
    @Override
    public final void onBackPressed() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.exit_dialog, null);
        Button no = dialogView.findViewById(R.id.imageView1);
        Button yes = dialogView.findViewById(R.id.imageView3);
        FrameLayout frameLayout = dialogView.findViewById(R.id.frm_adds);


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        AlertDialog dialog = dialogBuilder.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The listeners are attached after show(), and each receives the dialog instance.
        no.setOnClickListener(new ExitDialogButtonListener(1,
                HouseAds.this, dialog));

        yes.setOnClickListener(new ExitAdListener(this, dialog));
    }
}
