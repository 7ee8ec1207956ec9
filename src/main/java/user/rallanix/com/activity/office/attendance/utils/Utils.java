/*
 * Turns AMap location results into a readable multi-line report and formats millisecond timestamps
 * through one lazily built SimpleDateFormat, beside constants for an asset page URL, an intent key
 * and three location message codes. getLocationStr calls formatUTC for the fix time and the
 * callback time. Both methods are static synchronized, so they lock on the Utils class and the
 * shared formatter is only used by one thread at a time.
 */
package user.rallanix.com.activity.office.attendance.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {
    /**
     * Points at an HTML page bundled in the app's assets folder.
     */
    public final static String URL_H5LOCATION = "file:///android_asset/location.html";

    public final static String KEY_URL = "URL";

    /**
     * Message codes for the start, finish and stop of a location request, numbered 0 to 2.
     */
    public final static int MSG_LOCATION_START = 0;
    public final static int MSG_LOCATION_FINISH = 1;
    public final static int MSG_LOCATION_STOP = 2;



    /**
     * 根据不同返回格式组装定位结果
     * @param loc
     * @return
     */
    public static synchronized String getLocationStr(AMapLocation loc) {
        // A null location gives null rather than an empty report, so callers must check the result
        // before showing it.
        if(null == loc){
            return null;
        }
        // Error code 0 takes the success branch. Any other code gives the failure lines with the
        // code, the error info and the location detail.
        StringBuffer sb = new StringBuffer();
        //errCode等于0代表定位成功，其他的为定位失败
        if(loc.getErrorCode() == 0){
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + loc.getLocationType() + "\n");
            sb.append("经    度    : " + loc.getLongitude() + "\n");
            sb.append("纬    度    : " + loc.getLatitude() + "\n");
            sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + loc.getProvider() + "\n");

            // GPS fixes add speed, bearing and satellite count. Other providers add country
            // through POI name and the fix time instead.
            if (loc.getProvider().equalsIgnoreCase(
                    android.location.LocationManager.GPS_PROVIDER)) {
                // 以下信息只有提供者是GPS时才会有
                sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                sb.append("角    度    : " + loc.getBearing() + "\n");
                // 获取当前提供定位服务的卫星个数
                sb.append("星    数    : " + loc.getSatellites() + "\n");
            } else {
                // 提供者是GPS时是没有以下信息的
                sb.append("国    家    : " + loc.getCountry() + "\n");
                sb.append("省            : " + loc.getProvince() + "\n");
                sb.append("市            : " + loc.getCity() + "\n");
                sb.append("城市编码 : " + loc.getCityCode() + "\n");
                sb.append("区            : " + loc.getDistrict() + "\n");
                sb.append("区域 码   : " + loc.getAdCode() + "\n");
                sb.append("地    址    : " + loc.getAddress() + "\n");
                sb.append("兴趣点    : " + loc.getPoiName() + "\n");
                //定位完成的时间
                sb.append("定位时间: " + formatUTC(loc.getTime(), "yyyy-MM-dd HH:mm:ss:SSS") + "\n");
            }
        } else {
            //定位失败
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + loc.getErrorCode() + "\n");
            sb.append("错误信息:" + loc.getErrorInfo() + "\n");
            sb.append("错误描述:" + loc.getLocationDetail() + "\n");
        }
        // Appended in both branches, using the current time rather than the fix time.
        sb.append("回调时间: " + formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS") + "\n");

        return sb.toString();
    }

    /**
     * Shared formatter, created on first use. Each later call reapplies its pattern, so the
     * formatter always holds the last pattern used.
     */
    private static SimpleDateFormat sdf = null;
    public synchronized static String formatUTC(long l, String strPattern) {
        // A null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss".
        if (TextUtils.isEmpty(strPattern)) {
            strPattern = "yyyy-MM-dd HH:mm:ss";
        }
        if (sdf == null) {
            try {
                // Any failure while building the formatter is swallowed and sdf stays null, so the
                // next call tries to build it again.
                sdf = new SimpleDateFormat(strPattern, Locale.CHINA);
            } catch (Throwable e) {
            }
        } else {
            // On an existing formatter, applyPattern throws IllegalArgumentException for a
            // malformed pattern. This exception is not caught here.
            sdf.applyPattern(strPattern);
        }
        // A zero or negative time is replaced by now, so formatUTC(0, null) formats the current
        // moment. No time zone is set, so the device default is used. A formatter that was never
        // built yields the literal "NULL".
        return sdf == null ? "NULL" : sdf.format(l > 0 ? l : System.currentTimeMillis());
    }
}
