package unnamed;

import android.view.View;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class EditorPaintOptionsListener implements View.OnClickListener {
    public final Activity_ImageEditor activity;

    public EditorPaintOptionsListener(Activity_ImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogType(0);
        builder.setColorShape(0);
        builder.setAllowCustom(true);
        // -16777216 is 0xFF000000, opaque black, as the starting color. Custom colors stay
        // allowed.
        builder.setColor(-16777216);
        builder.show(activity);
    }
}
