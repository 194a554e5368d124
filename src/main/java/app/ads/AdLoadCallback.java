package app.ads;

/**
 * Told by AdLoader.load whether an ad was loaded.
 */
public abstract class AdLoadCallback {

    public abstract void onSuccess(AdLoader adLoader);

    public abstract void onFailure(String error);
}
