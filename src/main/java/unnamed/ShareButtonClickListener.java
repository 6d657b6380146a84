/*
 * Forwards the share screen's shareContent to ShareHelper.share on each tap, reading the field at
 * tap time so its latest value is used.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ShareImage;

public class ShareButtonClickListener implements View.OnClickListener {

    public final Activity_ShareImage screen;

    public ShareButtonClickListener(Activity_ShareImage screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.share(screen.shareContent);
    }

}
