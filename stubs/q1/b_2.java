package q1;

import android.content.Context;

public class b_2 extends y5.a_2 {
    public b_2(Context context) {
    }
}
