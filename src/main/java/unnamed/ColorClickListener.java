package unnamed;

import android.view.View;

/**
 * Tap on a colour swatch: reports its colour to the adapter's listener.
 */
public class ColorClickListener implements View.OnClickListener {
    public final ColorPickerAdapter adapter;
    public final ColorItem colorItem;

    public ColorClickListener(ColorPickerAdapter adapter, ColorItem colorItem) {
        this.adapter = adapter;
        this.colorItem = colorItem;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onColorSelected(colorItem.getColor());
    }
}
