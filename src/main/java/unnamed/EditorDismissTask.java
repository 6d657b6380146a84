package unnamed;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class EditorDismissTask implements Runnable {
    public final Activity_ImageEditor.ImageEditorTasks owner;

    public EditorDismissTask(Activity_ImageEditor.ImageEditorTasks owner) {
        this.owner = owner;
    }

    /**
     * Reaches the editor through the owning ImageEditorTasks, dismisses its loading dialog, then
     * calls adManager.show().
     */
    @Override
    public void run() {
        owner.editor.loadingDialog.dismiss();
        owner.editor.interstitialAd.show();
    }
}
