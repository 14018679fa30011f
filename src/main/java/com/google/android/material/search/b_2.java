/*
 * Attach-state listener that passes the SearchBar's y0 and z0 to v0.c_2.a when the view is
 * attached and to v0.c_2.b when it is detached.
 */
package com.google.android.material.search;

import android.view.View;

public final class b_2 implements View.OnAttachStateChangeListener {
    public final SearchBar p;

    public b_2(SearchBar searchBar) {
        this.p = searchBar;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        v0.c_2.a(this.p.y0, this.p.z0);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        v0.c_2.b(this.p.y0, this.p.z0);
    }
}
