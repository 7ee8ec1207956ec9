// Stand-in for voiceline VoiceLineView (not served): a wave line across the view whose height follows the last
// volume set (0-100).
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class VoiceLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume;
    private float phase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    /**
     * The library reads the view's style attributes here, such as its line colours and draw mode;
     * this stub ignores them and always draws a gray line.
     */
    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(volume, 100));
        phase += 0.5f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        float amplitude = mid * volume / 100f;
        path.reset();
        path.moveTo(0, mid);
        for (int x = 0; x <= getWidth(); x += 4) {
            path.lineTo(x, mid + amplitude * (float) Math.sin(x / 20f + phase));
        }
        canvas.drawPath(path, paint);
    }
}
