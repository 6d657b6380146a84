package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the fonts, with each sample text drawn in its own typeface. Taps report the position to
 * the hosting activity.
 */
public class FontStyleAdapter extends RecyclerView.Adapter<FontStyleAdapter.FontViewHolder> {

    public Activity activity;
    public ArrayList<FontItem> fonts;
    public FontSelectionListener listener;

    // Constructor to initialize adapter with font items
    public FontStyleAdapter(Activity activity, ArrayList<FontItem> fonts) {
        this.activity = activity;
        this.fonts = fonts;
        // Throws ClassCastException unless the activity implements FontSelectionListener.
        this.listener = (FontSelectionListener) activity; // Cast activity as listener
    }

    /**
     * The typeface is loaded from the fontfile folder in assets; for example, a.ttf resolves to
     * fontfile/a.ttf. It is created anew on every bind, so scrolling reloads the file. The click
     * listener keeps the bind-time position.
     */
    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        // Create typeface from asset file
        Typeface typeface = Typeface.createFromAsset(
                activity.getAssets(),
                "fontfile" + File.separator + fonts.get(position).getFileName());

        // Apply typeface to text view
        holder.fontNameView.setTypeface(typeface);

        // Set click listener to notify selected font
        holder.cardView.setOnClickListener(new FontClickListener(this, position));
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate layout for font item view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.font_style_adapter, parent, false);
        return new FontViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return fonts.size(); // Return total number of items
    }

    // ViewHolder class to hold references to views for a font item
    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontNameView;
        public CardView cardView;

        public FontViewHolder(View view) {
            super(view);
            fontNameView = view.findViewById(R.id.textView);
            cardView = view.findViewById(R.id.card);
        }
    }

    // Interface to listen for font item selection
    public interface FontSelectionListener {
        void onFontSelected(int position);
    }
}
