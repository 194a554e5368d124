package listeners;

/**
 * TextColorFragment's listener: text colour and opacity, the background's two-digit hex alpha and
 * its corner radius, and the shadow colour and layer opacity.
 */
public interface ShadowListener {
    void onTextColorChanged(int color);

    void onTextAlphaChanged(int alpha);

    void onBackgroundAlphaChanged(String hex);

    void onCornerRadiusChanged(int radius);

    void onShadowColorChanged(int color);

    void onOpacityChanged(int opacity);
}
