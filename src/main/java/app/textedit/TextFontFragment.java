package app.textedit;

import androidx.fragment.app.Fragment;

import listeners.TextStyleListener;

public class TextFontFragment extends Fragment {
    public void setListener(TextStyleListener listener) {
    }
}
