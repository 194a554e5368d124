package model;

/**
 * A crop ratio picked in the ratio list; 10:10 stands for the free crop.
 */
public class RatioEvent {
    private final int widthRatio;
    private final int heightRatio;

    public RatioEvent(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public int getWidthRatio() {
        return widthRatio;
    }

    public int getHeightRatio() {
        return heightRatio;
    }
}
