package colorview;

import com.caldefen.smoke_photoeditor2022.R;

/**
 * The swatch view inside a preset item layout.
 */
public final class PresetIds {
    public static final int swatch = R.id.image_preview;
}
