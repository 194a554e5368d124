/*
 * A ViewPager whose swiping can be turned off. While swipeLocked is set, both touch hooks return
 * false without passing the event on to ViewPager, so no drag or page fling starts.
 */
package com.caldefen.smoke_photoeditor2022.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be locked, so that pages change only through setCurrentItem.
 */
public class LockableViewPager extends ViewPager {
    /**
     * False by default, so swiping works until setSwipeLocked(true) is called.
     */
    private boolean swipeLocked;

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeLocked(boolean locked) {
        swipeLocked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here also leaves touches to the page's own child views while locked.
        return !swipeLocked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !swipeLocked && super.onTouchEvent(event);
    }
}
