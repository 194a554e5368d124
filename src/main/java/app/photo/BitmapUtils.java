package app.photo;

import android.graphics.Bitmap;

public class BitmapUtils {
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        return bitmap;
    }
}
