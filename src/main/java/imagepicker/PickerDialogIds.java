package imagepicker;

import com.caldefen.smoke_photoeditor2022.R;

/**
 * Resource ids of the two option views in the picker layout.
 */
public final class PickerDialogIds {

    public static final int cameraOptionId = R.id.camera_option;
    public static final int galleryOptionId = R.id.gallery_option;

}
