package y5;

import android.graphics.Bitmap;

public class c_2 extends a_2 {
    public void o(Bitmap bitmap) {
    }
}
