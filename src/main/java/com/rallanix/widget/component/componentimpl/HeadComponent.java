/*
 * Shows a form row with a title and a circular image, which the user can replace with a camera
 * shot or a gallery pick. Clicking the row opens TakePhotoDialog, which calls back into takePhoto
 * or selectPhoto. Each of these asks for runtime permissions through RxPermissions, then starts
 * the camera with result code 24 or the Matisse picker with the inherited requestCode.
 * onActivityResult turns either result into the shared items list and loads it into the image.
 * getValue returns that list inside an AttachObject. Before any pick, the image shows the first
 * configured attachment.
 */
package com.rallanix.widget.component.componentimpl;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.rallanix.R;
import com.rallanix.bean.Attach;
import com.rallanix.bean.AttachObject;
import com.rallanix.module.photo.Glide4Engine;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.CircleImageView;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ItemUtils;
import com.rallanix.widget.dialog.TakePhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HeadComponent extends AbsComponentItemView implements View.OnClickListener, TakePhotoDialog.OnPhotoListener {
    private CircleImageView head;
    private TextView title;
    /**
     * A new dialog is created on every click and registered with this component as its photo
     * listener.
     */
    private TakePhotoDialog takePhotoDialog;
    /**
     * Only takePhoto assigns this. The camera branch of onActivityResult reads the photo path from
     * it, so it must be set before a result with code 24 arrives.
     */
    private MediaStoreCompat mediaStoreCompat;
    /**
     * Starts empty. Each successful pick or shot replaces the whole list rather than appending to
     * it.
     */
    ArrayList<Item> items = new ArrayList<>();

    public HeadComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config, int type) {
        super(activity, config, type);
    }

    @Override
    protected void init() {
        super.init();
        title = (TextView) rootView.findViewById(R.id.title);
        head = (CircleImageView) rootView.findViewById(R.id.head);
        rootView.setOnClickListener(this);
        // For type 1002 the listener set just above is removed and the row is disabled, so the
        // dialog cannot open and only the configured image is shown.
        if (type == 1002) {
            rootView.setOnClickListener(null);
            rootView.setEnabled(false);
        }
        ItemUtils.setText(title, config.title, config.isMust, type);
        List<Attach> attaches = config.attaches;
        // Only the first attachment sets the initial image. With a null or empty list, GlideUtil
        // gets an empty string instead.
        if (attaches != null && attaches.size() > 0) {
            GlideUtil.loadImage(attaches.get(0).getUrl(), head);
        } else {
            GlideUtil.loadImage("", head);
        }
    }

    @Override
    public Object getValue() {
        AttachObject object = new AttachObject();
        // The configured attachments go into the result only when this check sees items as
        // non-empty, which is only after a pick or shot. items itself is set either way.
        if (!TextUtil.isNullOrEmply(items)) {
            object.setAttaches(config.attaches);
        }
        object.setItems(items);
        return object;
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_head;
    }

    @Override
    public boolean isAccordRule() {
        return true;
    }

    @Override
    public void onClick(View v) {
        takePhotoDialog = new TakePhotoDialog();
        takePhotoDialog.setOnPhotoListener(this);
        takePhotoDialog.show(activity.getSupportFragmentManager());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The picker result comes back on the same requestCode that selectPhoto passed to
        // forResult. The picker allows one selection, so the first item is the chosen image.
        if (requestCode == this.requestCode) {
            items = Matisse.obtainItemsResult(data);
            GlideUtil.loadImage(items.get(0).getContentUri(), head);
        } else if (requestCode == 24) {
            // result of the camera capture started in takePhoto()
            String currentPhotoPath = mediaStoreCompat.getCurrentPhotoPath();
            // A camera shot replaces the list as a JPEG Item, so it travels the
            // same way as a gallery pick.
            if (!TextUtils.isEmpty(currentPhotoPath)) {
                Uri uri = Uri.fromFile(new File(currentPhotoPath));
                items = new ArrayList<>();
                items.add(new Item(-1L, MimeType.JPEG.toString(), 100L, 0L, uri));
                GlideUtil.loadImage(uri, head);
            }
        }
    }


    @Override
    public void takePhoto() {
        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        mediaStoreCompat = new MediaStoreCompat(activity);
                        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, "user.rallanix.com.fileprovider", "rallanix"));
                        // onActivityResult matches code 24 to take the camera branch.
                        mediaStoreCompat.dispatchCaptureIntent(activity, 24);
                    } else {
                        // On denial, items and the image stay unchanged and only a toast is shown.
                        ToastUtil.show(activity, "请开启相机权限");
                    }
                });
    }

    @Override
    public void selectPhoto() {
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // The picker is limited to one JPEG or PNG and its own capture button is
                        // off, so camera shots only come through takePhoto.
                        Matisse.from(activity)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), true)
                                .countable(true)
                                .capture(false)
                                .captureStrategy(
                                        new CaptureStrategy(true, "user.rallanix.com.fileprovider", "rallanix"))
                                .maxSelectable(1)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .originalEnable(true)
                                .maxOriginalSize(10)
                                .autoHideToolbarOnSingleTap(true)
                                .forResult(requestCode);
                    }
                });
    }
}
