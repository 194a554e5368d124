package colorview;

public class ColorHex {
    /**
     * "#AARRGGBB" with alpha, "#RRGGBB" without, in capitals.
     */
    public static String getHexString(int color, boolean alpha) {
        return alpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
