package user.rallanix.com.utils;

import android.os.Build;

public class MIUIUtils {
    /**
     * Whether the phone runs Xiaomi's system (MIUI).
     */
    public static boolean isMIUI() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
