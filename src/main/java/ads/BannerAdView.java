package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.im0;

import adcore.AdListener;
import adcore.AdSize;

import adclient.AdViewImpl;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

/**
 * Centers its first child and, when there is no visible child, sizes itself from the ad size
 * instead.
 */
public final class BannerAdView extends ViewGroup {

    @NotOnlyInitialized
    private AdViewImpl adImpl;

    public AdListener getAdListener() {
        return adImpl.getAdListener();
    }


    public AdSize getAdSize() {
        return adImpl.getAdSize();
    }

    /**
     * Returns the ad unit ID.
     */
    public String getAdUnitId() {
        return adImpl.getAdUnitId();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final View child = getChildAt(0);

        if (child == null || child.getVisibility() == GONE) {
            // No child view to lay out.
            return;
        }

        final int width = child.getMeasuredWidth();
        final int height = child.getMeasuredHeight();
        // Centers the child within this view's own bounds, e.g. width 320 and child 300 give a
        // left offset of 10. Integer division rounds toward zero, and a child wider than the
        // parent gets a negative offset so it overflows equally on both sides.
        int childLeft = (r - l - width) / 2;
        int childTop = (b - t - height) / 2;
        child.layout(childLeft, childTop, childLeft + width, childTop + height);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdSize adSize = null;
        int width = 0;
        int height = 0;
        final View child = getChildAt(0);

        if (child != null && child.getVisibility() != GONE) {
            // Let the child view decide on its own dimensions, as needed.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            // No visible child view: fall back to the dimensions of the ad size, if any.

            // First retrieve the ad size.
            try {
                // getAdSize throws NullPointerException when adImpl is null. The width and height
                // then stay 0 and fall back to the suggested minimum below.
                adSize = getAdSize();
            } catch (NullPointerException e) {
                im0.e("Unable to retrieve ad size.", e);
            }

            // Use its dimensions if an ad size was retrieved above.
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            }
        }

        // Never go below the suggested minimum dimensions.
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());

        // resolveSize applies the spec mode: EXACTLY takes the spec size, AT_MOST caps the desired
        // size, and UNSPECIFIED keeps it.
        setMeasuredDimension(
                resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    public void setAdListener(AdListener adListener) {
        adImpl.setAdListener(adListener);
    }

    public void setAdSize(AdSize adSize) {
        adImpl.setAdSize(adSize);
    }

    public void setAdUnitId(String adUnitId) {
        adImpl.setAdUnitId(adUnitId);
    }

    protected BannerAdView(Context context) {
        super(context);
        adImpl = new AdViewImpl();
    }
}
