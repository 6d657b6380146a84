/*
 * Ad listener that, once the ad is closed, requests the next ad and opens Activity_ImageEraser on
 * the image the user picked, carried in the intent given to the constructor.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.MainActivity;

public class EraserAdListener extends AdListener {
    public final MainActivity activity;
    /**
     * The picked-image intent; its data URI is turned into a file path when the ad closes.
     */
    public final Intent intent;

    public EraserAdListener(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * Ad callback that runs the base handling, calls adManager.loadAd, then opens the eraser screen for
     * the picked image.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.adManager.loadAd(new AdRequest.Builder().build());
        Intent intent = new Intent(activity.getApplicationContext(), Activity_ImageEraser.class);
        // The URI is resolved to a real path through MainActivity before it is passed under the
        // image key.
        intent.putExtra("image", activity.getRealPathFromUri(this.intent.getData()));
        // With FLAG_ACTIVITY_CLEAR_TOP, if the eraser activity is already in the back stack, the
        // activities above it are closed; setFlags also replaces any flags already set.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
