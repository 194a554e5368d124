// Stands in for the mobile-ads SDK's logger: e writes to the Android log, nothing is reported.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class im0 {

    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
