/*
 * Lays out every adapter item side by side and scrolls them sideways by a shared offset. The
 * gesture detector's callbacks move nextX on a drag or start the scroller on a fling, then request
 * a layout. onLayout does the real work: it rebuilds the children when the data changed, takes the
 * fling position from the scroller, measures all children to find maxX, clamps nextX into 0..maxX
 * and places the children shifted left by that offset. While a fling runs, each layout posts a
 * ListLayoutRunnable. pressedChild carries the pressed item from a down event until a drag or tap
 * clears it.
 */
package renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import unnamed.ListLayoutRunnable;
import unnamed.ListViewDataObserver;
import unnamed.ListViewTouchForwarder;

/**
 * A list laid out left to right that scrolls and flings sideways; a tap on an item reports it to
 * the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    /**
     * Null until setAdapter; onLayout does nothing while it is null. Child i is always adapter
     * position i, because onLayout creates exactly one child per item, in order.
     */
    public ListAdapter adapter;
    public final DataSetObserver dataObserver = new ListViewDataObserver(this);
    public final Scroller scroller;
    public final GestureDetector gestureDetector;
    /**
     * When set, the next layout throws away all children and asks the adapter for fresh ones, then
     * clears the flag.
     */
    public boolean dataChanged;
    public boolean lowDataNotified;
    public View pressedChild;
    /**
     * currentX is the offset used by the last layout, nextX the requested one, and maxX the
     * largest allowed offset, never negative.
     */
    public int currentX;
    public int nextX;
    public int maxX;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping the scroller makes a touch freeze a running fling where it is.
                scroller.forceFinished(true);
                // childIndexAt gives -1 when no child is under the finger, and getChildAt(-1)
                // yields null, so nothing is pressed.
                pressedChild = getChildAt(childIndexAt(e));
                if (pressedChild != null) {
                    pressedChild.setPressed(true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                clearPressedChild(HorizontalListView.this);
                // distanceX is the previous x minus the current x, so dragging left from 300 to
                // 280 adds 20 and moves the content left; onLayout clamps the result.
                nextX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because a leftward fling (negative velocityX) must raise
                // the offset; the fling stays within 0..maxX on x, with y fixed at 0.
                scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                clearPressedChild(HorizontalListView.this);
                int index = childIndexAt(e);
                if (index >= 0) {
                    // Since child index equals adapter position, the same index serves both as the
                    // view's position and the adapter's item id lookup.
                    performItemClick(getChildAt(index), index, adapter.getItemId(index));
                }
                return true;
            }
        });
        setOnTouchListener(new ListViewTouchForwarder(this));
    }

    public final int childIndexAt(MotionEvent e) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only x is tested, left edge inclusive and right edge exclusive, so a shared boundary
            // pixel belongs to the right-hand child.
            if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                return i;
            }
        }
        return -1;
    }

    public static void setDataChanged(HorizontalListView listView, boolean changed) {
        listView.dataChanged = changed;
    }

    public static void setLowDataNotified(HorizontalListView listView, boolean notified) {
        listView.lowDataNotified = notified;
    }

    public static void clearPressedChild(HorizontalListView listView) {
        if (listView.pressedChild != null) {
            listView.pressedChild.setPressed(false);
            listView.pressedChild = null;
        }
    }

    /**
     * Drops every item view and scrolls back to the start.
     */
    public static void resetLayout(HorizontalListView listView) {
        listView.removeAllViewsInLayout();
        listView.currentX = listView.nextX = listView.maxX = 0;
        // A running fling is stopped too, or the next layout would restore its old position.
        listView.scroller.forceFinished(true);
    }

    public static GestureDetector getGestureDetector(HorizontalListView listView) {
        return listView.gestureDetector;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        // The old adapter is unregistered so its changes no longer reach this view.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = listAdapter;
        adapter.registerDataSetObserver(dataObserver);
        resetLayout(this);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Every item is made once per data change; a layout places them shifted by the scroll offset.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // The children are rebuilt when flagged or when their count differs from the adapter's.
        // getView gets no view to reuse, so every child is new.
        if (dataChanged || getChildCount() != adapter.getCount()) {
            dataChanged = false;
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                // A child without layout params gets wrap-content width and full height; adding in
                // layout avoids requesting another layout from inside this one.
                addViewInLayout(child, -1, params != null ? params : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
            }
        }
        // computeScrollOffset advances the fling and returns true while it is still running.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        int height = bottom - top, x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The width is measured from the child's own width param with no limit from the
            // parent; the height is forced to the list's height.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            x += child.getMeasuredWidth();
        }
        // Three 150 px children in a 300 px wide list give 450 - 300 = 150; content narrower than
        // the list gives 0.
        maxX = Math.max(0, x - (right - left));
        // With maxX 150, a requested offset of 200 becomes 150 and one of -30 becomes 0.
        currentX = nextX = Math.max(0, Math.min(nextX, maxX));
        // With currentX 150 the first child spans -150..0 and the second 0..150.
        x = -currentX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
        // The post is repeated on each layout until the scroller finishes.
        if (!scroller.isFinished()) {
            post(new ListLayoutRunnable(this));
        }
    }
}
