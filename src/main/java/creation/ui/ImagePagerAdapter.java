/*
 * Feeds a ViewPager one fragment per MediaInfo in the given list. getItem builds a fresh
 * ImageFragment and hands it the item and the zoom flag through public fields. In onCreateView the
 * fragment creates a PhotoView or a plain ImageView, and the item's loader fills it.
 */
package creation.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyrivia.birthdaywishes.Model.MediaInfo;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/** One page per item of the viewer's list; with zoom on, the page is a pinch-zoomable PhotoView. */
public final class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public final List<MediaInfo> mediaInfos;
    public final boolean zoomEnabled;

    public ImagePagerAdapter(FragmentManager fragmentManager, List<MediaInfo> mediaInfos, boolean zoomEnabled) {
        // With this behaviour only the page on screen is resumed; neighbouring pages stay merely
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mediaInfos = mediaInfos;
        this.zoomEnabled = zoomEnabled;
    }

    @Override
    public Fragment getItem(int position) {
        ImageFragment fragment = new ImageFragment();
        fragment.mediaInfo = mediaInfos.get(position);
        fragment.zoomEnabled = zoomEnabled;
        return fragment;
    }

    @Override
    public int getCount() {
        // Read from the shared list on each call, so removing an item and notifying is enough to
        // shrink the pager.
        return mediaInfos.size();
    }

    /** Pages are rebuilt whenever the list changes. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public static final class ImageFragment extends Fragment {
        public MediaInfo mediaInfo;
        public boolean zoomEnabled;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = zoomEnabled ? new PhotoView(inflater.getContext()) : new ImageView(inflater.getContext());
            // mediaInfo is null in a fragment whose fields were never set, such as one the
            // fragment manager recreates itself; the view then stays empty instead of throwing.
            if (mediaInfo != null) {
                mediaInfo.getLoader().loadMedia(imageView);
            }
            return imageView;
        }
    }
}
