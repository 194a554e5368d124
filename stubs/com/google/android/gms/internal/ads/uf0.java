// Stands in for the mobile-ads SDK's ad loader. It sends no request: b always tells the callback
// that no ad is available.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.AdLoadCallback;
import e3.b_2;

public class uf0 {

    public uf0(Context context, b_2 adType, Object request) {
    }

    public void b(AdLoadCallback callback) {
        callback.onFailure("No ad available");
    }
}
