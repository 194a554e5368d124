package q1;

import android.content.Context;

public class h_2 extends y5.a_2 {
    public h_2(Context context) {
    }
}
