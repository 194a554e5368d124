package com.caldefen.smoke_photoeditor2022.extra;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout with a rounded background that its delegate sets: a fill colour inside a 2 dp
 * stroke, both transparent until set.
 */
public class RoundFrameLayout extends FrameLayout {
    private final Delegate delegate = new Delegate();

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(delegate.drawable);
    }

    public Delegate getDelegate() {
        return delegate;
    }

    /**
     * Each setter changes the background drawable, which redraws the layout.
     */
    public class Delegate {
        private final GradientDrawable drawable = new GradientDrawable();

        public void setStrokeColor(int color) {
            drawable.setStroke((int) (2 * getResources().getDisplayMetrics().density), color);
        }

        public void setCornerRadius(int radius) {
            drawable.setCornerRadius(radius);
        }

        /**
         * The same fill as setFillColor.
         */
        public void setBackgroundColor(int color) {
            drawable.setColor(color);
        }

        public void setFillColor(int color) {
            drawable.setColor(color);
        }
    }
}
