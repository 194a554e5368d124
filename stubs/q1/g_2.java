package q1;

import android.content.Context;

public class g_2 extends y5.a_2 {
    public g_2(Context context) {
    }
}
