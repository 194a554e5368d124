package editor;

public enum EditLayer {
    TEXT, IMAGE
}
