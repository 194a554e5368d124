package listeners;

/**
 * TextFontFragment's listener: the file name of the font picked from assets/font.
 */
public interface TextStyleListener {
    void onFontSelected(String font);
}
