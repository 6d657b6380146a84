package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_MyAlbum;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.MainActivity;

public class AlbumOpenAdListener extends AdListener {
    public final MainActivity activity;

    public AlbumOpenAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Ad callback that runs the base handling, passes a new ad request to adManager.loadAd, then
     * opens Activity_MyAlbum.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.adManager.loadAd(new AdRequest.Builder().build());
        activity.startActivity(new Intent(activity.getApplicationContext(), Activity_MyAlbum.class));
    }
}
