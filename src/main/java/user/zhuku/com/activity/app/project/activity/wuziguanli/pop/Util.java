/*
 * Screen width and height in pixels, both read from the display metrics of the given activity's
 * resources.
 */
package user.zhuku.com.activity.app.project.activity.wuziguanli.pop;

import android.app.Activity;

public class Util {
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
