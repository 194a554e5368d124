package colorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import renderer.ColorCircle;
import renderer.FlowerRenderer;
import renderer.WheelRenderer;
import slider.AlphaSlider;
import slider.LightnessSlider;

/**
 * The colour wheel of the picker dialog. A touch takes the hue and saturation of the nearest
 * circle the renderer laid out; the sliders set the lightness and alpha. Each change is written
 * into the selected slot of the colours the view was seeded with.
 */
public class ColorPickerView extends View {
    public enum Renderer {
        FLOWER
    }

    private WheelRenderer renderer = new FlowerRenderer();
    private int density = 10;
    /**
     * Hue, saturation and lightness (HSV value) of the selected colour.
     */
    private final float[] hsv = new float[3];
    private float alpha = 1;
    private Integer[] colors;
    private int colorSelection;
    private ColorCircle currentCircle;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;
    private LinearLayout colorPreview;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float markerWidth;

    public ColorPickerView(Context context) {
        super(context);
        markerWidth = getResources().getDisplayMetrics().density * 2;
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(markerWidth);
    }

    /**
     * Selects the colour in the given slot, white when the slot is empty, and writes it there.
     */
    public void setInitialColors(Integer[] colors, int selectedIndex) {
        this.colors = colors;
        colorSelection = selectedIndex;
        int color = colors[selectedIndex] == null ? Color.WHITE : colors[selectedIndex];
        colors[selectedIndex] = color;
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color) / 255f;
        currentCircle = null;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        layoutWheel();
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        layoutWheel();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        slider.setColorPicker(this);
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.setColorPicker(this);
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
    }

    public void setColorPreview(LinearLayout preview, Integer selectedIndex) {
        colorPreview = preview;
        colorSelection = selectedIndex;
    }

    /**
     * Called by the lightness slider with 0 to 1.
     */
    public void setLightness(float lightness) {
        hsv[2] = lightness;
        updateSelection();
    }

    /**
     * Called by the alpha slider with 0 to 1.
     */
    public void setAlphaValue(float alpha) {
        this.alpha = alpha;
        updateSelection();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(alpha * 255), hsv);
    }

    public Integer[] getAllColors() {
        return colors;
    }

    private void updateSelection() {
        int color = getSelectedColor();
        colors[colorSelection] = color;
        if (lightnessSlider != null) lightnessSlider.setColor(color);
        if (alphaSlider != null) alphaSlider.setColor(color);
        if (colorEdit != null) colorEdit.setText(ColorHex.getHexString(color, alphaSlider != null));
        View item = colorPreview == null ? null : colorPreview.getChildAt(colorSelection);
        if (item != null) {
            ((ImageView) item.findViewById(PresetIds.swatch)).setImageDrawable(new ColorDrawable(color));
        }
        invalidate();
    }

    /**
     * The wheel fills the middle square, less room for the marker around an outer circle.
     */
    private void layoutWheel() {
        renderer.layout(getWidth() / 2f, getHeight() / 2f,
                Math.min(getWidth(), getHeight()) / 2f - markerWidth, density);
        currentCircle = null;
    }

    private ColorCircle nearestCircle(float x, float y) {
        ColorCircle nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (ColorCircle circle : renderer.getColorCircleList()) {
            float dx = circle.x - x;
            float dy = circle.y - y;
            if (dx * dx + dy * dy < nearestDistance) {
                nearest = circle;
                nearestDistance = dx * dx + dy * dy;
            }
        }
        return nearest;
    }

    /**
     * As wide as offered, and as high unless the height is fixed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutWheel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas, hsv[2], alpha);
        if (currentCircle != null) {
            markerPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
            canvas.drawCircle(currentCircle.x, currentCircle.y,
                    currentCircle.radius + markerWidth / 2, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            currentCircle = nearestCircle(event.getX(), event.getY());
            hsv[0] = currentCircle.hue;
            hsv[1] = currentCircle.saturation;
            updateSelection();
        }
        return true;
    }
}
