package renderer;

/**
 * One circle of the wheel: its centre and radius, and the hue and saturation it shows.
 */
public class ColorCircle {
    public final float x, y, radius, hue, saturation;

    public ColorCircle(float x, float y, float radius, float hue, float saturation) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.hue = hue;
        this.saturation = saturation;
    }
}
