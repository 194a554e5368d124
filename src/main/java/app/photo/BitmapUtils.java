package app.photo;

import android.graphics.Bitmap;

public class BitmapUtils {
    /** Longer side of a preview copy, in pixels. */
    private static final int PREVIEW_SIZE = 512;

    /**
     * Returns a copy scaled so that its longer side is PREVIEW_SIZE, keeping the aspect ratio.
     * For example, 2000x1000 gives 512x256.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        float scale = (float) PREVIEW_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
