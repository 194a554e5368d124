package colorpicker;

import colorview.ColorPickerView;
import renderer.WheelRenderer;

public class RendererFactory {
    public static WheelRenderer getRenderer(ColorPickerView.Renderer renderer) {
        return null;
    }
}
