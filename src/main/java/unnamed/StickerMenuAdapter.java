/*
 * Feeds a list of sticker entries, each with an icon and a title, into a RecyclerView and scales
 * items in as they first appear. The hosting activity must implement StickerSelectListener, since
 * the constructor casts it; each bound icon gets a StickerItemClick holding this adapter and the
 * item's position.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import java.util.ArrayList;
import java.util.Random;

public class StickerMenuAdapter extends RecyclerView.Adapter<StickerMenuAdapter.StickerViewHolder> {
    public Activity activity;
    /**
     * Highest position animated so far; -1 lets position 0 animate on the first bind.
     */
    public int lastPosition = -1;
    public StickerSelectListener listener;
    public ArrayList<AssetItem> stickers;

    @Override
    public int getItemCount() {
        return this.stickers.size();
    }

    public StickerMenuAdapter(Activity activity, ArrayList<AssetItem> stickers) {
        this.activity = activity;
        this.stickers = stickers;
        this.listener = (StickerSelectListener) activity;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_menu_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        playScaleAnimation(holder.itemView, position);
        // Marked not recyclable, so RecyclerView does not reuse this holder for other positions.
        holder.setIsRecyclable(false);
        holder.imageView.setImageResource(this.stickers.get(position).getIconRes());
        holder.textView.setText(this.stickers.get(position).getTitle());
        holder.imageView.setOnClickListener(new StickerItemClick(this, position));
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        public StickerViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.imageView);
            this.textView = view.findViewById(R.id.textView);
        }
    }

    // Scales in items the first time they appear while scrolling down
    public void playScaleAnimation(View view, int position) {
        // Scrolling back to positions at or below lastPosition shows no animation: after positions
        // 0 to 5 have bound, lastPosition is 5 and rebinding 3 skips this block.
        if (position > this.lastPosition) {
            // Pivots at 0.5 RELATIVE_TO_SELF, so the item grows from 0 to full size
            // around its own centre.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // nextInt(501) gives a duration from 0 to 500 ms, so items pop in at different speeds.
            scaleAnimation.setDuration(new Random().nextInt(501));
            view.startAnimation(scaleAnimation);
            this.lastPosition = position;
        }
    }

    public interface StickerSelectListener {
        void onStickerSelected(int position);
    }
}
