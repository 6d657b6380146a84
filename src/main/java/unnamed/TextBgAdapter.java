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

/**
 * Grid of text background images. The list holds drawable resource ids.
 */
public class TextBgAdapter extends RecyclerView.Adapter<TextBgAdapter.TextBgViewHolder> {
    public Activity activity;
    public ArrayList<Integer> backgrounds;
    public OnTextBgSelectedListener listener;

    public TextBgAdapter(Activity activity, ArrayList<Integer> arrayList) {
        this.activity = activity;
        this.backgrounds = arrayList;
        // The activity must implement OnTextBgSelectedListener, or a ClassCastException is thrown
        // here.
        this.listener = (OnTextBgSelectedListener) activity;
    }

    public class TextBgViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView imageView;

        public TextBgViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imageView);
            this.cardView = (CardView) view.findViewById(R.id.card);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(TextBgViewHolder textBgViewHolder, int i) {
        // intValue unboxes the id, so a null entry throws NullPointerException.
        textBgViewHolder.imageView.setImageResource(this.backgrounds.get(i).intValue());
        // The listener sits on the card, so a tap anywhere on the card selects position i.
        textBgViewHolder.cardView.setOnClickListener(new TextBgItemClick(this, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.backgrounds.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public TextBgViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TextBgViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_bg_adapter, viewGroup, false));
    }

    /**
     * Receives the index into backgrounds, not the resource id.
     */
    public interface OnTextBgSelectedListener {
        void onBackgroundSelected(int i);
    }
}
