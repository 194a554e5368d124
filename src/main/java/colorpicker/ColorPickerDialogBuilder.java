package colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import colorview.ColorHex;
import colorview.ColorPickerView;
import colorview.DimenIds;
import colorview.LayoutIds;
import colorview.PresetIds;

import slider.AlphaSlider;
import slider.LightnessSlider;

/**
 * Builder class to configure and create a color-picker {@link AlertDialog}.
 */
public class ColorPickerDialogBuilder {
    private AlertDialog.Builder dialogBuilder;
    private ColorPickerView colorPickerView;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText hexEdit;
    private LinearLayout presetsContainer;
    private LinearLayout rootLayout;
    private boolean lightnessEnabled = true;
    private boolean alphaEnabled = true;
    private boolean hexEnabled = false;
    private boolean presetsEnabled = false;
    /**
     * Caps how many preset swatches build adds; with 1, at most the first color is shown.
     */
    private int presetCount = 1;
    /**
     * Five color slots where null marks an empty slot. Only the leading non-null run is used for
     * presets.
     */
    private Integer[] selectedColors = new Integer[]{null, null, null, null, null};
    private int padding = 0;


    /**
     * Creates a new builder using the given context to build the color-picker
     * {@code AlertDialog} on.
     *
     * @param context The context to use to build the {@code AlertDialog}.
     */
    private ColorPickerDialogBuilder(Context context) {
        // Theme id 0 lets AlertDialog.Builder resolve the context's default dialog theme.
        this(context, 0);
    }

    /**
     * Creates a new builder using the given context and a custom defined theme to build the
     * color-picker {@code AlertDialog} on.
     *
     * @param context The context to use to build the {@code AlertDialog}.
     * @param themeId The theme id to be used to create the {@code AlertDialog}.
     */
    private ColorPickerDialogBuilder(Context context, int themeId) {
        padding = dimenToPixels(context, DimenIds.horizontalPadding);
        int vPadding = dimenToPixels(context, DimenIds.verticalPadding);

        dialogBuilder = new AlertDialog.Builder(context, themeId);

        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Top uses the vertical padding, and the left, right and bottom sides use the horizontal
        // padding.
        rootLayout.setPadding(padding, vPadding, padding, padding);
        // Zero height with weight 1 makes the picker view take whatever height the sliders and
        // fields leave over.
        LinearLayout.LayoutParams colorPickerViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        colorPickerViewParams.weight = 1;
        colorPickerView = new ColorPickerView(context);
        rootLayout.addView(colorPickerView, colorPickerViewParams);
        dialogBuilder.setView(rootLayout);
    }

    private static int dimenToPixels(Context context, int dimenId) {
        // Adding 0.5 before truncating rounds non-negative sizes to the nearest pixel, e.g. 12.6
        // gives 13 and 12.4 gives 12.
        return (int) (context.getResources().getDimension(dimenId) + 0.5f);
    }

    /**
     * Creates a new color-picker {@code AlertDialog.Builder} dialog builder instance.
     *
     * @param context The parent context.
     * @return a new builder instance to create the color-picker {@code AlertDialog}.
     */
    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    /**
     * Reads the slot at the index below, e.g. colors A, B, C, null, null give index 1 and so B.
     */
    private int getInitialColor(Integer[] allColors) {
        Integer index = getStartOffset(allColors);
        return (index == null ?
                Color.WHITE :
                allColors[index]);
    }

