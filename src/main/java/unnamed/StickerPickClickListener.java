/*
 * Item-click handler for the sticker grid: it puts the tapped sticker into the shared
 * AppState.resultBitmap, sets RESULT_OK and finishes Activity_Stickers.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_Stickers;

public class StickerPickClickListener implements AdapterView.OnItemClickListener {

    public final Activity_Stickers stickers;

    public StickerPickClickListener(Activity_Stickers stickers) {
        this.stickers = stickers;
    }

    public final void selectSticker(int position) {
        // The bitmap goes through AppState rather than a result intent, so the caller has to read
        // it from there once the result arrives.
        AppState.resultBitmap = stickers.stickerList.get(position);
        stickers.setResult(Activity.RESULT_OK);
        stickers.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectSticker(position);
    }
}
