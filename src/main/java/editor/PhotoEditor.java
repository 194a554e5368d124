package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.caldefen.smoke_photoeditor2022.extra.PhotoEditorView;

import listeners.LayerListener;

public class PhotoEditor {
    public void setOnPhotoEditorListener(LayerListener listener) {
    }

    public void addText(Typeface typeface, String text, int color) {
    }

    public void updateText(Typeface typeface, String text, int color) {
    }

    public void startEditing() {
    }

    public void setImageBitmap(Bitmap bitmap) {
    }

    public static class PhotoEditorBuilder {
        public PhotoEditorBuilder(Context context, PhotoEditorView view) {
        }

        public PhotoEditorBuilder setPinchTextScalable(boolean scalable) {
            return this;
        }

        public PhotoEditorBuilder setDefaultTextTypeface(Typeface typeface) {
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor();
        }
    }
}
