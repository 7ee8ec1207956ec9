/*
 * Builds the "me" tab of the company workspace. The title shows the stored company name and opens
 * company switching. The header shows the stored user name and department, with either an avatar
 * image or the first letter of the name. Profile fields are read from SPUtil in initParams before
 * init binds them to views, and a short list of action rows is inflated in code. Row taps are
 * dispatched by icon resource id in onItemClick; the scan row starts a QR capture whose result
 * comes back through onActivityResult and, when it carries a login uuid, opens the QR login
 * screen.
 */
package com.rallanix.module.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.base.BaseMvpFragment;
import com.rallanix.module.saas.me.CreateUserActivity;
import com.rallanix.module.saas.me.FeedBackActivity;
import com.rallanix.module.saas.me.SaasSettingActivity;
import com.rallanix.ui.main.QRLoginActivity;
import com.rallanix.ui.me.help.HelpActivity;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.CircleImageView;
import com.rallanix.widget.dialog.CenterDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaasMeFragment extends BaseMvpFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_saas_me;
    }
    /**
     * These are read once in initParams, and init and initTitle only read the fields, so later
     * changes to the stored values show only after the fragment is recreated.
     */
    String company_name, org_name, show_name;
    TextView head;
    private TextView title,department;
    TextView name;
    CircleImageView head_image;
    /**
     * This request code ties the capture screen's result in onActivityResult back to the scan row.
     */
    private final int REQUEST_CODE = 1082;
    public static final String TAG = "SaasMeFragment";

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        company_name = SPUtil.get("KEY_COMPANY_NAME", "");
        org_name = SPUtil.get("key_org_name", "");
        show_name = SPUtil.get("KEY_USER_SHOW_NAME", "");
    }

    @Override
    protected void init(@NonNull View fragmentRootView, @Nullable Bundle savedInstanceState) {
        super.init(fragmentRootView, savedInstanceState);

        // The title view must be found before initTitle runs, because initTitle sets its text,
        // drawable and click handler.
        title = fragmentRootView.findViewById(R.id.title);
        initTitle();
        LinearLayout mMeRoot = fragmentRootView.findViewById(R.id.saas_me_root);
        addMeItems(mMeRoot);
        ImageView imageAdd = fragmentRootView.findViewById(R.id.image_add);
        imageAdd.setVisibility(View.INVISIBLE);
        fragmentRootView.findViewById(R.id.rl_personal_center).setOnClickListener(v -> personalCenter(v));
        head = fragmentRootView.findViewById(R.id.head);
        head_image = fragmentRootView.findViewById(R.id.head_image);
        name = fragmentRootView.findViewById(R.id.name);
        department = fragmentRootView.findViewById(R.id.department);
        name.setText(show_name);
        department.setText(org_name);
        String head_name = show_name;
        // The letter avatar uses the first character of the display name, so "Lin" gives "L". An
        // empty or missing name gives an empty badge instead of failing in substring.
        head_name = TextUtil.isNullOrEmply(head_name) ? "" : head_name.substring(0, 1);
        String attachId = SPUtil.get("KEY_USER_ATTACH_ID", "");
        // With no stored attachment id, the letter badge is shown and the image hidden. Otherwise
        // the image is loaded by id through GlideUtil and the badge is hidden, so only one of the
        // two views is visible.
        if (TextUtil.isNullOrEmply(attachId)) {
            head.setVisibility(View.VISIBLE);
            head_image.setVisibility(View.GONE);
            head.setText(head_name);
        } else {
            head.setVisibility(View.GONE);
            head_image.setVisibility(View.VISIBLE);
            GlideUtil.loadHeadImage(attachId, head_image);

        }
        // Registration comes last, so onMessage can only arrive after head_image is bound;
        // updateView was already bound earlier by addMeItems.
        EventBusUtil.register(this);
    }

    /**
     * This is the count badge of the settings row; addMeItems assigns it and onMessage toggles it.
     */
    View updateView;

    /**
     * Messages are delivered on the main thread because both branches change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message message) {
        // A message with what 1000 carries a local image in obj for the avatar. ME_UPDATE_VIEW
        // carries a Boolean in obj that shows or hides the update badge, and any other obj type
        // fails the cast.
        if (message.what == 1000) {
            GlideUtil.loadLocalImage(message.obj, head_image);
        }
        if (message.what == EventConstants.ME_UPDATE_VIEW) {
            boolean isShow = (boolean) message.obj;
            updateView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * When no company name is stored, the title falls back to a fixed label. Either way it gets a
     * trailing switch icon with 10 px padding and opens SwitchCompanyActivity when tapped.
     */
    private void initTitle() {
        if (!TextUtil.isNullOrEmply(company_name)) {
            title.setText(company_name);
        } else {
            title.setText("我的");
        }
        title.setCompoundDrawablePadding(10);
        setDrawableRight(title, R.drawable.icon_pm_change);
        title.setOnClickListener(v -> readyGo(SwitchCompanyActivity.class));
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
     * here to the drawable's minimum size before it is placed on the right.
     */
    private void setDrawableRight(TextView title, int imgId) {
        Drawable drawable = getResources().getDrawable(imgId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        title.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 个人中心
     */
    private void personalCenter(View view) {
        readyGo(CreateUserActivity.class);
    }

    /**
     * titles and icons are parallel arrays and must keep the same length and order, since the loop
     * uses titles.length for both. Each row's click passes its icon id, so the icons must also be
     * unique for onItemClick to tell the rows apart.
     */
    private void addMeItems(LinearLayout mMeRoot) {
        String[] titles = {"联系客服", "扫一扫", "设置"};
        int[] icons = {R.mipmap.ic_saas_me_kefu, R.mipmap.icon_me_qc_code, R.mipmap.ic_saas_me_setting};
        int length = titles.length;
        LayoutInflater layoutInflater = getLayoutInflater();
        for (int i = 0; i < length; i++) {
            // attachToRoot is false, so the row takes its layout params from mMeRoot but is added
            // explicitly below, once it is set up.
            View itemView = layoutInflater.inflate(R.layout.saas_me_item2, mMeRoot, false);
            ImageView img = itemView.findViewById(R.id.image);
            img.setImageResource(icons[i]);
            TextView title = itemView.findViewById(R.id.title);
            title.setText(titles[i]);
            // The click lambda needs an effectively final copy of the loop index.
            final int index = i;
            itemView.setOnClickListener(v -> onItemClick(icons[index]));
            mMeRoot.addView(itemView);
            // Only the settings row keeps a reference to its count view, which serves as the
            // update badge.
            if (TextUtils.equals("设置", titles[i])) {
                updateView = itemView.findViewById(R.id.count);
                // The badge shows when the stored newest version code is higher than the installed
                // one. With the default of -1, meaning nothing is stored, it stays hidden for any
                // installed version code of 0 or more.
                if (SPUtil.get("KEY_NEW_VSRSION", -1) > CommonUtils.getAppVersionCode(activity)) {
                    updateView.setVisibility(View.VISIBLE);
                } else {
                    updateView.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Dispatches on the icon resource id passed from addMeItems; an id with no matching case does
     * nothing.
     */
    public void onItemClick(int resId) {
        switch (resId) {
            case R.mipmap.ic_saas_me_fankui://意见反馈
                readyGo(FeedBackActivity.class);
                break;
            case R.mipmap.ic_saas_me_help://帮助中心
                readyGo(HelpActivity.class);
                break;
            case R.mipmap.ic_saas_me_kefu://联系客服
                callPhoneDialog();
                break;
            case R.mipmap.icon_me_qc_code://扫一扫
                // Camera and storage are requested together, and subscribe receives one combined
                // result. A denial of either shows the camera hint toast, and no scan starts.
                RxPermissions rxPermissions = new RxPermissions(activity);
                rxPermissions
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // The capture result returns to onActivityResult under
                                // REQUEST_CODE.
                                readyGoForResult(CaptureActivity.class, REQUEST_CODE);
                            } else {
                                ToastUtil.show(activity, "请开启相机权限");
                            }
                        });
                break;
            case R.mipmap.ic_saas_me_setting://设置
                readyGo(SaasSettingActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or any result without data, ends here with no message.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 means a decoded code and 2 a failed decode. Any other value, including
            // a missing key, which reads as 0, does nothing.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.show(activity, "二维码已失效，请刷新后扫码");
                    return;
                }
                LogUtil.f(result);
                // Only codes containing the expected login page address are accepted, and the uuid
                // is the text after the first "&uuid=". For example, "…&uuid=ab12" splits into two
                // parts and passes "ab12". A code ending in "&uuid=" splits into one part, because
                // split drops trailing empty strings, so it shows the expired toast.
                if (result.contains("https://sj.qq.com/myapp/detail.htm?apkName=user.rallanix.com")) {
                    if (result.contains("&uuid=")) {
                        String[] split = result.split("&uuid=");
                        if (split == null || split.length < 2) {
                            ToastUtil.show(activity, "二维码已失效，请刷新后扫码");
                            return;
                        }
                        // The scan bundle itself is forwarded, so QRLoginActivity receives the
                        // uuid alongside the capture's own result extras.
                        bundle.putString("uuid", split[1]);
                        readyGo(QRLoginActivity.class, bundle);
                    } else {
                        ToastUtil.show(activity, "二维码已失效，请刷新后扫码");
                    }
                } else {
                    ToastUtil.show(activity, "请扫描示例系统登录二维码");
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtil.show(activity, "二维码已失效，请刷新后扫码");
            }
        }
    }

    /**
     * Confirming the dialog opens the dialer through openDialer; cancelling just closes it.
     */
    private void callPhoneDialog() {
        CenterDialog centerDialog = new CenterDialog();
        centerDialog.setTitle("400 555 0100")
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(activity, R.color.color333333))
                .setAffirmText("呼叫")
                .setOnAffirmListener(() -> openDialer()).show(activity.getSupportFragmentManager());
    }

    private void openDialer() {
        // ACTION_DIAL only pre-fills the number in the dialer and does not place the call, so no
        // call permission is requested here.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400 555 0100"));
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);
    }
}
