package q1;

import android.content.Context;

public class e_2 extends y5.a_2 {
    public e_2(Context context) {
    }
}
