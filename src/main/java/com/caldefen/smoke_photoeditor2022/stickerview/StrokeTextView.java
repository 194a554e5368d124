package com.caldefen.smoke_photoeditor2022.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * A TextView that outlines its glyphs in the text colour with a stroke of setStrokeWidth's width;
 * 0, the start value, draws no outline.
 */
public class StrokeTextView extends TextView {
    private float strokeWidth;

    public StrokeTextView(Context context) {
        super(context);
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getPaint().setStyle(strokeWidth > 0 ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        getPaint().setStrokeWidth(strokeWidth);
        super.onDraw(canvas);
    }
}
