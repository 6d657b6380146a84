package unnamed;

import android.view.View;

/**
 * Reports a tap on a filter thumbnail to the adapter's listener with the item's position.
 */
public class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;

    public FilterClickListener(FilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onFilterSelected(position);
    }
}
