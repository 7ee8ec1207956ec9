/*
 * Static decimal helpers. Each double goes through Double.toString into a BigDecimal, so
 * arithmetic runs on its shortest decimal form before turning back into a double. There are also
 * two-decimal string formatting, a lenient parse and a file-size label.
 */
package com.rallanix.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Arith {
    //默认除法运算精度
    private static final int DEF_DIV_SCALE = 2;

    //这个类不能实例化
    private Arith() {
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Double.toString gives "0.1" rather than the binary expansion, so add(0.1, 0.2) returns
        // 0.3 instead of 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static String subTo2(double v1, double v2) {
        // Example: subTo2(5.678, 1.2) subtracts to 4.478, formats as "4.4780" and returns "4.47".
        return calculateProfit(sub(v1, v2));
    }

    //保留两位小数（截断）
    public static String calculateProfit(double result) {
        // "#.0000" always yields four decimals and drops the leading zero when the magnitude is
        // below one. Locale.US forces '.' as the separator so firstIndexOf finds it.
        DecimalFormat df = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US));
        String profit = df.format(result);
        // Restores the missing zero: ".0500" becomes "0.0500" and "-.0500" becomes "-0.0500".
        if (".".equals(profit.substring(0, 1))) {
            profit = "0" + profit;
        } else if (profit.startsWith("-.")) {
            profit = "-0" + profit.substring(1);
        }
        int index = firstIndexOf(profit, ".");

        // Keeps the point and two digits after it; "-0.0500" becomes "-0.05". The four-decimal
        // pattern guarantees those characters exist.
        String subPro = profit.substring(0, index + 3);
        return subPro;

    }

    //返回 pattern 在 source 中首次出现的位置，未找到返回 -1
    public static int firstIndexOf(String source, String pattern) {
        // Matches the pattern character by character from each start. An empty pattern returns 0,
        // and a pattern longer than the source skips the loop and returns -1.
        for (int i = 0; i <= source.length() - pattern.length(); i++) {
            int tmp = i;
            int count = 0;
            while (count < pattern.length() && source.charAt(tmp) == pattern.charAt(count)) {
                count++;
                tmp++;
            }

            if (count == pattern.length())
                return i;
        }
        return -1;
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static String mulToString(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Returns BigDecimal's own text, so the scales add up: mulToString(1.5, 2.0) gives "3.00".
        return b1.multiply(b2).toString();
    }

    /**
     * 提供（相对）精确的除法运算，使用默认精度，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double div(double v1, double v2) {
        // Uses the default scale of 2, so div(1, 3) returns 0.33.
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。
     * 当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        // Zero is allowed and negatives are rejected. A zero divisor makes BigDecimal.divide throw
        // ArithmeticException.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Half-up rounding at the given scale: div(2, 3, 2) gives 0.67.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at the target scale only rounds. round(2.345, 2) gives 2.35, because
        // "2.345" is held exactly.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    //字符串转double，解析失败返回0
    public static double parseDouble(String s) {
        double r = 0.0;
        try {
            // Any failure, including a null string, leaves 0.0, so callers cannot tell "0" from
            // unparsable text.
            r = Double.parseDouble(s);
        } catch (Exception e) {
        }
        return r;
    }

    //文件大小换算
    public static String arithFileSize(long fileSize) {
        // Negative sizes also land here. Sizes from 1024 bytes use KB, for example 1536 becomes
        // "1.5KB". From 1048576 they use M, at most two decimals, printed as a double, so 2 MB
        // reads "2.0M".
        if (fileSize < 1024) {
            return fileSize + "字节";
        }
        if (fileSize >= 1024 && fileSize < 1048576) {
            return div(fileSize, 1024.0) + "KB";
        }
        return div(fileSize, 1048576.0) + "M";
    }

}
