package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

public class ToolTabClickListener implements View.OnClickListener {
    public final Activity_ImageEditor activity;

    public ToolTabClickListener(Activity_ImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Selects the brush tab: the accent color goes to it and -1, opaque white, to the others.
        // Erasing is switched off and only brushOptions stays visible.
        activity.brushTab.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        activity.sizeTab.setTextColor(-1);
        activity.opacityTab.setTextColor(-1);
        activity.eraserTab.setTextColor(-1);
        activity.drawingView.setErase(false);
        activity.brushOptions.setVisibility(View.VISIBLE);
        activity.sizeOptions.setVisibility(View.GONE);
        activity.opacityOptions.setVisibility(View.GONE);
        activity.eraserOptions.setVisibility(View.GONE);
    }
}
