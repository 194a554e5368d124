package imagepicker;

/**
 * Resource ids of the two option views in the picker layout; they must match the app's generated
 * resource values.
 */
public final class PickerDialogIds {

    public static final int cameraOptionId = 2131296418;
    public static final int galleryOptionId = 2131296419;

}
