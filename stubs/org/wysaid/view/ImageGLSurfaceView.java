package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Stand-in for CGE's GL image view. The GL renderer is not rebuilt: this is a plain View that
 * draws its bitmap fitted to its bounds. Filter configs are not rendered; only the image files a
 * config names are loaded through CGENativeLibrary's callback, and the result is the unfiltered
 * bitmap.
 */
public class ImageGLSurfaceView extends View {
    public enum DisplayMode {
        DISPLAY_ASPECT_FIT
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private Bitmap bitmap;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Calls back once the view is attached, which stands for the GL surface being created. */
    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
        if (isAttachedToWindow()) {
            callback.surfaceCreated();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceCreatedCallback != null) {
            surfaceCreatedCallback.surfaceCreated();
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /** Loads each image file the config names; a null config means no filter. */
    public void setFilterWithConfig(String config) {
        if (config != null) {
            for (String word : config.split("\\s+")) {
                if (word.endsWith(".jpg") || word.endsWith(".png")) {
                    CGENativeLibrary.loadImage(word);
                }
            }
        }
    }

    /** Only aspect fit exists, which is how onDraw always draws. */
    public void setDisplayMode(DisplayMode mode) {
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }
}
