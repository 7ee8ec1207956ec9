package com.rallanix.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.rallanix.R;
import com.rallanix.app.Api;
import com.rallanix.app.EventConstants;
import com.rallanix.app.SampleApplicationLike;
import com.rallanix.flutter.PageRouter;
import com.rallanix.model.db.DBManager;
import com.rallanix.module.main.LoginActivity;
import com.rallanix.widget.dialog.CenterDialog;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no instance state; every method is static and the only field is the shared emojiFilter
 * instance.
 */
public class CommonUtils {

    /**
     * 公共的辅助方法，用于添加如：施工对象：***，安全计员：***，企业名称：***
     *
     * @param activity   当前上下文
     * @param itemName   条目名称
     * @param itemValue  条目值
     * @param linearView 待添加的容器View
     */
    public static void addItem(AppCompatActivity activity, String itemName, Object itemValue, ViewGroup linearView) {
        // Both inputs are normalised through TextUtil.getString before formatting, and the span
        // length below is measured on itemName after this call.
        itemName = TextUtil.getString(itemName);
        itemValue = TextUtil.getString(itemValue);
        LayoutInflater inflater = activity.getLayoutInflater();
        // The separator is the full-width colon '：', a single char, which is why the span end
        // below adds exactly 1.
        String value = String.format("%s：%s", itemName, itemValue);
        // Inflated with attachToRoot false so the returned view is the layout root itself, which
        // the cast requires to be a TextView; it is attached explicitly by addView below.
        TextView item = (TextView) inflater.inflate(R.layout.activity_form_detail, linearView, false);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(value);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color666666));
        // Greys only the label and its colon: for a four-char itemName the span covers indices 0
        // to 5 (exclusive), so the value after the colon keeps the layout's own text colour.
        spannableStringBuilder.setSpan(redSpan, 0, itemName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setText(spannableStringBuilder);//文本
        linearView.addView(item);
    }

    /**
     * 退出登录操作，并跳转到登录页面
     *
     * @param context
     */
    public static void logoutToLogin(Context context) {
        // Read before logoutAndCleanFinishAll runs, because that call clears SPUtil; reading it
        // afterwards would yield the "" default and the alias would not match.
        final String USER_ID = SPUtil.get("KEY_USER_ID", "");
        //删除别名
        PushAgent.getInstance(SampleApplicationLike.getContext())
                .deleteAlias(USER_ID, "rallanix", new UTrack.ICallBack() {//ALIAS_TYPE自定义字符串类型，对应上行的type字段。
                    // The callback only logs the outcome; logout continues immediately without
                    // waiting for the alias removal to finish.
                    @Override
                    public void onMessage(boolean b, String s) {
                        if (b) {
                            LogUtil.f("删除别名成功：" + s);
                        } else {
                            LogUtil.f("删除别名失败：" + s);
                        }
                    }
                });

        // Notifications are cleared before the session data so nothing from the old account stays
        // on screen.
        cancelNotification(context);
        logoutAndCleanFinishAll(context);

        // Started after every activity has been finished, so the login screen is left as the only
        // page.
        SampleApplicationLike.startActivity(LoginActivity.class);
    }

    /**
     * 取消通知
     */
    public static void cancelNotification(Context context) {
        // cancelAll removes every notification this app has posted, not just push messages.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * 用于在不能退出的场景下退出登录，如被其他设备挤下线、修改了密码等
     */
    public static void logoutAndClean(Context context) {
        // Wipes local state in turn: the database through DBManager, all SPUtil preferences, the
        // menu cache, the GlobalVariable singleton, and finally the EMClient session.
        DBManager.getInstance(context).clear();
        SPUtil.clearAll();
        MenuDataSave.clearAll();
        GlobalVariable.getInstance().clear();
        EMClient.getInstance().logout(true);
    }

    /**
     * 用于在有提供退出入口的情况下调用
     */
    public static void logoutAndCleanFinishAll(Context context) {
        // Data is cleared before activities are finished, so no screen being closed can read the
        // old session.
        logoutAndClean(context);
        SampleApplicationLike.finishAllActivity();
    }

    /**
     * 跳转到供应商主页
     *
     * @param context
     */
    public static void gotoGYSHome(Context context) {
        // Each session value falls back to "" when the key is absent from SPUtil, so the page
        // always receives all six keys.
        Map<String, String> map = new HashMap();
        map.put("KEY_USER_ID", SPUtil.get("KEY_USER_ID", ""));
        map.put("KEY_USER_SHOW_NAME", SPUtil.get("KEY_USER_SHOW_NAME", ""));
        map.put("token", SPUtil.get("token", ""));
        map.put("key_company_type", SPUtil.get("key_company_type", ""));
        map.put("key_company_id", SPUtil.get("key_company_id", ""));
        map.put("KEY_USERNAME", SPUtil.get("KEY_USERNAME", ""));
        PageRouter.openPageByUrl(context, "rallanix_native_flutter://GYSMainTabPage", map);
    }


    /**
     * 根据附件的Id，获取真实的附件地址
     *
     * @param attach_id
     * @return
     */
    public static String getRealAttachUrl(String attach_id) {
        // Joins the base URL, the fixed download path and the id; for an id "42" the result ends
        // with "attach/downloadFile.json?attach_id=42".
        return String.format("%s%s?attach_id=%s", Api.getBaseUrl(), "attach/downloadFile.json", attach_id);
    }


    /**
     * 发送短信
     *
     * @param mobile  被发送人号码
     * @param content 短信内容
     * @return
     */
    public static boolean postSMS(AppCompatActivity activity, String mobile, String content) {
        // Returns true once the SMS composer intent has been started, which does not mean a
        // message was sent; a null or empty number shows a toast and returns false.
        if (!TextUtil.isNullOrEmply(mobile)) {
            // An smsto URI with an ACTION_VIEW intent opens the messaging app with the number
            // filled in, and the sms_body extra prefills the text.
            Uri smsToUri = Uri.parse("smsto:" + mobile);
            Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
            intent.putExtra("sms_body", content);
            activity.startActivity(intent);
            return true;
        } else {
            ToastUtil.show(activity, "暂无此联系人号码");
            return false;
        }
    }


    /**
     * 发送短信
     *
     * @param context
     * @param mobile      电话号码（支持多个）
     * @param smsBodyText 短信内容
     * @return
     */
    public static boolean multiPostSMS(AppCompatActivity context, String mobile, String smsBodyText) {
        if (!TextUtil.isNullOrEmply(mobile)) {
            // Normalises the list: hyphens are removed rather than treated as separators, and
            // full-width commas, '、' and '/' all become ','. For example "138-0000-0000，139"
            // becomes "13800000000,139".
            mobile = mobile.trim();
            mobile = mobile.replace("-", "");
            mobile = mobile.replace("，", ",");
            mobile = mobile.replace("、", ",");
            mobile = mobile.replace("/", ",");

            if (mobile.contains(",")) {
                String[] mobileTemp = mobile.split(",");

                // A single element arises when the only commas are trailing, e.g. "138," splits to
                // ["138"], because String.split drops trailing empty strings.
                if (mobileTemp.length == 1) {
                    return postSMS(context, mobileTemp[0], smsBodyText);
                } else {
                    // Keys and values are both the number, so duplicate numbers collapse into one
                    // choice; HashMap iteration order is unspecified, so the list may not follow
                    // input order.
                    Map map = new HashMap();
                    for (int i = 0; i < mobileTemp.length; i++) {
                        map.put(mobileTemp[i], mobileTemp[i]);
                    }

                    MapDialogFragment mapDialogFragment = MapDialogFragment.newInstance(map);
                    // After the chosen number opens the composer, a FINISH_ACTIVITY event is
                    // posted through EventBusUtil.
                    mapDialogFragment.setOnMapClickListener((key, value) -> {
                        postSMS(context, value, smsBodyText);
                        EventBusUtil.post(EventConstants.FINISH_ACTIVITY, "");
                    });
                    mapDialogFragment.show(context.getSupportFragmentManager());
                }
            } else {
                return postSMS(context, mobile, smsBodyText);
            }

            // Reached only after the picker dialog has been shown, when no composer has been
            // started yet, so the result is false.
            return false;
        } else {
            ToastUtil.show("电话号码不正确");
            return false;
        }
    }


    /**
     * 拨打电话的对话框
     *
     * @param context
     * @param phone   电话号码
     */
    public static void callPhoneDialog(AppCompatActivity context, String phone) {
        // Shows a confirmation dialog titled with the number; ACTION_DIAL opens the dialer with
        // the number filled in and does not place the call itself.
        if (!TextUtil.isNullOrEmply(phone)) {
            CenterDialog centerDialog = new CenterDialog();
            centerDialog.setTitle(phone);
            centerDialog.setCancelText("取消").setCancelColor(ContextCompat.getColor(context, R.color.color999999))
                    .setAffirmText("呼叫")
                    .setOnAffirmListener(() -> {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // NEW_TASK is set on the dial intent before it is started from the
                        // activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    })
                    .show(context.getSupportFragmentManager());
        } else {
            ToastUtil.show("电话号码不正确");
        }
    }

    /**
     * 支持多个电话进行拨号
     *
     * @param context
     * @param phone   电话号码
     */
    public static void multiCallPhone(AppCompatActivity context, String phone) {
        if (!TextUtil.isNullOrEmply(phone)) {
            //使用逗号、-、连接符等进行分隔时，替换处理
            phone = phone.trim();
            phone = phone.replace("-", "");
            phone = phone.replace("，", ",");
            phone = phone.replace("、", ",");
            phone = phone.replace("/", ",");

            if (phone.contains(",")) {
                String[] phones = phone.split(",");
                if (phones.length == 1) {
                    callPhoneDialog(context, phones[0]);
                } else {
                    Map map = new HashMap();
                    for (int i = 0; i < phones.length; i++) {
                        map.put(phones[i], phones[i]);
                    }
                    MapDialogFragment mapDialogFragment = MapDialogFragment.newInstance(map);
                    mapDialogFragment.setOnMapClickListener((key, value) -> {
                        callPhoneDialog(context, value);
                    });
                    mapDialogFragment.show(context.getSupportFragmentManager());
                }
            } else {
                callPhoneDialog(context, phone);
            }
        } else {
            ToastUtil.show("暂无此联系人号码");
        }
    }

    /**
     * 过滤特殊字符(保留文字、数字、字母)
     *
     * @param src
     * @return
     */
    public static String filterCharToNormal(String src) {
        StringBuilder tmp = new StringBuilder();
        int len = src.length();
        char ch;
        for (int i = 0; i < len; i++) {
            ch = src.charAt(i);
            if (ch >= '\u4E00' && ch <= '\u9FA5' || ch >= '0' && ch <= '9' || ch >= 65 && ch <= 90 || ch >= 97 && ch <= 122) {
                tmp.append(ch);
            }
        }
        return tmp.toString();
    }


    /**
     * Wifi名称，未带引号时返回空串
     */
    public static String getWifiSSID(Activity activity) {
        // getSSID reports the name wrapped in double quotes; only that form is unwrapped, so
        // "\"Office\"" gives "Office" and any other form, including an empty quoted name, gives
        // "".
        String ssid = "";
        Context appContext = activity.getApplicationContext();
        WifiManager wifiManager = (WifiManager) appContext.getSystemService(appContext.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                String rawSsid = wifiInfo.getSSID();
                if (rawSsid.length() > 2 && rawSsid.charAt(0) == '"' && rawSsid.charAt(rawSsid.length() - 1) == '"') {
                    ssid = rawSsid.substring(1, rawSsid.length() - 1);
                }
            }
        }

        return ssid;
    }

    /**
     * Wifi mac地址
     */
    public static String getWifiBSSID(Activity activity) {
        // Falls back to "" only when the manager or the connection info is null; otherwise
        // getBSSID's value is returned as is.
        String BSSID = "";
        Context appContext = activity.getApplicationContext();
        WifiManager wifiManager = (WifiManager) appContext.getSystemService(appContext.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                BSSID = wifiInfo.getBSSID();
            }
        }
        return BSSID;
    }

    /**
     * 获取Wifi名称，未带引号时返回空串
     */
    public static String getWifiInfo(Activity activity) {
        // Applies the same quote-stripping rule as getWifiSSID: only a quoted name longer than two
        // chars yields a value.
        String info = "";
        Context appContext = activity.getApplicationContext();
        WifiManager wifiManager = (WifiManager) appContext.getSystemService(appContext.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                String rawSsid = wifiInfo.getSSID();
                if (rawSsid.length() > 2 && rawSsid.charAt(0) == '"' && rawSsid.charAt(rawSsid.length() - 1) == '"') {
                    info = rawSsid.substring(1, rawSsid.length() - 1);
                }
            }
        }
        return info;
    }

    /**
     * 判断当前的网络链接状态是否是wifi状态
     *
     * @param context
     * @return
     */
    public static boolean isWifiConnect(Activity context) {
        // Looks up the network info for the Wi-Fi transport type and returns its connected flag.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo.isConnected();
    }

    /**
     * 获取App的版本号名称
     */
    public static String getAppVersionName() {
        // Uses the application context held by SampleApplicationLike, so it can be called where no
        // Context is at hand.
        return getAppVersionName(SampleApplicationLike.getContext());
    }

    /**
     * 获取App的版本号名称
     */
    public static String getAppVersionName(Context context) {
        // Stays "" when the package lookup fails; the error is only logged.
        String version_name = "";
        // 获取packagemanager的实例
        Context appContext = context.getApplicationContext();
        PackageManager packageManager = appContext.getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            // Looks up this app's own package with flags 0, which is enough to read its version
            // fields.
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version_name = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.f("获取版本号名称", e.getMessage());
        }
        return version_name;
    }

    /**
     * 获取App的版本号，出错时返回-1
     */
    public static long getAppVersionCode(Context context) {
        // -1 is the sentinel returned when the package lookup fails.
        long version_code = -1;
        // 获取packagemanager的实例
        Context appContext = context.getApplicationContext();
        PackageManager packageManager = appContext.getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // From Android P on, getLongVersionCode is read; older releases read the int
            // versionCode, which widens into the long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                version_code = packInfo.getLongVersionCode();
            } else {
                version_code = packInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.f("获取版本号出错", e.getMessage());
        }
        return version_code;
    }

    /**
     * unicode转汉字
     */
    public static String unicodeToCn(String unicode) {
        /** 以 \ u 分割，因为java注释也能识别unicode，因此中间加了一个空格*/
        String[] strs = unicode.split("\\\\u");
        String returnStr = "";
        // 由于unicode字符串以 \ u 开头，因此分割出的第一个字符是""。
        for (int i = 1; i < strs.length; i++) {
            returnStr += (char) Integer.valueOf(strs[i], 16).intValue();
        }
        return returnStr;
    }

    /**
     * 汉字转unicode
     */
    public static String cnToUnicode(String cn) {
        char[] chars = cn.toCharArray();
        String returnStr = "";
        for (int i = 0; i < chars.length; i++) {
            returnStr += "\\u" + Integer.toString(chars[i], 16);
        }
        return returnStr;
    }

    /**
     * 获取UUID
     *
     * @return
     */
    public static String getUUID() {
        // A random UUID with its hyphens removed, which leaves 32 hex chars.
        return UUID.randomUUID().toString().replace("-", "");
    }

    //Emoji表情过滤器：避免提交表情到数据库插入失败
    public static InputFilter emojiFilter = new InputFilter() {

        Pattern emoji = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The matcher scans the whole source rather than just start to end, and any match
            // rejects the entire inserted chunk. Returning "" replaces the insertion with nothing,
            // while null accepts it unchanged, so pasting plain text that contains one matched
            // char drops all of it.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtil.show("不支持输入表情");
                return "";
            }
            return null;
        }
    };
}
