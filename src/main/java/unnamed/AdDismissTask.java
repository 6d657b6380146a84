/*
 * Runnable that dismisses MainActivity's loading dialog and then calls adManager.show(), so the
 * dialog is gone before the ad is shown.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.MainActivity;

public class AdDismissTask implements Runnable {
    public final MainActivity activity;

    public AdDismissTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        activity.adManager.show();
    }
}
