/*
 * Checks that EffectFactory.createEffect turns every position of its filter list into an effect
 * object and returns null just outside the list. It also pins the exact class returned at a few
 * positions, so a reordered list fails the test.
 */
package app.photo;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class EffectFactoryTest {
    /** Every listed filter has an effect; 0 is the plain filter, 1-7 own effects, 8-19 overlays. */
    @Test
    public void listPositionsMapToEffects() {
        // get() returns the activity without calling setup(), so no lifecycle runs; it is only
        // passed to createEffect as its activity argument.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        int count = EffectFactory.getFilterList().size();
        for (int i = 0; i < count; i++) {
            assertNotNull(EffectFactory.createEffect(activity, i));
        }
        // count is one past the last index, so count and -1 probe both ends of the valid range
        // 0..count-1.
        assertNull(EffectFactory.createEffect(activity, count));
        assertNull(EffectFactory.createEffect(activity, -1));
        assertEquals(y5.a_2.class, EffectFactory.createEffect(activity, 0).getClass());
        assertEquals(q1.a_2.class, EffectFactory.createEffect(activity, 1).getClass());
        assertEquals(q1.h_2.class, EffectFactory.createEffect(activity, 7).getClass());
        assertEquals(y5.b_2.class, EffectFactory.createEffect(activity, 8).getClass());
    }
}
