/*
 * Checks how BannerAdView measures and lays out. It wraps its visible child and centres it in the
 * space it is given. With no visible child it takes its width from a set ad size, or else from its
 * minimum. JUnit builds a fresh instance for each test, so each test gets its own banner.
 */
package ads;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;

import adcore.AdSize;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerAdViewTest {

    private final BannerAdView banner = new BannerAdView(RuntimeEnvironment.getApplication());

    /**
     * An UNSPECIFIED spec of size 0, which puts no limit on either dimension.
     */
    private final int any = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    @Test
    public void measuresAndCentresChild() {
        View child = new View(RuntimeEnvironment.getApplication());
        banner.addView(child, new LayoutParams(300, 50));
        // AT_MOST 320 leaves room for the 300-pixel child, so the banner wraps to 300 × 50.
        banner.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.AT_MOST), any);
        assertEquals(300, banner.getMeasuredWidth());
        assertEquals(50, banner.getMeasuredHeight());
        banner.layout(0, 0, 320, 100);
        // The banner is laid out at 320 × 100, so left is (320 − 300) / 2 = 10 and top is (100 −
        // 50) / 2 = 25.
        assertEquals(10, child.getLeft());
        assertEquals(25, child.getTop());
        assertEquals(310, child.getRight());
    }

    /** Without an ad size the minimum is used. */
    @Test
    public void withoutVisibleChildFallsBackToAdSizeOrMinimum() {
        banner.setMinimumWidth(20);
        banner.setMinimumHeight(60);
        banner.measure(any, any);
        assertEquals(20, banner.getMeasuredWidth());
        assertEquals(60, banner.getMeasuredHeight());
        // A GONE child counts as no visible child, so the ad size's 320 replaces the minimum width
        // of 20. The height stays 60 although the ad size says 50.
        banner.setAdSize(new AdSize(320, 50));
        View gone = new View(RuntimeEnvironment.getApplication());
        gone.setVisibility(View.GONE);
        banner.addView(gone);
        banner.measure(any, any);
        assertEquals(320, banner.getMeasuredWidth());
        assertEquals(60, banner.getMeasuredHeight());
    }
}
