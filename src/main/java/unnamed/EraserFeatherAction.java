/*
 * Reacts to the interstitial ad on the eraser's save path being closed: a fresh ad request is sent
 * so a later save has an ad to show, and only then the feather screen opens on the file the save
 * task wrote.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageFeather;

public class EraserFeatherAction extends AdListener {
    public final Activity_ImageEraser.SaveImageTask owner;

    public EraserFeatherAction(Activity_ImageEraser.SaveImageTask saveImageTask) {
        this.owner = saveImageTask;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Preload the next ad, then open the saved image in the feather screen
        this.owner.eraser.interstitialAd.loadAd(new AdRequest.Builder().build());
        Intent intent = new Intent(this.owner.eraser.getApplicationContext(), Activity_ImageFeather.class);
        // The file reaches the feather screen as a file URI in the intent's data.
        intent.setData(Uri.fromFile(this.owner.savedFile));
        this.owner.eraser.startActivity(intent);
    }
}
