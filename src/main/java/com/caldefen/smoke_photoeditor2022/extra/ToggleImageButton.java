package com.caldefen.smoke_photoeditor2022.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A button that toggles its checked state on each click and reports it to its
 * OnCheckedChangeListener; the layout gives it a label and a background that shows the state.
 */
public class ToggleImageButton extends CompoundButton {
    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
