/*
 * Drives the text-shadow colour picker end to end. A TextShadowFragment is attached to a bare
 * activity, and its picker button opens an AlertDialog holding a ColorPickerView with alpha and
 * lightness sliders; touches are then sent straight to those views. Cancel must leave both the
 * listener and the button's swatch untouched, while OK must deliver the picked colour to
 * onColorChanged and paint the swatch with it. touch is public so the colour wheel test reuses it.
 */
package colorpicker;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.caldefen.smoke_photoeditor2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.textedit.TextShadowFragment;
import colorview.ColorPickerView;
import listeners.ColorListener;
import slider.AlphaSlider;
import slider.LightnessSlider;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {

    /**
     * Shadow panel: Cancel sends nothing; a wheel touch and a lightness move, then OK, send the
     * colour to the listener.
     */
    @Test
    public void pickerButtonOpensDialogAndOkSendsColor() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextShadowFragment fragment = new TextShadowFragment();
        // commitNow attaches the fragment synchronously, so its picker button can be found in the
        // activity right away.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        final List<Integer> colors = new ArrayList<>();
        // Only onColorChanged records anything; the other callbacks are required by ColorListener
        // and ignored here.
        fragment.setListener(new ColorListener() {
            public void onShadowRadiusChanged(int radius) {
            }

            public void onShadowOffsetChanged(int offset) {
            }

            public void onLetterSpacingChanged(float spacing) {
            }

            public void onLineSpacingChanged(int spacing) {
            }

            public void onColorChanged(int color) {
                colors.add(color);
            }
        });

        AlertDialog dialog = openAndTouchWheel(activity);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any posted work, so a listener call made later through the
        // looper would still be counted before the assert.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, colors.size());
        GradientDrawable swatch = (GradientDrawable) activity.findViewById(R.id.btn_picker_color_shadow).getBackground();
        // The swatch still reports 0 after Cancel, so the red from the wheel touch was not applied
        // to it.
        assertEquals(0, shadowOf(swatch).getLastSetColor());

        dialog = openAndTouchWheel(activity);
        // The alpha slider is only checked to exist; it is not moved, so alpha stays at 0xFF.
        assertNotNull(find(dialog.getWindow().getDecorView(), AlphaSlider.class));
        View lightness = find(dialog.getWindow().getDecorView(), LightnessSlider.class);
        // A touch at the lightness slider's centre sets mid lightness, which halves the wheel's
        // red.
        touch(lightness, lightness.getWidth() / 2f, lightness.getHeight() / 2f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // 0xFF800000 is the touched red with its red channel brought down to 0x80 by the mid
        // lightness, and full alpha 0xFF.
        assertEquals(0xFF800000, (int) colors.get(0));
        assertEquals(0xFF800000, shadowOf(swatch).getLastSetColor());
    }

    /** Opens the picker and touches the wheel's right edge, the red circle of the outer ring. */
    private static AlertDialog openAndTouchWheel(FragmentActivity activity) {
        // The click is handled by the fragment; idling lets the dialog show before ShadowDialog is
        // asked for the latest one.
        activity.findViewById(R.id.btn_picker_color_shadow).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        View wheel = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // x is width - 1 so the touch stays inside the view at its right edge; y is the vertical
        // middle.
        touch(wheel, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        return dialog;
    }

    /**
     * Sends only ACTION_DOWN, with downTime and eventTime both now; no UP follows, so the
     * assertions rely on the views acting on the down event alone.
     */
    public static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first view of the
     * given type, or null if none matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
