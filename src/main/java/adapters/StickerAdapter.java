/*
 * Shows sticker drawables from a list of resource ids and reports the tapped row's position to a
 * listener. The Context passed to the constructor is not stored.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    private ArrayList<Integer> stickers;
    StickerSelectListener listener;

    public interface StickerSelectListener {
        void onStickerSelected(int i);
    }

    public StickerAdapter(Context context, ArrayList<Integer> stickers, StickerSelectListener listener) {
        this.stickers = stickers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public long getItemId(int i) {
        // Each id equals its position, so an id stays with the slot and does not follow an item if
        // the list is reordered.
        return i;
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        holder.stickerImage.setImageResource(this.stickers.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read at tap time rather than captured at bind, so it
                    // reflects any shift since the last bind. It is -1 (NO_POSITION) if the row is
                    // no longer in the adapter.
                    listener.onStickerSelected(holder.getAdapterPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_sub_item, parent, false));
    }


    public class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView stickerImage;

        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            stickerImage = itemView.findViewById(R.id.ivStickeritem);
        }
    }
}
