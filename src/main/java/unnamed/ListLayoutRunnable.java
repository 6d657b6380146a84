/*
 * Task that asks the given HorizontalListView for a fresh layout pass by calling requestLayout
 * when it runs.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils.HorizontalListView;

public class ListLayoutRunnable implements Runnable {
    public final HorizontalListView listView;

    public ListLayoutRunnable(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
