package editor;

/**
 * The kinds of layer a PhotoEditor puts on the photo: text, and sticker images.
 */
public enum EditLayer {
    TEXT, IMAGE
}
