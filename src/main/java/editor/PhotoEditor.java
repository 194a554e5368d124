package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caldefen.smoke_photoeditor2022.extra.PhotoEditorView;
import com.caldefen.smoke_photoeditor2022.extra.RoundFrameLayout;
import com.caldefen.smoke_photoeditor2022.stickerview.StrokeTextView;

import listeners.LayerListener;

/**
 * Puts text and sticker layers on top of a PhotoEditorView's photo and reports them to its
 * LayerListener. One finger drags a layer, two fingers scale it; text layers scale only when
 * pinch-text-scalable is set.
 */
public class PhotoEditor {
    private final Context context;
    private final PhotoEditorView parentView;
    private final boolean pinchTextScalable;
    private final Typeface defaultTypeface;
    private LayerListener listener;
    /**
     * The current text layer, which updateText and startEditing act on. Null until one is added.
     */
    private RoundFrameLayout textFrame;
    private StrokeTextView textView;

    private PhotoEditor(PhotoEditorBuilder builder) {
        context = builder.context;
        parentView = builder.parentView;
        pinchTextScalable = builder.pinchTextScalable;
        defaultTypeface = builder.defaultTypeface;
    }

    public void setOnPhotoEditorListener(LayerListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a text layer (the text view inside a RoundFrameLayout) in the middle of the photo and
     * makes it the current one. A null typeface means the builder's default.
     */
    public void addText(Typeface typeface, String text, int color) {
        textFrame = new RoundFrameLayout(context);
        textView = new StrokeTextView(context);
        textFrame.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        addLayer(textFrame, EditLayer.TEXT);
        updateText(typeface, text, color);
        listener.onLayerAdded(EditLayer.TEXT, parentView.getChildCount() - 1);
    }

    /**
     * Sets typeface, text and colour on the current text layer and binds it, or adds a text layer
     * when there is none yet.
     */
    public void updateText(Typeface typeface, String text, int color) {
        if (textView == null) {
            addText(typeface, text, color);
            return;
        }
        textView.setTypeface(typeface != null ? typeface : defaultTypeface);
        textView.setText(text);
        textView.setTextColor(color);
        listener.onTextViewBound(textView, textFrame);
    }

    /**
     * Selects the current text layer for editing. Nothing happens before a text layer exists.
     */
    public void startEditing() {
        if (textFrame != null) {
            listener.onLayerSelected(EditLayer.TEXT, parentView.getChildCount() - 1);
        }
    }

    /**
     * Adds a sticker layer showing the bitmap in the middle of the photo.
     */
    public void setImageBitmap(Bitmap bitmap) {
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        addLayer(imageView, EditLayer.IMAGE);
        listener.onLayerAdded(EditLayer.IMAGE, parentView.getChildCount() - 1);
        listener.onViewSelected(imageView, imageView);
    }

    private void addLayer(View layer, EditLayer kind) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentView.addView(layer, params);
        layer.setOnTouchListener(new LayerTouchListener(kind));
    }

    /**
     * The distance between the first two fingers in the parent's pixels. Touch coordinates are
     * the layer's own, which its scale shrinks.
     */
    private static float span(View view, MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) * view.getScaleX();
    }

    /**
     * Moves the layer with one finger, so the touched point stays under it, and scales it by the
     * change of the distance between two fingers.
     */
    private class LayerTouchListener implements View.OnTouchListener {
        private final EditLayer kind;
        private float downX;
        private float downY;
        private float startSpan;
        private float startScale;

        LayerTouchListener(EditLayer kind) {
            this.kind = kind;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    startSpan = span(view, event);
                    startScale = view.getScaleX();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // The finger that stays goes on dragging from where it is.
                    int rest = event.getActionIndex() == 0 ? 1 : 0;
                    downX = event.getX(rest);
                    downY = event.getY(rest);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() > 1) {
                        if (kind == EditLayer.IMAGE || pinchTextScalable) {
                            float scale = startScale * span(view, event) / startSpan;
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                        }
                    } else {
                        view.setTranslationX(view.getTranslationX() + (event.getX() - downX) * view.getScaleX());
                        view.setTranslationY(view.getTranslationY() + (event.getY() - downY) * view.getScaleY());
                        listener.onLayerMoved(kind);
                    }
                    break;
            }
            return true;
        }
    }

    public static class PhotoEditorBuilder {
        private final Context context;
        private final PhotoEditorView parentView;
        private boolean pinchTextScalable;
        private Typeface defaultTypeface;

        public PhotoEditorBuilder(Context context, PhotoEditorView view) {
            this.context = context;
            this.parentView = view;
        }

        public PhotoEditorBuilder setPinchTextScalable(boolean scalable) {
            this.pinchTextScalable = scalable;
            return this;
        }

        public PhotoEditorBuilder setDefaultTextTypeface(Typeface typeface) {
            this.defaultTypeface = typeface;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
