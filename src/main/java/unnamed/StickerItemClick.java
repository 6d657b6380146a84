package unnamed;

import android.view.View;

/**
 * Tap on a sticker category: reports its position to the adapter's listener.
 */
public class StickerItemClick implements View.OnClickListener {
    public final StickerMenuAdapter adapter;
    public final int position;

    public StickerItemClick(StickerMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onStickerSelected(position);
    }
}
