package common;

import android.graphics.Bitmap;

/**
 * State shared between the screens: the photo being edited passes from the picker to the crop
 * screen, the editor and each tool through currentBitmap.
 */
public class AppConfig {
    public static Bitmap currentBitmap;
    public static boolean resumed = false;
    public static boolean showTutorial = false;
}
