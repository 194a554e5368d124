/*
 * Drives the launcher screen end to end under Robolectric. "Edit photo" opens the picker dialog,
 * and each test builds the chosen picker from the intent the launcher started, fakes its result,
 * then builds the crop, editor or share screen that follows in the same way. Screens hand data on
 * through started intents and through statics such as AppConfig.currentBitmap and
 * EditorActivity.sourceBitmap. The static helpers make JPEG bytes, serve them at gallery content
 * uris and write them to files, and the other test classes reuse them. setUp calls
 * storageAsOnADevice before each test so that directories and FileProvider roots match this test's
 * storage.
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;
import com.zalrivel.imagepicker.imagepicker.CameraPickerActivity;
import com.zalrivel.imagepicker.imagepicker.GallerySinglePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import adapters.AlbumAdapter;
import app.photo.Constants;
import common.AppConfig;
import imagepicker.ImagePickerCallback;
import imagepicker.PickerDialogIds;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application of the current test, used to grant permissions and to find its cache and
     * files directories.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A real w x h JPEG. */
    public static byte[] jpeg(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank ARGB bitmap compressed at quality 90; callers only check the decoded size, so
        // the pixels do not matter.
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Serves a w x h JPEG at a gallery content uri. */
    public static Uri galleryPhoto(int id, int w, int h) {
        // A different id gives a different uri, so one test can serve several photos at once (ids
        // 1 to 7 are used across the tests).
        Uri uri = Uri.parse("content://media/external/images/media/" + id);
        // The shadow content resolver hands back this stream when the uri is opened, so pickers
        // can copy the photo as if a media provider served it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(jpeg(w, h)));
        return uri;
    }

    /**
     * Robolectric puts the public dirs outside getExternalStorageDirectory(), unlike a device, and
     * FileProvider keeps its roots in a static cache while each test has its own dirs.
     */
    public static void storageAsOnADevice() throws Exception {
        // Points the public directories, DCIM among them, at the external storage root so they sit
        // under it as on a device, where the app's FileProvider paths expect them.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Clearing the static cache forces FileProvider to rebuild its roots from this test's
        // directories; a leftover entry would map uris to an earlier test's directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static File writeJpeg(File file) throws IOException {
        // Creates the parent folders first, such as the DCIM subfolder or the Pictures directory,
        // so the stream can open; the return value is ignored because the folder may already
        // exist.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // Every written file is a 40x30 JPEG, which is why tests later expect a decoded width of
        // 40.
        out.write(jpeg(40, 30));
        out.close();
        return file;
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets fresh storage directories, so the alignment and the cache reset must be
        // redone every time.
        storageAsOnADevice();
    }

    /** Launches the start screen, clicks "Edit photo" and chooses an option of the dialog. */
    private MainActivity chooseInDialog(int optionId) {
        // setup() takes the activity through create, start and resume, so the button exists and is
        // clickable.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnEditPhoto).performClick();
        // Runs the pending fragment transaction so the picker dialog is added before it is looked
        // up by its "ImagePicker" tag.
        shadowOf(getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("ImagePicker");
        // Clicking an option makes the launcher start a picker activity, which the caller reads
        // from the returned activity's shadow.
        dialog.getDialog().findViewById(optionId).performClick();
        return main;
    }

    @Test
    public void galleryPhotoIsCroppedIntoTheEditor() throws InterruptedException {
        // Granted up front so the gallery picker goes straight to its pick request instead of
        // asking for permissions.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        MainActivity main = chooseInDialog(PickerDialogIds.galleryOptionId);
        Activity picker = Robolectric.buildActivity(GallerySinglePickerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The picker asks the system gallery for one image with ACTION_PICK, started for result.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers with photo 7, a 40x30 JPEG, as the gallery would.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPhoto(7, 40, 30)));
        assertTrue(picker.isFinishing());

        Intent crop = shadowOf(main).getNextStartedActivity();
        // The picked photo is copied into the external cache directory, and that copy's path is
        // passed to the crop screen under "selectedImg".
        assertEquals(app.getExternalCacheDir(), new File(crop.getStringExtra("selectedImg")).getParentFile());
        // Makes any AsyncTask work run inline on the calling thread, so the crop's result is ready
        // without waiting on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        cropActivity.findViewById(R.id.imageViewSaveCrop).performClick();
        // Runs the callbacks the save posted, so the editor intent has been started before it is
        // read.
        shadowOf(getMainLooper()).idle();
        Intent editor = shadowOf(cropActivity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The cropped bitmap reaches the editor through the static AppConfig.currentBitmap and
        // keeps the photo's 40x30 size.
        assertEquals(40, AppConfig.currentBitmap.getWidth());
        assertEquals(30, AppConfig.currentBitmap.getHeight());

        EditorActivity editorActivity = Robolectric.buildActivity(EditorActivity.class, editor).setup().get();
        // The editor loads its image asynchronously, so this polls up to 200 times at 10 ms (about
        // 2 s), idling the main looper each round, until the source view has a drawable.
        for (int i = 0; i < 200 && editorActivity.photoEditorView.getSource().getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(40, EditorActivity.sourceBitmap.getWidth());
        assertNotNull(editorActivity.photoEditorView.getSource().getDrawable());
    }

    @Test
    public void cameraOptionGivesTheOneCapturedFile() {
        shadowOf(app).grantPermissions(CAMERA);
        MainActivity main = chooseInDialog(PickerDialogIds.cameraOptionId);
        final List<File> picked = new ArrayList<>();
        // The launcher's callback is kept and wrapped, so the test records the files while
        // MainActivity still receives them and starts the crop screen.
        final ImagePickerCallback launcher = CameraPickerActivity.callback;
        CameraPickerActivity.callback = new ImagePickerCallback() {
            @Override
            public void onImagesPicked(List<File> imageFiles) {
                picked.addAll(imageFiles);
                launcher.onImagesPicked(imageFiles);
            }
        };
        Activity camera = Robolectric.buildActivity(CameraPickerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera is given an output uri to write into.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // That uri is served by the app's own FileProvider authority, not by a plain file uri.
        assertEquals("com.caldefen.smoke_photoeditor2022.provider", output.getAuthority());
        // A null result intent is what a camera returns when it writes to EXTRA_OUTPUT, so the
        // picker must fall back to the file it created.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);

        // The output uri's last segment names the file in the app's external Pictures directory.
        File expected = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertTrue(expected.getName().endsWith(".jpeg"));
        // Exactly one file, the captured one, is passed to the callback.
        assertEquals(Collections.singletonList(expected), picked);
        // The launcher then opens the crop screen on that same path.
        assertEquals(expected.getPath(), shadowOf(main).getNextStartedActivity().getStringExtra("selectedImg"));
    }

    @Test
    public void creationsAreListedAndOpenTheShareScreen() throws IOException {
        // The folder the creations list reads; the file must exist before the screen is built.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Smoke Photo Editor");
        File saved = writeJpeg(new File(dir, "Image-1.jpg"));
        // The controller is kept so the screen can be paused and resumed later in the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rvCreations);
        // Only one file exists at this point, so the first row is Image-1.jpg.
        View row = list.getChildAt(0);
        assertEquals("Image-1.jpg", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        // The size label is "Size: " plus AlbumAdapter.formatSize of the file's byte length.
        assertEquals("Size: " + AlbumAdapter.formatSize(saved.length()),
                ((TextView) row.findViewById(R.id.txt_size)).getText().toString());
        row.performClick();
        Intent share = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ShareCreationActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the file's absolute path under Constants.storePathKey.
        assertEquals(saved.getAbsolutePath(), share.getStringExtra(Constants.storePathKey));

        writeJpeg(new File(dir, "Image-2.jpg"));
        // The second file was written after the list was built; pausing and resuming makes the
        // screen read the folder again, so it now lists two items.
        controller.pause().resume();
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
