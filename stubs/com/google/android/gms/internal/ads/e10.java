// Stands in for the mobile-ads SDK's on/off flags. A flag is off until code sets its value; no
// server configuration is read.
package com.google.android.gms.internal.ads;

public class e10 {

    public static final e10 k = new e10();

    public Boolean value = false;

    public Object e() {
        return value;
    }
}
