/*
 * When run, starts MainActivity with an explicit intent from the splash screen, then finishes the
 * splash so it leaves the back stack and back navigation cannot return to it.
 */
package unnamed;

import android.content.Intent;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_Splash;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.MainActivity;

public class SplashToMainRunnable implements Runnable {

    public final Activity_Splash splash;

    public SplashToMainRunnable(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(splash, MainActivity.class);
        splash.startActivity(intent);
        splash.finish();
    }

}
