package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.wysaid.view.ImageGLSurfaceView;

import listener.FilterChangeListener;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    public FilterAdapter(Context context, FilterChangeListener listener) {
    }

    public void select(int index) {
    }

    public String getConfig() {
        return "";
    }

    public FilterItem getFilter() {
        return null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    public static class FilterItem {
        public float value = 0.5f;

        public void setIntensity(ImageGLSurfaceView view, float value, boolean apply) {
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
