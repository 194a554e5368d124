/*
 * Checks that FilterAdapter.getConfig writes one @adjust command per item, mapping intensities on
 * 0 to 1 into each item's range.
 */
package adapters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FilterAdapterTest {
    /** Values 0..1 map into each range, 0.5 giving the neutral setting, and all items stay in the config. */
    @Test
    public void configMapsValuesIntoRanges() {
        FilterAdapter adapter = new FilterAdapter(RuntimeEnvironment.getApplication(), null);
        // Fresh items sit in the middle of their ranges: brightness 0 is the middle of −1 to 1,
        // and saturation 1 the middle of 0 to 2.
        assertEquals("@adjust brightness 0.0 @adjust contrast 1.0 @adjust saturation 1.0", adapter.getConfig());
        adapter.getFilter().setIntensity(null, 0f, false);
        adapter.items[2].setIntensity(null, 1f, false);
        // getFilter's item (brightness here) at 0 maps to the low end, −1. Item 2, saturation, at
        // 1 maps to the top, 2, and contrast is untouched at 1.0.
        assertEquals("@adjust brightness -1.0 @adjust contrast 1.0 @adjust saturation 2.0", adapter.getConfig());
    }
}
