/*
 * Shows filter thumbnails with names and a check mark on the selected one, and reports taps to the
 * hosting context. Each FilterItem supplies a row's thumbnail resource and name, and selectedIndex
 * decides which row shows the check mark.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;

import app.filter.FilterItem;

import java.util.ArrayList;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.FilterViewHolder> {
    Context context;
    ArrayList<FilterItem> filters;
    FilterSelectListener listener;
    /**
     * The first filter starts checked.
     */
    int selectedIndex = 0;

    public FilterListAdapter(Context context, ArrayList<FilterItem> filters) {
        this.context = context;
        this.filters = filters;
        // The context must implement FilterSelectListener. Any other context throws
        // ClassCastException here, when the adapter is built.
        this.listener = (FilterSelectListener) context;
    }

    public interface FilterSelectListener {
        void onFilterSelected(int i);
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    @Override
    @SuppressLint({"RecyclerView"})
    public void onBindViewHolder(@NonNull final FilterViewHolder holder, final int i) {
        holder.thumbnail.setImageResource(this.filters.get(i).getThumbnailRes());
        holder.nameLabel.setText(this.filters.get(i).getName());
        // INVISIBLE keeps the check mark's space in the layout, so rows keep the same size whether
        // or not they are selected.
        holder.checkMark.setVisibility(i == this.selectedIndex ? View.VISIBLE : View.INVISIBLE);
        // Only the thumbnail takes taps, not the whole row. The index i is the position captured
        // at bind time, which the lint suppression above allows.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is stored and every row is rebound before the listener runs, so
                // the check mark has already moved even if the callback then fails.
                FilterListAdapter.this.selectedIndex = i;
                FilterListAdapter.this.notifyDataSetChanged();
                FilterListAdapter.this.listener.onFilterSelected(i);
            }
        });
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_filter_pe, parent, false));
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        ImageView checkMark;
        ImageView thumbnail;
        TextView nameLabel;


        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            checkMark = itemView.findViewById(R.id.imgFilter_PE1);
            thumbnail = itemView.findViewById(R.id.imgFilter_PE);
            nameLabel = itemView.findViewById(R.id.txtName_PE);
        }
    }
}
