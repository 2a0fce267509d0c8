package cn.com.quameren.lecheng.carshop.personalspace;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur of a bitmap: each pixel becomes the mean of its neighbours within radius, first along
 * rows, then along columns. The source bitmap is left as it is.
 */
class BlurUtil {

    /**
     * Each pass reads up to 2 * radius + 1 pixels per pixel. Radius 0 returns an exact copy.
     */
    static Bitmap blur(Context context, Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        // Rows first with step 1 and the next line at +width, then columns with the two swapped.
        blurPass(pixels, temp, width, height, radius, 1, width);
        blurPass(temp, pixels, height, width, radius, width, 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages along lines of length count; step moves along a line, lineStep to the next line.
     */
    private static void blurPass(int[] in, int[] out, int count, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < count; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // At the edges the window is cut off and n counts only real pixels: radius 2 at i
                // = 0 averages 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(count - 1, i + radius); k++) {
                    int p = in[start + k * step];
                    // >>> keeps the alpha positive; >> would sign-extend an alpha of 255.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[start + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
