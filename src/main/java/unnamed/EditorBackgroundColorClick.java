/*
 * Opens the colour picker library's dialog when tapped. The dialog is the custom type with square
 * swatches and is shown from the editor activity. The chosen colour is not handled here; the
 * library hands it back through its own callback to that activity.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorShape;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class EditorBackgroundColorClick implements View.OnClickListener {
    public final Activity_ImageEditor activity;

    public EditorBackgroundColorClick(Activity_ImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogType(ColorPickerDialog.TYPE_CUSTOM);
        builder.setColorShape(ColorShape.SQUARE);
        builder.setAllowCustom(true);
        // Opaque black is the starting color. Custom colors stay
        // allowed.
        builder.setColor(Color.BLACK);
        builder.show(activity);
    }
}
