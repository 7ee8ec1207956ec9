/*
 * Shows an available app update, then downloads and installs its package. setUpdateBean must
 * supply the edition and the attachment before showing, and both are saved across recreation.
 * bindView fills in the details and uses SPUtil to record whether the update is forced or may be
 * skipped. The update button clears the skip flags and calls download, which installs at once if
 * the file already exists. Otherwise it asks for storage permissions, shows progress on the seek
 * bar and installs when the download finishes. A forced update cannot be cancelled and returns to
 * the update panel once install starts.
 */
package com.rallanix.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mirstone.baselib.dialog.BaseDialogFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rallanix.R;
import com.rallanix.bean.Attach;
import com.rallanix.bean.UpdateApkBean;
import com.rallanix.utils.Arith;
import com.rallanix.utils.CallOtherOpenFile;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.DownloadUtils;
import com.rallanix.utils.FileUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RoundButton;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * 更新安装
 */
public class UpdateApkDialog extends BaseDialogFragment {
    private TextView name;
    private TextView size;
    private TextView time;
    private TextView remark;
    private RoundButton cancel;
    private RoundButton update;
    private LinearLayout llUpdate;

    /**
     * Returns this so the call can be chained before showing. bindView reads both values, so they
     * must be set before the view is bound.
     */
    public UpdateApkDialog setUpdateBean(UpdateApkBean updateApkBean, Attach attach) {
        this.bean = updateApkBean;
        this.attach = attach;
        return this;
    }

    UpdateApkBean bean;
    Attach attach;
    SeekBar seekBar;
    TextView progress;
    TextView title;
    private LinearLayout llDownload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system (the phone turned, the process restored), the dialog takes back the
        // edition and the package that setUpdateBean gave it.
        if (savedInstanceState != null) {
            bean = savedInstanceState.getParcelable("bean");
            attach = savedInstanceState.getParcelable("attach");
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("bean", bean);
        outState.putParcelable("attach", attach);
    }

    @Override
    public void bindView(@NotNull View view) {
        name = view.findViewById(R.id.name);
        size = view.findViewById(R.id.size);
        time = view.findViewById(R.id.time);
        remark = view.findViewById(R.id.remark);
        cancel = view.findViewById(R.id.btn_cancel);
        update = view.findViewById(R.id.btn_update);
        seekBar = view.findViewById(R.id.seek_bar);
        progress = view.findViewById(R.id.progress);
        title = view.findViewById(R.id.title);
        llDownload = view.findViewById(R.id.ll_download);
        llUpdate = view.findViewById(R.id.ll_update);

        // bean and attach are used directly here, so setUpdateBean or the restored state must have
        // provided them.
        name.setText("版本: " + bean.getName());
        size.setText("包大小: " + Arith.arithFileSize(attach.getFile_size()));
        time.setText("更新时间: " + bean.getOperate_time());
        remark.setText("" + bean.getRemark());
        // Only an is_force value of exactly "1" marks a forced update. Any other value, including
        // null, takes the optional path.
        if (TextUtils.equals(bean.getIs_force(), "1")) {
            cancel.setVisibility(View.GONE);
            // 不能手动取消
            setCancelable(false);
            // A forced update clears any earlier choice to skip a version and resets the reminder
            // time to 0.
            SPUtil.save("KEY_IGNORE_UPDATE", false);
            SPUtil.save("KEY_IGNORE_VERSION", 0);
            SPUtil.save("KEY_UPDATE_REMIND_INTERVAL_DURATION", 0);
        } else {
            // An optional update records the current time as the moment this reminder was shown.
            SPUtil.save("KEY_UPDATE_REMIND_INTERVAL_DURATION", DateUtil.getMillis());
        }
        cancel.setOnClickListener(v -> {
            // Skipping stores the flag together with this edition's code, so the skip is tied to
            // that code.
            SPUtil.save("KEY_IGNORE_UPDATE", true);
            SPUtil.save("KEY_IGNORE_VERSION", bean.getCode());
            dismiss();
        });
        update.setOnClickListener(v -> {
            update();
        });

    }

