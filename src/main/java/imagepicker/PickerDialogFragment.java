/*
 * Shows a dialog with no title, offering camera and gallery options, and tells the listener given
 * to its constructor which option was tapped, then dismisses itself. The listener is kept only in
 * a field, not in the arguments bundle. A fragment re-created through the no-argument constructor
 * therefore has none, and onCreate dismisses it at once.
 */
package imagepicker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

@SuppressLint("ValidFragment")
public class PickerDialogFragment extends DialogFragment {

    private Listener listener;

    public PickerDialogFragment(Listener listener) {

        this.listener = listener;
    }

    /**
     * Used by the framework when it restores the dialog, after a rotation say. Such a dialog has
     * no listener to tell of a choice, so it closes.
     */
    public PickerDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    private void onCameraClick(View view) {
        listener.onCameraSelected();
        // The state-loss variant does not throw when the host activity has already saved its
        // state, as plain dismiss would.
        dismissAllowingStateLoss();

    }

    private void onGalleryClick(View view) {
        listener.onGallerySelected();
        dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window content is set, so it is called here, before
        // the view from onCreateView is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(PickerLayoutIds.pickerLayout, container, false);

        LinearLayout cameraOption = rootView.findViewById(PickerDialogIds.cameraOptionId);
        cameraOption.setOnClickListener(this::onCameraClick);

        LinearLayout galleryOption = rootView.findViewById(PickerDialogIds.galleryOptionId);
        galleryOption.setOnClickListener(this::onGalleryClick);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();


            dialog.getWindow().setAttributes(params);
            // This runs in onStart, once the dialog window exists, and replaces the theme's window
            // background with white.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    public interface Listener {
        void onGallerySelected();

        void onCameraSelected();
    }
}
