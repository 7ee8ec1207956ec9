/*
 * Runs the invite-colleagues screen. When the owner company id equals the default value, it shows
 * a no-enterprise panel with a search link. Otherwise it shows the invite options and, if the
 * network is up, fetches the company record that fills the enterprise-code label and feeds the QR
 * invite screen. Colleagues can be invited by QR code, by SMS through the system messaging app
 * after a SEND_SMS permission check, or by a link sent through a share panel. The SMS text and the
 * shared link both end with the owner company id and user id. The "isFirst" extra makes both back
 * paths open MainActivity before finishing.
 */
package user.rallanix.com.activity.other;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.security.mobile.module.commonutils.Dbg;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import com.rallanix.MainActivity;
import user.rallanix.com.activity.my.SearchCompanyActivity;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.GetCompanyIdBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ShowAppSetDetails;
import user.rallanix.com.utils.Utils;

/**
 * 邀请同事界面
 */ 
 
public class InviteColleaguesActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_dimensionalCodeInvitation)
    AutoLinearLayout llDimensionalCodeInvitation;
    @BindView(R.id.ll_phoneInvitation)
    AutoLinearLayout llPhoneInvitation;
    @BindView(R.id.ll_linkInvitation)
    AutoLinearLayout llLinkInvitation;
    @BindView(R.id.tv_enterpriseCode)
    TextView tvEnterpriseCode;
    /**
     * Set only by a successful getCompanyId reply; a QR-invite tap before that reply passes null
     * as the extra.
     */
    GetCompanyIdBean.ReturnDataEntity returnData;
    private AlertDialog mDialog;
    private final int SMS = 2;
    @BindView(R.id.ll_content)
    AutoLinearLayout mLlContent;
    @BindView(R.id.include_not_enterprise)
    AutoLinearLayout mIncludeNoEnterprise;
    /**
     * Read from the launching intent; when true, leaving this screen opens MainActivity first.
     */
    private boolean isFirst;


    @Override
    protected void onClick() {


    }

    @Override
    protected void initData() {

        // An owner company id equal to the default means the user belongs to no company, so only
        // the no-enterprise panel is shown.
        if (GlobalVariable.getOwnerCompanyid() == GlobalVariable.DEFAULT_OWNER_COMPANYID) {
            //无企业状态显示
            mIncludeNoEnterprise.setVisibility(View.VISIBLE);
            mLlContent.setVisibility(View.GONE);
        } else {
            mIncludeNoEnterprise.setVisibility(View.GONE);
            mLlContent.setVisibility(View.VISIBLE);
            // When offline no request is made, and the enterprise code label keeps its layout
            // text.
            if (NetUtils.isNet(mContext)) {
                getCompanyId();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_colleagues;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isFirst = getIntent().getBooleanExtra("isFirst", false);
    }

    /**
     * Butterknife binds these five view ids to this single handler.
     */
    @OnClick({R.id.tv_back, R.id.ll_dimensionalCodeInvitation, R.id.ll_phoneInvitation, R.id.ll_linkInvitation, R.id.tv_not_enterprise_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_not_enterprise_search:
                startActivity(new Intent(mContext, SearchCompanyActivity.class));
                break;
            case R.id.tv_back:
                // Back from a first-run entry starts MainActivity before finishing this screen.
                if (isFirst) {
                    Intent intent = new Intent(InviteColleaguesActivity.this,MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.ll_dimensionalCodeInvitation://二维码邀请
                startActivity(new Intent(this, DimensionalCodeInvitationActivity.class).putExtra("returnData", returnData));
                break;
            case R.id.ll_phoneInvitation://短信邀请
                requestSms();
                break;
            case R.id.ll_linkInvitation://链接邀请

                // Opens a panel with six share targets. The target URL is the QR-code base URL
                // plus the owner company id, "/" and the user id; for example, company 12 and user
                // 34 give base + "12/34".
                new ShareAction(this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE)
                        .withTitle(GlobalVariable.title)
                        .withText(GlobalVariable.getUserName() + "邀请你加入" + GlobalVariable.getCOMPANYNAME() + ",请点击完成加入企业")
                        .withTargetUrl(GlobalVariable.getQCCodeUrl() + GlobalVariable.getOwnerCompanyid() + "/"+GlobalVariable.getUserId())
                        .setCallback(umShareListener)
                        .open();
                break;
            default:
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key repeats the tv_back logic and returns true so the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFirst) {
                Intent intent = new Intent(InviteColleaguesActivity.this,MainActivity.class);
                startActivity(intent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports the share outcome with a toast; a cancelled share shows nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            L.i("plat", "platform" + platform);
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                L.i("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share library so share flows that return through
        // another activity can finish and reach umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);


    }

    // 获取企业id网络请求
    Call call;

    private void getCompanyId() {
        showProgressBar();
        call = NetUtils.getRetrofit().create(UserApi.class).getCompanyId(GlobalVariable.getOwnerCompanyid(), GlobalVariable.getUserId());

        call.enqueue(new Callback<GetCompanyIdBean>() {
            @Override
            public void onResponse(Call<GetCompanyIdBean> call, Response<GetCompanyIdBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // Only a body with status "0000" updates returnData and the label; any other
                    // status is logged without a toast, while an HTTP failure shows the
                    // server-error string.
                    if (response.body() != null && response.body().statusCode.equals("0000")) {
                        returnData = response.body().returnData;
                        tvEnterpriseCode.setText("企业代码：" + getContent(returnData.companyIdNo));
                    } else {
                        L.i("response.errorBody() 1: " + response.errorBody());
                    }
                } else {
                    L.i("response.errorBody() 2: " + response.errorBody());
                    toast(getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<GetCompanyIdBean> call, Throwable t) {
                t.printStackTrace();
                toast(getString(R.string.server_error));
                dismissProgressBar();
            }
        });

    }


    private void requestSms() {
        // If Utils.checkVersion() is false, the message is composed without any permission check.
        // Otherwise Utils.checkTargetSdkVersion decides whether ContextCompat or PermissionChecker
        // checks SEND_SMS.
        int result;
        if (Utils.checkVersion()) {
            //去判断
            if (Utils.checkTargetSdkVersion(this)){
                result = ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS);
            }else {
                result = PermissionChecker.checkSelfPermission(this, Manifest.permission.SEND_SMS);
            }
            if (result == PackageManager.PERMISSION_GRANTED) {
                LogPrint.w("短信授权成功");
                gotoSendSms();
            }else {
                // A false rationale flag first shows an explanation dialog whose button then
                // requests the permission; a true flag requests it directly. Both use request code
                // 2, which onRequestPermissionsResult handles.
                boolean answer = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.SEND_SMS);
                Dbg.log("shouldShowRequestPermissionRationale :" + answer);
                if (!answer) {
                    new android.support.v7.app.AlertDialog.Builder(this).setTitle("权限说明")
                            .setMessage("此功能需要短信相关的权限，没有权限无法使用此功能。请在授权后使用")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                @RequiresApi(api = Build.VERSION_CODES.M)
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(InviteColleaguesActivity.this, new String[]{Manifest.permission.SEND_SMS}, 2);
                                }
                            }).show();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 2);
                }
            }

        }else {
            LogPrint.w("无需短信授权");
            gotoSendSms();
        }

    }

    public void gotoSendSms() {
        // From KitKat on, the invite text goes out as an ACTION_SEND text/plain intent aimed at
        // the default SMS app. Older versions open an "sms:" URI with the text in the "sms_body"
        // extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(this);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, GlobalVariable.getUserName() + "邀请你加入" + GlobalVariable.getCOMPANYNAME() + ",请点击完成加入企业" + GlobalVariable.getQCCodeUrl() + GlobalVariable.getOwnerCompanyid() + "/"+GlobalVariable.getUserId());
            // If no default SMS package is reported, the intent stays unrestricted and any app
            // accepting plain text may handle it.
            if (defaultSmsPackageName != null) {sendIntent.setPackage(defaultSmsPackageName);}
            startActivity(sendIntent);
        } else {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("sms:"));
            sendIntent.putExtra("sms_body", GlobalVariable.getUserName() + "邀请你加入" + GlobalVariable.getCOMPANYNAME() + ",请点击完成加入企业" + GlobalVariable.getQCCodeUrl() + GlobalVariable.getOwnerCompanyid() + "/"+GlobalVariable.getUserId());
            startActivity(sendIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2: {
                // An empty result array, which Android can deliver when the request is
                // interrupted, counts as a denial here and leads to the settings dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogPrint.w("短信授权成功");
                    gotoSendSms();
                } else {
                    // The dialog's button opens this app's system settings page so the user can
                    // grant the permission by hand.
                    mDialog = new AlertDialog.Builder(this)
                            .setTitle("友好提醒")
                            .setMessage("您已拒绝访问短信权限,请开启！")
                            .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    ShowAppSetDetails.showInstalledAppDetails(InviteColleaguesActivity.this, "user.rallanix.com");
                                    LogPrint.w("开启权限设置");
                                }
                            })
                            .setCancelable(true)
                            .create();
                    mDialog.show();
                }
                break;
            }
            // Code 110 carries the camera result: a grant opens the scanner, and a denial shows
            // the same settings dialog with camera wording.
            case 110: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoScan();
                } else {
                    mDialog = new AlertDialog.Builder(this)
                            .setTitle("友好提醒")
                            .setMessage("您已拒绝‘相机’权限,请开启！")
                            .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    ShowAppSetDetails.showInstalledAppDetails(InviteColleaguesActivity.this, "user.rallanix.com");
                                    LogPrint.w("开启权限设置");
                                }
                            })
                            .setCancelable(true)
                            .create();
                    mDialog.show();
                }
                break;
            }
            default:
                break;
        }
    }

    public void gotoScan() {
        Intent openCameraIntent = new Intent(this,
                ScanQRActivity.class);
        // Starts the scanner with request code 0; the result reaches onActivityResult, which only
        // forwards it to the share library.
        startActivityForResult(openCameraIntent, 0);
    }
    }
