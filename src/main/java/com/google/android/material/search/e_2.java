/*
 * Touch listener whose true return marks each event as handled, so the view's own onTouchEvent
 * never runs.
 */
package com.google.android.material.search;

import android.view.MotionEvent;
import android.view.View;

public final class e_2 implements View.OnTouchListener {
    // consumes every touch
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
