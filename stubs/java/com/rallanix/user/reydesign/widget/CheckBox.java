// Stand-in for the reydesign widget library CheckBox (not served): a plain CheckBox.
package com.rallanix.user.reydesign.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CheckBox extends android.widget.CheckBox {
    public CheckBox(Context context) {
        super(context);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
