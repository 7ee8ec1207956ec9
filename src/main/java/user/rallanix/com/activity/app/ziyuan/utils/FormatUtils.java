/*
 * Static helpers that convert between date strings and epoch milliseconds with SimpleDateFormat in
 * the default time zone, cut timestamp strings down to their date or minute part, and format
 * amounts with thousands grouping and two decimals. Each call builds its own formatter. The three
 * parsers differ only in pattern: when the text does not parse, they print the stack trace and
 * return 0, a value that cannot be told apart from the epoch itself.
 */
package user.rallanix.com.activity.app.ziyuan.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class FormatUtils {


    /**
     * Needs the full yyyy-MM-dd HH:mm:ss form; text that begins in that form still parses when
     * more follows, because parse(String) need not consume the whole string.
     */
    public static long formatDate(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date newDate;
        long newTemp = 0;
        try {
            newDate = formatter.parse(date);
            newTemp = newDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newTemp;
    }

    public static long formatDateField(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date newDate;
        long newTemp = 0;
        try {
            newDate = formatter.parse(date);
            newTemp = newDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newTemp;
    }

    public static long formatDateNom(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date newDate;
        long newTemp = 0;
        try {
            newDate = formatter.parse(date);
            newTemp = newDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newTemp;
    }


    /**
     * Always two decimals with grouping, e.g. 1234.5 gives "1,234.50"; DecimalFormat rounds
     * half-even.
     */
    public static String formatDouble4(double d) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(d);
    }
    

   

    /**
     * 毫秒转时间年月日
     */
    public static String formatMill(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(time);
    }

    public static String formatMillDay(long time) {
        // The pattern ends in a space, so the result does too.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd ");
        return formatter.format(time);
    }

    public static String formatMillField(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(time);
    }

    public static String subDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            if (date.length() >= 10) {
                return date.substring(0, 10);
            }
        }
        return date;
    }

    /**
     * Returns everything from index 10 of the trimmed text, so for a yyyy-MM-dd HH:mm:ss value the
     * result keeps the separating space before HH:mm:ss.
     */
    public static String subDateHHmmss(String date) {
        if (!TextUtils.isEmpty(date)) {
            if (date.trim().length() >= 10) {
                return date.trim().substring(10);
            }
        }
        return date;
    }

    public static String subTime(String date) {
        if (!TextUtils.isEmpty(date)) {

            // For a full timestamp, the first 16 characters of the trimmed text end at the
            // minutes; shorter text is returned unchanged.
            if (date.length() >= 16) {
                return date.trim().substring(0, 16);
            }
        }
        return date;
    }

    /**
     * 把数字转换成金钱形式
     */

    public static String parseMoney(double money) {
        DecimalFormat df = new DecimalFormat("###,##0.00");
        // A negative amount is formatted as a positive one and gets a leading minus, e.g. -1234.5
        // gives "-1,234.50".
        if (money > 0) {
            return df.format(money);
        } else if (money == 0) {
            return "0.00";
        } else {
            return "-" + df.format(Math.abs(money));
        }
    }

    public static String parseMoney(long money) {
        // This pattern has no required integer digit, and whole values gain two decimals, e.g.
        // 1234567 gives "1,234,567.00"; zero and negatives return "0.00" rather than a signed
        // amount.
        DecimalFormat df = new DecimalFormat(",###,###.00");
        if (money > 0) {
            return df.format(money);
        } else {
            return "0.00";
        }
    }
    
    public static String parseMoney(Objects money) {
        DecimalFormat df = new DecimalFormat(",###,###.00");
        return df.format(money);
    }
    
    public static String parseMoney(BigDecimal money) {
        DecimalFormat df = new DecimalFormat(",###,###.00");
        // compareTo returns 1 only for strictly positive amounts; with no required integer digit,
        // 0.5 is formatted as ".50".
        if (money.compareTo(BigDecimal.ZERO)==1) {
            return df.format(money);
        } else {
            return "0.00";
        }
    }
}
