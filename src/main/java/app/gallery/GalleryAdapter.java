/*
 * Shows a grid of local images in a RecyclerView and lets a tap add an image to a selection shown
 * by a nested adapter. Images are drawn through Universal Image Loader, whose shared singleton is
 * configured while each holder is created and then used during binding. Image paths live in a
 * static list, so the most recently constructed adapter's list is the one click listeners read.
 * Tapping a thumbnail hands off to PickImageClickListener, which puts a SelectedImageAdapter on
 * the given RecyclerView; its delete controls use DeleteClickListener.
 */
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

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.StorageUtils;

public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ImageViewHolder> {

    /**
     * The list that PickImageClickListener fills with a SelectedImageAdapter after a pick.
     */
    public RecyclerView recyclerView;
    public SelectedImageAdapter selectedAdapter;
    /**
     * Static and replaced by every constructor call; PickImageClickListener reads it by position
     * without going through an instance.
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
        // If activity is null the metrics keep their zero defaults, so the thumbnail gets zero
        // width and height.
        DisplayMetrics widthMetrics = new DisplayMetrics();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(widthMetrics);
        }
        holder.thumbView.getLayoutParams().width = widthMetrics.widthPixels / 3;
        DisplayMetrics heightMetrics = new DisplayMetrics();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(heightMetrics);
        }
        // Height also uses widthPixels, which makes thumbnails square: a 1080-pixel-wide display
        // gives 360 by 360.
        holder.thumbView.getLayoutParams().height = heightMetrics.widthPixels / 3;

        ImageLoader imageDisplayer = ImageLoader.getInstance();
        // Stretches each image to the view's size, caches it in memory and on disk, and decodes it
        // as RGB_565, two bytes per pixel instead of four.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.placeholder)
                .build();
        imageDisplayer.displayImage("file://" + imagePaths.get(pos), new ImageViewAware(holder.thumbView), options);
        holder.thumbView.setOnClickListener(new PickImageClickListener(this,pos));
    }




    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        File cacheDir = StorageUtils.getCacheDirectory(activity, true);
        // The heap ceiling is cast to int and a fifth of it becomes the memory cache limit: a 256
        // MB heap yields about 51 MB.
        int memoryCacheSize = (int) Runtime.getRuntime().maxMemory();

        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // Sets up the shared image loader before each holder is created
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(activity)
                .memoryCacheExtraOptions(480, 800)
                .defaultDisplayImageOptions(defaultOptions)
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(memoryCacheSize / 5))
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(activity))
                .imageDecoder(new BaseImageDecoder(false))
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder().build());
        // This must run before onBindViewHolder calls displayImage on the same singleton;
        // RecyclerView always creates a holder before binding it.
        ImageLoader.getInstance().init(config.build());

        return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image, parent, false));


    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Non-static inner class, so it is created through an existing GalleryAdapter as adapter.new
     * SelectedImageAdapter(...). It lists the chosen image paths and gives each a delete control.
     */
    public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedViewHolder> {

        /**
         * Held by reference, so removals by DeleteClickListener edit the list that was passed in.
         */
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
                    .centerCrop()
                    .into(holder.imageView);

            // The listener keeps this bind position; DeleteClickListener's notifyDataSetChanged
            // causes a rebind, so the remaining items get fresh positions.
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
                imageView = itemView.findViewById(R.id.imageView);
                deleteButton = itemView.findViewById(R.id.delete_img);
            }
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;

        public ImageViewHolder(View itemView) {
            super(itemView);

            thumbView = itemView.findViewById(R.id.iv_thumb);
            TextView durationView = itemView.findViewById(R.id.tv_duration);

        }
    }
}
