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
 * Shows image items that scale in the first time they appear. Taps report the position to the
 * hosting activity.
 */
public class MagicAdapter extends RecyclerView.Adapter<MagicAdapter.MagicViewHolder> {

    public Activity activity;
    public ArrayList<Integer> items;
    public MagicSelectionListener listener;

    // Constructor to initialize activity and item list
    public MagicAdapter(Activity activity, ArrayList<Integer> items) {
        this.activity = activity;
        this.items = items;
        // Throws ClassCastException unless the activity implements MagicSelectionListener.
        this.listener = (MagicSelectionListener) activity; // Cast activity as listener
    }

    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on its first bind.
     */
    public int lastAnimatedPosition = -1; // Track last animated position

    @Override
    public void onBindViewHolder(MagicViewHolder holder, int position) {
        animateItem(holder.itemView, position); // Animate item appearance

        // Since holders are never reused, binds beyond the visible ones inflate new views.
        holder.setIsRecyclable(false); // Keep the holder from being recycled

        // Set image resource for current item
        holder.imageView.setImageResource(items.get(position));

        // Set click listener for item selection
        holder.imageView.setOnClickListener(new MagicClickListener(this, position));
    }

    @Override
    public MagicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate layout for each item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.magic_adapter, parent, false);
        return new MagicViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size(); // Return total number of items
    }

    // ViewHolder class for magic item
    public class MagicViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public MagicViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
        }
    }

    // Interface for callback when magic item is selected
    public interface MagicSelectionListener {
        void onMagicSelected(int position);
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
