package colorpicker;

import colorview.ColorPickerView;
import renderer.FlowerRenderer;
import renderer.WheelRenderer;

/**
 * Gives the wheel renderer for a renderer type; FLOWER, the only type, gives the flower renderer.
 */
public class RendererFactory {
    public static WheelRenderer getRenderer(ColorPickerView.Renderer renderer) {
        return new FlowerRenderer();
    }
}
