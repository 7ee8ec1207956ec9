/*
 * Static helpers that entries use to show values and labels and to test values for emptiness.
 */
package com.rallanix.widget.component;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.rallanix.R;

import java.util.List;

/**
 * 组件条目工具类
 *
 */

public class ItemUtils {
    /**
     * 用于展示以String为结果值的条目
     */
    public static void setTextItem(@NonNull TextView textView, Object value) {
        // Only String values are shown. Null or any other type, such as an Integer, leaves the
        // current text as it was.
        if (null != value && value instanceof String) {
            String value_s = (String) value;
            textView.setText(value_s);

            textView.length();
        }
    }

    /**
     * @param textView TextView
     * @param hint     提示名称
     * @param must     是否必填 必填会加*
     */
    public static void setText(@NonNull TextView textView, String hint, boolean must,int type) {
        // For example, must true with type 0 and hint "Name" shows "*Name" with only the star red;
        // type 1002 or must false shows "Name" as it is.
        if (must && type!=1002) {
            SpannableString ss = new SpannableString("*" + hint);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(textView.getContext().getResources().getColor(R.color.colorRed));
            ss.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        } else {
            textView.setText(hint);
        }
    }

    /**
     * @param value 判断为空 对应的值可能为
     * @return null list string
     */
    public static boolean isNullOrEmply(Object value) {
        boolean result = true;
        // Null, an empty String and an empty List all count as empty; any other object, such as
        // Integer 0, does not.
        if (null == value) {
            result = true;
        } else if (value instanceof String) {
            result = TextUtils.isEmpty((String) value);
        } else if (value instanceof List) {
            result = ((List) value).isEmpty();
        } else {
            result = false;
        }
        return result;
    }
}
