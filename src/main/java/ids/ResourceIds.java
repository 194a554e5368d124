package ids;

import com.caldefen.smoke_photoeditor2022.R;

public final class ResourceIds {

    /**
     * An id of one of the app's own resources, whose package name is the app's resource package.
     */
    public static final int packageProbeId = R.string.app_name;
}
