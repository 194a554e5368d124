package com.caldefen.smoke_photoeditor2022.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class ToggleImageButton extends CompoundButton {
    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