    /**
     * The count of leading non-null entries halved and rounded down, never null. Examples: 0 or 1
     * leading colors give 0, 3 give 1, and all 5 give 2.
     */
    private Integer getStartOffset(Integer[] colors) {
        Integer result = 0;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == null) {
                break;
            }
            result = (i + 1) / 2;
        }
        return result;
    }


    /**
     * Builds the color-picker dialog from the settings of this builder.
     *
     * @return the created dialog.
     * @see ColorPickerDialogBuilder#with(android.content.Context)
     */
    public AlertDialog build() {

        Context context = dialogBuilder.getContext();

        // Seeds the picker view with all slots and the same index the sliders and presets use
        // below.
        colorPickerView.setInitialColors(selectedColors, getStartOffset(selectedColors));

        // Order of addView sets the vertical order below the picker: lightness, then alpha, then
        // hex, then presets. Each call to build adds new views to the same root layout.
        if (lightnessEnabled) {
            LinearLayout.LayoutParams lightnessLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dimenToPixels(context, DimenIds.sliderHeight));

            lightnessSlider = new LightnessSlider(context);
            lightnessSlider.setLayoutParams(lightnessLayoutParams);
            rootLayout.addView(lightnessSlider);
            colorPickerView.setLightnessSlider(lightnessSlider);
            lightnessSlider.setColor(getInitialColor(selectedColors));
        }
        if (alphaEnabled) {
            LinearLayout.LayoutParams alphaLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dimenToPixels(context, DimenIds.sliderHeight));
            alphaSlider = new AlphaSlider(context);
            alphaSlider.setLayoutParams(alphaLayoutParams);
            rootLayout.addView(alphaSlider);
            colorPickerView.setAlphaSlider(alphaSlider);
            alphaSlider.setColor(getInitialColor(selectedColors));
        }


        if (hexEnabled) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            hexEdit = (EditText) View.inflate(context, LayoutIds.hexEdit, null);
            hexEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            hexEdit.setSingleLine();

            hexEdit.setVisibility(View.GONE);
            // Set the max number of characters available based on whether the alpha slider is shown.
            int maxLength = alphaEnabled ? 9 : 7;
            hexEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

            rootLayout.addView(hexEdit, layoutParams);
            hexEdit.setText(ColorHex.getHexString(getInitialColor(selectedColors), alphaEnabled));
            colorPickerView.setColorEdit(hexEdit);
        }

        if (presetsEnabled) {
            presetsContainer = (LinearLayout) View.inflate(context, LayoutIds.presetsLayout, null);
            presetsContainer.setVisibility(View.GONE);
            rootLayout.addView(presetsContainer);

            if (selectedColors.length == 0) {
                ImageView presetItem = (ImageView) View.inflate(context, LayoutIds.presetItem, null);
                presetItem.setImageDrawable(new ColorDrawable(Color.WHITE));

            } else {
                // Stops at presetCount or at the first empty slot, whichever comes first. For
                // example, presetCount 1 with two colors adds one swatch.
                for (int i = 0; i < selectedColors.length; i++) {
                    if (i >= presetCount) {
                        break;
                    }
                    if (selectedColors[i] == null) {
                        break;
                    }
                    LinearLayout presetItem = (LinearLayout) View.inflate(context, LayoutIds.presetItem, null);
                    ImageView swatch = presetItem.findViewById(PresetIds.swatch);
                    swatch.setImageDrawable(new ColorDrawable(selectedColors[i]));
                    presetsContainer.addView(presetItem);
                }
            }

            // The container stays hidden while swatches are added and becomes visible once it is
            // filled.
            presetsContainer.setVisibility(View.VISIBLE);
            colorPickerView.setColorPreview(presetsContainer, getStartOffset(selectedColors));
        }

        return dialogBuilder.create();
    }

    /**
     * Set the picker's density.
     *
     * @param density The picker wheel density
     * @return this ColorPickerDialogBuilder to allow method chaining
     */
    public ColorPickerDialogBuilder setDensity(int density) {
        colorPickerView.setDensity(density);
        return this;
    }

    /**
     * @param text     The button text.
     * @param listener The {@link DialogInterface.OnClickListener} to use.
     * @return this ColorPickerDialogBuilder to allow method chaining
     */
    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        dialogBuilder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * Sets the positive button of this color-picker dialog. A click on it passes the selected
     * color and all colors of the picker to the given {@link ColorPickerClickListener}.
     *
     * @param text           the positive button text.
     * @param listener       the listener to notify of the selected color.
     * @return this instance to allow method chaining.
     */
    public ColorPickerDialogBuilder setPositiveButton(CharSequence text,
                                                      final ColorPickerClickListener listener) {
        // The selected color is read when the button is clicked, not when the dialog is built.
        dialogBuilder.setPositiveButton(text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        notifyColorSelected(dialog, listener);
                    }
                });
        return this;
    }

    private void notifyColorSelected(DialogInterface dialog, ColorPickerClickListener listener) {
        // The listener must be non-null; it receives the current selection and every color slot
        // from the picker view.
        listener.onClick(dialog, colorPickerView.getSelectedColor(), colorPickerView.getAllColors());
    }


    /**
     * Set the dialog's title
     *
     * @param title The title of the dialog.
     * @return this instance to allow method chaining.
     */
    public ColorPickerDialogBuilder setTitle(String title) {
        dialogBuilder.setTitle(title);
        return this;
    }

    /**
     * Sets the color-picker renderer built for the given renderer type.
     *
     * @param renderer The renderer type to use for the color picker.
     * @return this color-picker dialog builder instance.
     */
    public ColorPickerDialogBuilder setRenderer(ColorPickerView.Renderer renderer) {
        // Maps the renderer type to a concrete WheelRenderer, which then replaces the picker
        // view's current one.
        colorPickerView.setRenderer(RendererFactory.getRenderer(renderer));
        return this;
    }


}
