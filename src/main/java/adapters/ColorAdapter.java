/*
 * Shows a fixed palette of color swatches and reports the tapped swatch's color value to a
 * listener. The palette is built once for each adapter, by a field initializer that runs before
 * the constructor body. The selection lives in selectedPosition. A tap in the holder reports the
 * color, stores the row index and rebinds every row. Binding then shows the highlight view only on
 * the stored row.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    Context context;
    ColorSelectListener listener;
    /**
     * Built in a field initializer, so the list exists before the constructor body runs.
     * buildColors reads no field, so running it this early needs nothing else to be set first.
     */
    List<Integer> colors = buildColors();
    /**
     * -1 matches no row, so no swatch is highlighted until the first tap.
     */
    int selectedPosition = -1;

    public interface ColorSelectListener {
        void onColorSelected(int color);
    }

    public ColorAdapter(Context context, ColorSelectListener listener) {
        this.context = context;
        this.listener = listener;

    }

    /**
     * Color.parseColor turns each #RRGGBB string into an opaque ARGB int, and list order is
     * display order. Some values occur more than once: indices 37 and 38 are equal, as are 74 and
     * 75, 4 and 15, and 50 and 91. Rows must therefore be told apart by position, not by color.
     */
    private List<Integer> buildColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#CD5C5C"));
        colors.add(Color.parseColor("#F08080"));
        colors.add(Color.parseColor("#FA8072"));
        colors.add(Color.parseColor("#E9967A"));
        colors.add(Color.parseColor("#FFA07A"));
        colors.add(Color.parseColor("#DC143C"));
        colors.add(Color.parseColor("#FF0000"));
        colors.add(Color.parseColor("#B22222"));
        colors.add(Color.parseColor("#8B0000"));
        colors.add(Color.parseColor("#FFC0CB"));
        colors.add(Color.parseColor("#FFB6C1"));
        colors.add(Color.parseColor("#FF69B4"));
        colors.add(Color.parseColor("#FF1493"));
        colors.add(Color.parseColor("#C71585"));
        colors.add(Color.parseColor("#DB7093"));
        colors.add(Color.parseColor("#FFA07A"));
        colors.add(Color.parseColor("#FF7F50"));
        colors.add(Color.parseColor("#FF6347"));
        colors.add(Color.parseColor("#FF4500"));
        colors.add(Color.parseColor("#FF8C00"));
        colors.add(Color.parseColor("#FFA500"));
        colors.add(Color.parseColor("#FFD700"));
        colors.add(Color.parseColor("#FFFF00"));
        colors.add(Color.parseColor("#FFFFE0"));
        colors.add(Color.parseColor("#FFFACD"));
        colors.add(Color.parseColor("#FAFAD2"));
        colors.add(Color.parseColor("#FFEFD5"));
        colors.add(Color.parseColor("#FFE4B5"));
        colors.add(Color.parseColor("#FFDAB9"));
        colors.add(Color.parseColor("#EEE8AA"));
        colors.add(Color.parseColor("#F0E68C"));
        colors.add(Color.parseColor("#BDB76B"));
        colors.add(Color.parseColor("#E6E6FA"));
        colors.add(Color.parseColor("#D8BFD8"));
        colors.add(Color.parseColor("#DDA0DD"));
        colors.add(Color.parseColor("#EE82EE"));
        colors.add(Color.parseColor("#DA70D6"));
        colors.add(Color.parseColor("#FF00FF"));
        colors.add(Color.parseColor("#FF00FF"));
        colors.add(Color.parseColor("#BA55D3"));
        colors.add(Color.parseColor("#9370DB"));
        colors.add(Color.parseColor("#663399"));
        colors.add(Color.parseColor("#8A2BE2"));
        colors.add(Color.parseColor("#9400D3"));
        colors.add(Color.parseColor("#9932CC"));
        colors.add(Color.parseColor("#8B008B"));
        colors.add(Color.parseColor("#800080"));
        colors.add(Color.parseColor("#4B0082"));
        colors.add(Color.parseColor("#6A5ACD"));
        colors.add(Color.parseColor("#483D8B"));
        colors.add(Color.parseColor("#7B68EE"));
        colors.add(Color.parseColor("#ADFF2F"));
        colors.add(Color.parseColor("#7FFF00"));
        colors.add(Color.parseColor("#7CFC00"));
        colors.add(Color.parseColor("#00FF00"));
        colors.add(Color.parseColor("#32CD32"));
        colors.add(Color.parseColor("#98FB98"));
        colors.add(Color.parseColor("#90EE90"));
        colors.add(Color.parseColor("#00FA9A"));
        colors.add(Color.parseColor("#00FF7F"));
        colors.add(Color.parseColor("#3CB371"));
        colors.add(Color.parseColor("#2E8B57"));
        colors.add(Color.parseColor("#228B22"));
        colors.add(Color.parseColor("#008000"));
        colors.add(Color.parseColor("#006400"));
        colors.add(Color.parseColor("#9ACD32"));
        colors.add(Color.parseColor("#6B8E23"));
        colors.add(Color.parseColor("#808000"));
        colors.add(Color.parseColor("#556B2F"));
        colors.add(Color.parseColor("#66CDAA"));
        colors.add(Color.parseColor("#8FBC8B"));
        colors.add(Color.parseColor("#20B2AA"));
        colors.add(Color.parseColor("#008B8B"));
        colors.add(Color.parseColor("#008080"));
        colors.add(Color.parseColor("#00FFFF"));
        colors.add(Color.parseColor("#00FFFF"));
        colors.add(Color.parseColor("#E0FFFF"));
        colors.add(Color.parseColor("#AFEEEE"));
        colors.add(Color.parseColor("#7FFFD4"));
        colors.add(Color.parseColor("#40E0D0"));
        colors.add(Color.parseColor("#48D1CC"));
        colors.add(Color.parseColor("#00CED1"));
        colors.add(Color.parseColor("#5F9EA0"));
        colors.add(Color.parseColor("#4682B4"));
        colors.add(Color.parseColor("#B0C4DE"));
        colors.add(Color.parseColor("#B0E0E6"));
        colors.add(Color.parseColor("#ADD8E6"));
        colors.add(Color.parseColor("#87CEEB"));
        colors.add(Color.parseColor("#87CEFA"));
        colors.add(Color.parseColor("#1E90FF"));
        colors.add(Color.parseColor("#6495ED"));
        colors.add(Color.parseColor("#7B68EE"));
        colors.add(Color.parseColor("#4169E1"));
        colors.add(Color.parseColor("#0000FF"));
        colors.add(Color.parseColor("#0000CD"));
        colors.add(Color.parseColor("#00008B"));
        colors.add(Color.parseColor("#000080"));
        colors.add(Color.parseColor("#191970"));
        colors.add(Color.parseColor("#FFF8DC"));
        colors.add(Color.parseColor("#FFEBCD"));
        colors.add(Color.parseColor("#FFE4C4"));
        colors.add(Color.parseColor("#FFDEAD"));
        colors.add(Color.parseColor("#F5DEB3"));
        colors.add(Color.parseColor("#DEB887"));
        colors.add(Color.parseColor("#D2B48C"));
        colors.add(Color.parseColor("#BC8F8F"));
        colors.add(Color.parseColor("#F4A460"));
        colors.add(Color.parseColor("#DAA520"));
        colors.add(Color.parseColor("#B8860B"));
        colors.add(Color.parseColor("#CD853F"));
        colors.add(Color.parseColor("#D2691E"));
        colors.add(Color.parseColor("#8B4513"));
        colors.add(Color.parseColor("#A0522D"));
        colors.add(Color.parseColor("#A52A2A"));
        colors.add(Color.parseColor("#800000"));
        colors.add(Color.parseColor("#FFFFFF"));
        colors.add(Color.parseColor("#FFFAFA"));
        colors.add(Color.parseColor("#F0FFF0"));
        colors.add(Color.parseColor("#F5FFFA"));
        colors.add(Color.parseColor("#F0FFFF"));
        colors.add(Color.parseColor("#F0F8FF"));
        colors.add(Color.parseColor("#F8F8FF"));
        colors.add(Color.parseColor("#F5F5F5"));
        colors.add(Color.parseColor("#FFF5EE"));
        colors.add(Color.parseColor("#F5F5DC"));
        colors.add(Color.parseColor("#FDF5E6"));
        colors.add(Color.parseColor("#FFFAF0"));
        colors.add(Color.parseColor("#FFFFF0"));
        colors.add(Color.parseColor("#FAEBD7"));
        colors.add(Color.parseColor("#FAF0E6"));
        colors.add(Color.parseColor("#FFF0F5"));
        colors.add(Color.parseColor("#FFE4E1"));
        colors.add(Color.parseColor("#DCDCDC"));
        colors.add(Color.parseColor("#D3D3D3"));
        colors.add(Color.parseColor("#C0C0C0"));
        colors.add(Color.parseColor("#A9A9A9"));
        colors.add(Color.parseColor("#808080"));
        colors.add(Color.parseColor("#696969"));
        colors.add(Color.parseColor("#778899"));
        colors.add(Color.parseColor("#708090"));
        colors.add(Color.parseColor("#2F4F4F"));
        // This last entry makes 142 colors in all, at indices 0 through 141.
        colors.add(Color.parseColor("#000000"));
        return colors;
    }

    @Override
    public int getItemCount() {
        // The row count follows the palette list, so adding or removing a parseColor line changes
        // it with no other edit.
        return colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        // GONE takes the highlight view out of layout on unselected rows. Every bind sets the
        // visibility one way or the other, so a recycled holder never keeps a highlight from an
        // earlier row.
        holder.hoverView.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        // The swatch is painted as the image view's background color, not as an image.
        holder.colorView.setBackgroundColor(colors.get(position));
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated against parent with attachToRoot false, because RecyclerView attaches
        // them itself.
        return new ColorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_color, parent, false));
    }

    /**
     * This is an inner class, not a static one, so it can reach the adapter's palette, listener
     * and selection.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {
        ImageView colorView;
        ImageView hoverView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            // color_section shows the swatch, and color_Hower is the selection marker that
            // onBindViewHolder toggles.
            this.colorView = itemView.findViewById(R.id.color_section);
            this.hoverView = itemView.findViewById(R.id.color_Hower);
            // The listener is set once, when the holder is built, not on each bind. It therefore
            // has to work out its row from the holder at tap time, as handleClick does.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    handleClick(view);
                }
            });
        }

        public void handleClick(View view) {
            // The position is read when the click happens, not when the holder was built, because
            // holders are reused for other rows. It is the row's laid-out position, which a tap
            // right after the redraw below still has. The check keeps the index below the palette
            // size.
            if (getLayoutPosition() < ColorAdapter.this.colors.size()) {
                // The listener receives the color before selectedPosition changes. If the listener
                // throws, the highlight stays where it was.
                ColorAdapter.this.listener.onColorSelected(ColorAdapter.this.colors.get(getLayoutPosition()));
                ColorAdapter.this.selectedPosition = getLayoutPosition();
                // A full rebind is what moves the highlight. Both the previously selected row and
                // the new one must be rebound for their highlight visibility to flip.
                ColorAdapter.this.notifyDataSetChanged();
            }
        }


    }
}
