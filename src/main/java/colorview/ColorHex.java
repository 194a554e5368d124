package colorview;

public class ColorHex {
    public static String getHexString(int color, boolean alpha) {
        return "";
    }
}
