/*
 * Renders six fixed width:height pairs; onBindViewHolder labels each row and sets a click that
 * wraps that row's pair in a RatioEvent for the listener. setListener must be called before any
 * row is tapped, because onClick calls the listener without a null check.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;

import model.RatioEvent;

/**
 * The crop ratios; a tap reports the ratio. The first, 10:10, stands for the free crop.
 */
public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.ViewHolder> {
    public interface RatioListener {
        void onRatioSelected(RatioEvent event);
    }

    /** Width and height of each ratio. */
    int[][] ratios = {{10, 10}, {1, 1}, {4, 3}, {3, 4}, {16, 9}, {9, 16}};
    RatioListener listener;

    public void setListener(RatioListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ratios.length;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The pair is captured per bind, so a row's click reports the pair it was bound with.
        final int[] ratio = ratios[position];
        // Row 0 is labelled "Free" but still holds 10:10; position 2 shows "4:3".
        holder.ratio.setText(position == 0 ? "Free" : ratio[0] + ":" + ratio[1]);
        holder.ratio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping "16:9" sends RatioEvent(16, 9); tapping "Free" sends RatioEvent(10, 10).
                listener.onRatioSelected(new RatioEvent(ratio[0], ratio[1]));
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView ratio;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ratio = itemView.findViewById(R.id.txtRatio);
        }
    }
}
