package renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import unnamed.SplashToMainRunnable;

/**
 * The launcher screen: shows the app's name, then SplashToMainRunnable opens MainActivity.
 */
public class Activity_Splash extends Activity {

    public static final long SPLASH_DELAY = 2000L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new SplashToMainRunnable(this), SPLASH_DELAY);
    }
}
