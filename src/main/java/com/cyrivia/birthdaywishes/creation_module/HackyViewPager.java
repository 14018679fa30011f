/*
 * A ViewPager whose swiping can be switched off through a lock flag, and whose touch interception
 * logs and declines any IllegalArgumentException from the base pager.
 */
package com.cyrivia.birthdaywishes.creation_module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {
    public boolean locked;

    public HackyViewPager(Context context) {
        super(context);
        locked = false;
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        locked = false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, children receive every gesture because the pager never takes it over.
        if (locked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // When locked, the base handler never runs and the event is reported as unconsumed.
        return !locked && super.onTouchEvent(ev);
    }

    public void setLocked(boolean isLocked) {
        locked = isLocked;
    }
}
