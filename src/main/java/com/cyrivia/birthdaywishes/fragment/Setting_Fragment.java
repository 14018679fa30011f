/*
 * Activity for the settings screen. onCreate binds the option rows, shows the combined size of the
 * internal and external cache directories and the installed versionName, then attaches a separate
 * click listener to each row. The static helpers walk a directory tree, either to total its file
 * sizes or to delete it. As a RatingListener, choosing a rating opens the app's store listing,
 * while dismissing or cancelling does nothing. Every onResume reapplies the stored language code
 * to the default locale and to the resource configuration.
 */
package com.cyrivia.birthdaywishes.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.clicklisteners.MainClickListener;
import app.clicklisteners.OptionClickListener;
import app.listeners.MenuClickListener;

import com.google.android.material.datepicker.s_2;
import com.google.android.material.search.j_2;
import com.cyrivia.birthdaywishes.R;

import ads2.AdPrefs;

import rating.RatingListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

public class Setting_Fragment extends AppCompatActivity  implements RatingListener {

    public static final int DEFAULT_FLAG = 0 ;

    /**
     * Deletes depth-first, so each directory is already empty when its own delete runs. The first
     * child that fails stops the walk and returns false, leaving the remaining entries in place. A
     * path that is neither a file nor a directory, such as one that does not exist, returns false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteRecursively(new File(dir, child));
                if (!success) return false;
            }
            return dir.delete();
        } else if (dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Adds the length of every regular file below directory and recurses into subdirectories;
     * entries that are neither files nor directories add nothing.
     */
    public static long directorySize(File directory) {
        File[] files = directory.listFiles();
        long size = 0;
        for (File file : files) {
            if (file != null && file.isDirectory()) size += directorySize(file);
            else if (file != null && file.isFile()) size += file.length();
        }
        return size;
    }

    public LinearLayout rateAppLayout, feedbackLayout, clearCacheLayout, shareAppLayout, privacyPolicyLayout, languageLayout;
    public TextView versionText, cacheSizeText;
    public ImageView backSettingImage;

    public void updateCacheSize() {
        long cacheSize = 0;
        long cacheSize2 = 0;
        cacheSize += directorySize(getCacheDir());
        File externalCacheDir = getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so that part then
        // counts as zero.
        if (externalCacheDir != null) cacheSize2 += directorySize(externalCacheDir);
        cacheSize += cacheSize2;
        String sizeText;
        if (cacheSize <= 0) {
            sizeText = "0 Bytes";
        } else {
            final String[] units = new String[]{"Bytes", "KB", "MB", "GB", "TB"};
            // digitGroups is the floor of the size's base-1024 logarithm and picks the unit. For
            // 1,572,864 bytes it is 2, and 1,572,864 / 1024^2 = 1.5 gives "1.5 MB". For 1,023
            // bytes it is 0, giving "1,023 Bytes".
            int digitGroups = (int) (Math.log10(cacheSize) / Math.log10(1024));
            // The pattern groups thousands and keeps at most one decimal digit.
            sizeText = new DecimalFormat("#,##0.#").format(cacheSize / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
        cacheSizeText.setText(sizeText);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_fragment);

        rateAppLayout = findViewById(R.id.rateapp);
        feedbackLayout = findViewById(R.id.feedback);
        clearCacheLayout = findViewById(R.id.clearcache);
        shareAppLayout = findViewById(R.id.shareapp);
        privacyPolicyLayout = findViewById(R.id.privacypolicy);
        versionText = findViewById(R.id.version);
        backSettingImage = findViewById(R.id.backsetting);
        cacheSizeText = findViewById(R.id.cachesize);
        languageLayout = findViewById(R.id.language);

        // Must run after cacheSizeText is bound, because it writes to that view.
        updateCacheSize();

        // If the package lookup fails, the trace is printed and versionText keeps its layout text.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionText.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Each row gets its own listener instance, built from this activity and an integer handed
        // through to that listener.
        languageLayout.setOnClickListener(new MenuClickListener(this, 5));

        rateAppLayout.setOnClickListener(new com.google.android.material.search.h_2(this, 6));

        backSettingImage.setOnClickListener(new com.google.android.material.textfield.h_2(7, this));

        feedbackLayout.setOnClickListener(new j_2(this, 8));

        clearCacheLayout.setOnClickListener(new MainClickListener(this,7));

        shareAppLayout.setOnClickListener(new OptionClickListener(this,5));


        privacyPolicyLayout.setOnClickListener(new s_2(7, this));

    }

    @Override
    public void onRatingSelected(int n) {
        // Opens the store listing through ACTION_VIEW whatever rating value n carries.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyrivia.birthdaywishes")));
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so a language picked elsewhere takes effect on return.
        // setLayoutDirection also makes right-to-left locales mirror the layout direction in the
        // configuration.
        Locale locale = new Locale(AdPrefs.getLanguageCode(this));

        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        config.setLayoutDirection(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

}
