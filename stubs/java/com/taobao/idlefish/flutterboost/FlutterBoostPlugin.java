// Stand-in for flutter_boost FlutterBoostPlugin (not served; no Flutter engine here): keeps the platform the app
// gives it and opens no Flutter page.
package com.taobao.idlefish.flutterboost;

import com.taobao.idlefish.flutterboost.interfaces.IPlatform;

public class FlutterBoostPlugin {
    private static IPlatform platform;

    public static void init(IPlatform platform) {
        FlutterBoostPlugin.platform = platform;
    }
}
