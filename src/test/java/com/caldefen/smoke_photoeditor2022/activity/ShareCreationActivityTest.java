/*
 * Tests the screen that shows one saved creation: how the editor's save opens it, and what its
 * share, delete, wallpaper and back buttons do. setUp aligns storage with the device layout
 * through the MainActivityTest helper and fixes the folder saves go to. openSaved writes a 40x30
 * JPEG there as Image-1.jpg and launches the screen with that file's absolute path under
 * Constants.storePathKey, the same extra the editor's save passes.
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.caldefen.smoke_photoeditor2022.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.photo.Constants;
import common.AppConfig;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareCreationActivityTest {
    /**
     * The DCIM subfolder that editor saves land in and that openSaved writes to.
     */
    private File saveDir;
    /**
     * Set only by openSaved, so it stays null in tests that do not call it.
     */
    private File saved;

    @Before
    public void setUp() throws Exception {
        // Must run before the public directory is read below, because it redirects that directory.
        MainActivityTest.storageAsOnADevice();
        saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Smoke Photo Editor");
    }

    private ShareCreationActivity openSaved() throws IOException {
        saved = MainActivityTest.writeJpeg(new File(saveDir, "Image-1.jpg"));
        return Robolectric.buildActivity(ShareCreationActivity.class, new Intent()
                .putExtra(Constants.storePathKey, saved.getAbsolutePath())).setup().get();
    }

    @Test
    public void saveFromTheEditorOpensTheShareScreenOnTheJpeg() throws Exception {
        // The editor takes its photo from this static, so it has to be set before the editor is
        // built.
        AppConfig.currentBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
        // Same wait as in the launcher test: up to 200 rounds of 10 ms, idling the looper, until
        // the editor shows its image.
        for (int i = 0; i < 200 && editor.photoEditorView.getSource().getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // Saving writes the photo into the save folder and starts the share screen, whose intent
        // is read next.
        editor.findViewById(R.id.ic_save).performClick();
        ShareCreationActivity share = Robolectric.buildActivity(ShareCreationActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        File file = new File(share.getIntent().getStringExtra(Constants.storePathKey));
        assertEquals(saveDir, file.getParentFile());
        assertTrue(file.getName().endsWith(".jpg"));
        byte[] data = Files.readAllBytes(file.toPath());
        // Masking each byte with 0xFF stops sign extension; the bytes 0xFF and 0xD8 then combine
        // to 0xFFD8.
        assertEquals(0xFFD8, (data[0] & 0xFF) << 8 | data[1] & 0xFF); // JPEG start-of-image marker
    }

    @Test
    public void shareSendsTheFileContentUriThroughAChooser() throws IOException {
        ShareCreationActivity activity = openSaved();
        activity.binding.shareButton.performClick();
        // Sharing opens a system chooser that wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a FileProvider content uri, not a file path; the space in the folder name
        // appears as %20.
        assertEquals("content://com.caldefen.smoke_photoeditor2022.provider/dcim/Smoke%20Photo%20Editor/Image-1.jpg", uri.toString());
        // Reading the uri back through the content resolver decodes a 40-wide image, so it
        // resolves to the saved file.
        assertEquals(40, BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri)).getWidth());
    }

    @Test
    public void deleteAsksFirstAndYesDeletesAndCloses() throws IOException {
        ShareCreationActivity activity = openSaved();
        // Delete first shows a confirmation dialog; "No" dismisses it and leaves both the file and
        // the screen in place.
        activity.binding.deleteButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_No).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(saved.exists());
        assertFalse(activity.isFinishing());

        // A second press shows a new dialog, fetched again as the latest one; "Yes" deletes the
        // file and closes the screen.
        activity.binding.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_Yes).performClick();
        assertFalse(saved.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperIsSetFromTheFile() throws IOException {
        ShareCreationActivity activity = openSaved();
        // The shadow WallpaperManager keeps the bitmap set for the system wallpaper, so a non-null
        // value shows the file was applied.
        activity.binding.wallpaperButton.performClick();
        // Legacy graphics decode the file through ImageDecoder at a placeholder size
        assertNotNull(shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
                .getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Set wallpaper successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backCloses() throws IOException {
        ShareCreationActivity activity = openSaved();
        // Back only finishes the screen; the file is left as it is.
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
