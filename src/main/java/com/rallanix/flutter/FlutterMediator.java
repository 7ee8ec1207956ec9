/*
 * Starts Flutter initialization for the app, then registers a platform adapter with FlutterBoost.
 * The adapter supplies the application and the current main activity, and it hands page-open
 * requests to PageRouter.
 */
package com.rallanix.flutter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.taobao.idlefish.flutterboost.Debuger;
import com.taobao.idlefish.flutterboost.FlutterBoostPlugin;
import com.taobao.idlefish.flutterboost.interfaces.IPlatform;
import com.rallanix.MainActivity;

import io.flutter.view.FlutterMain;

import java.util.Map;

public class FlutterMediator {

  public static void init(Application app) {
    FlutterMain.startInitialization(app);

    FlutterBoostPlugin.init(new IPlatform() {
      @Override
      public Application getApplication() {
        return app;
      }

      @Override
      public Activity getMainActivity() {
        // MainActivity.sRef is read on each call, so this returns null while no reference has been
        // set.
        return (MainActivity.sRef == null) ? null : MainActivity.sRef.get();
      }

      @Override
      public boolean startActivity(Context context, String url, int requestCode) {
        Debuger.log("startActivity url=" + url);

        return PageRouter.openPageByUrl(context, url, requestCode);
      }

      @Override
      public Map getSettings() {
        return null;
      }

      @Override
      public boolean isDebug() {
        return true;
      }
    });
  }

}
