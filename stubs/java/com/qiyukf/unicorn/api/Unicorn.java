// Stand-in for the qiyukf unicorn customer service SDK (not served): the service cannot be reached here, so it
// reports itself unavailable and opens nothing.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    public static boolean isServiceAvailable() {
        return false;
    }

    public static void updateOptions(YSFOptions options) {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
