/*
 * Holds process-wide static state: a shared map of group info keyed by string, and the Context
 * that init stores for the group database code to open its helper with.
 */
package com.hyphenate.easeui;

import android.content.Context;
import android.util.Log;

import com.hyphenate.easeui.domain.MyEaseGroupInfo;

import java.util.Hashtable;
import java.util.Map;

public class MyEaseApplication {
    public static Map<String, MyEaseGroupInfo> myEaseGroupInfos = new Hashtable<>();
    public static Context mContext;
    public static void init(Context context) {
        mContext = context;
        Log.w("app","context:"+context);
    }
}
