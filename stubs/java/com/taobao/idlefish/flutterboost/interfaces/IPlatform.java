// Stand-in for flutter_boost IPlatform (not served): what the app tells FlutterBoost about itself.
package com.taobao.idlefish.flutterboost.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.Map;

public interface IPlatform {
    Application getApplication();

    Activity getMainActivity();

    boolean startActivity(Context context, String url, int requestCode);

    Map getSettings();

    boolean isDebug();
}
