/*
 * Builds a text-formatting panel whose controls forward each change to a TextFormatListener
 * supplied through setListener. The alignment image buttons go through onClick, the two seek bars
 * report size and padding progress, and the bold, italic and all-caps toggles are turned into
 * integer style codes. Every callback checks the listener first, so changes made while it is null
 * are dropped and not replayed later.
 */
package app.textedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.caldefen.smoke_photoeditor2022.R;
import com.caldefen.smoke_photoeditor2022.extra.ToggleImageButton;

import listeners.TextFormatListener;

public class TextFormatFragment extends Fragment implements View.OnClickListener {

    TextFormatListener listener;
    ToggleImageButton boldButton;
    ToggleImageButton italicButton;
    ToggleImageButton allCapsButton;
    ImageView alignLeftButton;
    ImageView alignCenterButton;
    ImageView alignRightButton;
    SeekBar textSizeSeekBar;
    SeekBar paddingSeekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_format, container, false);

        alignLeftButton = view.findViewById(R.id.btn_align_left);
        alignCenterButton = view.findViewById(R.id.btn_align_center);
        alignRightButton = view.findViewById(R.id.btn_align_right);

        alignLeftButton.setOnClickListener(this);
        alignRightButton.setOnClickListener(this);
        alignCenterButton.setOnClickListener(this);

        boldButton = view.findViewById(R.id.btn_bold);
        italicButton = view.findViewById(R.id.btn_italic);
        allCapsButton = view.findViewById(R.id.btn_all_caps);

        textSizeSeekBar = view.findViewById(R.id.seebar_text_size);
        // The range is 0 to 60 and the start value is 15. Progress is set before the change
        // listener is attached, so this default never reaches the listener.
        textSizeSeekBar.setMax(60);
        textSizeSeekBar.setProgress(15);

        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is passed through unscaled; for example, the thumb at 30 reports size
                // 30.
                if (listener != null)
                    listener.onTextSizeChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        paddingSeekBar = view.findViewById(R.id.sbPadding);
        paddingSeekBar.setMax(100);
        // Padding runs from 0 to 100 and starts at 5. As with text size, the start value is set
        // before the listener is attached, so it is not reported.
        paddingSeekBar.setProgress(5);

        paddingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null)
                    listener.onPaddingChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Each handler gets the new checked state directly and reads the other toggle's state only
        // when it is called.
        boldButton.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            onBoldChanged(button, checked);
        });

        italicButton.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            onItalicChanged(button, checked);
        });

        allCapsButton.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            onAllCapsChanged(button, checked);
        });


        return view;
    }

    // The style code combines the bold and italic toggle states
    public void onBoldChanged(CompoundButton button, boolean checked) {
        if (listener != null) {
            boolean italic = italicButton.isChecked();

            // Codes are 1 for bold and italic, 2 for bold only, 3 for italic only and 4 for
            // neither. For example, checking bold while italic is on sends 1, and unchecking bold
            // afterwards sends 3.
            if (checked) {
                if (italic)
                    listener.onStyleChanged(1);
                else
                    listener.onStyleChanged(2);
            } else {
                if (italic)
                    listener.onStyleChanged(3);
                else
                    listener.onStyleChanged(4);
            }
        }
    }

    public void onItalicChanged(CompoundButton button, boolean checked) {
        if (listener != null) {
            boolean bold = boldButton.isChecked();

            // This uses the same code table as onBoldChanged with the roles swapped, so both
            // handlers give the same code for the same pair of states. Checking italic while bold
            // is off sends 3.
            if (checked) {
                if (bold)
                    listener.onStyleChanged(1);
                else
                    listener.onStyleChanged(3);
            } else {
                if (bold)
                    listener.onStyleChanged(2);
                else
                    listener.onStyleChanged(4);
            }
        }
    }

    public void onAllCapsChanged(CompoundButton button, boolean checked) {
        if (listener != null) {
            // All caps has its own codes, 5 for on and 6 for off, outside the 1 to 4 range used
            // for bold and italic.
            listener.onStyleChanged(checked ? 5 : 6);
        }
    }

    /**
     * This can be called before or after onCreateView; only events that happen after the call
     * reach the new listener.
     */
    public void setListener(TextFormatListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Alignment codes are 1 for left, 2 for center and 3 for right. Clicks from any other
            // view match no case and do nothing.
            switch (view.getId()) {
                case R.id.btn_align_center:
                    listener.onAlignmentChanged(2);
                    break;
                case R.id.btn_align_left:
                    listener.onAlignmentChanged(1);
                    break;
                case R.id.btn_align_right:
                    listener.onAlignmentChanged(3);
                    break;
            }
        }
    }
}
