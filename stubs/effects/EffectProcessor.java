package effects;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the GPU image processor that runs a y5.a_2 filter over a bitmap. The renderer is
 * not rebuilt: apply returns an unfiltered copy of its input, of the same size.
 */
public class EffectProcessor {
    public EffectProcessor(Context context) {
    }

    public void setEffect(y5.a_2 effect) {
    }

    public Bitmap apply(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
