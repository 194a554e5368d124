/*
 * Shows overlay images decoded from asset paths and reports the tapped row's position to a
 * listener. Each bind decodes its bitmap on the calling thread through loadBitmap. Each tap
 * rebinds every row, so every visible overlay is decoded again.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;

import java.io.InputStream;
import java.util.ArrayList;

public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.OverlayViewHolder> {
    ArrayList<String> overlays;
    Activity activity;
    OverlaySelectListener listener;

    public interface OverlaySelectListener {
        void onOverlaySelected(int i);
    }

    public OverlayAdapter(ArrayList<String> overlays, Activity activity, OverlaySelectListener listener) {
        this.overlays = overlays;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.overlays.size();
    }

    /**
     * Opens path relative to the assets root and decodes it at full size, and try-with-resources
     * closes the stream. It returns null if the asset cannot be opened or if BitmapFactory cannot
     * decode the stream.
     */
    public Bitmap loadBitmap(Context context, String path) {
        Bitmap bitmap = null;
        AssetManager assets = context.getAssets();
        try (InputStream istr = assets.open(path)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    public void onBindViewHolder(@NonNull OverlayViewHolder holder, final int position) {
        // When loadBitmap returns null, the image view is cleared, so a recycled holder does not
        // keep the previous overlay.
        holder.imageView.setImageBitmap(loadBitmap(activity, this.overlays.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is the value captured at bind time. The rebind below refreshes it
                    // along with the listener.
                    listener.onOverlaySelected(position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public OverlayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OverlayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_overlay, parent, false));
    }

    public class OverlayViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public OverlayViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
