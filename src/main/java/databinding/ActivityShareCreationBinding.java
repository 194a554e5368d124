/*
 * Inflates activity_share_creation with no parent and looks up the toolbar, the preview image and
 * the four action buttons once. Callers use inflate, then getRoot for the content view, and then
 * the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.caldefen.smoke_photoeditor2022.R;

/**
 * View binding of layout activity_share_creation, written by hand in the form the generated
 * bindings take.
 */
public final class ActivityShareCreationBinding {
    private final View rootView;
    public final Toolbar toolbar;
    public final ImageView previewImage;
    public final ImageView backButton;
    public final ImageView deleteButton;
    public final ImageView shareButton;
    public final ImageView wallpaperButton;

    /**
     * findViewById returns null for an id absent from the layout, and that null is stored in the
     * field as is.
     */
    private ActivityShareCreationBinding(View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.previewImage = rootView.findViewById(R.id.previewImage);
        this.backButton = rootView.findViewById(R.id.backButton);
        this.deleteButton = rootView.findViewById(R.id.deleteButton);
        this.shareButton = rootView.findViewById(R.id.shareButton);
        this.wallpaperButton = rootView.findViewById(R.id.wallpaperButton);
    }

    public static ActivityShareCreationBinding inflate(LayoutInflater inflater) {
        // A null root with attachToRoot false returns the layout's own root view, unattached and
        // without parent layout params.
        return new ActivityShareCreationBinding(inflater.inflate(R.layout.activity_share_creation, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
