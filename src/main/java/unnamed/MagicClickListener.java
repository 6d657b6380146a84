package unnamed;

import android.view.View;

/**
 * A tap on a magic panel item reports its position to the adapter's listener.
 */
public class MagicClickListener implements View.OnClickListener {
    public final MagicAdapter adapter;
    public final int position;

    public MagicClickListener(MagicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onMagicSelected(position);
    }
}
