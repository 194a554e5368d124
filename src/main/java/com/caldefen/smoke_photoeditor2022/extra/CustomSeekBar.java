/*
 * A SeekBar with no behaviour of its own, made only from layout XML through the attribute
 * constructor.
 */
package com.caldefen.smoke_photoeditor2022.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The SeekBar of AdjustActivity's layout.
 */
public class CustomSeekBar extends SeekBar {
    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
