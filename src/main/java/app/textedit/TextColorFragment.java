package app.textedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;

import adapters.ColorAdapter;
import listeners.ShadowListener;

/**
 * Sends the text colour picked from the palette, the text opacity and the background's opacity
 * and corner radius to a ShadowListener. Every callback is skipped while no listener is set.
 */
public class TextColorFragment extends Fragment implements ColorAdapter.ColorSelectListener {

    ShadowListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_color, container, false);

        ((RecyclerView) view.findViewById(R.id.rvTextColors)).setAdapter(new ColorAdapter(getContext(), this));

        SeekBar textOpacitySeekBar = view.findViewById(R.id.sbTextOpacity);
        SeekBar backgroundOpacitySeekBar = view.findViewById(R.id.sbBackgroundOpacity);
        SeekBar cornerRadiusSeekBar = view.findViewById(R.id.sbCornerRadius);

        // Both opacities run 0 to 255. The text starts opaque and the background at 0x66, the
        // activities' starting alpha. Start values are set before the listener, so not reported.
        textOpacitySeekBar.setMax(255);
        textOpacitySeekBar.setProgress(255);
        backgroundOpacitySeekBar.setMax(255);
        backgroundOpacitySeekBar.setProgress(0x66);
        cornerRadiusSeekBar.setMax(100);

        SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener == null)
                    return;
                switch (seekBar.getId()) {
                    case R.id.sbTextOpacity:
                        listener.onTextAlphaChanged(progress);
                        break;
                    case R.id.sbBackgroundOpacity:
                        // The background's alpha goes out as two hex digits: 102 sends "66".
                        listener.onBackgroundAlphaChanged(String.format("%02X", progress));
                        break;
                    case R.id.sbCornerRadius:
                        listener.onCornerRadiusChanged(progress);
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };
        textOpacitySeekBar.setOnSeekBarChangeListener(seekBarListener);
        backgroundOpacitySeekBar.setOnSeekBarChangeListener(seekBarListener);
        cornerRadiusSeekBar.setOnSeekBarChangeListener(seekBarListener);

        return view;
    }

    public void setListener(ShadowListener listener) {
        this.listener = listener;
    }

    /**
     * A palette pick becomes the text colour.
     */
    @Override
    public void onColorSelected(int color) {
        if (listener != null)
            listener.onTextColorChanged(color);
    }
}
