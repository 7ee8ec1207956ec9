/*
 * A progress dialog with a seek bar, a percentage label and a title, driven from outside through
 * onStart, onProgress, onFinish and onError. onStart shows it and onProgress updates the bar and
 * label. onFinish and onError both simply dismiss it. The window is centred, spans the screen
 * width less a fixed side margin, and leaves the background undimmed.
 */
package com.rallanix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rallanix.R;

public class SeekDialog extends Dialog {
    /**
     * These views are looked up once in init, before the dialog is shown, so the progress methods
     * can use them any time after construction.
     */
    SeekBar seekBar;
    TextView progress;
    TextView title;

    public SeekDialog(@NonNull Context context, boolean cancelOutSide) {
        super(context, R.style.NO_TITLE);
        init(context, cancelOutSide);
    }

    public SeekDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context, true);
    }

    protected SeekDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context, true);
    }

    private void init(Context context, boolean cancelOutSide) {
        setCancelable(true);
        setCanceledOnTouchOutside(cancelOutSide);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_seek_layout, null);

        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_50);
            // Padding the decor view by dimen_50 on both sides, with the MATCH_PARENT width below,
            // makes the dialog fill the width less that margin on each side.
            window.getDecorView().setPadding(margin, 0, margin, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        seekBar =  view.findViewById(R.id.seek_bar);
        progress = view.findViewById(R.id.progress);
        title =  view.findViewById(R.id.title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A dim amount of zero keeps the screen behind the dialog undimmed.
        window.setDimAmount(0.f);
    }

    /**
     * Not the Dialog.onStart lifecycle hook, since it takes a title. It shows the dialog and then
     * sets the title text.
     */
    public void onStart(String title) {
        show();
        this.title.setText(title);
    }

    public void onProgress(int p) {
        seekBar.setProgress(p);
        // The label is the raw number followed by a percent sign, so 42 gives "42%". The bar gets
        // the value unchanged, so its range is whatever the layout's seek bar allows.
        progress.setText(p + "%");
    }

    public void onFinish() {
        dismiss();
    }

    public void onError() {
        dismiss();
    }
}
