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

    public BackgroundAdapter(Activity activity, ArrayList<AssetItem> items) {
        super(activity, items);
        this.backgroundListener = (BackgroundSelectionListener) activity;
    }

    @Override
    public void onBindViewHolder(StickerViewHolder stickerViewHolder, int position) {
        super.onBindViewHolder(stickerViewHolder, position);
        stickerViewHolder.imageView.setOnClickListener(view -> backgroundListener.onBackgroundSelected(position));
    }

    public interface BackgroundSelectionListener {
        void onBackgroundSelected(int position);
    }
}
