/*
 * Feeds a RecyclerView grid of downloadable frames. Each bind checks whether the item's file
 * already exists under filesDir/<root_directory>/Frame/<folderName>, hiding the download area if
 * so and showing the download button if not. Taps on the download area go to DownloadClickListener
 * and taps on the whole cell go to ChooseClickListener. Both write back into this adapter's
 * downloadUrl, selectedItem and downloading fields. Glide loads each item's imageUrl into the
 * thumbnail, and the listener classes hide the loading indicators when it arrives.
 */
package app.frames;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.pathutil.PathJoiner;

import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.frame_module.smarttab.TabActivity;

import java.io.File;
import java.util.ArrayList;

public final class FrameAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<FrameItem> items;
    public FrameItem selectedItem;
    public String downloadUrl;
    public TabActivity activity;
    public LayoutInflater inflater;
    /**
     * Shared by every cell so that only one download runs from this list; DownloadClickListener
     * sets it and its callbacks clear it.
     */
    public boolean downloading = false;

    public FrameAdapter(TabActivity activity, ArrayList<FrameItem> items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    /**
     * Returns the folder for the given frame folder name inside the app's files directory,
     * creating it if it does not exist.
     */
    public static String buildFramePath(String folderName) {
        StringBuilder photoPath = new StringBuilder();
        Context context;
        // appContext is read under the MyAppActivity class lock and must already be set, or
        // getFilesDir below throws a NullPointerException.
        synchronized (MyAppActivity.class) {
            context = MyAppActivity.appContext;
        }
        // Result example: <filesDir>/<root_directory>/Frame/<folderName>, with no trailing
        // separator.
        photoPath.append(context.getFilesDir().getAbsolutePath().toString());
        String separator = File.separator;
        photoPath.append(separator);
        Context appContext;
        synchronized (MyAppActivity.class) {
            appContext = MyAppActivity.appContext;
        }
        String mAppName = appContext.getResources().getString(R.string.root_directory);
        photoPath.append(mAppName);
        photoPath.append(separator);
        photoPath.append("Frame");
        photoPath.append(separator);
        photoPath.append(folderName);
        File folder = new File(photoPath.toString());
        // mkdir makes only the last folder, so the root and Frame folders must already exist for
        // it to succeed; the path string is returned either way.
        if (!folder.exists()) {
            folder.mkdir();
        }
        return photoPath.toString();
    }

    @Override
    public int getItemViewType(int i) {
        // Only one view type exists, so onCreateViewHolder always takes case 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameViewHolder userViewHolder;
        switch (viewType) {
            case 0:
                userViewHolder = new FrameViewHolder(this.inflater.inflate(R.layout.activity_mp3, parent, false));
                break;
            default:
                userViewHolder = new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_mp3, parent, false));
                break;
        }
        return userViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder viewHolder = (FrameViewHolder) holder;
        // Overwritten on every bind, so it holds the last bound item until a tap sets it.
        selectedItem = items.get(position);

        String fileName = items.get(position).fileName;
        String folderName = items.get(position).folderName;

        // Name after the last '/' or '\' of the download URL.
        String name = fileName == null ? null : fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);

        // For example, a URL ending in dir/sub/a1.png gives a1.png; with no separator lastIndexOf
        // returns -1 and the whole string is kept. The joined path is the local copy checked below
        // and later decoded by ChooseClickListener.
        String filePath = PathJoiner.join(new StringBuilder().append(buildFramePath(folderName)), File.separator, name);
        File file = new File(filePath);
        if (file.exists()) {
            viewHolder.downloadLayout.setVisibility(View.GONE);
            viewHolder.loadingLayout.setVisibility(View.VISIBLE);

            // Load thumbnail
            RequestBuilder<Drawable> preview = Glide.with(this.activity).load(this.items
                    .get(position).imageUrl).centerCrop();
            preview.listener(new ThumbnailLoadedListener(viewHolder)).into(viewHolder.thumbnail);
        } else {
            viewHolder.downloadLayout.setVisibility(View.VISIBLE);
            viewHolder.downloadIcon.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.percentageText.setVisibility(View.GONE);
        }

        // Load preview into the thumbnail view
        RequestBuilder<Drawable> preview = Glide.with(this.activity).load(this.items
                .get(position).imageUrl).centerCrop();
        preview.listener(new PreviewLoadedListener(viewHolder)).into(viewHolder.thumbnail);


        // Listeners are recreated on each bind so they capture this position, holder and path.
        viewHolder.downloadLayout.setOnClickListener(new DownloadClickListener(this, position, viewHolder, folderName, name));
        viewHolder.itemView.setOnClickListener(new ChooseClickListener(this, position, filePath));

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return this.items != null ? this.items.size() : 0;
    }

    public final class FrameViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public LinearLayout mainLayout;
        public ImageView thumbnail;
        public RelativeLayout downloadLayout;
        public ImageView downloadIcon;
        public TextView percentageText;
        public RelativeLayout loadingLayout;

        public FrameViewHolder(View itemView) {
            super(itemView);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            this.mainLayout = itemView.findViewById(R.id.llMain);
            this.thumbnail = itemView.findViewById(R.id.imgThumbnail);
            this.downloadLayout = itemView.findViewById(R.id.rlDownload);
            this.downloadIcon = itemView.findViewById(R.id.imgDownload);
            this.percentageText = itemView.findViewById(R.id.tvPercentage);
            LinearLayout tagLayout = itemView.findViewById(R.id.llTag);
            TextView tagText = itemView.findViewById(R.id.tvTag);
            this.loadingLayout = itemView.findViewById(R.id.rvloading);
            // Cell width is half of (screen width minus 10dp) and height is (screen height minus
            // 10dp)/2.5. At 1080x1920 with density 3 that gives (1080-30)/2 = 525 and
            // (1920-30)/2.5 = 756.
            int w_screen = itemView.getResources().getDisplayMetrics().widthPixels;
            int h_screen = itemView.getResources().getDisplayMetrics().heightPixels;
            int spGap = (int) (10 * Resources.getSystem().getDisplayMetrics().density);
            int spHeader = (int) (10 * Resources.getSystem().getDisplayMetrics().density);
            int width_thumbnail = (w_screen - spGap) / 2;
            double height_thumbnail = (h_screen - spHeader) / 2.5;
            float height = (int) height_thumbnail;
            this.mainLayout.getLayoutParams().width = width_thumbnail;
            this.mainLayout.getLayoutParams().height = (int) height;
        }
    }
}
