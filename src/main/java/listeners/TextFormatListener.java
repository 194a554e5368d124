package listeners;

/**
 * TextFormatFragment's listener: style codes (1 bold italic, 2 bold, 3 italic, 4 normal, 5 and 6
 * all caps on and off), alignment codes (1 left, 2 center, 3 right), text size and padding.
 */
public interface TextFormatListener {
    void onStyleChanged(int style);

    void onAlignmentChanged(int alignment);

    void onTextSizeChanged(int size);

    void onPaddingChanged(int padding);
}
