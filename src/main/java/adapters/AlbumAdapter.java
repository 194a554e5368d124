/*
 * Lists file paths as rows, each showing a Glide thumbnail loaded from the path, the file's name
 * and a size from formatSize. The caller owns the path list and the listener. A tap reports the
 * position that was bound to that row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    Context context;
    /**
     * Holds only the most recently inflated row view, because each onCreateViewHolder call
     * overwrites it.
     */
    View inflatedView;
    ArrayList<String> files;
    LayoutInflater inflater;
    ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(View view, int i);
    }

    public AlbumAdapter(Context context, ArrayList<String> files, ItemClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, final int position) {
        // Glide takes the raw path string. The File wraps the same path so its name and length can
        // be read, and File.length gives 0 for a missing file, so such a row shows 0 B.
        String path = this.files.get(position);
        File file = new File(this.files.get(position));
        Glide.with(this.context).load(path).into(holder.thumbnail);
        holder.nameText.setText(file.getName());

        try {
            holder.sizeText.setText("Size: " + formatSize(file.length()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener is set on every bind, so the captured position is the one from this
        // holder's latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    // Human-readable size using 1024-based units
    public static String formatSize(long v) {
        // Below 1024 the raw count is shown, so index 0 of the unit string is never used. A
        // negative value also takes this branch.
        if (v < 1024)
            return v + " B";
        // z is the unit index, found by dividing the highest set bit by ten. For 1536 the top bit
        // is 10, so z is 1, 1536/1024 gives 1.5 and the result is 1.5 KB. For Long.MAX_VALUE the
        // top bit is 62, so z is 6 and the unit is E.
        int z = (63 - Long.numberOfLeadingZeros(v)) / 10;
        // String.format uses the default locale, so the decimal mark may be a comma.
        return String.format("%.1f %sB", (double) v / (1L << (z * 10)), " KMGTPE".charAt(z));
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = inflater.inflate(R.layout.adapter_myalbum_pe, parent, false);
        return new AlbumViewHolder(inflatedView);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView nameText;
        private TextView sizeText;


        public AlbumViewHolder(@NonNull View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_backoff);
            nameText = view.findViewById(R.id.txt_name);
            sizeText = view.findViewById(R.id.txt_size);
        }
    }
}
