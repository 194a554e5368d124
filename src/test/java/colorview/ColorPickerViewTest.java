/*
 * Tests ColorPickerView on its own, laid out at 200x200 with the flower renderer and density 12.
 * It checks how a touch picks a colour and how linked lightness and alpha sliders change it. The
 * wheel helper seeds the colour slots and the selected index before layout, so each test controls
 * its starting colour.
 */
package colorview;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import colorpicker.RendererFactory;
import slider.AlphaSlider;
import slider.LightnessSlider;

import static colorpicker.ColorPickerDialogTest.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerViewTest {

    /**
     * Empty slots start on white; a touch takes the nearest circle: red at the right edge,
     * white in the centre.
     */
    @Test
    public void touchPicksNearestCircle() {
        // Two empty slots with the first selected; getSelectedColor reports white for the empty
        // slot.
        ColorPickerView view = wheel(new Integer[]{null, null}, 0);
        assertEquals(Color.WHITE, view.getSelectedColor());
        // 199 is the last pixel column, where the red circle lies; the touch at 103,98 is near the
        // centre and picks white. Neither point needs to hit a circle exactly, since the nearest
        // one is taken.
        touch(view, 199, 97);
        assertEquals(Color.RED, view.getSelectedColor());
        touch(view, 103, 98);
        assertEquals(Color.WHITE, view.getSelectedColor());
    }

    /**
     * The seeded slot's alpha and lightness apply to touched colours until the sliders change
     * them; the slot holds the result.
     */
    @Test
    public void slidersApplyLightnessAndAlpha() {
        // Slot 1 holds half-transparent red 0x80FF0000 and is selected, so its 0x80 alpha carries
        // over to the first touch.
        ColorPickerView view = wheel(new Integer[]{Color.BLUE, 0x80FF0000, null}, 1);
        LightnessSlider lightness = new LightnessSlider(view.getContext());
        AlphaSlider alpha = new AlphaSlider(view.getContext());
        view.setLightnessSlider(lightness);
        view.setAlphaSlider(alpha);
        layout(lightness, 20);
        layout(alpha, 20);
        assertEquals(0x80FF0000, view.getSelectedColor());
        touch(view, 100, 100);
        // The centre touch gives white, 0xFFFFFF, still at the seeded alpha 0x80.
        assertEquals(0x80FFFFFF, view.getSelectedColor());
        touch(lightness, 100, 10);
        // The middle of the 200-wide lightness slider brings white down to grey 0x808080.
        assertEquals(0x80808080, view.getSelectedColor());
        // x = 0 is the alpha slider's left end, which gives alpha 0. The red touch that follows
        // keeps both alpha 0 and mid lightness, so 0xFF0000 becomes 0x00800000.
        touch(alpha, 0, 10);
        touch(view, 199, 100);
        assertEquals(0x00800000, view.getSelectedColor());
        // Only the selected slot changes; slot 0 and the empty slot 2 stay as they were.
        assertArrayEquals(new Integer[]{Color.BLUE, 0x00800000, null}, view.getAllColors());
    }

    private static ColorPickerView wheel(Integer[] colors, int index) {
        ColorPickerView view = new ColorPickerView(RuntimeEnvironment.getApplication());
        view.setRenderer(RendererFactory.getRenderer(ColorPickerView.Renderer.FLOWER));
        view.setDensity(12);
        view.setInitialColors(colors, index);
        layout(view, 200);
        return view;
    }

    /**
     * Both specs are EXACTLY, so the view is 200 wide and exactly height tall. Laying it out at
     * the origin makes the touch coordinates match view coordinates.
     */
    private static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, height);
    }
}
