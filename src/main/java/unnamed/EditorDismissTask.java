package unnamed;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class EditorDismissTask implements Runnable {
    public final Activity_ImageEditor.SaveImageTask owner;

    public EditorDismissTask(Activity_ImageEditor.SaveImageTask owner) {
        this.owner = owner;
    }

    /**
     * Reaches the editor through the owning SaveImageTask, dismisses its ad dialog, then
     * shows the interstitial.
     */
    @Override
    public void run() {
        owner.editor.adDialog.dismiss();
        owner.editor.interstitialAd.show();
    }
}