    private void update() {
        // Starting an update clears any recorded skip before the download begins.
        SPUtil.save("KEY_IGNORE_UPDATE", false);
        SPUtil.save("KEY_IGNORE_VERSION", 0);
        download();
    }

    /**
     * 安装
     */
    final void install(Activity activity, String path) {
        // After handing the file to the opener, a forced update switches back to the update panel
        // so the user can tap update again, since the dialog cannot be closed. An optional update
        // just closes the dialog.
        CallOtherOpenFile.openFile(activity, path);
        if (TextUtils.equals(bean.getIs_force(), "1")) {
            llUpdate.setVisibility(View.VISIBLE);
            llDownload.setVisibility(View.GONE);
        } else {
            dismiss();
        }
    }

    /**
     * 下载Apk
     */
    private void download() {
        if (attach == null) {
            ToastUtil.show(getContext(), "下载出错");
            return;
        }

        // The file name is the first 32 characters of the logic name followed by the real name. A
        // logic name that is null, empty or shorter than 32 characters adds no prefix. For
        // example, a 40-character logic name contributes its first 32 characters, and a
        // 20-character one contributes nothing.
        String name = attach.getLogic_name();
        String prefix = "";
        if (!TextUtil.isNullOrEmply(name) && name.length() >= 32) {
            prefix = name.substring(0, 32);
        }
        final String finalPrefix = prefix;
        // The download below is given the same prefixed name, so an earlier download found here is
        // installed without downloading again.
        File file = new File(FileUtil.RALLANIX_PATH + File.separator + finalPrefix + attach.getReally_name());
        if (file.exists()) {
            install(getActivity(), file.getPath());
            return;
        }

        // The panels switch to the progress view before permissions are requested, so that view
        // stays up even if permission is refused.
        llUpdate.setVisibility(View.GONE);
        llDownload.setVisibility(View.VISIBLE);
        title.setText("筑库" + bean.getName());

        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Each callback can arrive off the main thread, and possibly after the
                        // dialog has left its activity. It returns early when there is no activity
                        // and otherwise posts its UI work to the main thread.
                        new DownloadUtils().download(attach.getAttach_id(), finalPrefix + attach.getReally_name(), new DownloadUtils.DownloadListener() {
                            @Override
                            public void onStart() {
                                if (getActivity() == null) {
                                    return;
                                }
                                getActivity().runOnUiThread(() -> {
                                    seekBar.setProgress(0);
                                    progress.setText("等待连接中...");
                                });
                            }

                            @Override
                            public void onProgress(int p) {
                                if (getActivity() == null) {
                                    return;
                                }
                                getActivity().runOnUiThread(() -> {
                                    // A negative progress is shown as 10, so -1 sets the bar to 10
                                    // and the label to "10%". Other values pass through unchanged.
                                    seekBar.setProgress(p < 0 ? 10 : p);
                                    progress.setText((p < 0 ? 10 : p) + "%");
                                });
                            }

                            @Override
                            public void onFinish(String path) {
                                if (getActivity() == null) {
                                    return;
                                }
                                getActivity().runOnUiThread(() -> {
                                    progress.setText("下载完成");
                                    install(getActivity(), path);
                                });
                            }

                            @Override
                            public void onError(String errorMessage) {
                                if (getActivity() == null) {
                                    return;
                                }
                                getActivity().runOnUiThread(() -> {
                                    progress.setText("下载失败");
                                    // The download's error message is appended to the failure
                                    // toast, while the progress panel stays on screen.
                                    ToastUtil.show(getContext(), "下载失败：" + errorMessage);
                                });
                            }
                        });
                    } else {
                        // A refused permission only shows a toast; the progress panel switched on
                        // above stays in place.
                        ToastUtil.show(getContext(), "获取权限失败");
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Padding the window's decor view by dp_10 on each side keeps the dialog that far from
            // each screen edge, and the gravity keeps it centred.
            int padding = getResources().getDimensionPixelOffset(R.dimen.dp_10);
            window.getDecorView().setPadding(padding, 0, padding, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    public boolean isShow() {
        // Returns false before the dialog exists as well as after it has been hidden.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_update_apk;
    }
}
