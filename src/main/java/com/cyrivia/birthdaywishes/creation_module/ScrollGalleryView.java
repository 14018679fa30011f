/*
 * A vertical LinearLayout that inflates scroll_gallery_content and pairs a pager with a horizontal
 * strip of thumbnails. addMedia appends each MediaInfo to mediaInfos and adds a thumbnail that
 * jumps the pager to that picture, then tells the pager adapter that the data changed. The page
 * listener built in the constructor recentres the strip when a page is selected, but only after it
 * is registered on the pager. The pager, its adapter and thumbnailSize must be set before addMedia
 * runs.
 */
package com.cyrivia.birthdaywishes.creation_module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrivia.birthdaywishes.Model.MediaInfo;
import com.cyrivia.birthdaywishes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The creation viewer: a pager of the pictures above a strip of their thumbnails. The activity sets
 * the pager, its adapter (over mediaInfos) and the page listener, then adds the pictures.
 */
public class ScrollGalleryView extends LinearLayout {
    public int thumbnailSize;
    public boolean zoomEnabled;
    public FragmentManager fragmentManager;
    public HackyViewPager viewPager;
    public PagerAdapter pagerAdapter;
    public List<MediaInfo> mediaInfos = new ArrayList<>();
    public ViewPager.OnPageChangeListener pageChangeListener;
    public HorizontalScrollView thumbnailScroll;
    public LinearLayout thumbnailContainer;

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.scroll_gallery_content, this, true);
        thumbnailScroll = findViewById(R.id.thumbnail_scroll);
        thumbnailContainer = findViewById(R.id.thumbnail_container);
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // keeps the selected picture's thumbnail in the middle of the strip
                View thumbnail = thumbnailContainer.getChildAt(position);
                // For example, a 300 px strip and a 100 px thumbnail whose left edge is at 500
                // scroll to 500 − (300 − 100) / 2 = 400, leaving 100 px of strip on each side of
                // the thumbnail.
                thumbnailScroll.smoothScrollTo(thumbnail.getLeft() - (thumbnailScroll.getWidth() - thumbnail.getWidth()) / 2, 0);
            }
        };
    }

    public void addMedia(List<MediaInfo> infos) {
        // thumbnailSize is in dp, so 60 at density 2 gives 120 px square thumbnails.
        int size = (int) (thumbnailSize * getResources().getDisplayMetrics().density);
        for (MediaInfo info : infos) {
            // Read before the add, so each thumbnail's click goes to the index its picture takes
            // in mediaInfos.
            int index = mediaInfos.size();
            mediaInfos.add(info);
            ImageView thumbnail = new ImageView(getContext());
            thumbnail.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            info.getLoader().loadThumbnail(thumbnail);
            thumbnail.setOnClickListener(v -> viewPager.setCurrentItem(index, true));
            thumbnailContainer.addView(thumbnail);
        }
        pagerAdapter.notifyDataSetChanged();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }
}
