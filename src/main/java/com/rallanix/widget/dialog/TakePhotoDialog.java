/*
 * A dialog fragment offering take-photo, pick-photo and cancel actions, which reports the first
 * two through OnPhotoListener. newInstance passes a closeAlbum flag in the arguments and onCreate
 * reads it back. bindView uses the flag to hide the pick-photo action. Every action closes the
 * dialog before any listener call.
 */
package com.rallanix.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.mirstone.baselib.dialog.BaseDialogFragment;
import com.rallanix.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TakePhotoDialog extends BaseDialogFragment {
    public interface OnPhotoListener {
        /**
         * 拍摄照片
         */
        void takePhoto();

        /**
         * 获取图片
         */
        void selectPhoto();
    }

    private OnPhotoListener onPhotoListener;

    public void setOnPhotoListener(OnPhotoListener onPhotoListener) {
        this.onPhotoListener = onPhotoListener;
    }

    public static TakePhotoDialog newInstance(boolean closeAlbum) {
        TakePhotoDialog photoDialog = new TakePhotoDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("closeAlbum", closeAlbum);
        photoDialog.setArguments(bundle);
        return photoDialog;
    }

    /**
     * False unless the arguments say otherwise. When true, the pick-photo action is hidden.
     */
    boolean closeAlbum = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Because the flag is read from the fragment arguments, it survives the fragment being
            // recreated by the system.
            closeAlbum = args.getBoolean("closeAlbum", false);
        }
    }

    @Override
    public void bindView(@NotNull View view) {
        view.findViewById(R.id.dialog_take_photo).setOnClickListener(v -> {
            dismiss();
            if (onPhotoListener != null) {
                onPhotoListener.takePhoto();
            }
        });
        // GONE makes the row take no space. Its click listener is still set below, but a hidden
        // row cannot be tapped.
        view.findViewById(R.id.dialog_select_photo).setVisibility(closeAlbum ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.dialog_select_photo).setOnClickListener(v -> {
            dismiss();
            if (onPhotoListener != null) {
                onPhotoListener.selectPhoto();
            }
        });
        // Cancel only closes the dialog and calls neither listener method.
        view.findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_take_photo;
    }
}
