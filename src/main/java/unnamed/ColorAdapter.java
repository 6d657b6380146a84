/*
 * List adapter for the brush color swatches. Each cell inflates brush_color_adapter, shows a
 * selection frame on the position stored by setSelectedPosition, and tints its image with one of
 * fifteen color resources chosen by position. The caller sets the selection and then asks for a
 * redraw. The colors list sets the cell count, but getView never reads its values and picks the
 * tint from the index alone.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import java.util.ArrayList;

public class ColorAdapter extends BaseAdapter {
    /**
     * Holds the items counted by getCount and returned by getItem; getView uses only the index.
     */
    public ArrayList<Integer> colors = null;
    public Context context;
    /**
     * Along with selectLayout, this field is overwritten on every getView call, so it points at
     * the views of the last cell bound and not at any particular row.
     */
    public ImageView imageView;
    public LayoutInflater inflater;
    /**
     * Index of the framed cell. It starts at 0, so the first swatch is framed until
     * setSelectedPosition changes it.
     */
    public int selectedPosition;
    public RelativeLayout selectLayout;

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public ColorAdapter(Context context, ArrayList<Integer> colorList) {
        this.context = context;
        this.colors = colorList;
        // The inflater is fetched once here and reused for every new cell.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return this.colors.size();
    }

    @Override
    public Object getItem(int i) {
        return this.colors.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        // A recycled view is reused as it is; only a null view is inflated.
        if (rowView == null) {
            rowView = this.inflater.inflate(R.layout.brush_color_adapter, null);
        }
        this.imageView = rowView.findViewById(R.id.img_editing);
        this.selectLayout = rowView.findViewById(R.id.laySelect);
        // Visibility is set in both branches because a recycled cell may still show the frame from
        // its earlier position.
        if (i == this.selectedPosition) {
            this.selectLayout.setVisibility(View.VISIBLE);
        } else {
            this.selectLayout.setVisibility(View.GONE);
        }
        // Position 0 takes b_color_1 and position 14 takes b_color_15. Positions of 15 or more get
        // no new tint, so a recycled cell keeps its old filter.
        if (i == 0) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_1));
        } else if (i == 1) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_2));
        } else if (i == 2) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_3));
        } else if (i == 3) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_4));
        } else if (i == 4) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_5));
        } else if (i == 5) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_6));
        } else if (i == 6) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_7));
        } else if (i == 7) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_8));
        } else if (i == 8) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_9));
        } else if (i == 9) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_10));
        } else if (i == 10) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_11));
        } else if (i == 11) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_12));
        } else if (i == 12) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_13));
        } else if (i == 13) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_14));
        } else if (i == 14) {
            this.imageView.setColorFilter(this.context.getResources().getColor(R.color.b_color_15));
        }
        // Passes the freshly tinted swatch to AppState.fitInCell after every bind.
        AppState.fitInCell(this.imageView);
        return rowView;
    }
}
