/*
 * Tests ImagePicker's builder and its three picker activities: which activity start() launches for
 * each mix of camera, gallery and multiple flags, how gallery results in clip data or a single
 * data uri become copied files, how the camera picker survives recreation, and when the chooser
 * dialog is shown. main is a freshly built launcher for each test instance. The collect callback
 * records each call as a null followed by its files, and tests install it in the pickers' static
 * callback fields. galleryPhoto, writeJpeg and storageAsOnADevice come from MainActivityTest.
 */
package imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.caldefen.smoke_photoeditor2022.R;
import com.caldefen.smoke_photoeditor2022.activity.MainActivity;
import com.zalrivel.imagepicker.imagepicker.CameraPickerActivity;
import com.zalrivel.imagepicker.imagepicker.GalleryMultiPickerActivity;
import com.zalrivel.imagepicker.imagepicker.GallerySinglePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static com.caldefen.smoke_photoeditor2022.activity.MainActivityTest.galleryPhoto;
import static com.caldefen.smoke_photoeditor2022.activity.MainActivityTest.storageAsOnADevice;
import static com.caldefen.smoke_photoeditor2022.activity.MainActivityTest.writeJpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    /**
     * Serves as the activity pickers are started from and, in start(), as the callback too.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent start(boolean camera, boolean gallery, boolean multiple) {
        new ImagePicker.ImagePickerBuilder(main, main).setCameraEnabled(camera)
                .setGalleryEnabled(gallery).setMultipleEnabled(multiple).build().start();
        // Runs any pending dialog commit so the started activity, or its absence, can be read.
        shadowOf(getMainLooper()).idle();
        // Null when no activity was started, as when a dialog is shown instead.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void multiGalleryPickerGivesTwoFiles() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        final List<File> picked = new ArrayList<>();
        new ImagePicker.ImagePickerBuilder(main, new ImagePickerCallback() {
            @Override
            public void onImagesPicked(List<File> imageFiles) {
                picked.addAll(imageFiles);
            }
        }).setGalleryEnabled(true).setMultipleEnabled(true).build().start();
        Activity picker = Robolectric.buildActivity(GalleryMultiPickerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The multiple picker asks the gallery to allow several selections.
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Uri first = galleryPhoto(1, 40, 30);
        // Both photos are in the clip data and data also holds the first; the picker reads the
        // clip data, so two files come back, not three.
        ClipData clip = ClipData.newRawUri(null, first);
        clip.addItem(new ClipData.Item(galleryPhoto(2, 20, 10)));
        Intent result = new Intent().setData(first);
        result.setClipData(clip);
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, result);

        assertEquals(2, picked.size());
        // The order is kept: the 40-wide photo first, then the 20-wide one.
        assertEquals(40, BitmapFactory.decodeFile(picked.get(0).getPath()).getWidth());
        assertEquals(20, BitmapFactory.decodeFile(picked.get(1).getPath()).getWidth());
        assertTrue(picker.isFinishing());
    }

    private final List<File> picked = new ArrayList<>();
    private final ImagePickerCallback collect = new ImagePickerCallback() {
        @Override
        public void onImagesPicked(List<File> imageFiles) {
            // Marks where each callback call begins, so several calls can be told apart in one
            // list.
            picked.add(null);
            picked.addAll(imageFiles);
        }
    };

    /** Opens a gallery picker and answers its pick; the picker must finish. */
    private void galleryResult(Class<? extends Activity> type, Intent result) {
        // No intent is needed; the picker starts its pick request during setup.
        Activity picker = Robolectric.buildActivity(type).setup().get();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, result);
        assertTrue(picker.isFinishing());
    }

    /**
     * Each callback is marked by a null before its files: clip data alone, one data uri alone, and
     * a selection whose copy fails (a uri that no provider serves) is left out.
     */
    @Test
    public void galleryPickersTakeClipDataOrOneUriAndSkipWhatCannotBeCopied() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // The callbacks are static fields, so they stay set for every picker built later in this
        // test.
        GalleryMultiPickerActivity.callback = collect;
        GallerySinglePickerActivity.callback = collect;
        Uri unreadable = Uri.parse("content://nowhere/images/1");
        // The clip holds a readable photo, an unreadable uri, then another readable photo.
        ClipData clip = ClipData.newRawUri(null, galleryPhoto(3, 40, 30));
        clip.addItem(new ClipData.Item(unreadable));
        clip.addItem(new ClipData.Item(galleryPhoto(4, 20, 10)));
        Intent result = new Intent();
        result.setClipData(clip);
        galleryResult(GalleryMultiPickerActivity.class, result);
        galleryResult(GalleryMultiPickerActivity.class, new Intent().setData(galleryPhoto(5, 30, 20)));
        galleryResult(GallerySinglePickerActivity.class, new Intent().setData(unreadable));

        List<Integer> widths = new ArrayList<>();
        for (File file : picked) {
            widths.add(file == null ? null : BitmapFactory.decodeFile(file.getPath()).getWidth());
        }
        // Clip data gives 40 and 20 with the unreadable item dropped; a single data uri gives 30;
        // the single picker with only an unreadable uri calls back not at all, so no third null
        // appears.
        assertEquals(Arrays.asList(null, 40, 20, null, 30), widths);
    }

    /**
     * Recreated while the camera app is open, the picker starts no second capture and takes the
     * photo from the file it gave the camera. A result uri that nothing can resolve gives no file.
     */
    @Test
    public void cameraPickerKeepsItsFileWhenRecreated() throws Exception {
        // Needed here because the camera file is served through FileProvider.
        storageAsOnADevice();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        CameraPickerActivity.callback = collect;
        ActivityController<CameraPickerActivity> camera = Robolectric.buildActivity(CameraPickerActivity.class).setup();
        // Read before recreating, so the test knows which file the camera was told to write.
        Intent capture = shadowOf(camera.get()).getNextStartedActivityForResult().intent;
        camera.recreate();
        assertNull(shadowOf(camera.get()).getNextStartedActivityForResult());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Stands for the camera writing its photo, at the file named by the output uri's last
        // segment.
        File photo = writeJpeg(new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        // A null result makes the picker use the file it created before recreation.
        shadowOf(camera.get()).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(null, photo), picked);
        assertTrue(camera.get().isFinishing());

        picked.clear();
        Activity again = Robolectric.buildActivity(CameraPickerActivity.class).setup().get();
        capture = shadowOf(again).getNextStartedActivityForResult().intent;
        shadowOf(again).receiveResult(capture, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://nowhere/images/2")));
        assertEquals(Collections.emptyList(), picked);
        assertTrue(again.isFinishing());
    }

    /** Recreated, as after a rotation, the launcher comes back without the chooser it cannot serve. */
    @Test
    public void chooserDialogGoesAwayWhenTheScreenIsRecreated() {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        launcher.get().findViewById(R.id.btnEditPhoto).performClick();
        shadowOf(getMainLooper()).idle();
        // Clicking "Edit photo" adds the chooser dialog.
        assertTrue(launcher.get().getFragmentManager().findFragmentByTag("ImagePicker").isAdded());
        launcher.recreate();
        shadowOf(getMainLooper()).idle();
        // After recreation the dialog fragment is gone while the launcher itself stays open.
        assertNull(launcher.get().getFragmentManager().findFragmentByTag("ImagePicker"));
        assertFalse(launcher.get().isFinishing());
    }

    @Test
    public void startChoosesThePickerFromTheFlags() {
        // Camera alone opens the camera picker whether or not multiple is set.
        assertEquals(CameraPickerActivity.class.getName(), started(start(true, false, false)));
        assertEquals(CameraPickerActivity.class.getName(), started(start(true, false, true)));
        // Gallery alone opens the single or the multiple picker according to the multiple flag.
        assertEquals(GallerySinglePickerActivity.class.getName(), started(start(false, true, false)));
        assertEquals(GalleryMultiPickerActivity.class.getName(), started(start(false, true, true)));
        // With neither source nothing starts; with both, a chooser dialog is shown instead of an
        // activity.
        assertNull(start(false, false, true));
        assertNull(start(true, true, true));
        // The dialog left by the last start, with multiple set, so its gallery option opens the
        // multiple picker.
        PickerDialogFragment dialog = (PickerDialogFragment) main.getFragmentManager().findFragmentByTag("ImagePicker");
        dialog.getDialog().findViewById(PickerDialogIds.galleryOptionId).performClick();
        assertEquals(GalleryMultiPickerActivity.class.getName(), started(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void resolveImageUriTakesGalleryDataElseThePicturesFile() {
        Uri pictures = ImageFiles.getPicturesUri(main, "shot");
        // The pictures uri is named from the given name with a .jpeg ending in the Pictures
        // directory.
        assertTrue(pictures.getPath().endsWith("/Pictures/shot.jpeg"));
        Uri gallery = Uri.parse("content://media/external/images/media/3");
        // A null intent, an intent without data, or a capture intent all fall back to the pictures
        // uri; only a plain intent with data yields that data.
        assertEquals(pictures, ImageFiles.resolveImageUri(main, null, "shot"));
        assertEquals(pictures, ImageFiles.resolveImageUri(main, new Intent(), "shot"));
        assertEquals(pictures, ImageFiles.resolveImageUri(main, new Intent(MediaStore.ACTION_IMAGE_CAPTURE, gallery), "shot"));
        assertEquals(gallery, ImageFiles.resolveImageUri(main, new Intent().setData(gallery), "shot"));
        // A uri that is already the pictures file comes back unchanged.
        assertEquals(pictures, ImageFiles.toFileUri(main, pictures));
    }
}
