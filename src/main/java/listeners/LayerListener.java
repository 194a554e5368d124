package listeners;

import android.view.View;
import android.widget.ImageView;

import com.caldefen.smoke_photoeditor2022.extra.RoundFrameLayout;
import com.caldefen.smoke_photoeditor2022.stickerview.StrokeTextView;

import editor.EditLayer;

/**
 * PhotoEditor's listener: layers added, selected, moved and removed, the text view of the current
 * text layer, and the image layer selected.
 */
public interface LayerListener {
    void onLayerAdded(EditLayer layer, int index);

    void onLayerSelected(EditLayer layer, int index);

    void onLayerMoved(EditLayer layer);

    void onLayerRemoved(EditLayer layer);

    void onTextViewBound(StrokeTextView textView, RoundFrameLayout frame);

    void onViewSelected(ImageView imageView, View view);
}
