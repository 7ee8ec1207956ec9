/*
 * Shows one image in a centered dialog: setUrl stores the address, bindView resolves it with
 * CommonUtils.getRealAttachUrl and loads it through GlideUtil into a center-cropped ImageView, and
 * onStart centers the window with a dp_10 side padding.
 */
package com.rallanix.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mirstone.baselib.dialog.BaseDialogFragment;
import com.rallanix.R;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.GlideUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BigImageDialog extends BaseDialogFragment {

    private String url;

    /**
     * Must be called before the view is bound, because bindView reads url only once.
     */
    public BigImageDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void bindView(@NotNull View view) {
        ImageView image = view.findViewById(R.id.image_picture);
        // CENTER_CROP fills the view and crops whatever part of the image does not fit its aspect
        // ratio.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.loadImage(CommonUtils.getRealAttachUrl(url), image);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists once super.onStart has run; the decor padding leaves a dp_10
        // gap on the left and right.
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
        return R.layout.dialog_big_image;
    }
}
