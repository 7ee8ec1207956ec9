/*
 * Builds a full-width popup offering day, week and month choices plus cancel. The three choices
 * share the caller's listener, which receives the tapped view to tell them apart, while cancel
 * only dismisses. A touch released above the content panel also dismisses the window.
 */
package user.rallanix.com.activity.office.log;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import user.rallanix.com.R;

//自定义弹出框
public class SelectLogPopupWindow extends PopupWindow {
    /**
     * Root of the inflated layout, kept so the touch listener can find the panel inside it.
     */
    private View mMenuView;
    TextView tvDay;
    TextView tvWeek;
    TextView tvMonth;
    TextView tvCancel;

    @SuppressWarnings("deprecation")
    public SelectLogPopupWindow(Activity context, final android.view.View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popuwindow_office, null);
        tvDay = (TextView) mMenuView.findViewById(R.id.tv_day);
        tvWeek = (TextView) mMenuView.findViewById(R.id.tv_week);
        tvMonth = (TextView) mMenuView.findViewById(R.id.tv_month);
        tvCancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置按钮监听
        tvDay.setOnClickListener(itemsOnClick);
        tvWeek.setOnClickListener(itemsOnClick);
        tvMonth.setOnClickListener(itemsOnClick);
        // 设置SelectLogPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectLogPopupWindow弹出窗体的宽
        this.setWidth(FrameLayout.LayoutParams.FILL_PARENT);
        // 设置SelectLogPopupWindow弹出窗体的高
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        // 设置SelectLogPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置SelectLogPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Compares the release point's y with pop_layout's top offset within its parent. With
            // a top of 600, a release at y 250 dismisses and a release at y 700 does not.
            // Returning true consumes every touch on the root.
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }
}
