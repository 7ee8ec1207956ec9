/*
 * Bottom popup that offers up to three options plus a cancel entry for a project's status. The
 * status string given to the constructor decides which option views are visible. The caller's
 * click listener handles all three options, cancel dismisses the popup, and a tap on the dimmed
 * area above the content also dismisses it.
 */
package user.rallanix.com.activity.app.project.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import user.rallanix.com.R;

public class SelectPMSPopupWindow extends PopupWindow {

    private View mMenuView;
    private TextView tv_cancel;
    private TextView tv_three;
    private TextView tv_one;
    private TextView tv_tow;

    public SelectPMSPopupWindow(Activity context, View.OnClickListener itemsOnClick, String statu) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup's size comes only from the setWidth and
        // setHeight calls below.
        mMenuView = inflater.inflate(R.layout.popuwindow_selete_projectstatus, null);
        tv_one = (TextView) mMenuView.findViewById(R.id.tv_one);
        tv_tow = (TextView) mMenuView.findViewById(R.id.tv_tow);
        tv_three = (TextView) mMenuView.findViewById(R.id.tv_three);
        tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);


        tv_cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dismiss();
            }
        });
        // One listener serves all three options, so the caller must tell them apart by the clicked
        // view.
        tv_three.setOnClickListener(itemsOnClick);
        tv_tow.setOnClickListener(itemsOnClick);
        tv_one.setOnClickListener(itemsOnClick);

        // "未开工" shows all three options, "已开工" hides the first, and "已竣工" leaves only the third;
        // any other string keeps the visibility set in the layout.
        if ("未开工".equals(statu)) {
            tv_one.setVisibility(View.VISIBLE);
            tv_tow.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.VISIBLE);
        }else if ("已开工".equals(statu)){
            tv_one.setVisibility(View.GONE);
            tv_tow.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.VISIBLE);
        }else if ("已竣工".equals(statu)){
            tv_one.setVisibility(View.GONE);
            tv_tow.setVisibility(View.GONE);
            tv_three.setVisibility(View.VISIBLE);
        }

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // The translucent black background dims the screen behind the menu, and it is what the
        // outside-tap check below lets the user tap.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The top of pop_layout marks where the menu content begins; a finger lifted above
                // it, e.g. at y 250 when the top is 400, dismisses the popup, while y 500 does
                // not. Returning true consumes every touch on this view.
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
