/*
 * Rejects edits in a text field that would leave the text outside a numeric range.
 */
package com.rallanix.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * EditText输入框限制 输入范围控制
 */
public class InputFilterMinMax implements InputFilter {

    private double min, max;
    public InputFilterMinMax(double min, double max) {
        this.min = min;
        this.max = max;
    }

    /**
     * The bounds are parsed with Double.parseDouble, so text that is not a number throws
     * NumberFormatException here.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text as it would be after this edit: existing text before dstart, the
            // inserted slice, then existing text after dend.
            String already_str = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            // 输入值在min和max之间时接受输入，否则拒绝
            double input = Double.parseDouble(already_str);
            // Returning null keeps the edit. The "" below drops it, which also happens when the
            // result is not a number, such as an empty field or a lone "-".
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) {
        }
        return "";
    }

    private boolean isInRange(double min, double max, double input) {
        // Accepts the bounds in either order, so min 10 and max 0 act as the range 0 to 10.
        return max > min ? input >= min && input <= max : input >= max && input <= min;
    }
}
