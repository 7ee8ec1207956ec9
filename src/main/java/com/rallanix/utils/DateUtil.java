/*
 * Formats, parses and compares dates with SimpleDateFormat, building a formatter inside each call
 * rather than keeping one in a field. Many helpers report failure as a default value ("", null or
 * 0) instead of throwing. Several are layered: formatDateToStr parses and then formats,
 * getGapCount(String, String) parses day strings and calls the Date overload, and minSub passes an
 * offset-adjusted span to toHour to get fractional hours.
 */
package com.rallanix.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date相关工具类
 */
public final class DateUtil {

    /**
     * 将年、月、日转换成"yyyy-MM-dd"格式
     *
     * @param year  年
     * @param month 月，范围0-11
     * @param day   日
     * @return
     */
    public static String ymdToString(int year, int month, int day) {
        // Month is zero-based, so "month > 8" means the shown month (month + 1) already has two
        // digits; ymdToString(y, 0, 5) gives y + "-01-05".
        String dayStr = (day > 9) ? day + "" : "0" + day;
        String monthStr = (month > 8) ? (month + 1) + "" : "0" + (month + 1);
        return year + "-" + monthStr + "-" + dayStr;
    }

    /**
     * 获取“昨天”日期
     */
    public static String getYesterday() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Subtracts exactly 86,400,000 ms from now, a value that still fits in int arithmetic.
        Date date =new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
        return dateFormat.format(date);
    }
    
    public static String formatDate(Date date, String formateStyle) {
        if (date != null && !TextUtils.isEmpty(formateStyle)) {
            // Takes a formatter from SimpleDateFormat.getInstance and replaces its pattern; a null
            // date or an empty pattern yields "".
            SimpleDateFormat simpledateformat = (SimpleDateFormat) SimpleDateFormat.getInstance();
            simpledateformat.applyPattern(formateStyle);
            return simpledateformat.format(date);
        }
        return "";
    }

    public static String formatDate(String formateStyle) {
        if (TextUtils.isEmpty(formateStyle)) {
            return "";
        }
        SimpleDateFormat simpledateformat = (SimpleDateFormat) SimpleDateFormat.getInstance();
        simpledateformat.applyPattern(formateStyle);
        Date date = new Date();
        return simpledateformat.format(date);
    }

    /**
     * Returns null when str is null, the pattern is empty, or parsing fails; the parse exception
     * is only printed.
     */
    public static Date formatDate(String str, String formateStyle) {
        if (str != null && !TextUtils.isEmpty(formateStyle)) {
            SimpleDateFormat simpledateformat = (SimpleDateFormat) SimpleDateFormat.getInstance();
            simpledateformat.applyPattern(formateStyle);
            try {
                return simpledateformat.parse(str);
            } catch (ParseException parseexception) {
                parseexception.printStackTrace();
            }
        }
        return null;
    }

    public static String formatDateToStr(String str, String formateStyleFrom, String formateStyleTo) {
        // A failed parse passes null into formatDate, which then returns "", so both steps share
        // one failure value.
        return formatDate(formatDate(str, formateStyleFrom), formateStyleTo);
    }

    /**
     * Convert time to milliseconds.
     *
     * @param timeString The time string.
     * @param pattern    The pattern.
     * @return milliseconds
     */
    public static long string2Millis(final String timeString, final String pattern) {
        // Any exception, including a null string, a bad pattern or a parse failure, yields 0,
        // which is the same value as the epoch itself.
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.parse(timeString).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 获取系统的毫秒数
     *
     * @return
     */
    public static long getMillis() {
        return System.currentTimeMillis();
    }

    /**
     * @param millis  待格式化的毫秒数
     * @param pattern 格式
     * @return
     */
    public static String formatDate(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    /**
     * Date转小时，用于计算当前点至某个时间，展示如：1:12这种样式
     *
     * @param now 待转换日期
     * @return 小时数
     */
    public static float toHour(Date now) {
        // Builds hours plus a fraction from H and m: at 13:45 the result is 13 + 0.75 = 13.75, and
        // at 13:20 it is 20 / 60 = 0.333… rounded half-up to 0.33, giving 13.33. A null date gives
        // 0.
        float[] ts = new float[2];
        String min = DateUtil.formatDate(now, "H");
        if (TextUtils.isEmpty(min)) return 0;
        ts[0] = Integer.valueOf(min);

        min = DateUtil.formatDate(now, "m");
        Float min2 = Float.valueOf(min) / 60;
        BigDecimal bigDecimal = new BigDecimal(min2);
        min2 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        ts[0] += min2;
        return ts[0];
    }

    /**
     * 获取两个时间之间相隔的天数
     */
    public static String getGapCount(Date startDate, Date endDate) {
        // Both ends are truncated to local midnight and the millisecond difference is rounded, so
        // a 23- or 25-hour day still counts as 1. An end before the start gives a negative count,
        // and a null argument gives "".
        if (startDate != null && endDate != null) {
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setTime(startDate);
            fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
            fromCalendar.set(Calendar.MINUTE, 0);
            fromCalendar.set(Calendar.SECOND, 0);
            fromCalendar.set(Calendar.MILLISECOND, 0);
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTime(endDate);
            toCalendar.set(Calendar.HOUR_OF_DAY, 0);
            toCalendar.set(Calendar.MINUTE, 0);
            toCalendar.set(Calendar.SECOND, 0);
            toCalendar.set(Calendar.MILLISECOND, 0);
            int day = (int) Math.round((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (double) (1000 * 60 * 60 * 24));
            return String.valueOf(day);
        }
        return "";
    }

    /**
     * 获取两个时间之间相隔的天数
     */
    public static String getGapCount(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date beginDate = null;
        Date endDate = null;
        try {
            // If either parse fails, that Date stays null and the Date overload returns ""; when
            // the start fails, the end is not parsed at all.
            beginDate = sdf.parse(startTime);
            endDate = sdf.parse(endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getGapCount(beginDate, endDate);
    }

    /**
     * 比较两个日期大小的函数
     *
     * @param DATE1
     * @param DATE2
     * @return date1>date2: 1;date1<date2: -1;date1=date2: 0;
     */
    public static int compare_date(String DATE1, String DATE2) {
        // Both strings must match "yyyy-MM-dd HH:mm:ss"; a parse failure also returns 0, the same
        // value as equal dates.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else return (!(dt1.getTime() < dt2.getTime())) ? 0 : -1;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public static String getDate() {
        return getDate(new Date());
    }

    /** A code made of the current date and time, down to the millisecond. */
    public static String getCode() {
        // 17 digits (yyyyMMddHHmmssSSS), so two calls within the same millisecond return the same
        // code.
        return getDate(new Date(), "yyyyMMddHHmmssSSS");
    }

    public static String getTime() {
        return getDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDate(Date date) {
        return getDate(date, "yyyy-MM-dd");
    }

    public static String getDate(Date date, String style) {
        // Builds a fresh formatter in the default locale; date must be non-null.
        return new SimpleDateFormat(style).format(date);
    }


    /**
     * 获取当前的年月，yyyy-MM
     *
     * @return
     */
    public static String getDateNowYM() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM");
        return dft.format(new Date());
    }

    /**
     * 获取当前的年月，yyyy-MM-dd HH:mm
     *
     * @return
     */
    public static String getDateNowYMDHM() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dft.format(new Date());
    }

    /**
     * 获取指定时间的开始时间至结束时间，相隔的时间数（小时数，用于时间算法）
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return
     */
    public static float minSub(String startTime, String endTime) {
        // Both times parse to that clock time on the same base day in the default zone, so their
        // difference is a pure duration. Subtracting the zone offset makes the Date's local
        // rendering read as that duration: "08:30" to "10:15" is 105 minutes, rendered as 1:45,
        // giving 1.75. An end before the start wraps: "22:00" to "01:00" gives 3.0.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        long startMillis = 0;
        long endMillis;
        try {
            startMillis = sdf.parse(startTime).getTime();
            endMillis = sdf.parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the span is reported as 0.
            return 0;
        }
        long span = endMillis - startMillis;
        long hh = span / (1000 * 60 * 60);
        //减去时区偏移
        long mss = span - TimeZone.getDefault().getOffset(span);
        Date date = new Date(mss);
        return toHour(date);
    }

}
