package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Background category list: the sticker category list's items and animation, with taps reported
 * to the hosting activity's BackgroundSelectionListener (which must also be a
 * StickerSelectListener, as StickerMenuAdapter requires).
 */
public class BackgroundAdapter extends StickerMenuAdapter {
    public BackgroundSelectionListener backgroundListener;

    public BackgroundAdapter(Activity activity, ArrayList<AssetItem> arrayList) {
        super(activity, arrayList);
        this.backgroundListener = (BackgroundSelectionListener) activity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(StickerViewHolder stickerViewHolder, int i) {
        super.onBindViewHolder(stickerViewHolder, i);
        stickerViewHolder.imageView.setOnClickListener(view -> backgroundListener.onBackgroundSelected(i));
    }

    public interface BackgroundSelectionListener {
        void onBackgroundSelected(int i);
    }
}
