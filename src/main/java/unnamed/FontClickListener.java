package unnamed;

import android.view.View;

/**
 * Tap on a font: reports its position to the adapter's listener.
 */
public class FontClickListener implements View.OnClickListener {
    public final FontStyleAdapter adapter;
    public final int position;

    public FontClickListener(FontStyleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onFontSelected(position);
    }
}
