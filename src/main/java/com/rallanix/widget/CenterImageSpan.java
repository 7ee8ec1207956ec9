/*
 * An image span that sizes the text line from its drawable's height and draws the drawable
 * vertically centered between the line's top and bottom, rather than resting it on the baseline.
 */
package com.rallanix.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    /**
     * update the text line height
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int halfDrHeight = (rect.bottom - rect.top) / 2;
            int quarterFontHeight = fontHeight / 4;
            int bottom = halfDrHeight - quarterFontHeight;

            // With a 40px drawable and font top -30, bottom 10: half is 20 and quarter is 10, so
            // ascent is -30 and descent is 10, making the line exactly as tall as the drawable.
            fm.ascent = -(halfDrHeight + quarterFontHeight);
            fm.top = fm.ascent;
            fm.bottom = bottom;
            fm.descent = bottom;

        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();

        // Centers the bounds height in the line: top 0, bottom 60 and a 40px drawable give an
        // offset of 10.
        int transY = (bottom - top - d.getBounds().bottom) / 2 + top;

        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

}
