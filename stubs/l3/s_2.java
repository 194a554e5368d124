// Stands in for the mobile-ads SDK's flag reader: b gives a flag's value, read from the flag.
package l3;

import com.google.android.gms.internal.ads.e10;

public class s_2 {

    private static final s_2 instance = new s_2();

    public static s_2 c() {
        return instance;
    }

    public Object b(e10 flag) {
        return flag.e();
    }
}
