/*
 * Moves from the feather screen to Activity_ImageEditor and puts an interstitial ad in between
 * when one is already loaded; FeatherAdCloseListener opens the editor after that ad closes.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageFeather;

public class FeatherCompleteListener implements View.OnClickListener {
    public final Activity_ImageFeather activity;

    public FeatherCompleteListener(Activity_ImageFeather activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With a loaded ad, a loading dialog is shown and FeatherAdDelayRunnable runs 3000 ms
        // later; otherwise the editor opens at once.
        if (activity.interstitialAd.isLoaded()) {
            activity.showAdLoadingDialog();
            new Handler()
                .postDelayed(new FeatherAdDelayRunnable(this), 3000L);
        } else {
            activity.startActivity(new Intent(activity, Activity_ImageEditor.class));
        }
        // Set on each click in both branches, and before the delayed runnable can run.
        activity.interstitialAd.setAdListener(new FeatherAdCloseListener(this));
    }
}
