package common;

/**
 * What a screen does once the ad step has run.
 */
public interface ActionCallback {
    void execute();
}
