/*
 * Gesture callbacks for GalleryTouchListener. Returning true from onSingleTapUp makes the detector
 * report a tap, which the touch listener turns into onItemClick. Long presses are resolved here to
 * the child under the finger and its adapter position.
 */
package com.cyrivia.birthdaywishes.media_gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.itemclick.GalleryItemClickListener;

public final class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final RecyclerView recyclerView;
    public final GalleryItemClickListener clickListener;



    public GalleryGestureListener(RecyclerView recyclerView, GalleryItemClickListener galleryItemClickListener) {
        this.recyclerView = recyclerView;
        this.clickListener = galleryItemClickListener;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        // Presses over the gaps between cells find no child and are ignored.
        View findChildViewUnder = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (findChildViewUnder != null && this.clickListener != null) {
            this.clickListener.onItemLongClick(findChildViewUnder, this.recyclerView.getChildAdapterPosition(findChildViewUnder));
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
