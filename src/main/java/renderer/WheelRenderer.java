package renderer;

public interface WheelRenderer {
}
