package unnamed;

import android.content.Intent;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_MyAlbum;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.MainActivity;

public class AlbumOpenAdListener extends xs {
    public final MainActivity activity;

    public AlbumOpenAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Ad callback that runs the base handling, passes a new zs.a().a() to adManager.a, then opens
     * Activity_MyAlbum.
     */
    @Override
    public void a() {
        super.a();
        activity.adManager.a(new zs.a().a());
        activity.startActivity(new Intent(activity.getApplicationContext(), Activity_MyAlbum.class));
    }
}
