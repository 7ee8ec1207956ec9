package user.rallanix.com.utils;

import java.util.regex.Pattern;

public class RegexUtils {
    public static boolean isEmail(String text) {
        return Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", text);
    }

    /**
     * 18-digit ID number (last place may be X) or the older 15-digit one.
     */
    public static boolean isIdCard(String text) {
        return Pattern.matches("^(\\d{17}[\\dXx]|\\d{15})$", text);
    }

    public static boolean isMobilePhoneNumber(String text) {
        return Pattern.matches("^1\\d{10}$", text);
    }
}
