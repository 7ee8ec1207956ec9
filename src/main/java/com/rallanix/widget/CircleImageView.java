package com.rallanix.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar view of the layouts; the drawing is de.hdodenhof's CircleImageView.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
