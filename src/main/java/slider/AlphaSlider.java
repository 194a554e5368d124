package slider;

import android.content.Context;
import android.view.View;

public class AlphaSlider extends View {
    public AlphaSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
    }
}
