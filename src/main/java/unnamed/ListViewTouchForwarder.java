/*
 * Touch listener that hands each event to the list view's gesture detector and returns its result,
 * so an event counts as consumed only when the detector handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils.HorizontalListView;

public class ListViewTouchForwarder implements View.OnTouchListener {
    public final HorizontalListView listView;

    public ListViewTouchForwarder(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return HorizontalListView.getGestureDetector(listView).onTouchEvent(event);
    }
}
