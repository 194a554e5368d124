package colorview;

import com.caldefen.smoke_photoeditor2022.R;

/**
 * Dimens of the colour-picker dialog that the app ships.
 */
public final class DimenIds {
    public static final int horizontalPadding = R.dimen.default_slider_margin;
    public static final int verticalPadding = R.dimen.default_slider_margin_btw_title;
    public static final int sliderHeight = R.dimen.default_slider_height;
}
