package q1;

import android.content.Context;

/**
 * Stand-in for one of the GPU renderer's colour filters, built from the activity. Not rebuilt: it
 * holds no shader and changes no pixels.
 */
public class f_2 extends y5.a_2 {
    public f_2(Context context) {
    }
}
