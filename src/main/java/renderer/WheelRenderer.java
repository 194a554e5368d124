package renderer;

import android.graphics.Canvas;

import java.util.List;

/**
 * Lays out and draws the colour circles of the picker wheel.
 */
public interface WheelRenderer {
    /**
     * Places the circles in rings, density of them, inside the given centre and radius.
     */
    void layout(float centerX, float centerY, float radius, int density);

    /**
     * Draws the circles at the given lightness (HSV value) and alpha, both 0 to 1.
     */
    void draw(Canvas canvas, float lightness, float alpha);

    List<ColorCircle> getColorCircleList();
}
