/*
 * Builds a centered confirm dialog: chained setters store the title, button texts, cancel color
 * and listeners, and bindView copies them into the layout and wires the two buttons. Each button
 * closes the dialog first and then calls its listener if one was set. onCreate applies a no-title,
 * no-animation style, and onStart centers the window with a dp_10 side padding.
 */
package com.rallanix.widget.dialog;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mirstone.baselib.dialog.BaseDialogFragment;
import com.rallanix.R;
import com.rallanix.app.SampleApplicationLike;
import com.rallanix.listener.OnAffirmListener;
import com.rallanix.listener.OnCancelListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 中间弹窗
 */
public class CenterDialog extends BaseDialogFragment {

    private String title;
    private String cancelText = "取消";
    private String affirmText = "确认";
    /**
     * Resolved when the dialog object is constructed, so SampleApplicationLike.app must already be
     * set by then.
     */
    @ColorInt
    private int cancelColor = ContextCompat.getColor(SampleApplicationLike.app, R.color.colorblue);
    //取消
    private OnCancelListener onCancelListener;
    //确定
    private OnAffirmListener onAffirmListener;

    /**
     * 设置取消按钮颜色
     */
    public CenterDialog setCancelColor(int cancelColor) {
        // Expects a resolved color int, not a color resource id.
        this.cancelColor = cancelColor;
        return this;
    }


    /**
     * 确认监听
     */
    public CenterDialog setOnAffirmListener(OnAffirmListener onAffirmListener) {
        this.onAffirmListener = onAffirmListener;
        return this;
    }

    /**
     * 取消监听
     */
    public CenterDialog setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    /**
     * 标题
     */
    public CenterDialog setTitle(String title) {
        // Read only in bindView, so setters called after the view is bound do not change what is
        // shown.
        this.title = title;
        return this;
    }

    /**
     * 取消按钮文字
     */
    public CenterDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    /**
     * 确认按钮文字
     */
    public CenterDialog setAffirmText(String affirmText) {
        this.affirmText = affirmText;
        return this;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void bindView(@NotNull View view) {
        ((TextView) view.findViewById(R.id.title)).setText(title);
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setText(cancelText);
        // Only the cancel button gets a custom color; the affirm text keeps the layout's color.
        cancel.setTextColor(cancelColor);
        TextView affirm = view.findViewById(R.id.affirm);
        affirm.setText(affirmText);
        cancel.setOnClickListener(v -> dismiss());
        // The dialog is dismissed before onAffirm runs, so the callback sees it already closing.
        affirm.setOnClickListener(v -> {
            dismiss();
            if (onAffirmListener != null) {
                onAffirmListener.onAffirm();
            }
        });
        // This listener replaces the one set above, so cancel both dismisses and calls
        // onCancelListener when it is set.
        cancel.setOnClickListener(v -> {
            dismiss();
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // As in BigImageDialog, the window is centered with dp_10 padding left and right.
        Window window = getDialog().getWindow();
        if (window != null) {
            int margin = getResources().getDimensionPixelOffset(R.dimen.dp_10);
            window.getDecorView().setPadding(margin, 0, margin, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_center;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so it takes effect for this
        // dialog.
        setStyle(STYLE_NO_TITLE, R.style.NoAnimDialog);
    }
}
