/*
 * Ties the handle to the colour's alpha byte. The bar fades the current RGB from transparent to
 * opaque, and a drag sends the 0 to 1 value to setAlphaValue.
 */
package slider;

import android.content.Context;

/**
 * Alpha bar: from the colour fully transparent to the colour opaque.
 */
public class AlphaSlider extends ColorSlider {
    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        // 0x80FF0000 >>> 24 is 128, so the handle sits at about 0.50.
        return (color >>> 24) / 255f;
    }

    @Override
    protected int startColor() {
        return color & 0x00FFFFFF;
    }

    @Override
    protected int endColor() {
        return color | 0xFF000000;
    }

    @Override
    protected void onValueChanged(float value) {
        colorPicker.setAlphaValue(value);
    }
}
