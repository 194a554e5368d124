package org.wysaid.nativePort;

import android.graphics.Bitmap;

/**
 * Stand-in for the CGE native library's Java side. Only the image loading hook is kept: the
 * registered callback is asked for the image files a filter config names. No native code runs.
 */
public class CGENativeLibrary {
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bitmap, Object arg);
    }

    private static LoadImageCallback loadImageCallback;
    private static Object callbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        callbackArg = arg;
    }

    /** Asks the registered callback for the named image and, once loaded, hands it back. */
    public static void loadImage(String name) {
        if (loadImageCallback != null) {
            Bitmap bitmap = loadImageCallback.loadImage(name, callbackArg);
            if (bitmap != null) {
                loadImageCallback.loadImageOK(bitmap, callbackArg);
            }
        }
    }
}
