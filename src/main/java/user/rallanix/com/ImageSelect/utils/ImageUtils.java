/*
 * Static showImage overloads taking an ImageView with either a URL string or a File.
 */
package user.rallanix.com.ImageSelect.utils;

import android.widget.ImageView;

import java.io.File;

/**
 * 显示图片
 */

public class ImageUtils {
    public static void showImage(ImageView view, String Url) {
    }

    public static void showImage(ImageView view, File file) {
    }

}
