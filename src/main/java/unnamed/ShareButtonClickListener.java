package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ShareImage;

public class ShareButtonClickListener implements View.OnClickListener {

    public final Activity_ShareImage image;

    public ShareButtonClickListener(Activity_ShareImage image) {
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // Shares whatever content the share screen holds at the moment of the click.
        ShareHelper.share(image.shareContent);
    }

}
