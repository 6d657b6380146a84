package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Static hand-over values between the editor and the screens it opens.
 */
public class AppState {

    public static ArrayList<RgbColor> colors = new ArrayList<>();
    public static String backgroundPath;
    public static String imagePath;
    public static Bitmap resultBitmap;
    public static TextSticker sticker;

    /**
     * Styles a freshly bound cell image: the image is fitted inside its cell.
     */
    public static void fitInCell(ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
