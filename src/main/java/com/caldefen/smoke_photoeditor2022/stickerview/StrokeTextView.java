package com.caldefen.smoke_photoeditor2022.stickerview;

import android.content.Context;
import android.widget.TextView;

public class StrokeTextView extends TextView {
    public StrokeTextView(Context context) {
        super(context);
    }

    public void setStrokeWidth(float width) {
    }
}
