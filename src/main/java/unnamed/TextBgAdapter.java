/*
 * Shows a list of drawable resource IDs as tappable background cards in a RecyclerView. The
 * activity passed in must implement OnTextBgSelectedListener because the constructor casts it, and
 * each bound card gets a TextBgItemClick holding this adapter and its position.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import java.util.ArrayList;

public class TextBgAdapter extends RecyclerView.Adapter<TextBgAdapter.TextBgViewHolder> {
    public Activity activity;
    /**
     * Each element is used as a drawable resource ID; a null element fails when unboxed during
     * binding.
     */
    public ArrayList<Integer> backgrounds;
    public OnTextBgSelectedListener listener;

    public TextBgAdapter(Activity activity, ArrayList<Integer> backgrounds) {
        this.activity = activity;
        this.backgrounds = backgrounds;
        this.listener = (OnTextBgSelectedListener) activity;
    }

    public class TextBgViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView imageView;

        public TextBgViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.imageView);
            this.cardView = view.findViewById(R.id.card);
        }
    }

    @Override
    public void onBindViewHolder(TextBgViewHolder holder, int position) {
        // Unlike the sticker menu, rows here are recycled, so the image and listener are set again
        // on every bind and a reused card never keeps the old position.
        holder.imageView.setImageResource(this.backgrounds.get(position).intValue());
        // The listener sits on the card, so a tap anywhere on the card selects that position.
        holder.cardView.setOnClickListener(new TextBgItemClick(this, position));
    }

    @Override
    public int getItemCount() {
        return this.backgrounds.size();
    }

    @Override
    public TextBgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextBgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.text_bg_adapter, parent, false));
    }

    public interface OnTextBgSelectedListener {
        void onBackgroundSelected(int position);
    }
}
