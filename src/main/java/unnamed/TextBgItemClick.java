package unnamed;

import android.view.View;

/**
 * Tap on a text background: reports its position to the adapter's listener.
 */
public class TextBgItemClick implements View.OnClickListener {
    public final TextBgAdapter adapter;
    public final int position;

    public TextBgItemClick(TextBgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onBackgroundSelected(position);
    }
}
