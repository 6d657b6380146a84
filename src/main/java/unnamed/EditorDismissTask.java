package unnamed;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class EditorDismissTask implements Runnable {
    public final Activity_ImageEditor.ImageEditorTasks owner;

    public EditorDismissTask(Activity_ImageEditor.ImageEditorTasks owner) {
        this.owner = owner;
    }

    /**
     * Reaches the editor through the owning ImageEditorTasks, dismisses its ad dialog, then
     * shows the interstitial.
     */
    @Override
    public void run() {
        owner.editor.adDialog.dismiss();
        owner.editor.interstitialAd.show();
    }
}
