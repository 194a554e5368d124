/*
 * Finds which package holds the app's resources and reads string resources by name, returning null
 * rather than throwing when a lookup fails.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;

import ids.ResourceIds;

public final class ResourceHelper {

    public static String getResourcePackage(Context context) {
        String packageName;

        try {
            // Asks which package defines a known resource id; if that id cannot be resolved, the
            // app's own package name is used.
            packageName = context.getResources().getResourcePackageName(ResourceIds.packageProbeId);
        } catch (Resources.NotFoundException e) {
            packageName = context.getPackageName();
        }

        return packageName;
    }

    public static final String getStringResource(String resourceName, Resources resources, String packageName) {
        int resId = resources.getIdentifier(resourceName, "string", packageName);

        String result = null;
        // getIdentifier returns 0 for an unknown name, so that case skips getString and yields
        // null.
        if (resId != 0) {
            try {
                result = resources.getString(resId);
            } catch (Resources.NotFoundException e) {
                result = null;
            }
        }

        return result;
    }


}
