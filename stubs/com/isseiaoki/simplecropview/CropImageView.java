package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Small replacement for SimpleCropView's CropImageView, a library no registry serves here: an
 * ImageView that draws a fixed crop frame over its bitmap. FREE frames the whole image and a
 * custom ratio the largest centred frame of that ratio. Unlike the library, the frame cannot be
 * dragged or resized, and there is no animation, rotation or saving to a Uri.
 */
public class CropImageView extends ImageView {
    public enum CropMode {
        FREE
    }

    private final Paint framePaint = new Paint();
    private Bitmap bitmap;
    /** The frame's width:height ratio; 0:0 while the mode is FREE. */
    private int ratioWidth;
    private int ratioHeight;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    public void setCropMode(CropMode mode) {
        setCustomRatio(0, 0);
    }

    public void setCustomRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** The frame in bitmap pixels. */
    private RectF getFrame() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (ratioWidth > 0) {
            // Keeps the full height when the image is wider than the ratio, else the full width.
            if ((long) width * ratioHeight > (long) height * ratioWidth) {
                width = height * ratioWidth / ratioHeight;
            } else {
                height = width * ratioHeight / ratioWidth;
            }
        }
        float left = (bitmap.getWidth() - width) / 2;
        float top = (bitmap.getHeight() - height) / 2;
        return new RectF(left, top, left + width, top + height);
    }

    public Bitmap getCroppedBitmap() {
        RectF frame = getFrame();
        return Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            RectF frame = getFrame();
            getImageMatrix().mapRect(frame);
            frame.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(frame, framePaint);
        }
    }
}
