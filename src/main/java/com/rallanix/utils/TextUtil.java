/*
 * Provides null-or-empty checks, a null-free toString, and builders that put a drawable icon
 * before or after a piece of text. The buildText overloads narrow to the six-argument form, which
 * wraps the drawable in a CenterImageSpan.
 */
package com.rallanix.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.rallanix.widget.CenterImageSpan;

import java.util.List;

public final class TextUtil {
    /**
     * Returns "" for null, an empty String or an empty List, and toString() for anything else; for
     * example 5 gives "5".
     */
    public static String getString(Object object) {
        if (isNullOrEmply(object)) {
            return "";
        } else {
            return object.toString();
        }
    }

    /**
     * Only null, an empty String and an empty List count as empty; any other object returns false,
     * including an empty Set or array.
     */
    public static boolean isNullOrEmply(Object object) {
        if (object == null)
            return true;
        if (object instanceof String)
            return TextUtils.isEmpty((String) object);
        if (object instanceof List<?>) {
            return ((List) object).isEmpty();
        }
        return false;
    }

    public static CharSequence buildText(Activity activity, String text, @DrawableRes int rid) {
        // With isTB true the text comes first and the icon second.
        return buildText(activity, text, rid, true);
    }

    public static CharSequence buildText(Activity activity, String text, @DrawableRes int rid, boolean isTB) {
        // A width and height of -1 mean the drawable keeps its intrinsic size.
        return buildText(activity, text, rid, isTB, -1, -1);
    }

    public static CharSequence buildText(Activity activity, String text, @DrawableRes int rid, boolean isTB, int width, int height) {
        // The four characters "icon" are only a carrier; the span drawn over them shows the image
        // instead.
        SpannableString spannableIcon = new SpannableString("icon");
        Drawable drawable = ContextCompat.getDrawable(activity, rid);
        // Both sizes must be given; if only one differs from -1, the intrinsic bounds are used.
        if (width != -1 && height != -1) {
            drawable.setBounds(0, 0, width, height);
        } else {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        CenterImageSpan centerSpan = new CenterImageSpan(drawable);
        spannableIcon.setSpan(centerSpan, 0, spannableIcon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Empty or null text returns the icon alone, with no spacer.
        if (TextUtils.isEmpty(text)) return spannableIcon;

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // A single space separates the two parts: true gives "text icon", false gives "icon text".
        if (isTB) {
            ssb.append(text);
            ssb.append(" ");
            ssb.append(spannableIcon);
        } else {
            ssb.append(spannableIcon);
            ssb.append(" ");
            ssb.append(text);
        }
        return ssb;
    }
}
