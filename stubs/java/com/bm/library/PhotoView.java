// Stand-in for PhotoView com.bm.library (not served): an ImageView that, once enabled, zooms with a pinch.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean zoomEnabled;
    private final ScaleGestureDetector detector = new ScaleGestureDetector(getContext(),
            new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    // Scales the whole view from 1x to 4x; unlike the library's PhotoView, there
                    // is no panning or double-tap zoom.
                    float scale = Math.max(1f, Math.min(getScaleX() * d.getScaleFactor(), 4f));
                    setScaleX(scale);
                    setScaleY(scale);
                    return true;
                }
            });

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        zoomEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return zoomEnabled ? detector.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
