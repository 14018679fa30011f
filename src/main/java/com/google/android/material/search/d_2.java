/*
 * Touch listener that calls f() on the SearchView whenever h() is true, then returns false so the
 * touch still reaches the view's other handlers.
 */
package com.google.android.material.search;

import android.view.MotionEvent;
import android.view.View;

public final class d_2 implements View.OnTouchListener {
    public final SearchView p;

    public d_2(SearchView searchView) {
        this.p = searchView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.p.h()) {
            this.p.f();
        }
        return false;
    }
}
