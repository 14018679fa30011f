package com.google.android.material.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class g_2 implements OnApplyWindowInsetsListener {
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int startOffset;
    public final int endOffset;

    public g_2(ViewGroup.MarginLayoutParams layoutParams, int startOffset, int endOffset) {
        this.layoutParams = layoutParams;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    /**
     * leftMargin is startOffset plus the left system-window inset, so 16 and 48 give 64. Margins
     * are rebuilt from the offsets on each call, so repeated insets never pile up.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        layoutParams.leftMargin = windowInsets.getSystemWindowInsetLeft() + startOffset;
        layoutParams.rightMargin = windowInsets.getSystemWindowInsetRight() + endOffset;
        return windowInsets;
    }
}
