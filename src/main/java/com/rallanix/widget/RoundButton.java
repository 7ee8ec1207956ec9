package com.rallanix.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button whose solid background colour is drawn with fully rounded ends.
 */
public class RoundButton extends AppCompatButton {

    private GradientDrawable background;

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a plain colour background is rounded; any other drawable is kept as it is.
        if (getBackground() instanceof ColorDrawable) {
            background = new GradientDrawable();
            background.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(background);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (background != null) {
            background.setCornerRadius(h / 2f);
        }
    }
}
