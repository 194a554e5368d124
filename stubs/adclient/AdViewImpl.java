// Stands in for the mobile-ads SDK's ad view internals. It keeps the listener, size and unit id it
// is given; it loads and shows no ad.
package adclient;

import adcore.AdListener;
import adcore.AdSize;

public class AdViewImpl {

    private AdListener adListener;

    private AdSize adSize;

    private String adUnitId;

    public AdListener getAdListener() {
        return adListener;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
