package unnamed;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

/**
 * Posted from SaveImageTask. It dismisses the ad dialog and then shows the interstitial.
 */
public class EraserDismissTask implements Runnable {
    public final Activity_ImageEraser.SaveImageTask owner;

    public EraserDismissTask(Activity_ImageEraser.SaveImageTask saveImageTask) {
        this.owner = saveImageTask;
    }

    @Override
    public void run() {
        this.owner.eraser.adDialog.dismiss();
        this.owner.eraser.interstitialAd.show();
    }
}
