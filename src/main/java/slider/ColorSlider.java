package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import colorview.ColorPickerView;

/**
 * A horizontal bar running from value 0 at the left to 1 at the right, inset by half its height
 * so the handle fits. A touch moves the handle and reports the value to the picker view.
 */
public abstract class ColorSlider extends View {
    protected ColorPickerView colorPicker;
    protected int color;
    private float value;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSlider(Context context) {
        super(context);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setShadowLayer(4, 0, 0, Color.GRAY);
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }

    /**
     * Shows the bar for the given colour, with the handle at that colour's own value.
     */
    public void setColor(int color) {
        this.color = color;
        value = valueOf(color);
        invalidate();
    }

    protected abstract float valueOf(int color);

    /**
     * Colours at the ends of the bar, for value 0 and value 1.
     */
    protected abstract int startColor();

    protected abstract int endColor();

    protected abstract void onValueChanged(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = getHeight() / 2f;
        barPaint.setShader(new LinearGradient(inset, 0, getWidth() - inset, 0,
                startColor(), endColor(), Shader.TileMode.CLAMP));
        canvas.drawRect(inset, inset / 2, getWidth() - inset, inset * 3 / 2, barPaint);
        canvas.drawCircle(inset + value * (getWidth() - 2 * inset), inset, inset * 2 / 3, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            float inset = getHeight() / 2f;
            value = Math.max(0, Math.min(1, (event.getX() - inset) / (getWidth() - 2 * inset)));
            onValueChanged(value);
        }
        return true;
    }
}
