// Stand-in for the reydesign widget library Switch (not served): a plain Switch.
package com.rallanix.user.reydesign.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Switch extends android.widget.Switch {
    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
