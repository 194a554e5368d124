/*
 * Lists font file names, drawing each row's name in its own typeface loaded from the assets font
 * folder, and reports the tapped file name to a listener. The selected row is kept in the static
 * TextStickerActivity.selectedFont, which this adapter shares with that activity. That row's text
 * is colored with colorHower and every other row's text is black.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;
import com.caldefen.smoke_photoeditor2022.activity.TextStickerActivity;

import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    Context context;
    FontSelectListener listener;
    List<String> fonts;

    public FontAdapter(Context context, FontSelectListener listener, List<String> fonts) {
        this.context = context;
        this.listener = listener;
        this.fonts = fonts;
    }

    public interface FontSelectListener {
        void onFontSelected(String font);
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final FontViewHolder holder, final int i) {
        // The shown name drops .otf and .ttf wherever they occur, not only at the end, so Bold.ttf
        // shows as Bold.
        holder.demoText.setText(this.fonts.get(i).replace(".otf", "").replace(".ttf", ""));
        // Typeface.createFromAsset runs on every bind and throws if the file is not under font/ in
        // the assets.
        holder.demoText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "font/" + this.fonts.get(i)));
        holder.demoText.setTextColor(TextStickerActivity.selectedFont == i ? this.context.getResources().getColor(R.color.colorHower) : this.context.getResources().getColor(R.color.black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FontAdapter.this.listener != null) {
                    // The laid-out position is read at click time, so the stored index matches the
                    // row as it is now, even before the redraw below has been laid out.
                    TextStickerActivity.selectedFont = holder.getLayoutPosition();
                    FontAdapter.this.listener.onFontSelected(FontAdapter.this.fonts.get(holder.getLayoutPosition()));
                }
                // The rebind runs even with no listener. In that case selectedFont keeps its old
                // value, so the highlight does not move.
                FontAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(context).inflate(R.layout.item_font, parent, false));
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        TextView demoText;
        FrameLayout sectionFrame;


        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            demoText = itemView.findViewById(R.id.txt_font_demo);
            sectionFrame = itemView.findViewById(R.id.font_section);
        }
    }
}
