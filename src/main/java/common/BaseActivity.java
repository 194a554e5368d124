package common;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's screens: the banner and interstitial ad steps and the toolbar.
 * Ads are a service that is not rebuilt here, so no ad is ever served: the banner container stays
 * empty and hidden, and the interstitial step goes straight on to its callback.
 */
public class BaseActivity extends AppCompatActivity {

    public void loadBanner(View container) {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void showAdThen(Activity activity, ActionCallback callback) {
        callback.execute();
    }

    public void setupToolbar(Activity activity, Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
