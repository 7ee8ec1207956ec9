/*
 * A loading dialog with a fixed layout that leaves the screen behind it undimmed. The back key
 * always cancels it. Only the first constructor chooses whether a touch outside cancels it; the
 * others allow it.
 */
package com.rallanix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Window;

import com.rallanix.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context, boolean cancelOutSide) {
        super(context, R.style.NO_TITLE);
        init(context, cancelOutSide);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context, true);
    }

    protected LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context, true);
    }

    private void init(Context context, boolean cancelOutSide) {
        // Back-key cancelling is on for every constructor; only outside-touch cancelling varies.
        setCancelable(true);
        setCanceledOnTouchOutside(cancelOutSide);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_loading_layout, null));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // A dim amount of zero keeps the activity behind fully visible while the dialog shows.
        window.setDimAmount(0.f);
    }
}
