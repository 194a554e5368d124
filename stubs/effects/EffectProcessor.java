package effects;

import android.content.Context;
import android.graphics.Bitmap;

public class EffectProcessor {
    public EffectProcessor(Context context) {
    }

    public void setEffect(y5.a_2 effect) {
    }

    public Bitmap apply(Bitmap bitmap) {
        return bitmap;
    }
}
