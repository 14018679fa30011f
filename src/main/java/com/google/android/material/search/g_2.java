package com.google.android.material.search;

import android.view.View;
import android.view.ViewGroup;

import u0.u0_2;

public final class g_2 implements u0.q_2 {
    public final ViewGroup.MarginLayoutParams p;
    public final int q;
    public final int r;

    public g_2(ViewGroup.MarginLayoutParams layoutParams, int startOffset, int endOffset) {
        this.p = layoutParams;
        this.q = startOffset;
        this.r = endOffset;
    }

    /**
     * leftMargin is q plus windowInsets.c(), so q 16 and c() 48 give 64. Margins are rebuilt from
     * q and r on each call, so repeated insets never pile up.
     */
    @Override
    public final u0_2 f(View view, u0_2 windowInsets) {
        ViewGroup.MarginLayoutParams marginLayoutParams = this.p;
        int i = this.q;
        int i2 = this.r;
        marginLayoutParams.leftMargin = windowInsets.c() + i;
        marginLayoutParams.rightMargin = windowInsets.d() + i2;
        return windowInsets;
    }
}
