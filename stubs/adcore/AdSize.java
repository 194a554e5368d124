// Stands in for the mobile-ads SDK's ad size. The size is kept in pixels: no density scaling.
package adcore;

import android.content.Context;

public class AdSize {

    private final int width;

    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(Context context) {
        return width;
    }

    public int getHeightInPixels(Context context) {
        return height;
    }
}
