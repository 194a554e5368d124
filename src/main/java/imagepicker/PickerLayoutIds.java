package imagepicker;

import com.caldefen.smoke_photoeditor2022.R;

/**
 * Resource id of the picker dialog layout.
 */
public final class PickerLayoutIds {

    public static final int pickerLayout = R.layout.dialog_image_picker;
}
