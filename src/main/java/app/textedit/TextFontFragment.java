package app.textedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;

import java.io.IOException;
import java.util.Arrays;

import adapters.FontAdapter;
import listeners.TextStyleListener;

/**
 * Lists the fonts in assets/font and passes the file name of the picked one to a
 * TextStyleListener. A pick is dropped while no listener is set.
 */
public class TextFontFragment extends Fragment implements FontAdapter.FontSelectListener {

    TextStyleListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView fontList = (RecyclerView) inflater.inflate(R.layout.fragment_text_font, container, false);
        try {
            fontList.setAdapter(new FontAdapter(getContext(), this, Arrays.asList(getContext().getAssets().list("font"))));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontList;
    }

    public void setListener(TextStyleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFontSelected(String font) {
        if (listener != null)
            listener.onFontSelected(font);
    }
}
