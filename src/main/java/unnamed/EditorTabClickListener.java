package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class EditorTabClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorTabClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Shows the temperature panel and hides the three adjust layouts, so only one of these
        // four panels is visible.
        editor.titleText.setText("Temprature"); // Set title text for temperature tab
        editor.firstAdjustLayout.setVisibility(View.GONE);
        editor.secondAdjustLayout.setVisibility(View.GONE);
        editor.thirdAdjustLayout.setVisibility(View.GONE);
        editor.temperatureLayout.setVisibility(View.VISIBLE);
    }
}
