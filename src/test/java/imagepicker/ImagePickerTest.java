package imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.caldefen.smoke_photoeditor2022.activity.MainActivity;
import com.zalrivel.imagepicker.imagepicker.CameraPickerActivity;
import com.zalrivel.imagepicker.imagepicker.GalleryMultiPickerActivity;
import com.zalrivel.imagepicker.imagepicker.GallerySinglePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static com.caldefen.smoke_photoeditor2022.activity.MainActivityTest.galleryPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent start(boolean camera, boolean gallery, boolean multiple) {
        new ImagePicker.ImagePickerBuilder(main, main).setCameraEnabled(camera)
                .setGalleryEnabled(gallery).setMultipleEnabled(multiple).build().start();
        shadowOf(getMainLooper()).idle();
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
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Uri first = galleryPhoto(1, 40, 30);
        ClipData clip = ClipData.newRawUri(null, first);
        clip.addItem(new ClipData.Item(galleryPhoto(2, 20, 10)));
        Intent result = new Intent().setData(first);
        result.setClipData(clip);
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, result);

        assertEquals(2, picked.size());
        assertEquals(40, BitmapFactory.decodeFile(picked.get(0).getPath()).getWidth());
        assertEquals(20, BitmapFactory.decodeFile(picked.get(1).getPath()).getWidth());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void startChoosesThePickerFromTheFlags() {
        assertEquals(CameraPickerActivity.class.getName(), started(start(true, false, false)));
        assertEquals(CameraPickerActivity.class.getName(), started(start(true, false, true)));
        assertEquals(GallerySinglePickerActivity.class.getName(), started(start(false, true, false)));
        assertEquals(GalleryMultiPickerActivity.class.getName(), started(start(false, true, true)));
        assertNull(start(false, false, true));
        assertNull(start(true, true, true));
        PickerDialogFragment dialog = (PickerDialogFragment) main.getFragmentManager().findFragmentByTag("ImagePicker");
        dialog.getDialog().findViewById(PickerDialogIds.galleryOptionId).performClick();
        assertEquals(GalleryMultiPickerActivity.class.getName(), started(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void resolveImageUriTakesGalleryDataElseThePicturesFile() {
        Uri pictures = ImageFiles.getPicturesUri(main, "shot");
        assertTrue(pictures.getPath().endsWith("/Pictures/shot.jpeg"));
        Uri gallery = Uri.parse("content://media/external/images/media/3");
        assertEquals(pictures, ImageFiles.resolveImageUri(main, null, "shot"));
        assertEquals(pictures, ImageFiles.resolveImageUri(main, new Intent(), "shot"));
        assertEquals(pictures, ImageFiles.resolveImageUri(main, new Intent(MediaStore.ACTION_IMAGE_CAPTURE, gallery), "shot"));
        assertEquals(gallery, ImageFiles.resolveImageUri(main, new Intent().setData(gallery), "shot"));
        assertEquals(pictures, ImageFiles.toFileUri(main, pictures));
    }
}
