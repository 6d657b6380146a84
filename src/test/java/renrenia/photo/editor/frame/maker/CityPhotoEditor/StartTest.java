/*
 * Checks the app's start-up path under Robolectric. The launcher intent must resolve to
 * Activity_Splash, and the splash must start nothing until its delay has passed. It must then
 * start MainActivity and finish itself, and MainActivity must build and show from that same
 * intent.
 */
package renrenia.photo.editor.frame.maker.CityPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_Splash;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSplashOpensMainScreenAfterItsDelay() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The package manager is asked for launcher activities of this package only, and the first
        // match is the one the test asserts on.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(Activity_Splash.class.getName(), launcher.activityInfo.name);

        Activity splash = Robolectric.buildActivity(Activity_Splash.class, main).setup().get();
        // Checking for no started activity right after setup shows the switch waits for the delay
        // rather than happening during creation.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // This moves the main looper's clock forward by exactly SPLASH_DELAY, so the delayed start
        // runs now and not a moment sooner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Activity_Splash.SPLASH_DELAY));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building the next screen from the captured intent checks that MainActivity survives
        // creation with what the splash passed it.
        Robolectric.buildActivity(MainActivity.class, next).setup().visible();
    }
}
