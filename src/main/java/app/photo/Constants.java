/*
 * Shared string constants for a preference key and for sharing.
 */
package app.photo;

public class Constants {
    public static String storePathKey = "storePath";

    public static String shareUrl = "https://play.google.com/store/apps/details?id=com.example.photoeditor";

    /**
     * shareUrl is declared earlier, so it is already set when this concatenation runs.
     */
    public static String shareText = "I'm using Mirror Beard Image Editor which has many nice and new features. Let's try is and become a photo star : " + shareUrl;
}
