package unnamed;

import android.graphics.Color;
import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

public class BrushStyleTabClickListener implements View.OnClickListener {
    public final Activity_ImageEditor activity;

    public BrushStyleTabClickListener(Activity_ImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Selects the brush tab: the accent color goes to it and white to the others.
        // Erasing is switched off and only llBStylePanel stays visible.
        activity.tvBStyle.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        activity.tvBSize.setTextColor(Color.WHITE);
        activity.tvBColor.setTextColor(Color.WHITE);
        activity.tvBEraser.setTextColor(Color.WHITE);
        activity.brushOverlay.setErase(false);
        activity.llBStylePanel.setVisibility(View.VISIBLE);
        activity.llBSizePanel.setVisibility(View.GONE);
        activity.llBColerPanel.setVisibility(View.GONE);
        activity.llBEraserPanel.setVisibility(View.GONE);
    }
}
