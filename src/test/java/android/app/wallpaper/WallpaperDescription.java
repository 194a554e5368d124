package android.app.wallpaper;

/**
 * Stands in for the API 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in its
 * method signatures; without it WallpaperManager cannot load on sdk 35. Has no members.
 */
public final class WallpaperDescription {
}
