package q1;

import android.content.Context;

public class c_2 extends y5.a_2 {
    public c_2(Context context) {
    }
}
