/*
 * Tests AdLoader.load with both callback outcomes written into failures: an error message, or
 * "success" for a load. Tests replace xl0.b with queued::add, so work handed off lands in queued
 * instead of running. restore puts back the saved value and sets both flag values false after each
 * test. The last test checks that getRequestId returns the id held by the object given to the
 * constructor.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.internal.ads.e10;
import com.google.android.gms.internal.ads.oz;
import com.google.android.gms.internal.ads.xl0;

import e3.b_2;
import e3.f_2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import l3.u2_2;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Read at construction, before any test replaces it, so restore can put it back.
     */
    private final Executor pool = xl0.b;

    private final List<Runnable> queued = new ArrayList<>();

    private final List<String> failures = new ArrayList<>();

    /**
     * Both paths append, so the size of failures counts every callback, and "success" marks a load
     * that succeeded.
     */
    private final AdLoadCallback callback = new AdLoadCallback() {
        @Override
        public void onSuccess(AdLoader adLoader) {
            failures.add("success");
        }

        @Override
        public void onFailure(String error) {
            failures.add(error);
        }
    };

    /**
     * These fields are reached through their class names, so they are static; without this reset,
     * one test's values would carry into the next.
     */
    @After
    public void restore() {
        e10.k.value = false;
        oz.G8.value = false;
        xl0.b = pool;
    }

    /** Each flag alone keeps the load on the calling thread. */
    @Test
    public void loadFailsOnCallingThreadUnlessBothFlagsOn() {
        xl0.b = queued::add;
        AdLoader.load(context, new b_2(), new f_2(), callback);
        e10.k.value = true;
        AdLoader.load(context, new b_2(), null, callback);
        e10.k.value = false;
        oz.G8.value = true;
        AdLoader.load(context, new b_2(), new f_2(), callback);
        // Three loads give three failures reported at once, and nothing is queued.
        assertEquals(3, failures.size());
        assertEquals("No ad available", failures.get(0));
        assertTrue(queued.isEmpty());
    }

    @Test
    public void loadFailsThroughExecutorWhenBothFlagsOn() {
        e10.k.value = true;
        oz.G8.value = true;
        xl0.b = queued::add;
        AdLoader.load(context, new b_2(), null, callback);
        // Nothing is reported until the queued task runs, which shows the load was handed off.
        assertTrue(failures.isEmpty());
        queued.get(0).run();
        assertEquals(1, failures.size());
    }

    @Test
    public void getRequestIdReturnsSourceId() {
        // The id passed to u2_2's constructor comes back unchanged from getRequestId.
        assertEquals("req-7", new AdLoader(new u2_2("req-7")).getRequestId());
    }
}
