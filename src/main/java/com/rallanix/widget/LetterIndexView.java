/*
 * A vertical index bar that splits its height into equal slots, one per label, draws the labels
 * centered in them and maps a touch's y position to a slot. While a finger is down it shows the
 * touched label in an optional preview TextView, marks it as chosen and passes it to the
 * UpdateListView callback. updateLetterIndexView() goes the other way, moving the highlight to
 * match a character coming from the list. The label array can be replaced with setLetters().
 */
package com.rallanix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 中文右侧字母索引类
 *
 */
public class LetterIndexView extends View {
    /**
     * Default labels; each label's first character is what updateLetterIndexView() compares
     * against.
     */
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    private TextView textViewDialog;

    private UpdateListView updateListView;

    /**
     * Index of the highlighted label; -1 means none is highlighted until a touch or an update sets
     * one.
     */
    private int choosedPosition = -1;

    private Paint paint;

    public LetterIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        // Text size is in pixels, as Paint takes it.
        paint.setTextSize(32);
    }

    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * 用于显示当前值的TextView
     */
    public void setTextViewDialog(TextView textViewDialog) {
        this.textViewDialog = textViewDialog;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.length == 0) {
            return;
        }
        int h = getHeight();
        int w = getWidth();
        // Each label is drawn with its baseline at the bottom of its slot: a 540px bar with 27
        // labels gives 20px slots, so the third label sits at y 60.
        int baseLine = h / letters.length;


        // With one label the slot is the whole height, so that label is drawn highlighted with its
        // baseline at mid-height.
        if (letters.length == 1) {
            paint.setColor(Color.parseColor("#12B7F5"));
            float xPos = (w - paint.measureText(letters[0])) / 2;
            canvas.drawText(letters[0], xPos, baseLine / 2, paint);
            return;
        }
        for (int i = 0; i < letters.length; i++) {
            if (i == choosedPosition) {
                paint.setColor(Color.parseColor("#12B7F5"));
            } else {
                paint.setColor(Color.parseColor("#AAAAAA"));
            }
            float xPos = (w - paint.measureText(letters[i])) / 2;
            canvas.drawText(letters[i], xPos, baseLine * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            return true;
        }

        int h = getHeight();
        int baseLine = h / letters.length;
        // With 20px slots, a touch at y 45 maps to slot 2.
        int position = (int) (event.getY() / baseLine);

        // Out-of-range touches clear the pressed look but leave the chosen label unchanged.
        if (position >= letters.length || position < 0) {
            setBackgroundColor(Color.TRANSPARENT);
            if (textViewDialog != null) {
                textViewDialog.setVisibility(View.GONE);
            }
            return true;
        }

        String letter = letters[position];
        // Any action except UP and CANCEL, including DOWN and MOVE, selects the letter and notifies the list.
        // UP and CANCEL only hide the preview and keep the highlight.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                if (textViewDialog != null) {
                    textViewDialog.setVisibility(View.GONE);
                }
                break;
            default:
                setBackgroundColor(Color.parseColor("#cccccc"));
                if (position > -1 && position < letters.length) {
                    if (textViewDialog != null) {
                        textViewDialog.setVisibility(View.VISIBLE);
                        textViewDialog.setText(letter);
                    }
                    if (updateListView != null) {
                        updateListView.updateListView(letter);
                    }
                    choosedPosition = position;
                }
                break;
        }
        invalidate();
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }

    public void setUpdateListView(UpdateListView updateListView) {
        this.updateListView = updateListView;
    }

    /**
     * 通知侧边按钮更新自己
     */
    public void updateLetterIndexView(int c) {
        // Compares c against each label's first character and highlights the first match.
        boolean hasLetter = false;
        for (int i = 0; i < letters.length; i++) {
            if (c == letters[i].charAt(0)) {
                choosedPosition = i;
                hasLetter = true;
                invalidate();
                break;
            }
        }
        // 如果字母表已无该字母，则定位到第一个
        if (!hasLetter) {
            choosedPosition = 0;
            invalidate();
        }
    }

    /**
     * 自定义侧边索引值
     */
    public void setLetters(String[] letters) {
        // Replaces the array without redrawing, so the new labels appear at the next draw; an
        // empty array makes drawing and touch handling return early.
        this.letters = letters;
    }

    /**
     * 选中字母时的回调
     */
    public interface UpdateListView {
        public void updateListView(String key);
    }

}
