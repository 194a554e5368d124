package colorview;

import com.caldefen.smoke_photoeditor2022.R;

/**
 * Layouts of the colour-picker dialog's hex field and preset swatches.
 */
public final class LayoutIds {
    public static final int hexEdit = R.layout.color_edit;
    public static final int presetsLayout = R.layout.color_preview;
    public static final int presetItem = R.layout.color_selector;
}
