package com.caldefen.smoke_photoeditor2022.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    private final Delegate delegate = new Delegate();

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public class Delegate {
        public void setStrokeColor(int color) {
        }

        public void setCornerRadius(int radius) {
        }

        public void setBackgroundColor(int color) {
        }

        public void setFillColor(int color) {
        }
    }
}
