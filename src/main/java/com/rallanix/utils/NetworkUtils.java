/*
 * Reports the type name of the active network connection, using the application context when none
 * is given.
 */
package com.rallanix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rallanix.app.SampleApplicationLike;

public class NetworkUtils {

    /** 网络情况 */
    public static String getNetType() {
        return getNetType(SampleApplicationLike.getContext());
    }

    /** 网络类型，未连接时为空串 */
    public static String getNetType(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        String netType = "";
        if (connMgr != null) {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (null != networkInfo && networkInfo.isConnected()) {
                // Type names come from NetworkInfo.getTypeName, e.g. "WIFI" or "MOBILE"; a null
                // manager also leaves "".
                netType = networkInfo.getTypeName();
            }
        }
        return netType;
    }

}
