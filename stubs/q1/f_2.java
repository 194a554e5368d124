package q1;

import android.content.Context;

public class f_2 extends y5.a_2 {
    public f_2(Context context) {
    }
}
