package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Shows filter thumbnails that scale in the first time they appear. Taps report the position to
 * the hosting activity.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public Activity activity;
    public ArrayList<FilterItem> filters;
    public FilterSelectionListener listener;

    // Constructor to initialize adapter with filter list
    public FilterAdapter(Activity activity, ArrayList<FilterItem> filters) {
        this.activity = activity;
        this.filters = filters;
        // Throws ClassCastException unless the activity implements FilterSelectionListener.
        this.listener = (FilterSelectionListener) activity; // Cast activity as listener
    }

    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on its first bind.
     */
    public int lastAnimatedPosition = -1; // Store the last animated position

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        animateItem(holder.itemView, position); // Animate item appearance

        // Holders are never reused, so binds beyond the visible ones inflate new views.
        holder.setIsRecyclable(false); // Keep the holder from being recycled

        // Set image resource for filter item
        holder.imageView.setImageResource(filters.get(position).getImageResource());

        // Set click listener for item selection
        holder.imageView.setOnClickListener(new FilterClickListener(this, position));
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate layout for filter item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_adapter, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return filters.size(); // Return total item count
    }

    // ViewHolder class for filter view
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public FilterViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
        }
    }

    // Interface for handling filter selection
    public interface FilterSelectionListener {
        void onFilterSelected(int position);
    }

    // Method to animate item appearance with scaling effect
    public void animateItem(View view, int position) {
        // Only positions beyond the last animated one scale in, so scrolling back shows items
        // without animation.
        if (position > lastAnimatedPosition) {
            // Both axes grow from 0 to full size around the view's centre, pivot 0.5 and 0.5 of
            // itself.
            ScaleAnimation animation = new ScaleAnimation(
                    0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // Each item draws its own duration, so items finish at uneven times. A duration of 0
            // shows the item at once.
            animation.setDuration(new Random().nextInt(501)); // Duration between 0-500 ms
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }
}
