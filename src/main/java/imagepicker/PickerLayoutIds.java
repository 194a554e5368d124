package imagepicker;

/**
 * Resource id of the picker dialog layout; it must match the app's generated resource value.
 */
public final class PickerLayoutIds {

    public static final int pickerLayout = 2131492948;
}
