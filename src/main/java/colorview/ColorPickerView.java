package colorview;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import renderer.WheelRenderer;
import slider.AlphaSlider;
import slider.LightnessSlider;

public class ColorPickerView extends View {
    public enum Renderer {
        FLOWER
    }

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setInitialColors(Integer[] colors, int selectedIndex) {
    }

    public void setDensity(int density) {
    }

    public void setRenderer(WheelRenderer renderer) {
    }

    public void setLightnessSlider(LightnessSlider slider) {
    }

    public void setAlphaSlider(AlphaSlider slider) {
    }

    public void setColorEdit(EditText edit) {
    }

    public void setColorPreview(LinearLayout preview, Integer selectedIndex) {
    }

    public int getSelectedColor() {
        return 0;
    }

    public Integer[] getAllColors() {
        return new Integer[0];
    }
}
