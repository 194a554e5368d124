/*
 * Tests EditorActivity on a blank 200x100 bitmap placed in AppConfig.currentBitmap before each
 * launch. It covers opening the sticker picker and placing a sticker, dragging a layer, saving the
 * edited view as a JPEG, a save that cannot write, and the confirm dialog on leaving. The photo
 * view is the first child of PhotoEditorView and each added layer is a further child, which is how
 * the tests count and reach layers. Stickers are looked up by resource name, so the tests do not
 * depend on generated ids.
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;
import com.caldefen.smoke_photoeditor2022.extra.PhotoEditorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import app.photo.Constants;
import common.AppConfig;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    EditorActivity editor;
    PhotoEditorView photo;

    @Before
    public void openEditor() {
        // Set before the editor is built, so it starts with this 200x100 photo.
        AppConfig.currentBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
        photo = editor.findViewById(R.id.imgPhotoEditor);
    }

    /**
     * Resolves the drawable named "sticker" plus the number, so 122 becomes sticker122;
     * getIdentifier returns 0 when no such drawable exists.
     */
    int sticker(int number) {
        return editor.getResources().getIdentifier("sticker" + number, "drawable", editor.getPackageName());
    }

    @Test
    public void stickerToolListsEachTabAndPutsTheTappedStickerOnThePhoto() {
        editor.findViewById(R.id.ic_styles).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // 155 is the request code the editor uses for the sticker picker. Robolectric only records
        // the started intent, so it is used to build a StickerActivity by hand.
        assertEquals(155, started.requestCode);
        StickerActivity tool = Robolectric.buildActivity(StickerActivity.class, started.intent).setup().get();
        RecyclerView grid = tool.findViewById(R.id.gdSticker3);
        int[] tabs = {R.id.lin_one, R.id.lin_two, R.id.lin_three, R.id.lin_four, R.id.lin_five};
        // Each tab shows 30 stickers starting at 30 times its index, so tab 0 starts at sticker0
        // and tab 4 at sticker120.
        for (int i = 0; i < 5; i++) {
            tool.findViewById(tabs[i]).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(30, grid.getAdapter().getItemCount());
            ImageView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivStickeritem);
            assertEquals(sticker(30 * i), shadowOf(first.getDrawable()).getCreatedFromResId());
            for (int tab : tabs) {
                int color = tab == tabs[i] ? R.color.Button_Selected_Color : R.color.bluetheme;
                // Only the clicked tab has the selected colour; the other four keep the theme
                // colour.
                assertEquals(tool.getColor(color), ((ColorDrawable) tool.findViewById(tab).getBackground()).getColor());
            }
        }
        // Position 2 on the last tab, index 4, is sticker 30*4+2 = 122.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(tool.isFinishing());
        // The photo plus the one new sticker layer.
        assertEquals(2, photo.getChildCount());
        Bitmap layer = ((BitmapDrawable) ((ImageView) photo.getChildAt(1)).getDrawable()).getBitmap();
        assertEquals(sticker(122), shadowOf(layer).getCreatedFromResId());
    }

    @Test
    public void draggingALayerMovesIt() {
        // Adds a sticker layer directly, without going through the picker.
        editor.setImageFromResource(sticker(0));
        View layer = photo.getChildAt(1);
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        // The move from 10,10 to 60,40 shifts the layer by 50 in x and 30 in y.
        assertEquals(50f, layer.getTranslationX(), 0.01f);
        assertEquals(30f, layer.getTranslationY(), 0.01f);
    }

    /**
     * Legacy graphics draw nothing, so what is checked is that the JPEG is the editor view's
     * drawing, at its size, while the layers are in that view.
     */
    @Test
    public void savingWritesTheEditorViewWithItsLayersAsJpeg() throws InterruptedException {
        // The photo is scaled by an AsyncTask and shown by Glide, both off the main thread
        for (int i = 0; i < 200 && photo.getSource().getDrawable() == null; i++) {
            // Polls at most 200 times, about 2 seconds in all; the sleep lets the background work
            // finish and the idle runs the result it posts.
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        editor.setImageFromResource(sticker(0));
        // Adds a text layer through the editor's photoEditor field.
        editor.photoEditor.updateText(Typeface.DEFAULT, "Hello", Color.BLACK);
        // Advances the main looper clock by 300 ms so delayed work queued by the added layers runs
        // before saving.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        editor.findViewById(R.id.ic_save).performClick();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareCreationActivity.class.getName(), share.getComponent().getClassName());
        // The saved file's path reaches the share screen under Constants.storePathKey.
        String path = share.getStringExtra(Constants.storePathKey);
        assertTrue(path.endsWith(".jpg"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The JPEG has the view's laid-out size, not the 200x100 source bitmap's.
        assertEquals(photo.getWidth(), saved.getWidth());
        assertEquals(photo.getHeight(), saved.getHeight());
        // The saved view holds the photo, the sticker and the text layer
        assertEquals(3, photo.getChildCount());
    }

    /** A file stands where the app's DCIM folder belongs, so no JPEG can be written there. */
    @Test
    public void aSaveThatCannotWriteOpensNoShareScreen() throws IOException {
        // Robolectric's public DCIM directory; the app's folder inside it is named after app_name.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        // createNewFile returns true only if nothing of that name existed, so the test knows a
        // plain file, not a folder, now holds that name.
        assertTrue(new File(dcim, editor.getString(R.string.app_name)).createNewFile());
        editor.findViewById(R.id.ic_save).performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
        // The failure is reported by this toast, with no share screen started.
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeLeaving_cancelStays_okFinishes() {
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Cancel dismisses the dialog and the editor keeps running.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        // The on-screen back icon opens the same kind of dialog, and its ok button finishes the
        // editor.
        editor.findViewById(R.id.ic_img_back).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok).performClick();
        assertTrue(editor.isFinishing());
    }
}
