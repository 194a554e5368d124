/*
 * Opens the editor on a blank 400x300 photo in AppConfig.currentBitmap. For each tool, a test
 * clicks its button, builds the started activity from the recorded intent, uses it, and hands its
 * result back with receiveResult. A cancelled tool must leave the shown drawable and
 * AppConfig.currentBitmap as they were, and an applied tool must leave the editor showing exactly
 * the bitmap now held in AppConfig.currentBitmap. open and returnToEditor share toolIntent, so a
 * tool's result can only be returned after that tool was opened through open.
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.wysaid.nativePort.CGENativeLibrary;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.AppConfig;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each tool opened from the editor's button, used, and its result handed back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageToolsTest {
    /**
     * Rebuilt before each test, so no tool state carries over between tests.
     */
    private EditorActivity editor;
    /**
     * The intent of the tool last opened by open; returnToEditor sends it back as the request the
     * result answers.
     */
    private Intent toolIntent;

    @Before
    public void openEditor() {
        // AsyncTasks run their background step at once; their result still goes through the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Set before the editor is built, so it starts with this 400x300 photo; the tool tests
        // compare sizes against it.
        AppConfig.currentBitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
        // Waits for the photo to appear, so each test starts with the source drawable in place.
        idleUntilShown(editor);
    }

    private static void idleUntilShown(EditorActivity editor) {
        // Up to 200 rounds of idling and a 10 ms sleep, about 2 s in all, because the photo
        // arrives from work done off the main thread.
        for (int i = 0; i < 200 && editor.photoEditorView.getSource().getDrawable() == null; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        // Fails if the photo never appeared within the polling limit.
        assertNotNull(editor.photoEditorView.getSource().getDrawable());
    }

    private <T extends Activity> T open(int toolId, Class<T> type) {
        editor.findViewById(toolId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // Every tool in this class is started with request code 78.
        assertEquals(78, started.requestCode);
        toolIntent = started.intent;
        // Robolectric only records the started intent, so the tool is built from it by hand.
        return Robolectric.buildActivity(type, toolIntent).setup().get();
    }

    /** Hands the finished tool's result to the editor and returns the bitmap the editor shows. */
    private Bitmap returnToEditor(Activity tool) {
        // Lets posted work, such as an AsyncTask result, run before checking that the tool
        // finished.
        shadowOf(getMainLooper()).idle();
        assertTrue(tool.isFinishing());
        // Passes the tool's result code and data back as if it had finished, which runs the
        // editor's onActivityResult and updates the shown photo.
        shadowOf(editor).receiveResult(toolIntent, shadowOf(tool).getResultCode(), shadowOf(tool).getResultIntent());
        return ((BitmapDrawable) editor.photoEditorView.getSource().getDrawable()).getBitmap();
    }

    /** A finger down and up at the view's centre, sent through the window as a touch is. */
    private static void tapCentre(Activity activity, View view) {
        // Window coordinates let the event be dispatched from the decor view and reach the target
        // through normal hit testing, which performClick would skip.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View decor = activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // A View posts its click when it gets ACTION_UP, so idling is needed before the click has
        // run.
        shadowOf(getMainLooper()).idle();
    }

    private static RecyclerView.ViewHolder item(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolls first so the row is laid out; findViewHolderForAdapterPosition returns null for
        // rows that are not on screen.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void filter() {
        Bitmap input = AppConfig.currentBitmap;
        BitmapDrawable shown = (BitmapDrawable) editor.photoEditorView.getSource().getDrawable();
        FilterActivity tool = open(R.id.effect, FilterActivity.class);
        // Picks filter 3 and then closes, which must discard the pick.
        item(tool, R.id.recyclerView_filter_PE, 3).itemView.findViewById(R.id.imgFilter_PE).performClick();
        tool.findViewById(R.id.close).performClick();
        returnToEditor(tool);
        // assertSame: the editor still shows the very same drawable object, and the shared bitmap
        // is untouched.
        assertSame(shown, editor.photoEditorView.getSource().getDrawable());
        assertSame(input, AppConfig.currentBitmap);

        tool = open(R.id.effect, FilterActivity.class);
        RecyclerView list = tool.findViewById(R.id.recyclerView_filter_PE);
        // The filter list has 20 entries.
        assertEquals(20, list.getAdapter().getItemCount());
        for (int i = 0; i < 20; i++) {
            item(tool, R.id.recyclerView_filter_PE, i).itemView.findViewById(R.id.imgFilter_PE).performClick();
            shadowOf(getMainLooper()).idle();
            // Only bound rows are checked. The selection mark is visible on the chosen row alone
            // and INVISIBLE, not GONE, on every other row.
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                assertEquals(list.getChildAdapterPosition(row) == i ? View.VISIBLE : View.INVISIBLE,
                        row.findViewById(R.id.imgFilter_PE1).getVisibility());
            }
        }
        // Applies the last filter picked, position 19.
        tool.findViewById(R.id.right).performClick();
        Bitmap result = returnToEditor(tool);
        assertSame(AppConfig.currentBitmap, result);
        // Filtering keeps the 400x300 size.
        assertEquals(Arrays.asList(400, 300), Arrays.asList(result.getWidth(), result.getHeight()));
    }

    @Test
    public void adjust() {
        AdjustActivity tool = open(R.id.adjust, AdjustActivity.class);
        SeekBar seekBar = tool.findViewById(R.id.seekbarAdjust);
        // The seek bar starts at 50, and plus and minus each step it by 5.
        assertEquals(50, seekBar.getProgress());
        tool.findViewById(R.id.img_plus).performClick();
        assertEquals(55, seekBar.getProgress());
        // Switching to adjustment 1 shows 50, minus takes it to 45, and going back to adjustment 0
        // shows its earlier 55, so each adjustment keeps its own value.
        item(tool, R.id.recyclerViewAdjust, 1).itemView.performClick();
        assertEquals(50, seekBar.getProgress());
        tool.findViewById(R.id.imageminus).performClick();
        assertEquals(45, seekBar.getProgress());
        item(tool, R.id.recyclerViewAdjust, 0).itemView.performClick();
        assertEquals(55, seekBar.getProgress());
        tool.findViewById(R.id.btn_ok).performClick();
        assertSame(AppConfig.currentBitmap, returnToEditor(tool));
        // Adjusting keeps the height of 300.
        assertEquals(300, AppConfig.currentBitmap.getHeight());
    }

    @Test
    public void overlay() {
        final MainOverlayActivity tool = open(R.id.overlay, MainOverlayActivity.class);
        final List<String> loaded = new ArrayList<>();
        // Wraps the tool's own image loader, so loading still goes through the tool while each
        // request is recorded by name, or as null if it failed.
        CGENativeLibrary.setLoadImageCallback(new CGENativeLibrary.LoadImageCallback() {
            @Override
            public Bitmap loadImage(String name, Object arg) {
                Bitmap bitmap = tool.loadImageCallback.loadImage(name, arg);
                // A null entry marks a name that did not load, which would make the list assertion
                // fail.
                loaded.add(bitmap == null ? null : name);
                return bitmap;
            }

            @Override
            public void loadImageOK(Bitmap bitmap, Object arg) {
                tool.loadImageCallback.loadImageOK(bitmap, arg);
            }
        }, null);
        // The overlay list has 20 entries.
        assertEquals(20, ((RecyclerView) tool.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        item(tool, R.id.recycler_view, 0).itemView.performClick();
        View compare = tool.findViewById(R.id.imageViewCompareAdjust);
        // Pressing compare is followed by a check that exactly one image has been loaded so far.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(1, loaded.size());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        item(tool, R.id.recycler_view, 12).itemView.performClick();
        // Pins the exact sequence, duplicates included: position 0's overlay/ovrl1.jpg twice, then
        // position 12's overlay/zovrl13.jpg.
        assertEquals(Arrays.asList("overlay/ovrl1.jpg", "overlay/ovrl1.jpg", "overlay/zovrl13.jpg"), loaded);
        tool.findViewById(R.id.imageViewApply).performClick();
        assertSame(AppConfig.currentBitmap, returnToEditor(tool));
    }

    @Test
    public void rotate() {
        Bitmap input = AppConfig.currentBitmap;
        // The rotate tool is opened by the button with id blur.
        RotateActivity tool = open(R.id.blur, RotateActivity.class);
        float[] m = new float[9];
        tool.findViewById(R.id.iv_flip_horizontal).performClick();
        tool.transformMatrix.getValues(m);
        // A horizontal flip negates the x scale; the vertical flip that follows negates y, giving
        // -1 and -1.
        assertEquals(Arrays.asList(-1f, 1f), Arrays.asList(m[Matrix.MSCALE_X], m[Matrix.MSCALE_Y]));
        tool.findViewById(R.id.iv_flip_vertical).performClick();
        tool.transformMatrix.getValues(m);
        assertEquals(Arrays.asList(-1f, -1f), Arrays.asList(m[Matrix.MSCALE_X], m[Matrix.MSCALE_Y]));
        tool.findViewById(R.id.iv_left).performClick();
        Bitmap turned = ((BitmapDrawable) ((ImageView) tool.findViewById(R.id.main_image)).getDrawable()).getBitmap();
        // Turning left swaps width and height, so 400x300 becomes 300x400.
        assertEquals(Arrays.asList(300, 400), Arrays.asList(turned.getWidth(), turned.getHeight()));
        // Back discards the turn and the flips, so the shared bitmap stays the input.
        tool.findViewById(R.id.ic_img_back).performClick();
        returnToEditor(tool);
        assertSame(input, AppConfig.currentBitmap);

        tool = open(R.id.blur, RotateActivity.class);
        tool.findViewById(R.id.iv_right).performClick();
        tool.findViewById(R.id.iv_flip_horizontal).performClick();
        float[] below = {0, 1};
        // After a right turn and a horizontal flip, the matrix maps the point 0,1 to 1,0.
        tool.transformMatrix.mapPoints(below);
        assertEquals(1f, below[0], 0.001f);
        assertEquals(0f, below[1], 0.001f);
        // The second horizontal flip undoes the first, leaving only the right turn to apply.
        tool.findViewById(R.id.iv_flip_horizontal).performClick();
        tool.findViewById(R.id.btn_ok).performClick();
        Bitmap result = returnToEditor(tool);
        assertSame(AppConfig.currentBitmap, result);
        // A right turn gives 300x400.
        assertEquals(Arrays.asList(300, 400), Arrays.asList(result.getWidth(), result.getHeight()));
    }

    /** After the deferred fit, a 100x400 photo takes its frame's height and a quarter of it in width. */
    @Test
    public void eachScreenFitsThePhotoByItsShape() {
        // Replaces the 400x300 photo for this test; each screen below is built directly rather
        // than through the editor.
        AppConfig.currentBitmap = Bitmap.createBitmap(100, 400, Bitmap.Config.ARGB_8888);
        assertFitsTall(Robolectric.buildActivity(FilterActivity.class).setup().get(), R.id.originalImage, R.id.main_frame);
        assertFitsTall(Robolectric.buildActivity(AdjustActivity.class).setup().get(), R.id.main_image, R.id.img_frame);
        assertFitsTall(Robolectric.buildActivity(MainOverlayActivity.class).setup().get(), R.id.main_image, R.id.main_view);
        assertFitsTall(Robolectric.buildActivity(RotateActivity.class).setup().get(), R.id.main_image, R.id.main_frame);
        EditorActivity tall = Robolectric.buildActivity(EditorActivity.class).setup().get();
        idleUntilShown(tall);
        assertFitsTall(tall, R.id.imgPhotoEditor, R.id.main_frame);
    }

    private static void assertFitsTall(Activity screen, int imageId, int frameId) {
        // The fit is deferred, so the clock is advanced 300 ms before the layout is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        ViewGroup.LayoutParams params = screen.findViewById(imageId).getLayoutParams();
        int frameHeight = screen.findViewById(frameId).getHeight();
        assertTrue(frameHeight > 0);
        // A 1:4 photo fitted to a frame of height H gets width H/4 by integer division and a
        // MATCH_PARENT height; a 1000 px frame, for example, gives 250.
        assertEquals(Arrays.asList(frameHeight / 4, ViewGroup.LayoutParams.MATCH_PARENT), Arrays.asList(params.width, params.height));
    }

    /** Free (after 1:1) crops nothing; 1:1 on the 400x300 image gives 300x300. */
    @Test
    public void cropFromEditor() {
        CropActivity tool = open(R.id.crop, CropActivity.class);
        // Picks 1:1 and then Free, so the later pick must replace the earlier ratio.
        item(tool, R.id.recycler_view_ratio, 1).itemView.performClick();
        item(tool, R.id.recycler_view_ratio, 0).itemView.performClick();
        tool.findViewById(R.id.imageViewSaveCrop).performClick();
        Bitmap result = returnToEditor(tool);
        // Free leaves the 400x300 photo whole.
        assertEquals(Arrays.asList(400, 300), Arrays.asList(result.getWidth(), result.getHeight()));

        tool = open(R.id.crop, CropActivity.class);
        item(tool, R.id.recycler_view_ratio, 1).itemView.performClick();
        tool.findViewById(R.id.imageViewSaveCrop).performClick();
        result = returnToEditor(tool);
        assertSame(AppConfig.currentBitmap, result);
        // 1:1 keeps the full height of 300 and cuts the width to 300.
        assertEquals(Arrays.asList(300, 300), Arrays.asList(result.getWidth(), result.getHeight()));
    }

    @Test
    public void cropFromPickedFile() throws Exception {
        // Writes a 640x480 JPEG into the cache; it is the file the crop screen is started with.
        File file = new File(editor.getCacheDir(), "picked.jpg");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Cleared so the cropped size can only come from the picked file, not a leftover bitmap.
        AppConfig.currentBitmap = null;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                new Intent(editor, CropActivity.class).putExtra("selectedImg", file.getPath())).setup().get();
        // Ratio position 3 turns 640x480 into 360x480, a 3:4 crop at full height.
        item(crop, R.id.recycler_view_ratio, 3).itemView.performClick();
        View bar = crop.findViewById(R.id.crop_bar), image = crop.findViewById(R.id.crop_image_view);
        View ratios = crop.findViewById(R.id.recycler_view_ratio);
        // The ratio list sits at the bottom of its parent, and the crop image fills exactly the
        // space between the bar and the list.
        assertEquals(((View) ratios.getParent()).getHeight(), ratios.getBottom());
        assertEquals(Arrays.asList(bar.getBottom(), ratios.getTop()), Arrays.asList(image.getTop(), image.getBottom()));
        assertTrue(image.getHeight() > 0);
        // Sent as touch events through the window, so the save button must actually receive a
        // touch at its centre.
        tapCentre(crop, crop.findViewById(R.id.imageViewSaveCrop));
        assertTrue(crop.isFinishing());
        assertEquals(Arrays.asList(360, 480), Arrays.asList(AppConfig.currentBitmap.getWidth(), AppConfig.currentBitmap.getHeight()));
        Bitmap cropped = AppConfig.currentBitmap;
        // The crop screen starts the editor next; building the editor from that intent shows which
        // bitmap it takes as its source.
        EditorActivity next = Robolectric.buildActivity(EditorActivity.class, shadowOf(crop).getNextStartedActivity()).setup().get();
        idleUntilShown(next);
        // assertSame: the editor keeps the cropped bitmap object itself.
        assertSame(cropped, EditorActivity.sourceBitmap);
    }
}
