package renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Rings of circles: the hue follows the angle and the saturation the ring, from the white centre
 * circle to full colour on the outer ring, whose circles are the largest.
 */
public class FlowerRenderer implements WheelRenderer {
    private final List<ColorCircle> circles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = new float[3];

    @Override
    public void layout(float centerX, float centerY, float radius, int density) {
        circles.clear();
        // Ring i lies i steps out; the outer ring's circles, half a step wide, end on the radius.
        float step = radius / (density - 0.5f);
        for (int i = 0; i < density; i++) {
            float saturation = i / (density - 1f);
            float size = 0.2f + 0.3f * saturation;
            // As many circles of radius size * step as fit side by side around the ring.
            int count = Math.max(1, (int) (Math.PI * i / size));
            for (int j = 0; j < count; j++) {
                double angle = 2 * Math.PI * j / count;
                circles.add(new ColorCircle(
                        centerX + (float) (Math.cos(angle) * i * step),
                        centerY + (float) (Math.sin(angle) * i * step),
                        size * step, (float) Math.toDegrees(angle), saturation));
            }
        }
    }

    @Override
    public void draw(Canvas canvas, float lightness, float alpha) {
        hsv[2] = lightness;
        for (ColorCircle circle : circles) {
            hsv[0] = circle.hue;
            hsv[1] = circle.saturation;
            paint.setColor(Color.HSVToColor(Math.round(alpha * 255), hsv));
            canvas.drawCircle(circle.x, circle.y, circle.radius, paint);
        }
    }

    @Override
    public List<ColorCircle> getColorCircleList() {
        return circles;
    }
}
