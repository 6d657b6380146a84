package unnamed;

import android.graphics.Bitmap;

/**
 * The background blur of the editor's seekBlur bar: a software box blur, as RenderScript is not
 * available everywhere.
 */
public class BitmapBlurUtil {

    /**
     * Returns a new bitmap blurred with a radius of progress pixels; 0 gives an unchanged copy.
     */
    public static Bitmap applyBlur(Bitmap bitmap, int progress) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (progress <= 0) {
            return result;
        }
        int width = result.getWidth(), height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, width, height, progress, 1, width);
        boxBlur(pixels, height, width, progress, width, 1);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel of count lines over its radius neighbours on the same line. A line is
     * length pixels that lie step apart; consecutive lines start next apart.
     */
    public static void boxBlur(int[] pixels, int length, int count, int radius, int step, int next) {
        int[][] sums = new int[4][length + 1];
        for (int line = 0; line < count; line++) {
            for (int i = 0; i < length; i++) {
                int color = pixels[line * next + i * step];
                for (int channel = 0; channel < 4; channel++) {
                    sums[channel][i + 1] = sums[channel][i] + ((color >>> (channel * 8)) & 0xFF);
                }
            }
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - radius), to = Math.min(length, i + radius + 1), color = 0;
                for (int channel = 0; channel < 4; channel++) {
                    color |= ((sums[channel][to] - sums[channel][from]) / (to - from)) << (channel * 8);
                }
                pixels[line * next + i * step] = color;
            }
        }
    }
}
