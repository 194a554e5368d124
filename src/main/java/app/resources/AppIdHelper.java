package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import c4.o_2;

public final class AppIdHelper {

    public static String getGoogleAppId(Context context, String dummyArg, String packageName) {
        o_2.h(context);

        Resources resources = context.getResources();

        // A null or empty package name falls back to the resource package.
        if (TextUtils.isEmpty(packageName))
            packageName = ResourceHelper.getResourcePackage(context);

        // Null when no google_app_id string exists.
        return ResourceHelper.getStringResource("google_app_id", resources, packageName);
    }
}
