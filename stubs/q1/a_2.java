package q1;

import android.content.Context;

public class a_2 extends y5.a_2 {
    public a_2(Context context) {
    }
}
