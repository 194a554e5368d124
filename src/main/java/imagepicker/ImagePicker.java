/*
 * Launches one of three picker activities, chosen by the camera, gallery and multiple flags that
 * the nested builder sets on a single ImagePicker. The callback does not travel in the intent. It
 * is stored in a static field of the target activity class just before that activity starts, so
 * the field holds the listener from the most recent launch. When camera and gallery are both
 * enabled, a PickerDialogFragment is shown first, and the option tapped there starts the camera or
 * the gallery picker.
 */
package imagepicker;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;

import com.zalrivel.imagepicker.imagepicker.CameraPickerActivity;
import com.zalrivel.imagepicker.imagepicker.GalleryMultiPickerActivity;
import com.zalrivel.imagepicker.imagepicker.GallerySinglePickerActivity;

public class ImagePicker {

    private ImagePickerCallback listener;
    private boolean cameraEnabled = false;
    private boolean galleryEnabled = false;
    private boolean multipleEnabled = false;
    private Activity activity;


    private void startCameraPicker() {
        // The field is assigned before startActivity, so it is already set when the launched
        // activity runs.
        CameraPickerActivity.callback = listener;
        activity.startActivity(new Intent(activity, CameraPickerActivity.class));
    }

    private void startMultiGalleryPicker() {
        GalleryMultiPickerActivity.callback = listener;
        activity.startActivity(new Intent(activity, GalleryMultiPickerActivity.class));
    }

    private void startSingleGalleryPicker() {
        GallerySinglePickerActivity.callback = listener;
        activity.startActivity(new Intent(activity, GallerySinglePickerActivity.class));
    }


    private ImagePicker() {

    }

    public void start() {



         // Camera alone is chosen when gallery is off, whatever multipleEnabled holds. With both
         // camera and gallery off, no branch matches and start does nothing.
         if (cameraEnabled && !galleryEnabled) {
            startCameraPicker();
        } else if (galleryEnabled && !multipleEnabled && !cameraEnabled) {
            startSingleGalleryPicker();
        } else if (galleryEnabled && multipleEnabled && !cameraEnabled) {
            startMultiGalleryPicker();
        } else if (galleryEnabled && !multipleEnabled && cameraEnabled) {
            // The anonymous listener captures this picker, so the launch it makes uses the
            // activity and callback held here.
            new PickerDialogFragment(new PickerDialogFragment.Listener() {
                @Override
                public void onGallerySelected() {
                    startSingleGalleryPicker();
                }

                @Override
                public void onCameraSelected() {
                    startCameraPicker();
                }
            }).show(activity.getFragmentManager(), "ImagePicker");

        } else if (galleryEnabled && multipleEnabled && cameraEnabled) {
            new PickerDialogFragment(new PickerDialogFragment.Listener() {
                @Override
                public void onGallerySelected() {
                    startMultiGalleryPicker();
                }

                @Override
                public void onCameraSelected() {
                    startCameraPicker();
                }
            }).show(activity.getFragmentManager(), "ImagePicker");


        }
    }

    public static class ImagePickerBuilder {

        /**
         * build returns this same instance every time, so a setter called after build still
         * changes the picker that was returned.
         */
        private final ImagePicker picker = new ImagePicker();


        public ImagePickerBuilder(Activity activity, ImagePickerCallback listener) {
            this.picker.activity = activity;
            this.picker.listener = listener;
        }


        public ImagePicker build() {
            return picker;
        }


        public ImagePickerBuilder setGalleryEnabled(boolean galleryEnabled) {
            picker.galleryEnabled = galleryEnabled;
            return this;
        }

        public ImagePickerBuilder setMultipleEnabled(boolean multipleEnabled) {
            picker.multipleEnabled = multipleEnabled;
            return this;
        }

        public ImagePickerBuilder setCameraEnabled(boolean cameraEnabled) {
            picker.cameraEnabled = cameraEnabled;
            return this;
        }


    }

}
