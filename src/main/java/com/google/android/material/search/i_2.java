/*
 * Runnable that calls the SearchView's l() when p is 0 and j() for any other value, so one class
 * can post either call.
 */
package com.google.android.material.search;

public final class i_2 implements Runnable {
    public final int p;
    public final SearchView q;

    public i_2(SearchView searchView, int i) {
        this.p = i;
        this.q = searchView;
    }

    @Override
    public final void run() {
        switch (this.p) {
            case 0:
                this.q.l();
                return;
            default:
                this.q.j();
                return;
        }
    }
}
