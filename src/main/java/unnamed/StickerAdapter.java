package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {

    public Context context; // context of the activity
    public ArrayList<Bitmap> bitmaps; // list of bitmaps to display in grid

    public StickerAdapter(Context context, ArrayList<Bitmap> listOfBitmap) {
        this.context = context;
        this.bitmaps = listOfBitmap;
    }

    @Override
    public int getCount() {
        return bitmaps.size(); // return total number of items
    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position); // return bitmap at given position
    }

    @Override
    public long getItemId(int position) {
        return position; // return item position as ID
    }

    /**
     * The incoming view is ignored and a fresh item is inflated on every call, so scrolling never
     * reuses views.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // inflate layout for each grid item
        view = LayoutInflater.from(context).inflate(R.layout.sticker_adapter, null);

        // The holder is local and never stored on the view. It only groups the lookup, and
        // AppState.fitInCell runs on each image.
        final ImageHolder imageHolder = new ImageHolder();

        // initialize image view from layout
        imageHolder.imageView = view.findViewById(R.id.imageView);

        // set bitmap in image view
        imageHolder.imageView.setImageBitmap(bitmaps.get(position));

        AppState.fitInCell(imageHolder.imageView);

        return view;
    }

    // holder class for the item's image view
    public class ImageHolder {
        public ImageView imageView; // ImageView inside each grid item
    }
}
