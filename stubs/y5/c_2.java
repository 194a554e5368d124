package y5;

import android.graphics.Bitmap;

/**
 * Stand-in for the GPU renderer's overlay filter, which blends the bitmap given to o(Bitmap) over
 * the image. Not rebuilt: the bitmap is ignored and nothing is blended.
 */
public class c_2 extends a_2 {
    public void o(Bitmap bitmap) {
    }
}
