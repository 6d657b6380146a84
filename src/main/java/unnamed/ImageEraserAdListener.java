/*
 * Ad listener that, after the ad closes, requests the next ad and opens the eraser screen for
 * MainActivity's current imageUri.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.MainActivity;

public class ImageEraserAdListener extends AdListener {

    public final MainActivity activity;

    public ImageEraserAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Ad callback that runs the base handling, calls adManager.loadAd, then opens Activity_ImageEraser.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.adManager.loadAd(new AdRequest.Builder().build());
        Intent intent = new Intent(activity.getApplicationContext(), Activity_ImageEraser.class);
        // Uses the URI's path part directly, unlike EraserAdListener, which resolves the URI to a
        // real path through MainActivity.
        intent.putExtra("image", activity.imageUri.getPath());
        // Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(67108864);
        activity.startActivity(intent);
    }
}
