// Stand-in for the Flutter engine's FlutterMain (not served; the engine is native code for a device): there is
// no engine to start.
package io.flutter.view;

import android.content.Context;

public class FlutterMain {
    public static void startInitialization(Context applicationContext) {
    }
}
