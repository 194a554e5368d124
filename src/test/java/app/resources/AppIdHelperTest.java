/*
 * Runs under Robolectric's application context and checks two lookups. The resource package must
 * be the app's own package. getGoogleAppId must return the expected id when asked for the app's
 * package or an empty package, and null for the system package "android".
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppIdHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void getResourcePackageGivesAppPackage() {
        // The resource package must equal the application's own package name.
        assertEquals("com.caldefen.smoke_photoeditor2022", ResourceHelper.getResourcePackage(context));
    }

    @Test
    public void getGoogleAppIdReadsAppStringOnly() {
        String appId = "1:000000000000:android:photoeditor";
        assertEquals(appId, AppIdHelper.getGoogleAppId(context, null, context.getPackageName()));
        // An empty package name gives the same id as the app's own package.
        assertEquals(appId, AppIdHelper.getGoogleAppId(context, null, ""));
        // Asking with the system package "android" finds no id and yields null.
        assertNull(AppIdHelper.getGoogleAppId(context, null, "android"));
    }
}
