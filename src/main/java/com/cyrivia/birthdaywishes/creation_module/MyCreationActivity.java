/*
 * Shows saved creations from the public Pictures "Birthday Frame" directory as albums, one per
 * numeric id, and lets the user delete an album. Each onResume rescans the directory and parses
 * file names of the form Type_id into fileAlbums. It then groups those files by id into albums,
 * where the last file for each id is the cover and the group size is the photo count. AlbumAdapter
 * binds albums to the list, and its delete dialog removes the MediaStore rows of every scanned
 * file that shares the album's id. onCreate wires the views and may request a native ad, and
 * onBackPressed finishes the screen and may show an interstitial, both driven by Splash.adsList
 * entries and counters kept in AdPrefs.
 */
package com.cyrivia.birthdaywishes.creation_module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.datepicker.s_2;
import com.google.android.material.snackbar.Snackbar;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.Model.MyAlbum;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

import ads2.AdPrefs;
import ads2.NativeAdLoadedListener;

import app.clicklisteners.NavigationClickListener;

import creation.ui.CloseActivityListener;
import creation.ui.FolderClickListener;
import creation.ui.NativeAdListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class MyCreationActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;


    public FrameLayout adPlaceholder;
    /**
     * One entry per album id in ascending id order, carrying the cover path and photo count; the
     * list adapter reads this list directly.
     */
    public ArrayList<MyAlbum> albums;
    public String[] albumPaths;
    public File birthdayFrameDir;
    public NativeAd nativeAd;
    public String currentPath;
    /**
     * One entry per file whose name parsed as Collage, Frame or Card with an integer id, each with
     * a total of zero.
     */
    public ArrayList<MyAlbum> fileAlbums;
    public ImageView backButton;
    public MyCreationActivity activity;
    public ListView listView;
    public ArrayList<String> paths;

    /**
     * Scratch list that holds the files of a single id while onResume groups them, and is emptied
     * after each id.
     */
    public ArrayList<MyAlbum> matchedAlbums;
    public TextView noDataView;
    public TextView titleView;
    /**
     * Highest album id shown; ids outside 1 to this value are scanned but never listed.
     */
    public int totalFolders;

    /**
     * Each row shows the cover image, the album name and its photo count, with a delete button
     * bound to that row's position in albums.
     */
    public final class AlbumAdapter extends BaseAdapter {
        public Activity activity;
        public ArrayList<MyAlbum> albums;
        public LayoutInflater inflater;

        @Override
        public final long getItemId(int i) {
            return (long) i;
        }

        public AlbumAdapter(MyCreationActivity myAlbumActivity, ArrayList arrayList) {
            this.activity = myAlbumActivity;
            this.albums = arrayList;
            this.inflater = LayoutInflater.from(myAlbumActivity);
        }

        @Override
        public final int getCount() {
            return this.albums.size();
        }

        @Override
        public final Object getItem(int i) {
            // Returns the boxed position, not the MyAlbum, so callers that need the album must
            // index albums themselves.
            return Integer.valueOf(i);
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = this.inflater.inflate(R.layout.module_shoeadapter_myalbum, null, false);

            ImageView image = inflate.findViewById(R.id.imageView);
            ImageView delete = inflate.findViewById(R.id.imgDelete);
            TextView title = inflate.findViewById(R.id.albumTitle);
            TextView total = inflate.findViewById(R.id.totalImage);
            Glide.with(activity.getApplicationContext()).load(albums.get(i).getPath()).centerCrop().into(image);
            title.setText(albums.get(i).getName());
            // For a total of 4 the label reads "(4 photos)".
            total.setText("(" + String.valueOf(albums.get(i).getTotal()) + " photos)");
            // The listener captures the position at bind time; notifyDataSetChanged after a
            // deletion rebinds the rows, so later positions stay aligned.
            delete.setOnClickListener(new DeleteButtonListener(i));
            return inflate;
        }

        /**
         * Asks for confirmation before deleting the album at position; the dialog cannot be
         * dismissed by back or an outside touch.
         */
        public final class DeleteButtonListener implements View.OnClickListener {
            public final int position;

            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(R.string.are_you_want_delete_album);
                builder.setPositiveButton("Yes", new ConfirmDeleteListener());
                CancelDeleteListener cancelListener = new CancelDeleteListener();
                builder.setNegativeButton(R.string.no, cancelListener);
                builder.setCancelable(false);
                builder.create().show();
            }

            public DeleteButtonListener(int i) {
                this.position = i;
            }

            public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
                @Override
                @SuppressLint({"WrongConstant", "ResourceType"})
                public void onClick(DialogInterface dialogInterface, int i) {
                    DeleteButtonListener deleteButtonListener = DeleteButtonListener.this;
                    // An album row stands for all files with its id, so every scanned file with
                    // that id is handled, not just the cover.
                    for (int i2 = 0; i2 < fileAlbums.size(); i2++) {
                        int id = fileAlbums.get(i2).getId();
                        if (id == albums.get(deleteButtonListener.position).getId()) {
                            File file = new File(fileAlbums.get(i2).getPath());
                            if (file.exists()) {
                                ContentResolver contentResolver = activity.getContentResolver();
                                String path;
                                try {
                                    // The canonical path resolves symbolic links and relative
                                    // parts; if resolving it fails, the absolute path is used
                                    // instead.
                                    path = file.getCanonicalPath();
                                } catch (IOException e) {
                                    path = file.getAbsolutePath();
                                }
                                // Remove the MediaStore entry, falling back to the absolute path when the canonical one matches nothing
                                Uri contentUri = MediaStore.Files.getContentUri("external");
                                // Comparing the two paths avoids re-running an identical query
                                // when the canonical and absolute paths are the same.
                                if (contentResolver.delete(contentUri, "_data=?", new String[]{path}) == 0 && !file.getAbsolutePath().equals(path)) {
                                    contentResolver.delete(contentUri, "_data=?", new String[]{file.getAbsolutePath()});
                                }
                            }
                        }
                    }
                    // Only the shown list loses the album; fileAlbums keeps its entries until the
                    // next onResume rescans the directory.
                    albums.remove(deleteButtonListener.position);
                    notifyDataSetChanged();
                    if (albums.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                    Snackbar.make(findViewById(android.R.id.content), activity.getString(R.string.album_delete), Snackbar.LENGTH_SHORT).show();
                }
            }

            public final class CancelDeleteListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }
        }
    }

    /**
     * Finishes first, then counts this back press toward an interstitial, unless the user has
     * purchased or ads are turned off.
     */
    @Override
    public final void onBackPressed() {
        finish();
        if (!AdPrefs.isUserPurchased(this) && AdPrefs.getAdsShow(this)) {
            for (int i = 0; i < Splash.adsList.size(); i++) {
                // Only enabled entries named creation_screen_back take part, and each matching
                // entry bumps the shared AdPrefs.adClickCount.
                if (Objects.equals(Splash.adsList.get(i).getAdsName(), "creation_screen_back") && Splash.adsList.get(i).getEnableAds()) {
                    if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                        AdPrefs.adClickCount++;
                        // With a threshold of 3, the first two back presses only raise the count,
                        // and the third shows the ad and resets the count to 0.
                        if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                            if (MainActivity.interstitialAd != null) {
                                MainActivity.interstitialAd.show(this);
                                AdPrefs.adClickCount = 0;
                                MyAppActivity.appHelper.adsDisabled = Boolean.valueOf(true);
                                AdPrefs.logButtonClick(this, "creation_screen_back", "creation_screen_back_click");
                            } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                startActivity(new Intent(this, InterstitialAds.class));
                                AdPrefs.adClickCount = 0;
                                AdPrefs.logButtonClick(this, "creation_screen_back", "creation_screen_back_click");
                            }
                        }
                    } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                        AdPrefs.adClickCount++;
                        if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                            startActivity(new Intent(this, InterstitialAds.class));
                            AdPrefs.adClickCount = 0;
                            AdPrefs.logButtonClick(this, "creation_screen_back", "creation_screen_back_click");
                        }
                    }
                }
            }
        }
    }

    /**
     * The lists are created here so that onResume can clear and refill them without null checks.
     */
    public MyCreationActivity() {
        this.activity = this;
        this.albums = new ArrayList();
        this.paths = new ArrayList();
        this.fileAlbums = new ArrayList();
        this.matchedAlbums = new ArrayList();
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.final_show_activity_my_album);
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setNavigationBarColor(getResources().getColor(R.color.Background));

        listView = findViewById(R.id.listView);
        noDataView = findViewById(R.id.no_data);
        titleView = findViewById(R.id.tv_text);
        backButton = findViewById(R.id.backcreation);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        // Purchased users have the ad slot hidden; otherwise an ad is requested only when ads are
        // enabled.
        if (AdPrefs.isUserPurchased(this)) {
            adPlaceholder.setVisibility(View.GONE);
        } else {
            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
            if (AdPrefs.getAdsShow(this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("creation_screen_native") && Splash.adsList.get(i).getEnableAds()) {
                        // nativeAdCount cycles through frequency + 1 values: with frequency 2,
                        // counts 1 and 2 load an ad, count 3 resets to 0 without loading, and the
                        // next visit loads again.
                        AdPrefs.nativeAdCount++;
                        if (AdPrefs.nativeAdCount <= Splash.adsList.get(i).getFrequency()) {
                            try {
                                AdLoader.Builder builder = new AdLoader.Builder(this, Splash.adsList.get(i).getIdAds());
                                // Both listeners are given this activity, the entry index and the
                                // placeholder frame.
                                builder.forNativeAd(new NativeAdLoadedListener(this, i, frameLayout, 1));

                                builder.withAdListener(new NativeAdListener(this, i, frameLayout)).build()
                                        .loadAd(new AdRequest.Builder().build());
                            } catch (Exception e) {
                                // Any failure while building or starting the request is logged,
                                // and the screen carries on without an ad.
                                e.printStackTrace();
                            }
                        } else if (AdPrefs.nativeAdCount > Splash.adsList.get(i).getFrequency()) {
                            AdPrefs.nativeAdCount = 0;
                        }
                    }
                }
            }
        }

        listView.setOnItemClickListener(new FolderClickListener(this));
        titleView.setText(getResources().getString(R.string.MyAlbumActivity_Title));
        backButton.setOnClickListener(new s_2(5, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any other item returns false, so default handling still applies.
        if (menuItem.getItemId() != R.menu.menu_done) {
            return false;
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        // The directory is scanned only when external storage is mounted; otherwise a
        // non-cancelable dialog offers only OK, which CloseActivityListener handles.
        if (Environment.getExternalStorageState().equals("mounted")) {
            // All three lists are emptied first so that repeated resumes do not duplicate albums.
            fileAlbums.clear();
            matchedAlbums.clear();
            albums.clear();
            birthdayFrameDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/"), "Birthday Frame");
            if (birthdayFrameDir.isDirectory()) {
                File[] listFiles = birthdayFrameDir.listFiles();
                albumPaths = new String[listFiles.length];
                for (int i = 0; i < listFiles.length; i++) {
                    albumPaths[i] = listFiles[i].getAbsolutePath();
                    String path = albumPaths[i];
                    // The name after the last slash is split on underscores: "Frame_3_a.jpg" gives
                    // Frame with id 3, "Frame_3.jpg" gives "3.jpg", which fails parsing and is
                    // skipped, and "Collage.jpg" has a single part and is skipped as well.
                    String[] split = path.substring(path.lastIndexOf("/") + 1, albumPaths[i].length()).split("_");

                    if (split.length > 1 && (split[0].equals("Collage") || split[0].equals("Frame") || split[0].equals("Card"))) {
                        try {
                            // The parsed type becomes the album name and the integer becomes its
                            // id; the total is left at 0.
                            fileAlbums.add(new MyAlbum(split[0], albumPaths[i], Integer.parseInt(split[1]), 0));
                        } catch (NumberFormatException e) {
                            // Names whose second part is not an integer are skipped.
                        }
                    }
                }
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(this.getResources().getString(R.string.sdcard_error));
            builder.setPositiveButton(getString(R.string.ok), new CloseActivityListener(this));
            builder.setCancelable(false);
            builder.create().show();
        }
        // The resource string must hold a plain integer, otherwise parseInt throws inside
        // onResume.
        this.totalFolders = Integer.parseInt(getResources().getString(R.string.total_folder));
        // Ids are walked in ascending order, so albums comes out sorted by id whatever order
        // listFiles returned.
        for (int i2 = 1; i2 <= this.totalFolders; i2++) {
            if (this.fileAlbums.size() != 0) {
                for (int i3 = 0; i3 < this.fileAlbums.size(); i3++) {
                    if (this.fileAlbums.get(i3).getId() == i2) {
                        this.matchedAlbums.add(new MyAlbum(this.fileAlbums.get(i3).getName(), this.fileAlbums.get(i3).getPath(), this.fileAlbums.get(i3).getId(), 0));
                    }
                }
                if (this.matchedAlbums.size() != 0) {
                    // Files with id 2 listed as a.jpg then b.jpg yield one album with b.jpg as
                    // cover and a total of 2, because the cover is the last file in listFiles
                    // order.
                    MyAlbum myAlbum = this.matchedAlbums.get(this.matchedAlbums.size() - 1);
                    this.albums.add(new MyAlbum(myAlbum.getName(), myAlbum.getPath(), myAlbum.getId(), this.matchedAlbums.size()));
                    this.matchedAlbums.clear();
                }
            }
        }
        // A new adapter is built on every resume so the list reflects the latest scan, and
        // setEmptyView shows noDataView while albums is empty.
        AlbumAdapter adapter = new AlbumAdapter(this.activity, this.albums);
        this.listView.setAdapter(adapter);
        this.listView.setEmptyView(this.noDataView);
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Fills a native-ad layout from values cached in AdPrefs rather than from a NativeAd object.
     * Images load through Glide with the application context, so those requests are not tied to
     * this activity's lifecycle.
     */
    public final void populateNativeAd(RelativeLayout nativeAdLayout) {

        ImageView nativeAdMedia = nativeAdLayout.findViewById(R.id.ad_media);
        Glide.with(this.getApplicationContext()).load(AdPrefs.getNativeAdMedia(this)).into(nativeAdMedia);
        ImageView nativeAdIcon = nativeAdLayout.findViewById(R.id.ad_app_icon);
        Glide.with(this.getApplicationContext()).load(AdPrefs.getNativeAdAppIcon(this)).into(nativeAdIcon);

        TextView nativeAdBody = nativeAdLayout.findViewById(R.id.ad_body);
        nativeAdBody.setText(AdPrefs.getNativeAdBody(this));
        TextView nativeAdHeading = nativeAdLayout.findViewById(R.id.ad_headline);
        nativeAdHeading.setText(AdPrefs.getNativeAdHeadline(this));
        TextView nativeAdCallToAction = nativeAdLayout.findViewById(R.id.ad_call_to_action);
        nativeAdCallToAction.setText(AdPrefs.getNativeAdCallToAction(this));

        ImageView native_ic_ques_ad = nativeAdLayout.findViewById(R.id.information_ad);
        native_ic_ques_ad.setOnClickListener(new NavigationClickListener(this, 5));

        RelativeLayout mainLayout = nativeAdLayout.findViewById(R.id.mainlayout);
        mainLayout.setOnClickListener(new com.google.android.material.search.f_2(this, 5));
    }
}
