/*
 * Runnable that ends MainActivity's loading wait by running the same two steps as AdDismissTask
 * and MainDismissTask, on the same activity fields.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.MainActivity;

public class ImageEditDismissTask implements Runnable {

    public final MainActivity activity;

    public ImageEditDismissTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses MainActivity's loading dialog first, then calls adManager.show().
     */
    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        activity.adManager.show();
    }
}
