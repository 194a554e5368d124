package q1;

import android.content.Context;

/**
 * Stand-in for one of the GPU renderer's colour filters, built from the activity. Not rebuilt: it
 * holds no shader and changes no pixels.
 */
public class h_2 extends y5.a_2 {
    public h_2(Context context) {
    }
}
