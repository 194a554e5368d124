/*
 * Places the handle at the colour's HSV value. The bar shades from black to the same hue and
 * saturation at value 1, and drags go to setLightness.
 */
package slider;

import android.content.Context;
import android.graphics.Color;

/**
 * Lightness (HSV value) bar: from black to the colour at full lightness.
 */
public class LightnessSlider extends ColorSlider {
    /**
     * A scratch array reused by valueOf and endColor, so no array is allocated on each draw.
     */
    private final float[] hsv = new float[3];

    public LightnessSlider(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    protected int startColor() {
        return Color.BLACK;
    }

    @Override
    protected int endColor() {
        Color.colorToHSV(color, hsv);
        hsv[2] = 1;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onValueChanged(float value) {
        colorPicker.setLightness(value);
    }
}
