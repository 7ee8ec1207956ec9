package user.rallanix.com.utils;

import android.graphics.Bitmap;

/**
 * Blurs a picture: each pixel becomes the mean of the pixels within radius of it, across then down.
 */
public class FastBlur {
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        blur(pix, w, h, radius, 1, w);
        blur(pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Blurs each of the lines of length len: step is the distance between neighbours on a line,
     * lineStep between the starts of the lines.
     */
    private static void blur(int[] pix, int len, int lines, int radius, int step, int lineStep) {
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < len; i++) {
                line[i] = pix[start + i * step];
            }
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int j = Math.max(0, i - radius); j <= Math.min(len - 1, i + radius); j++) {
                    a += line[j] >>> 24;
                    r += (line[j] >> 16) & 0xff;
                    g += (line[j] >> 8) & 0xff;
                    b += line[j] & 0xff;
                    n++;
                }
                pix[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
