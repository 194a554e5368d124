package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;

import org.wysaid.view.ImageGLSurfaceView;

import listener.FilterChangeListener;

/**
 * The adjustments of the adjust screen. Each item is a CGE "@adjust" command with its range and
 * a value 0..1; getConfig() joins all of them at their values, so every adjustment stays applied.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    Context context;
    FilterChangeListener listener;
    /** At value 0.5 each range gives its neutral setting: brightness 0, contrast and saturation 1. */
    FilterItem[] items = {
            new FilterItem("Brightness", "@adjust brightness", -1f, 1f),
            new FilterItem("Contrast", "@adjust contrast", 0f, 2f),
            new FilterItem("Saturation", "@adjust saturation", 0f, 2f),
    };
    int selectedIndex = 0;

    public FilterAdapter(Context context, FilterChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Selects an item and reports it to the listener, as a tap does. */
    public void select(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
        listener.onFilterSelected(items[index], index, this);
    }

    /** For example "@adjust brightness 0.0 @adjust contrast 1.0 @adjust saturation 1.0". */
    public String getConfig() {
        StringBuilder config = new StringBuilder();
        for (FilterItem item : items) {
            config.append(config.length() == 0 ? "" : " ").append(item.getConfig());
        }
        return config.toString();
    }

    public FilterItem getFilter() {
        return items[selectedIndex];
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adjust, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.name.setText(items[position].name);
        holder.name.setChecked(position == selectedIndex);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select(position);
            }
        });
    }

    public class FilterItem {
        final String name;
        final String command;
        final float min;
        final float max;
        /** 0..1 across min..max. */
        public float value = 0.5f;

        FilterItem(String name, String command, float min, float max) {
            this.name = name;
            this.command = command;
            this.min = min;
            this.max = max;
        }

        /** The command at this item's value mapped into its range. */
        String getConfig() {
            return command + " " + (min + (max - min) * value);
        }

        /** Stores the value and, if apply is set, gives the view the config of all items. */
        public void setIntensity(ImageGLSurfaceView view, float value, boolean apply) {
            this.value = value;
            if (apply) {
                view.setFilterWithConfig(FilterAdapter.this.getConfig());
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtAdjustName);
        }
    }
}
