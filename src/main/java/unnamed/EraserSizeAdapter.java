/*
 * List adapter that shows brush-size choices as drawable previews loaded by Glide, and outlines
 * the row whose position matches selectedPosition. Each entry of sizes is a drawable resource ID,
 * not a pixel size. setSelectedPosition only stores the value, so the owner must refresh the list,
 * for example with notifyDataSetChanged, before the outline moves.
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

public class EraserSizeAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public Context context;
    public ArrayList<Integer> sizes;
    public ImageView previewView;
    /**
     * Starts at 0 as an int field, so the first item is outlined until setSelectedPosition is
     * called.
     */
    public int selectedPosition;
    public int itemWidth;
    public LinearLayout itemLayout;

    public EraserSizeAdapter(Context context, ArrayList<Integer> sizes) {
        this.context = context;
        this.sizes = sizes;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return sizes.size();
    }

    @Override
    public Object getItem(int position) {
        return sizes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row may arrive here, so the background is set again in both branches below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.size_adapter, null);
        }

        // Calculate item width based on screen width
        itemWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Each row is one sixth of the screen width; a 1080-pixel-wide screen gives 180-pixel
        // rows, so six fit across.
        convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth / 6, AbsListView.LayoutParams.MATCH_PARENT));

        // Initialize view components
        itemLayout = convertView.findViewById(R.id.ll_main);
        previewView = convertView.findViewById(R.id.img_editing);

        // Get the drawable resource ID for the current size position
        int resourceId = sizes.get(position).intValue();

        // Load the image
        Glide.with(context).load(Integer.valueOf(resourceId)).into(previewView);

        // Highlight the selected item with border if applicable
        if (position == selectedPosition) {
            itemLayout.setBackgroundResource(R.drawable.shape_rectangle); // Load border background
        } else {
            // Resource 0 clears the background, so a reused row that was once selected loses its
            // outline.
            itemLayout.setBackgroundResource(0);
        }

        return convertView;
    }
}
