package app.textedit;

import androidx.fragment.app.Fragment;

import listeners.ShadowListener;

public class TextColorFragment extends Fragment {
    public void setListener(ShadowListener listener) {
    }
}
