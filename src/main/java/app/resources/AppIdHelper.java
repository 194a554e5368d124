/*
 * Reads the string resource named google_app_id, looking in the given package or, when none is
 * given, in the package that ResourceHelper resolves.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Objects;

public final class AppIdHelper {

    public static String getGoogleAppId(Context context, String dummyArg, String packageName) {
        Objects.requireNonNull(context);

        Resources resources = context.getResources();

        // Null and empty package names both trigger the fallback.
        if (TextUtils.isEmpty(packageName))
            packageName = ResourceHelper.getResourcePackage(context);

        return ResourceHelper.getStringResource("google_app_id", resources, packageName);
    }
}
