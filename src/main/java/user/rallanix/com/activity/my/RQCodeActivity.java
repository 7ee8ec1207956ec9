/*
 * Shows the user's card: name, round portrait and a QR code made of the fixed prefix woyinsi_
 * followed by the hx username. The scan icon checks the camera permission, explains or requests it
 * as needed, and then opens ScanQRActivity for a result. The scanned text is routed by its prefix:
 * the woyinsi_ prefix opens StaffDetailActivity, web-like text opens a viewer, and anything else
 * is shown in a toast. Request code 110 links the permission request to its result handler.
 */
package user.rallanix.com.activity.my;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import user.rallanix.com.R;
import user.rallanix.com.activity.other.ScanQRActivity;
import user.zhuku.com.activity.other.StaffDetailActivity;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ShowAppSetDetails;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CircleImageView;

public class RQCodeActivity extends ZKBaseActivity {
    @BindView(R.id.iv_appexa_back)
    ImageView mIvAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView mTvProjectTitle;
    @BindView(R.id.tv_project_title_left)
    TextView mTvProjectTitleLeft;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.civ_pic)
    CircleImageView mCivPic;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.iv_qr)
    ImageView mIvQr;
    @BindView(R.id.activity_rqcode)
    LinearLayout mActivityRqcode;
    /**
     * Holds the most recent permission dialog; both dialogs built in this class are stored here.
     */
    private AlertDialog mDialog;

    @Override
    public void initView() {
        // Views are bound here, so the view fields stay null until initView has run.
        ButterKnife.bind(this);
        mSearch.setVisibility(View.VISIBLE);
        mSearch.setImageResource(R.mipmap.icon_saomiao);
    }

    @Override
    public void initListener() {
        // The activity itself listens to both views, and onAnotherClick below dispatches on their
        // ids.
        mIvAppexaBack.setOnClickListener(this);
        mSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mTvProjectTitle.setText("我的名片");
        mTvUsername.setText(GlobalVariable.getUserName());
        // The portrait loads at 160 by 160 with centre crop and cross-fade, is cached on disk, and
        // is replaced by the default head portrait when loading fails.
        Glide.with(this)
                .load(GlobalVariable.getUserPortrait())
                .override(160, 160)
                .centerCrop()
                .error(R.drawable.default_head_portrait)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy
                        .ALL)
                .into(mCivPic);
        // The code is drawn only when an account is stored; otherwise a toast asks the user to go
        // back and retry. The bitmap is 350 pixels per side and carries the same prefix that
        // onActivityResult strips from scans.
        if (!TextUtils.isEmpty(GlobalVariable.getUserAccounts())) {
            Bitmap qrCodeBitmap = QRCodeEncoder.syncEncodeQRCode("woyinsi_" + GlobalVariable.getHxUsername(), 350);
            mIvQr.setImageBitmap(qrCodeBitmap);
        } else {
            ToastUtils.showToast(this, "生成二维码出错，请返回重试");
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_rqcode;
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.search:
                scan();
                break;
            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }

    /**
     * There are three paths. If permission is already granted, the scanner opens. If it was denied
     * before, a dialog whose positive button requests it is shown. Otherwise the system request is
     * made directly.
     */
    public void scan() {
        //第一步检查是存在相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //第二步检查是否拒绝过相机权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                //这里展示自定义的dialog
                mDialog = new AlertDialog.Builder(this).
                        setTitle("友好提醒").
                        setMessage("您已拒绝‘相机’权限,此功能需要开启,是否开启?").
                        setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //第四步，我自己创建的dialog取消按键
                                dialog.cancel();
                                // Uses the request code 110 that onRequestPermissionsResult
                                // checks, so a grant there leads on to gotoScan.
                                ActivityCompat.requestPermissions(RQCodeActivity.this, new String[]{Manifest.permission.CAMERA}, 110);
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //第四步，我自己创建的dialog取消按键，并不请求权限
                                dialog.cancel();
                            }
                        }).setCancelable(true).create();
                mDialog.show();
            } else { //可请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 110);
            }
        } else {
            gotoScan();
        }
    }

    /**
     * Request code 0 is never checked in onActivityResult; only resultCode decides what happens.
     */
    public void gotoScan() {
        Intent openCameraIntent = new Intent(this, ScanQRActivity.class);
        startActivityForResult(openCameraIntent, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case 110:
                // An empty grantResults array counts as a denial and shows the dialog that leads
                // to the app's settings page.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoScan();
                } else {// Permission Denied
                    mDialog = new AlertDialog.Builder(this).
                            setTitle("友好提醒").
                            setMessage("您已拒绝‘相机’权限,请开启！").
                            setPositiveButton("开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //第四步，我自己创建的dialog取消按键
                                    dialog.cancel();
                                    // Opens the app settings page for the package "user.rallanix.com"
                                    // so the camera permission can be granted by hand.
                                    ShowAppSetDetails.showInstalledAppDetails(RQCodeActivity.this, "user.rallanix.com");
                                    LogPrint.w("开启权限设置");

                                }
                            }).setCancelable(true).create();
                    mDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogPrint.w("返回数据");
        // Only RESULT_OK is handled, and the scanned text is read from the "result" extra.
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            String scanResult = extras.getString("result");
            LogPrint.w(scanResult);
            if (!TextUtils.isEmpty(scanResult)) {
                // Example: a scan of "woyinsi_abc " loses its prefix and is trimmed to "abc",
                // which is passed as the username extra.
                if (scanResult.startsWith("woyinsi_")) {
                    scanResult = scanResult.substring("woyinsi_".length(), scanResult.length());
                    Intent intent = new Intent(this, StaffDetailActivity.class);
                    intent.putExtra("username", scanResult.trim());
                    startActivity(intent);
                    LogPrint.w(scanResult);
                } else if (scanResult.startsWith("http") || scanResult.startsWith("https") || scanResult.startsWith("www")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(scanResult.startsWith("www") ? "http://" + scanResult : scanResult));
                    LogPrint.w("二维码：" + scanResult);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(this, "扫描结果:" + scanResult);
                }
            }
        }
    }
}
