/*
 * Checks whether the GPS location provider is enabled and, when it is not, can show a dialog that
 * sends the user to the system location settings.
 */
package com.rallanix.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import com.rallanix.widget.dialog.CenterDialog;

public class GpsUtil {

    /**
     * 判断GPS是否打开
     *
     * @param context
     * @return
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS开启时返回true
        boolean gps_enable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Both branches return gps_enable, so the network provider's state does not change the
        // result.
        if (gps_enable && network_enable) {
            return true;
        } else {
            return gps_enable;
        }
    }

    /**
     * Needs an AppCompatActivity because the dialog is shown through its support fragment manager.
     */
    public static void openGPS(AppCompatActivity activity) {
        CenterDialog centerDialog = new CenterDialog();
        centerDialog.setTitle("您没有开启GPS");
        centerDialog.setAffirmText("去开启");
        // Confirming opens the system location settings screen from the given activity.
        centerDialog.setOnAffirmListener(() -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(intent);
        });
        centerDialog.show(activity.getSupportFragmentManager());
    }

}
