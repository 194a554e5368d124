package listeners;

/**
 * TextShadowFragment's listener: shadow blur and offset, letter and line spacing, and the colour
 * picked from its palette or colour-picker dialog.
 */
public interface ColorListener {
    void onShadowRadiusChanged(int radius);

    void onShadowOffsetChanged(int offset);

    void onLetterSpacingChanged(float spacing);

    void onLineSpacingChanged(int spacing);

    void onColorChanged(int color);
}
