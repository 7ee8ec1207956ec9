// Stand-in for the mirstone baselib screen adapter Density (not served): the system density is kept, so layouts
// are not rescaled to the design width.
package com.mirstone.baselib.screenadapter;

import android.app.Application;

public class Density {
    public static void setDensity(Application application, float designWidthDp) {
    }
}
