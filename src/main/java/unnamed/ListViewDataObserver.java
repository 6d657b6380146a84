/*
 * Adapter observer for HorizontalListView. A change marks the data as changed, resets the low-data
 * flag and the pressed child, then redraws and lays out again. An invalidation skips the data flag
 * and resets the layout instead.
 */
package unnamed;

import android.database.DataSetObserver;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils.HorizontalListView;

public class ListViewDataObserver extends DataSetObserver {
    public final HorizontalListView listView;

    public ListViewDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        HorizontalListView.setDataChanged(listView, true);
        HorizontalListView.setLowDataNotified(listView, false);
        HorizontalListView.clearPressedChild(listView);
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        HorizontalListView.setLowDataNotified(listView, false);
        HorizontalListView.clearPressedChild(listView);
        HorizontalListView.resetLayout(listView);
        listView.invalidate();
        listView.requestLayout();
    }
}
