/*
 * Ad listener for the native ad load that reports a load failure to the user in a short toast.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.MainActivity;

public class NativeAdFailedListener extends AdListener {
    public final MainActivity activity;

    public NativeAdFailedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The toast shows the error code from the callback; duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, "Failed to load native ad: " + i, 0).show();
    }
}
