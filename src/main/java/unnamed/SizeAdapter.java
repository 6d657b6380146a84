/*
 * List adapter for the brush size icons. Each cell is sized to a sixth of the screen width and
 * loads its icon from the stored drawable resource id through Glide. A cell gets a rectangle
 * background when its position matches the selection set by setSelectedPosition.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import java.util.ArrayList;

public class SizeAdapter extends BaseAdapter {
    public Context context;
    /**
     * Together with imageView, this field is reassigned on each bind and points at the last cell
     * bound.
     */
    public LinearLayout container;
    public ImageView imageView;
    public LayoutInflater inflater;
    /**
     * Recomputed on each getView call from the display width, so it is 0 until the first bind.
     */
    public int itemWidth;
    /**
     * Starts at 0, so the first icon is framed until a click changes it.
     */
    public int selectedPosition;
    public ArrayList<Integer> sizes = null;

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public SizeAdapter(Context context, ArrayList<Integer> sizeList) {
        this.context = context;
        this.sizes = sizeList;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return this.sizes.size();
    }

    @Override
    public Object getItem(int position) {
        return this.sizes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null view is inflated; recycled cells are rebound in full below.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.size_adapter, null);
        }
        // The width is read on every bind, so cells follow the current screen width. For example,
        // a 1080 px wide screen gives 180 px cells.
        this.itemWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // Six items fill the screen width
        convertView.setLayoutParams(new AbsListView.LayoutParams(this.itemWidth / 6, AbsListView.LayoutParams.MATCH_PARENT));
        this.container = convertView.findViewById(R.id.ll_main);
        this.imageView = convertView.findViewById(R.id.img_editing);
        // The stored Integer is a drawable resource id, loaded into the icon through
        // Glide.
        int resId = this.sizes.get(position).intValue();
        Glide.with(this.context).load(Integer.valueOf(resId)).into(this.imageView);
        if (position == this.selectedPosition) {
            this.container.setBackgroundResource(R.drawable.shape_rectangle);
        } else {
            // Resource 0 removes the background, which clears a frame left on a recycled cell.
            this.container.setBackgroundResource(0);
        }
        return convertView;
    }
}
