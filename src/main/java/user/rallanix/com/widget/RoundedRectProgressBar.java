/*
 * Draws a percentage bar as a rounded strip along the bottom quarter of the view, with the value
 * printed as text near the end of the fill. setProgress clamps and stores the value, then requests
 * a redraw. onMeasure derives the corner radius that onDraw later uses. onDraw reuses one Paint
 * and resets its color before each shape.
 */
package user.rallanix.com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundedRectProgressBar extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private int barColor = 0xFFFFFFFF;// 进度条颜色
    private int backColor = 0x8AF5F5F5;// 背景颜色
    private int textColor = 0xFFFFFFFF;// 文本颜色
    int progress = 0;// 当前进度

    public RoundedRectProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RoundedRectProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRectProgressBar(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { // 根据测量的高度计算圆角半径
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getMeasuredHeight() is an int, so this halves with integer division before widening;
        // height 41 gives radius 20.
        radius = getMeasuredHeight() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画背景
        mPaint.setColor(backColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(new RectF(0, getMeasuredHeight() - getMeasuredHeight() / 4f, getMeasuredWidth(), getMeasuredHeight()), radius, radius, mPaint);
        // 画进度条
        mPaint.setColor(barColor);
        mPaint.setStyle(Paint.Style.FILL);
        // Fill width scales with progress, so width 200 at 50% ends at x=100, while the background
        // strip above always spans the full width.
        canvas.drawRoundRect(new RectF(0, getMeasuredHeight() - getMeasuredHeight() / 4f, getMeasuredWidth() * progress / 100f, getMeasuredHeight()), radius, radius, mPaint);
        // 画文本
        mPaint.setColor(textColor);
        mPaint.setTextSize(getMeasuredHeight() / 3f);
        String progressStr = progress + "%";
        // This is integer arithmetic: width 200 at 33% gives 66, then the text's width and 10 px
        // are subtracted so the text ends left of the fill's end.
        float textX = getMeasuredWidth() * progress / 100 - mPaint.measureText(progressStr) - 10;
        // Subtracting half of ascent plus descent centers the glyphs vertically on the view's
        // middle.
        float textY = (getMeasuredHeight() / 2f) - mPaint.getFontMetrics().ascent / 2 - mPaint.getFontMetrics().descent / 2;
        // Above 90% the text stays left of the fill's end; otherwise it is shifted right by a
        // tenth of the width.
        if (progress > 90)
            canvas.drawText(progressStr, textX, textY, mPaint);
        else
            canvas.drawText(progressStr, textX + getMeasuredWidth() / 10, textY, mPaint);
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0. postInvalidate
        // also allows calls from a non-UI thread.
        if (progress > 100)
            this.progress = 100;
        else if (progress < 0)
            this.progress = 0;
        else
            this.progress = progress;
        postInvalidate();
    }
}
