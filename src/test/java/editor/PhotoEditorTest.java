/*
 * Tests PhotoEditor's layers on a PhotoEditorView inside a bare activity: the order of layer
 * events for text and image updates, how a text layer's width follows its text, and how pinch and
 * drag touches scale and move layers. build makes an editor with the pinch-text flag and attaches
 * the recorder, which appends every event to the shared events string so one assertion can check
 * their whole order. touch and pinchFrom100To200 craft multi-pointer MotionEvents and dispatch
 * them straight to one layer view.
 */
package editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.caldefen.smoke_photoeditor2022.extra.PhotoEditorView;
import com.caldefen.smoke_photoeditor2022.extra.RoundFrameLayout;
import com.caldefen.smoke_photoeditor2022.stickerview.StrokeTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import listeners.LayerListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final PhotoEditorView view = new PhotoEditorView(activity, null);
    final StringBuilder events = new StringBuilder();
    final LayerListener recorder = new LayerListener() {
        @Override
        public void onLayerAdded(EditLayer layer, int count) {
            // The layer and count are appended with no space, so a text layer added as the first
            // layer reads "TEXT1".
            events.append("added ").append(layer).append(count).append(';');
        }

        @Override
        public void onLayerSelected(EditLayer layer, int count) {
            events.append("selected ").append(layer).append(count).append(';');
        }

        @Override
        public void onLayerMoved(EditLayer layer) {
            events.append("moved ").append(layer).append(';');
        }

        // Removals are not recorded, so they never appear in the event string.
        @Override
        public void onLayerRemoved(EditLayer layer) {
        }

        @Override
        public void onTextViewBound(StrokeTextView textView, RoundFrameLayout frame) {
            // Records the text each bind carries, which shows whether an update rebinds a layer.
            events.append("bound ").append(textView.getText()).append(';');
        }

        @Override
        public void onViewSelected(ImageView imageView, View view) {
            events.append("view;");
        }
    };

    PhotoEditor build(boolean pinchTextScalable) {
        PhotoEditor editor = new PhotoEditor.PhotoEditorBuilder(activity, view).setPinchTextScalable(pinchTextScalable).build();
        editor.setOnPhotoEditorListener(recorder);
        return editor;
    }

    /**
     * Sends a touch event with one pointer per x (all at y 0); the pointer index is shifted in.
     */
    static void touch(View layer, int action, float... xs) {
        // Pointers get ids 0 to n-1, at the given x values and y 0.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
        }
        // Arguments after the coordinates are meta state 0, button state 0, x and y precision 1,
        // then device id, edge flags, source and flags all 0.
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static void pinchFrom100To200(View layer) {
        touch(layer, MotionEvent.ACTION_DOWN, 0);
        // The pointer index shifted into the action marks pointer 1 as the finger going down, 100
        // px from the first.
        touch(layer, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 100);
        // The spread grows from 100 to 200, a factor of 2, which scaling layers apply.
        touch(layer, MotionEvent.ACTION_MOVE, 0, 200);
    }

    @Test
    public void updateTextAddsOnlyTheFirstTextLayer_startEditingSelectsWithoutRebinding() {
        PhotoEditor editor = build(true);
        editor.startEditing();
        // The first updateText binds "a" and adds text layer 1; the second only rebinds "b" to the
        // same layer.
        editor.updateText(null, "a", Color.BLACK);
        editor.updateText(null, "b", Color.RED);
        // The second startEditing selects the existing text layer without binding again; the image
        // then becomes layer 2 and fires the view event.
        editor.startEditing();
        editor.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        assertEquals("bound a;added TEXT1;bound b;selected TEXT1;added IMAGE2;view;", events.toString());
        // Three children: the two layers plus one other view.
        assertEquals(3, view.getChildCount());
    }

    @Test
    public void textLayerWrapsItsText_aShorterTextGivesANarrowerLayer() {
        PhotoEditor editor = build(false);
        editor.updateText(null, "Hello again, long text", Color.BLACK);
        View layer = view.getChildAt(view.getChildCount() - 1);
        // Measuring and laying out at exactly 800x800 gives the layer a real width; this is redone
        // after the text changes.
        int exactly = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        view.measure(exactly, exactly);
        view.layout(0, 0, 800, 800);
        int wide = layer.getWidth();
        editor.updateText(null, "Hi", Color.BLACK);
        view.measure(exactly, exactly);
        view.layout(0, 0, 800, 800);
        assertTrue(layer.getWidth() + " < " + wide, layer.getWidth() < wide);
    }

    @Test
    public void pinchScalesTextOnlyWhenEnabled_theFingerLeftDragsOnWithoutAJump() {
        // With scaling off the text stays at scale 1, with it on the same pinch gives 2.
        for (boolean scalable : new boolean[]{false, true}) {
            PhotoEditor editor = build(scalable);
            editor.addText(null, "a", Color.BLACK);
            View text = view.getChildAt(view.getChildCount() - 1);
            pinchFrom100To200(text);
            assertEquals(scalable ? 2f : 1f, text.getScaleX(), 0.01f);
        }
        // This image layer is built with text scaling off, yet the pinch below still doubles it.
        build(false).setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        View image = view.getChildAt(view.getChildCount() - 1);
        pinchFrom100To200(image);
        assertEquals(2f, image.getScaleY(), 0.01f);

        // Cleared so only the events from the drag below are checked.
        events.setLength(0);
        // A pointer-up without an index in the action lifts pointer 0, leaving the finger at x
        // 200.
        touch(image, MotionEvent.ACTION_POINTER_UP, 0, 200);
        touch(image, MotionEvent.ACTION_MOVE, 210);
        // The 10 px step from 200 to 210 is in the layer's own coordinates, which at scale 2 the
        // test expects as 20; a jump from x 0 would give far more.
        assertEquals(20f, image.getTranslationX(), 0.01f);
        assertEquals("moved IMAGE;", events.toString());
    }
}
