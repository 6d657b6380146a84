package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

/**
 * Shows one swatch per palette entry and reports taps to the hosting activity.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {

    public Activity activity;
    public ColorPalette colors;
    public OnColorSelectedListener listener;

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public View colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            // colorView is the child with id view, not the item root.
            colorView = itemView.findViewById(R.id.view);
        }
    }

    // Constructor to initialize adapter
    public ColorPickerAdapter(Activity activity, ColorPalette colors) {
        this.activity = activity;
        this.colors = colors;
        // Throws ClassCastException unless the activity implements OnColorSelectedListener.
        this.listener = (OnColorSelectedListener) activity; // Cast activity as interface listener
    }

    // Bind data to each color view holder
    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // Get color at current position
        ColorItem colorItem = colors.get(position);
        // The click listener below is rebuilt on every bind. This way a recycled holder reports
        // the color of its current item, never one it showed earlier.
        holder.colorView.setBackgroundColor(colorItem.getColor());

        // Set click listener for color selection
        holder.colorView.setOnClickListener(new ColorClickListener(this, colorItem));
    }

    // Create new view holder
    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate layout for color item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pick_color_adapter, parent, false);
        return new ColorViewHolder(view);
    }

    // Return number of items
    @Override
    public int getItemCount() {
        return colors.size();
    }

    // Define interface for listening to color selection
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
