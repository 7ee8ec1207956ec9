/*
 * Shows a full-width sheet with a title, a list of blue text rows and a cancel view, over a partly
 * transparent black background. The list constructors first call the base constructor, which
 * inflates popupwindow_common and finds the container and views. They then add one row and one
 * height-1 separator per string straight away. Row clicks go to the listener with the row text but
 * leave the window open. The cancel view, or a release above pop_layout, closes it.
 */
package user.rallanix.com.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.R;

public class CommonPopWindow extends PopupWindow {
    public AutoLinearLayout mItemContainer;

    private View mCommonView;
      private TextView tvTitle;
    public TextView tvCancel;

    private PopWindowItemClickListener mListener;

    public CommonPopWindow(Context context, PopWindowItemClickListener listener) {
        super(context);
        mListener = listener;
        //填充布局
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCommonView = mLayoutInflater.inflate(R.layout.popupwindow_common, null);

        //设置mCommonView为本PopupWindow的布局
        setContentView(mCommonView);

        //设置窗体宽高
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);

        //设置弹出窗体可点击
        setFocusable(true);

        //设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        //解决外部点击触摸响应
        mCommonView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Top edge of pop_layout. The part of the content above it counts as outside the
                // sheet.
                int height = mCommonView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a release above that edge dismisses the sheet. For example, with a top
                    // of 300, a release at y=120 closes it and one at y=500 does not.
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true for every action keeps the gesture coming to this listener, so
                // ACTION_UP is seen here.
                return true;
            }
        });

       tvCancel= (TextView) mCommonView.findViewById(R.id.tv_cancel);

        //获取布局layout组建
        mItemContainer = (AutoLinearLayout) mCommonView.findViewById(R.id.pop_layout_container);
         tvTitle= (TextView) mCommonView.findViewById(R.id.popwindow_title);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the window; the listener is not told.
                dismiss();
            }
        });

    }


    public CommonPopWindow(Context context, PopWindowItemClickListener listener, String... itemString) {
        this(context, listener);
        // Padding for all sides of each row, from dimension x15 in pixels. mItemContainer, which
        // creatItem needs, is already set by the base constructor.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.x15);
        for (int i = 0; i < itemString.length; i++) {
            creatItem(context, itemString[i], padding);
        }

    }

    public CommonPopWindow(Context context, PopWindowItemClickListener listener, List<String> itemString) {
        this(context, listener);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.x15);
        for (int i = 0; i < itemString.size(); i++) {
            creatItem(context, itemString.get(i), padding);
        }

    }

    private void creatItem(Context context, String itemString,int textPadding) {

        TextView textView = new TextView(context);
        textView.setText(itemString);
        textView.setGravity(Gravity.CENTER );
        textView.setTextColor(ContextCompat.getColor(context,R.color.common_blue));
       textView.setPadding(textPadding,textPadding,textPadding,textPadding);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is always 0 and the popup stays open. The listener must tell
                    // rows apart by their text and dismiss the window itself if needed.
                    mListener.OnPopClick(v, 0, ((TextView) v).getText().toString());
                }
            }
        });

        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so each row spans the container's width.
        AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(-1, -2);
        textView.setLayoutParams(params);

        View line = new View(context);

        line.setBackgroundColor(ContextCompat.getColor(context,R.color.item_line_bg)) ;
        // The separator spans the full width with height 1 and follows every row, the last one
        // included.
        AutoLinearLayout.LayoutParams lineparames = new AutoLinearLayout.LayoutParams(-1, 1);
        line.setLayoutParams(lineparames);

                mItemContainer.addView(textView);
                mItemContainer.addView(line);

    }

    /**
     * Works at any time after construction, since tvTitle is found in the base constructor.
     */
    public void setTitle(String title){
        tvTitle.setText(title);
    }

}
