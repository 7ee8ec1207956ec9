/*
 * Shows the entries of a string map as tappable rows in a drop-down popup, and reports the tapped
 * entry's key and value through OnMapClickListener. The rows are built once in the constructor, so
 * later changes to the map do not appear. Showing the popup with showAsDropDown also adds a
 * full-screen mask view to the activity's decor view, and dismiss removes it. Both steps reach
 * that decor view through the activity kept at construction.
 */
package com.rallanix.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallanix.R;

import java.util.Map;

public class DataInfoTypePop extends PopupWindow {
    private static final String TAG = "ApproveFilterDialog";
    /**
     * Created on the first show and reused after that. It sits in the activity's decor view only
     * between showAsDropDown and dismiss.
     */
    private View maskView;

    public interface OnMapClickListener {
        void onMapClick(String key, String title);
    }

    private OnMapClickListener onMapClickListener;

    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        this.onMapClickListener = onMapClickListener;
    }

    private final Map<String, String> dataTypes;
    /**
     * Kept because the mask goes into this activity's window, not into the popup's own window.
     */
    private AppCompatActivity activity;

    public DataInfoTypePop(@NonNull AppCompatActivity context, Map<String, String> dataTypes) {
        super(context);
        activity = context;
        this.dataTypes = dataTypes;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflate = LayoutInflater.from(context);
        LinearLayout llCon = (LinearLayout) inflate.inflate(R.layout.dialog_data_type, null);
        // Adds one row per key, in the map's own key iteration order. An empty map gives an empty
        // container.
        for (String key : dataTypes.keySet()) {
            TextView view = (TextView) inflate.inflate(R.layout.item_dialog_map, llCon, false);
            String title = dataTypes.get(key);
            // The popup closes first, so the mask is gone before the listener runs. Each row
            // captures its own key and title, so each row reports its own pair.
            view.setOnClickListener(v -> {
                dismiss();
                if (onMapClickListener != null) {
                    onMapClickListener.onMapClick(key, title);
                }
            });
            view.setText(title);
            llCon.addView(view);
        }
        setContentView(llCon);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        // Outside touches and focus let a tap off the popup or the back key dismiss it. That goes
        // through the overridden dismiss, so the mask is removed too.
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // The popup is its own window, so the mask added to the activity's decor view covers the
        // activity but stays beneath the popup.
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        initMaskView();
        viewGroup.addView(maskView);
    }

    /**
     * 初始化蒙层
     */
    private void initMaskView() {
        if (null == maskView) {
            maskView = new View(activity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            maskView.setBackgroundColor(Color.parseColor("#88000000"));
            maskView.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        // The null check covers a dismiss before any show, when no mask was ever created.
        if (null != maskView) {
            viewGroup.removeView(maskView);
        }
    }
}
