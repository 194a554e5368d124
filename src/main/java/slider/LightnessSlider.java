package slider;

import android.content.Context;
import android.view.View;

public class LightnessSlider extends View {
    public LightnessSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
    }
}
