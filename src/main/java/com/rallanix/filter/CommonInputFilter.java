/*
 * Limits what can be typed into an Android text field by testing each inserted character by itself
 * against a regular expression. With contain true, every character must match; with contain false,
 * no character may match.
 */
package com.rallanix.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * filter the special regex,if according to the regex don't meet the requirement,then intercept the input
 */
public class CommonInputFilter implements InputFilter {
    public static final String REGEX_DEFAULT = ".*";//不过滤
    public static final String REGEX_NUMBER = "^[0-9]+$"; //只允许输入数字
    public static final String REGEX_CHINESE = "[\\u4e00-\\u9fa5]"; //只允许输入中文
    public static final String REGEX_ID_CARD = "^[0-9xX]+$";//允许输入数字 和xX
    public static final String REGEX_TEXT_AND_NUMBER = "^[A-Za-z0-9]+$";//允许输入数字和字母
    private String regex = REGEX_DEFAULT;
    private boolean contain = true;

    public CommonInputFilter(String regex) {
        this.regex = regex;
    }

    public CommonInputFilter(String regex, boolean contain) {
        this.regex = regex;
        this.contain = contain;
    }

    @Override
    public CharSequence filter(final CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int sourceLength = source.length();
        char c;
        for (int i = 0; i < sourceLength; i++) {
            c = source.charAt(i);
            // Each character is matched as a one-character string, so anchored patterns such as
            // REGEX_NUMBER apply per character. A single failing character blocks the whole
            // insertion: pasting "12a" with REGEX_NUMBER inserts nothing.
            if (contain && !(getPattern().matcher(c + "").matches())) {
                return "";
            } else if (!contain && getPattern().matcher(c + "").matches()) {
                return "";
            }
        }
        // Returning null tells Android to accept the source text unchanged.
        return null;
    }

    private Pattern getPattern() {
        return Pattern.compile(regex);
    }

}
