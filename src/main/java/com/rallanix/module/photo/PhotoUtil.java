/*
 * Connects a PhotoLayout to two ways of adding pictures: the camera and the Matisse album picker.
 * The layout's addPicture callback opens a TakePhotoDialog, and the dialog calls back into
 * takePhoto or selectPhoto. Each of those first requests permissions and then starts an activity
 * for a result. The host activity must forward onActivityResult here. That method tells the two
 * sources apart by request code and pushes the updated item list back into the layout.
 */
package com.rallanix.module.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.rallanix.bean.Attach;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.PhotoLayout;
import com.rallanix.widget.dialog.TakePhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * <p>描述：添加图片</p>
 */
public class PhotoUtil implements TakePhotoDialog.OnPhotoListener {
    private static final String TAG = "PhotoUtil";
    private final AppCompatActivity activity;
    private final PhotoLayout photoLayout;
    /**
     * Random value in 0..9999, fixed per instance, used only for the album picker; the camera
     * always uses 24.
     */
    private int requestCode;

    /**
     * Album results replace this list, and camera shots are appended to it; it is then passed to
     * photoLayout.setItems.
     */
    private ArrayList<Item> items = new ArrayList<>();// 已选图片
    private TakePhotoDialog takePhotoDialog;
    /**
     * Created only after camera permission is granted, and read back in onActivityResult to get
     * the captured file's path.
     */
    private MediaStoreCompat mediaStoreCompat;
    private boolean isDetail;
    /**
     * closeAlbum:禁用拍照或者相册
     */
    private boolean closeAlbum = false;

    /**
     * 构造函数
     *
     * @param activity    Activity
     * @param photoLayout PhotoLayout
     * @param isDetail    是否只用于详情页（只显示）
     */
    public PhotoUtil(AppCompatActivity activity, PhotoLayout photoLayout, boolean isDetail) {
        this.activity = activity;
        this.photoLayout = photoLayout;
        this.photoLayout.setOnlyShow(isDetail);
        this.isDetail = isDetail;
        // nextInt(10000) yields 0..9999. Because this code is checked before 24 in
        // onActivityResult, a value of 24 sends camera results down the album branch.
        requestCode = new Random().nextInt(10000);
        init();
    }

    /**
     * 构造函数
     *
     * @param activity    Activity
     * @param photoLayout PhotoLayout
     * @param isDetail    是否只用于详情页（只显示）
     * @param close       禁用拍照或者相册
     */
    public PhotoUtil(AppCompatActivity activity, PhotoLayout photoLayout, boolean isDetail, boolean close) {
        this.activity = activity;
        this.photoLayout = photoLayout;
        this.photoLayout.setOnlyShow(isDetail);
        this.isDetail = isDetail;
        this.closeAlbum = close;
        requestCode = new Random().nextInt(10000);
        init();
    }

    //照片ImageView数量
    public int getphotoImageViewsSize() {
        return photoLayout.getphotoImageViews();
    }

    //获取选择的图片
    public List<Item> getPhotoItems() {
        return photoLayout.getItems();
    }

    /**
     * 获取所有本地图片
     */
    public List<Attach> getAttaches() {
        return photoLayout.getAttaches();
    }

    /**
     * onActivityResult
     *
     * @param requestCode int
     * @param resultCode  int
     * @param data        Intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results of either kind leave items and the layout unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == this.requestCode) {//从相册选择
            // The picker was started with the layout's current items preselected, so replacing the
            // whole list keeps earlier picks the user did not deselect.
            items = Matisse.obtainItemsResult(data);
            photoLayout.setItems(items);
        } else if (requestCode == 24) {//拍照
            String path = null;
            // Null when no capture was started by this instance, for example after an activity
            // restart; the path then stays null and nothing is added.
            if (mediaStoreCompat != null) {
                path = mediaStoreCompat.getCurrentPhotoPath();
            }
            if (!TextUtils.isEmpty(path)) {
                Uri uri = Uri.fromFile(new File(path));
                // The item gets a fixed size of 100, id -1 and 0 as its fourth argument, instead
                // of values read from the file.
                long weight = 100;//图片大小
                items.add(new Item(-1, MimeType.JPEG.toString(), weight, 0, uri));
                photoLayout.setItems(items);
            }
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // Each addPicture builds a fresh dialog with the current closeAlbum value and this object
        // as its listener. onDelete does nothing here.
        photoLayout.setCallBack(new PhotoLayout.CallBack() {
            @Override
            public void addPicture() {

                takePhotoDialog = TakePhotoDialog.newInstance(closeAlbum);
                takePhotoDialog.setOnPhotoListener(PhotoUtil.this);
                takePhotoDialog.show(activity.getSupportFragmentManager());
            }

            @Override
            public void onDelete(int index) {

            }
        });
    }

    /**
     * 拍照
     */
    @Override
    public void takePhoto() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // RxPermissions emits true only if both camera and storage permission are granted; a
        // single denial shows the toast.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {//授予了权限
                    if (aBoolean) {
                        mediaStoreCompat = new MediaStoreCompat(activity);
                        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, "user.rallanix.com.fileprovider", "rallanix"));
                        // Request code 24 must match the camera branch in onActivityResult, which
                        // then reads the path stored by mediaStoreCompat.
                        mediaStoreCompat.dispatchCaptureIntent(activity, 24);
                    } else ToastUtil.show(activity, "请开启相机权限");
                });
    }

    /**
     * 从相册选择
     */
    @Override
    public void selectPhoto() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Unlike takePhoto, a denial here is silently ignored with no toast.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {//授予了权限
                    if (aBoolean) {
                        Matisse.from(activity)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), true)
                                .countable(true)
                                .capture(false) // 是否有相机
                                .captureStrategy(new CaptureStrategy(true, "user.rallanix.com.fileprovider", "rallanix"))//存储到哪里
                                .maxSelectable(photoLayout.getCanSelectCount()) //最大选择数量
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //屏幕方向，竖屏
                                .thumbnailScale(0.85f)//缩放比例
                                .selectedItems(photoLayout.getItems())//已选中的图片
                                .imageEngine(new Glide4Engine())//设置图片加载
                                .originalEnable(true)//添加了查看原图功能
                                .maxOriginalSize(10)//最大是10M
                                .autoHideToolbarOnSingleTap(true)//单击隐藏工具栏
                                .forResult(requestCode);
                    }
                });
    }

    /**
     * 处理返回键
     */
    public boolean handleBackPressed() {
        // Returns the layout's answer so the activity knows whether the back press was consumed.
        return photoLayout.handleBackPressed();
    }
}
