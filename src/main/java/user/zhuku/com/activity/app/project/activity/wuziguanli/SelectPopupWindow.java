/*
 * A right-aligned popup with three text options, shown just below an anchor view. The constructor
 * inflates the title_popup layout, passes the caller's click listener to all three options and
 * stores the screen size. show() then measures the content and places it.
 */
package user.zhuku.com.activity.app.project.activity.wuziguanli;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import user.zhuku.com.R;
import user.zhuku.com.activity.app.project.activity.wuziguanli.pop.Util;

public class SelectPopupWindow extends PopupWindow {
    private View mMenuView;
    /**
     * Reused buffer that receives the anchor's on-screen x and y in show().
     */
    private final int[] mLocation;
    /**
     * Gap in pixels between the popup's right edge and the screen's right edge.
     */
    protected final int LIST_PADDING = 10;
    /**
     * Holds the anchor's screen bounds; show() reads only its bottom edge.
     */
    private Rect mRect = new Rect();
    private boolean mIsDirty;
    private int popupGravity = Gravity.NO_GRAVITY;

    TextView tvOne, tvTow, tvThree;

    public SelectPopupWindow(Activity paramActivity, View.OnClickListener paramOnClickListener) {
        super(paramActivity);
        mLocation = new int[2];
        // Binds the activity's annotated views, not this popup's views, which are looked up by
        // hand below.
        ButterKnife.bind(paramActivity);
        LayoutInflater inflater = (LayoutInflater) paramActivity.getSystemService(paramActivity.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.title_popup, null);
        tvOne = (TextView) mMenuView.findViewById(R.id.tv_one);
        tvTow = (TextView) mMenuView.findViewById(R.id.tv_tow);
        tvThree = (TextView) mMenuView.findViewById(R.id.tv_three);
        // 设置按钮监听
        tvOne.setOnClickListener(paramOnClickListener);
        tvTow.setOnClickListener(paramOnClickListener);
        tvThree.setOnClickListener(paramOnClickListener);
        // 获取屏幕的高宽
        mScreenWidth = Util.getScreenWidth(paramActivity);
        mScreenHeight = Util.getScreenHeight(paramActivity);

        // 设置SelectPopupWindow的View
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//宽高按布局自适应
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        // Outside touches and focus let a tap outside the popup or the back key close it.
        this.setOutsideTouchable(true);
        // 设置SelectPopupWindow弹出窗体的动画和背景
        this.setAnimationStyle(R.style.AnimBottom);
        // A transparent background drawable is set so that PopupWindow itself handles the outside
        // touches.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Touches are checked only after the content view has a non-zero top offset.
                if (mMenuView.getTop() != 0) {
                    if (mMenuView != null) {
                        int top = mMenuView.getTop();
                        int y = (int) event.getY();
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // An ACTION_UP above the content's top edge dismisses the popup.
                            if (y < top) {
                                dismiss();
                            }
                        }
                    }

                }
                // Every touch on the content view is consumed here.
                return true;
            }

        });

    }

    /**
     * Set in the constructor; show() uses the width to right-align the popup.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    public void show(View paramView) {

        paramView.getLocationOnScreen(this.mLocation);
        this.mRect.set(this.mLocation[0], this.mLocation[1], this.mLocation[0] + paramView.getWidth(), this.mLocation[1] + paramView.getHeight());
        // getWidth() returns the WRAP_CONTENT value set above (-2), so the content is measured to
        // get its real width; its right edge sits LIST_PADDING from the screen's right edge.
        // y is the anchor's bottom edge.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mMenuView.measure(unspecified, unspecified);
        // Example: a 1080-pixel screen with a menu 300 pixels wide gives x = 1080 - 10 - 300 =
        // 770. An anchor at y 50 that is 96 pixels high gives y = 146.
        showAtLocation(paramView, this.popupGravity, mScreenWidth - LIST_PADDING - mMenuView.getMeasuredWidth(), this.mRect.bottom);

    }

}
