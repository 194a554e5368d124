/*
 * Builds a shadow and spacing panel that forwards color, shadow radius, shadow offset, letter
 * spacing and line spacing to a ColorListener. A color comes either from a palette RecyclerView,
 * through the ColorSelectListener callback, or from a flower-style picker dialog that the round
 * button opens. Seek bar progress is scaled before it is forwarded: shadow values are divided by
 * 10 using integer division, letter spacing goes up 0.05 per step, and line spacing is passed
 * unscaled. Every change is dropped while no listener has been set.
 */
package app.textedit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;
import com.caldefen.smoke_photoeditor2022.extra.RoundFrameLayout;

import adapters.ColorAdapter;
import listeners.ColorListener;
import colorview.ColorPickerView;
import colorpicker.ColorPickerDialogBuilder;

public class TextShadowFragment extends Fragment implements ColorAdapter.ColorSelectListener {

    SeekBar shadowRadiusSeekBar, shadowOffsetSeekBar;
    SeekBar letterSpacingSeekBar, lineHeightSeekBar;

    RoundFrameLayout colorPickerButton;

    ColorListener listener;

    /**
     * This is the Cancel button handler for the picker dialog; it does nothing, so cancelling
     * leaves the color and the button unchanged.
     */
    public static void ignoreDialogClick(DialogInterface dialog, int which) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_text_shadow, container, false);

        shadowOffsetSeekBar = view.findViewById(R.id.sb_Dy_shadow);
        shadowRadiusSeekBar = view.findViewById(R.id.sb_dRadius_shadow);
        colorPickerButton = view.findViewById(R.id.btn_picker_color_shadow);

        // The round button opens the picker dialog. The palette's ColorAdapter receives this
        // fragment and sends palette picks back through onColorSelected(int).
        colorPickerButton.setOnClickListener(this::showColorPicker);
        ((RecyclerView) view.findViewById(R.id.rvShadowColors)).setAdapter(new ColorAdapter(getContext(), this));

        shadowRadiusSeekBar.setMax(100);
        // Progress is set before the listener is attached, so the start value of 0 is never
        // reported.
        shadowRadiusSeekBar.setProgress(0);

        shadowRadiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (listener != null)
                    listener.onShadowRadiusChanged(progress / 10);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        shadowOffsetSeekBar.setMax(150);
        shadowOffsetSeekBar.setProgress(0);

        shadowOffsetSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (listener != null)
                    listener.onShadowOffsetChanged(progress / 10);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        letterSpacingSeekBar = view.findViewById(R.id.sbLetterSpacing);
        lineHeightSeekBar = view.findViewById(R.id.sbLineHeight);

        letterSpacingSeekBar.setMax(90);
        // The range 0 to 90 goes through progressToFloat, giving letter spacing from 0.0 to 4.5.
        letterSpacingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (listener != null)
                    listener.onLetterSpacingChanged(progressToFloat(progress));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Line spacing passes the raw progress, 0 to 250, with no scaling.
        lineHeightSeekBar.setMax(250);
        lineHeightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (listener != null)

                    listener.onLineSpacingChanged(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        return view;
    }

    public float progressToFloat(int progress) {
        // Each step adds 0.05. For example, progress 20 gives 20 * 0.5 / 10 = 1.0, and the maximum
        // of 90 gives 4.5.
        return progress * 0.5f / 10;
    }

    /**
     * This is the OK button handler of the picker dialog. Besides telling the listener, it paints
     * the button's fill with the chosen color and sets its stroke to the colorHower color. The
     * button is repainted only when a listener is set.
     */
    public void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        if (listener != null) {
            listener.onColorChanged(selectedColor);
            colorPickerButton.getDelegate().setFillColor(selectedColor);
            colorPickerButton.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.colorHower));
        }
    }

    public void showColorPicker(View view) {
        // Each click builds and shows a new dialog with density 12. OK goes to the three-argument
        // onColorSelected, and Cancel goes to the no-op handler.
        ColorPickerDialogBuilder
                .with(getContext())
                .setTitle("Select color")
                .setRenderer(ColorPickerView.Renderer.FLOWER)
                .setDensity(12)
                .setPositiveButton("OK", this::onColorSelected)
                .setNegativeButton("Cancel", TextShadowFragment::ignoreDialogClick)
                .build()
                .show();
    }

    public void setListener(ColorListener listener) {
        this.listener = listener;
    }

    /**
     * Palette picks reach the listener but leave the button's swatch unchanged.
     */
    @Override
    public void onColorSelected(int colorValue) {
        // This overload is called by ColorAdapter; its single int parameter separates it from the
        // dialog handler.
        if (listener != null)
            listener.onColorChanged(colorValue);
    }

}
