/*
 * A form field for attachments that splits its configured attachments into images and other files.
 * Images go to a PhotoLayout managed by PhotoUtil; other files go to a list backed by
 * AttachAdapter. Tapping a file downloads it once into the app folder, then opens it in a TBS
 * reader or hands it to another app. getValue reports which original attachments were dropped plus
 * the newly added photo items, and isAccordRule checks a required field against both lists.
 */
package com.rallanix.widget.component.componentimpl;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.TbsReaderView;
import com.rallanix.R;
import com.rallanix.bean.Attach;
import com.rallanix.bean.AttachObject;
import com.rallanix.module.main.TbsActivity;
import com.rallanix.module.photo.PhotoUtil;
import com.rallanix.utils.CallOtherOpenFile;
import com.rallanix.utils.DownloadUtils;
import com.rallanix.utils.FileUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.PhotoLayout;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ItemUtils;
import com.rallanix.widget.dialog.SeekDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AttachComponent extends AbsComponentItemView {

    /**
     * Holds the non-image attachments. Removing a row here is what marks a file as deleted in
     * getValue.
     */
    AttachAdapter adapter;
    /**
     * Owns the image attachments and new photo items. It is created in init, so onActivityResult,
     * getValue and handleBackPressed all need init to have run first.
     */
    public PhotoUtil photoUtil;

    public AttachComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config, int type) {// 查看详情不可编辑
        super(activity, config, type);
    }

    @Override
    protected void init() {
        super.init();
        TextView tv = (TextView) rootView.findViewById(R.id.title);
        ItemUtils.setText(tv, config.title, config.isMust, type);

        List<Attach> photo = new ArrayList<>();//图片
        List<Attach> file = new ArrayList<>();//文件
        // Only four exact image MIME types go to the photo list. Anything else, including a null
        // MIME type, is treated as a file.
        if (config.attaches != null) {
            for (int i = 0; i < config.attaches.size(); i++) {
                Attach entity = config.attaches.get(i);
                if ("image/png".equals(entity.getMime_type()) || "image/jpg".equals(entity.getMime_type()) || "image/bmp".equals(entity.getMime_type()) || "image/jpeg".equals(entity.getMime_type())) {
                    photo.add(entity);
                } else {
                    file.add(entity);
                }
            }
        }

        PhotoLayout photoLayout = (PhotoLayout) rootView.findViewById(R.id.photo_layout);
        photoLayout.setAttaches(photo);
        photoLayout.setMaxSize(config.attachmentSize);
        // Type 1002 is passed as the read-only flag, so the photo side and the file adapter below
        // share the same edit/detail mode.
        photoUtil = new PhotoUtil(activity, photoLayout, type == 1002, config.getCloseAlbum());

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AttachAdapter(file, type == 1002);
        recyclerView.setAdapter(adapter);
        // p is the adapter position of the tapped row.
        adapter.setOnItemChildClickListener((a, v, p) -> {
            if (v.getId() == R.id.delete) {//删除
                // The row leaves adapter.getData(), so getValue will report this attachment as
                // deleted.
                adapter.remove(p);
                adapter.notifyDataSetChanged();
            } else if (v.getId() == R.id.download) {//下载
                TextView download = (TextView) v.findViewById(R.id.download);
                // The button is disabled and relabelled for the whole download. Every exit path
                // re-enables it: cached file, finish, error and refused permission.
                setClickable(download, false);
                Attach attach = adapter.getItem(p);
                String key = attach.getLogic_name();
                // The first 32 characters of the logic name make the local name distinct per
                // stored file. For example, a 40-character key and "a.pdf" give the key's first 32
                // characters + "a.pdf". A key shorter than 32 gives no prefix.
                String prefix = !TextUtil.isNullOrEmply(key) && key.length() >= 32
                        ? key.substring(0, 32) : "";
                String localName = prefix + localFileName(attach.getReally_name());
                File localFile = new File(FileUtil.RALLANIX_PATH + File.separator + localName);
                // A file already saved under the same local name is opened directly, with no
                // permission request or download.
                if (localFile.exists()) {
                    openFile(localFile.getPath(), localName, attach.getReally_name());
                    setClickable(download, true);
                    return;
                }
                SeekDialog seekDialog = new SeekDialog(activity, false);
                //先申请存储权限，再下载
                RxPermissions rxPermissions = new RxPermissions(activity);
                // RxPermissions emits true only if both storage permissions are granted.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // The file is fetched by attachment id and saved under localName.
                                // Each callback moves its UI work onto the main thread through
                                // runOnUiThread before touching the dialog.
                                new DownloadUtils().download(attach.getAttach_id(), localName, new DownloadUtils.DownloadListener() {
                                    @Override
                                    public void onStart() {
                                        activity.runOnUiThread(() -> seekDialog.onStart(attach.getReally_name()));
                                    }

                                    @Override
                                    public void onProgress(int currentLength) {
                                        activity.runOnUiThread(() -> seekDialog.onProgress(currentLength));
                                    }

                                    @Override
                                    public void onFinish(String localPath) {
                                        activity.runOnUiThread(() -> {
                                            seekDialog.onFinish();
                                            openFile(localPath, localName, attach.getReally_name());
                                            setClickable(download, true);
                                        });
                                    }

                                    @Override
                                    public void onError(String error) {
                                        activity.runOnUiThread(() -> seekDialog.onError());
                                        ToastUtil.show(activity, "下载失败：" + error);
                                        setClickable(download, true);
                                    }
                                });
                            } else {//未获取权限
                                ToastUtil.show(activity, "获取权限失败");
                                setClickable(download, true);
                            }
                        });

            }
        });
        ImageView add = (ImageView) rootView.findViewById(R.id.add);
        if (type == 1002) {
            add.setVisibility(View.GONE);
        } else {
            add.setVisibility(View.VISIBLE);
            photoLayout.setAddView(add);
        }
    }

    /**
     * The TbsReaderView is created only to ask, through preOpen, whether the file's extension is
     * supported. If it is, the file opens in TbsActivity; otherwise the user is prompted and
     * another app opens it. For example, ".../abc.pdf" yields the name "abc.pdf" and the extension
     * "pdf".
     */
    final void openFile(String filePath, String fileName, String realName) {
        TbsReaderView tbsReaderView = new TbsReaderView(activity, null);
        boolean preOpen = tbsReaderView.preOpen(parseFormat(parseName(filePath)), false);
        if (preOpen) {
            Intent intent = new Intent(activity, TbsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("filePath", filePath);
            bundle.putString("fileName", fileName);
            bundle.putString("realName", realName);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            ToastUtil.show(activity, "下载完成，请选择打开方式");
            CallOtherOpenFile.openFile(activity, filePath);
        }
    }

    /**
     * All work runs through runOnUiThread, so this can be called from download callbacks as well
     * as click handlers.
     */
    final void setClickable(TextView textView, boolean clickable) {
        activity.runOnUiThread(() -> {
            textView.setClickable(clickable);
            if (clickable) {
                textView.setText("查看");
                textView.setTextColor(activity.getResources().getColor(R.color.colorblue));
            } else {
                textView.setText("下载中...");
                textView.setTextColor(activity.getResources().getColor(R.color.color666666));
            }
        });
    }

    /**
     * With no slash, lastIndexOf gives -1, so the whole string is kept. A path ending in "/"
     * yields an empty name, which is replaced by the current time in milliseconds.
     */
    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    /**
     * Backslashes become slashes before File.getName takes the last segment, so "a\\b/c.txt"
     * becomes "c.txt". "." and ".." become empty, which keeps the local path a single name under
     * FileUtil.RALLANIX_PATH.
     */
    private static String localFileName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name.replace('\\', '/')).getName();
        return ".".equals(base) || "..".equals(base) ? "" : base;
    }

    /**
     * With no dot, lastIndexOf gives -1 and the whole name is returned as the format.
     */
    private String parseFormat(String url) {
        String format = url.substring(url.lastIndexOf(".") + 1);
        return format;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to photoUtil regardless of request code; photoUtil decides
        // which results it acts on.
        photoUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Object getValue() {
        List<Attach> attaches = new ArrayList<>();
        attaches.addAll(photoUtil.getAttaches());//照片
        attaches.addAll(adapter.getData());//文件
        List<Attach> delete = config.attaches;
        if (delete != null && !delete.isEmpty()) {
            delete.removeAll(attaches);//移除保留的 剩下的是删除的
        }
        AttachObject object = new AttachObject();
        object.setAttaches(delete);//删除的
        object.setItems(photoUtil.getPhotoItems());//增加的
        return object;
    }

    @Override
    public boolean isAccordRule() {
        // New photo items, kept photos and the files still listed all count toward a required
        // item.
        if (config.isMust && TextUtil.isNullOrEmply(photoUtil.getPhotoItems())
                && photoUtil.getAttaches().isEmpty() && adapter.getData().isEmpty()) {
            // Without a configured hint, the message is "请添加" followed by the title.
            ToastUtil.show(activity, TextUtil.isNullOrEmply(config.hint) ? "请添加" + config.title : config.hint);
            return false;
        }
        return true;
    }

    @Override
    public boolean handleBackPressed() {
        // Back presses are delegated to photoUtil, and its answer is returned to the host
        // unchanged.
        return photoUtil.handleBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_attach;
    }
}
