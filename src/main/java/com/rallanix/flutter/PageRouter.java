/*
 * Opens a native screen or a Flutter-hosting activity for a route URL. The query string is split
 * into a parameter map, and the map is serialized to JSON. The bare URL and the JSON travel to the
 * target as the "url" and "json" extras. The first matching URL prefix chooses the activity, and
 * the boolean result reports whether the URL was handled.
 */
package com.rallanix.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.rallanix.app.SampleApplicationLike;
import com.rallanix.flutter.activity.ImagePickerActivity;
import com.rallanix.flutter.activity.TransferStationActivity;
import com.rallanix.module.main.LoginActivity;
import com.rallanix.module.usersys.FillPersonalInformationActivity;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.SPUtil;

import java.util.Map;

public class PageRouter {
    public static final String FLUTTER_GYS_HOME_PAGE_URL = "rallanix_native_flutter://GYSMainTabPage";
    public static final String FLUTTER_COMMON_PAGE_URL = "rallanix_native_flutter://";
    public static final String NATIVE_COMMON_PAGE_URL = "rallanix_native://";
    public static final String NATIVE_IMAGE_PICEKER_PAGE_URL = "rallanix_native://ImagePickerPage";
    public static final String NATIVE_TRANSFER_STATION_ACTIVITY_PAGE_URL = "rallanix_native://TransferStationActivity";
    public static final String NATIVE_MAIN_ACTIVITY_PAGE_URL = "rallanix_native_MainActivity";
    public static final String FILLPERSONALINFORMATIONACTIVITY = "rallanix_native://FillPersonalInformationActivity";
    public static final String NATIVE_LOGIN_PAGE_URL = "rallanix_native://loginActivity";
    public static final String FLUTTER_CHANGE_PWD_PAGE_URL = "rallanix://ChangePwd";

    public static boolean openPageByUrl(Context context, String url, int requestCode) {
        String newUrl = UrlUtil.parseUrl(url);
        Map params = UrlUtil.parseParams(url);
        return openPageByUrl(context, newUrl, requestCode, params);
    }

    public static boolean openPageByUrl(Context context, String url, Map params) {
        // Request code 0 only matters to the two branches that call startActivityForResult.
        return openPageByUrl(context, url, 0, params);
    }

    public static boolean openPageByUrl(Context context, String url, int requestCode, Map params) {
        String json = new Gson().toJson(params);
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("json", json);
        try {
            if (url.startsWith(NATIVE_LOGIN_PAGE_URL)) {
                CommonUtils.logoutToLogin(SampleApplicationLike.getContext());
                intent.setClass(context, LoginActivity.class);
                context.startActivity(intent);
                return true;
            } else if (url.startsWith(NATIVE_IMAGE_PICEKER_PAGE_URL)) {
                intent.setClass(context, ImagePickerActivity.class);
                // When context is not an Activity, no screen opens, yet true is still returned.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                }
                return true;
            } else if (url.startsWith(NATIVE_TRANSFER_STATION_ACTIVITY_PAGE_URL)) {
                intent.setClass(context, TransferStationActivity.class);
                context.startActivity(intent);
                return true;
            } else if (url.startsWith(FILLPERSONALINFORMATIONACTIVITY)) {// 完善个人信息
                // A "key_company_id" value that is not a String fails this cast, and the throwable
                // handler then leads to a false result.
                SPUtil.save("key_company_id", (String) params.get("key_company_id"));
                intent.setClass(context, FillPersonalInformationActivity.class);
                context.startActivity(intent);
                return true;
            } else if (url.startsWith(NATIVE_COMMON_PAGE_URL)) {
                intent.setClass(context, CommonFlutterActivity.class);
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                }
                return true;
            } else if (url.startsWith(FLUTTER_COMMON_PAGE_URL)) {
                intent.setClass(context, CommonFlutterActivity.class);
                context.startActivity(intent);
                return true;
            }
        } catch (Throwable t) {
        }
        // This is reached for prefixes no branch recognizes, such as FLUTTER_CHANGE_PWD_PAGE_URL
        // or NATIVE_MAIN_ACTIVITY_PAGE_URL, and whenever a branch throws.
        return false;
    }

}
