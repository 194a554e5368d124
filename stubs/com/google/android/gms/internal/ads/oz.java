// Stands in for the mobile-ads SDK's flag registry: G8 is one flag, off until set. c loads nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class oz {

    public static final e10 G8 = new e10();

    public static void c(Context context) {
    }
}
