package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.media_gallery.Gallery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ads.StorageHelper;
import decode.DefaultImageDecoder;
import diskcache.FileDiskCache;
import download.DefaultImageDownloader;
import imaging.DisplayOptions;
import imaging.ImageDisplayer;
import imaging.LoaderConfiguration;
import memorycache.FrequencyLimitedMemoryCache;
import target.ImageViewTarget;
import util.HashFileNameGenerator;

public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ImageViewHolder> {

    public RecyclerView recyclerView;
    public SelectedImageAdapter selectedAdapter;
    /**
     * This is static so click listeners can read paths by position without holding the list. Each
     * construction replaces it, so the most recently created adapter's list is the one used.
     */
    public static List<String> imagePaths;
    public Activity activity;
    public List<Boolean> selection;

    public GalleryAdapter(Gallery activity, ArrayList<String> imagePaths, ArrayList<Boolean> sel, RecyclerView r) {
        GalleryAdapter.imagePaths = imagePaths;
        this.activity = activity;
        this.selection = sel;
        recyclerView = r;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int pos) {
        // Width and height both use widthPixels, making each cell a square one third of the screen
        // wide. For example, a 1080 px wide screen gives 360×360. With no activity the metrics
        // stay zero and the cell gets size 0.
        DisplayMetrics widthMetrics = new DisplayMetrics();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(widthMetrics);
        }
        holder.thumbView.getLayoutParams().width = widthMetrics.widthPixels / 3;
        DisplayMetrics heightMetrics = new DisplayMetrics();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(heightMetrics);
        }
        holder.thumbView.getLayoutParams().height = heightMetrics.widthPixels / 3;

        ImageDisplayer imageDisplayer = ImageDisplayer.getInstance();
        DisplayOptions.Builder optionsBuilder = new DisplayOptions.Builder();
        optionsBuilder.cacheOnDisk = true;
        optionsBuilder.imageScaleType = 6;
        optionsBuilder.cacheInMemory = true;
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving memory per decoded
        // thumbnail.
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        optionsBuilder.decodingOptions.inPreferredConfig = bitmapConfig;
        optionsBuilder.imageForEmptyUri = R.drawable.placeholder;
        DisplayOptions options = new DisplayOptions(optionsBuilder);
        imageDisplayer.displayImage("file://" + imagePaths.get(pos), new ImageViewTarget(holder.thumbView), options);
        // The listener keeps the position from this bind.
        holder.thumbView.setOnClickListener(new PickImageClickListener(this,pos));
    }




    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        File cacheDir = StorageHelper.getCacheDirectory(activity, true);
        // The in-memory cache below gets a fifth of the heap limit. For example, a 256 MiB limit
        // gives about 51 MiB.
        int memoryCacheSize = (int) Runtime.getRuntime().maxMemory();

        DisplayOptions.Builder defaultOptionsBuilder = new DisplayOptions.Builder();
        defaultOptionsBuilder.cacheInMemory = true;
        defaultOptionsBuilder.cacheOnDisk = true;
        DisplayOptions defaultOptions = new DisplayOptions(defaultOptionsBuilder);

        // Sets up the shared image loader before each holder is created
        LoaderConfiguration.Builder config = new LoaderConfiguration.Builder(activity);
        // Decoded images are capped at 480×800 for both the memory and disk caches.
        config.memoryCacheMaxWidth = 480;
        config.memoryCacheMaxHeight = 800;
        config.defaultDisplayOptions = defaultOptions;
        config.diskCacheMaxWidth = 480;
        config.diskCacheMaxHeight = 800;
        // The message is passed when custom executors were already set, because the pool size,
        // priority and order settings below overlap them.
        if (config.taskExecutor != null || config.cachedImagesTaskExecutor != null) {
            com.google.android.play.core.appupdate.d_2.f(5, null,
                    "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        config.threadPoolSize = 3;
        config.threadPriority();
        config.tasksProcessingOrder(1);
        // Only one decoded size per image is kept in memory.
        config.denyCacheImageMultipleSizesInMemory = true;
        config.memoryCache = new FrequencyLimitedMemoryCache(memoryCacheSize / 5);
        FileDiskCache diskCache = new FileDiskCache(cacheDir);
        // This check has to run before the disk cache and name generator are assigned below.
        if (config.fileNameGenerator != null) {
            com.google.android.play.core.appupdate.d_2.f(5, null,
                    "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        config.diskCache = diskCache;
        config.setFileNameGenerator(new HashFileNameGenerator());
        config.imageDownloader = new DefaultImageDownloader(activity);
        config.imageDecoder = new DefaultImageDecoder();
        config.defaultDisplayOptions = new DisplayOptions.Builder().build();
        ImageDisplayer.getInstance().init(config.build());

        return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image, parent, false));


    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    /**
     * Returning the position gives every item its own view type. RecyclerView then never reuses a
     * holder across positions, so onCreateViewHolder, and the loader setup in it, runs once per
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Shows the currently selected paths. The list is shared with the caller, so removing an entry
     * here changes the selection itself.
     */
    public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedViewHolder> {

        public ArrayList<String> selectedPaths;
        public Context context;

        public SelectedImageAdapter(Activity activity, ArrayList<String> sel) {
            this.selectedPaths = sel;
            this.context = activity;
        }

        @Override
        public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new SelectedViewHolder(LayoutInflater.from(this.context).inflate(R.layout.pick_image_adapter, parent, false));
        }

        @Override
        public void onBindViewHolder(final SelectedViewHolder holder, final int position) {

            Glide.with(context)
                    .load(selectedPaths.get(position))
                    .l()
                    .into(holder.imageView);

            // The position is fixed at bind time. notifyDataSetChanged() after a delete rebinds
            // rows with updated positions.
            holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return selectedPaths.size();
        }


        public class SelectedViewHolder extends RecyclerView.ViewHolder {

            public ImageView imageView;
            public RelativeLayout deleteButton;

            public SelectedViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.imageView);
                deleteButton = (RelativeLayout) itemView.findViewById(R.id.delete_img);
            }
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;

        public ImageViewHolder(View itemView) {
            super(itemView);

            thumbView = (ImageView) itemView.findViewById(R.id.iv_thumb);
            TextView durationView = (TextView) itemView.findViewById(R.id.tv_duration);

        }
    }
}
