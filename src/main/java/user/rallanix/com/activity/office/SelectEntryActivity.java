/*
 * Entry screen offering four routes: logging in, joining an enterprise, creating an enterprise and
 * owner supervision. Setup makes the system bars translucent, asks for READ_PHONE_STATE on API
 * levels above 21, and asks the system to exempt the app from battery optimization. Logging in
 * replaces this screen. The other three routes start for result with request code 100, and a
 * result code of 101 from any child closes this screen. The ignoreBatteryNum counter decides
 * whether a declined battery request is sent again.
 */
package user.rallanix.com.activity.office;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.activity.other.EnterPriseRegisterActivity;
import user.rallanix.com.activity.other.LoginActivity;
import user.rallanix.com.activity.other.OwnerSupervisionActivity;
import user.rallanix.com.activity.other.RegisterActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.runtimepermissions.PermissionUtils;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.MIUIUtils;
import user.rallanix.com.utils.T;

public class SelectEntryActivity extends BaseActivity {


    @BindView(R.id.ll_logOn)
    AutoLinearLayout llLogOn;
    @BindView(R.id.ll_joinEnterprise)
    AutoLinearLayout llJoinEnterprise;
    @BindView(R.id.ll_createEnterprise)
    AutoLinearLayout llCreateEnterprise;
    @BindView(R.id.ll_ownerSupervision)
    AutoLinearLayout llOwnerSupervision;
    @BindView(R.id.iv_background)
    ImageView ivBackground;



    //动态权限
    protected String[] permissionList ={
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_entry;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Both flags let the layout extend under the status and navigation bars instead of being
        // inset by them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        //重要权限
        if (Build.VERSION.SDK_INT > 21) {

            PermissionUtils.checkPermissions(this, 0, permissionList);

        }
        // Runs on every initView, so each new creation of this screen can prompt again while the
        // exemption is not granted.
        ignoreBattery();
    }

    @OnClick({R.id.ll_logOn, R.id.ll_joinEnterprise, R.id.ll_createEnterprise,R.id.ll_ownerSupervision})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_logOn:
                // The login screen replaces this one, so Back from login does not come back here.
                startActivity(new Intent(SelectEntryActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.ll_joinEnterprise:
                // Request code 100 has no case in onActivityResult; only a 101 result code from
                // these children acts there.
                startActivityForResult(new Intent(SelectEntryActivity.this, RegisterActivity.class),100);
                break;
            case R.id.ll_createEnterprise:
                startActivityForResult(new Intent(SelectEntryActivity.this, EnterPriseRegisterActivity.class),100);
                break;
            case R.id.ll_ownerSupervision:
                startActivityForResult(new Intent(SelectEntryActivity.this, OwnerSupervisionActivity.class),100);
                break;
            default:
                break;

        }
    }


    /**
     * 请求忽略电池优化
     */
    public void ignoreBattery() {
        // isIgnoringBatteryOptimizations and the request action exist only from API 23 (M), and
        // devices where MIUIUtils.isMIUI() is true are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !MIUIUtils.isMIUI()) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                try {
                    // Counted before launching, so the counter also rises when the launch itself
                    // throws.
                    ignoreBatteryNum++;
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    // The request action needs the app's own package URI so the system dialog
                    // targets this app.
                    intent.setData(Uri.parse("package:" + packageName));
                    // Request code 201 routes the user's answer to onActivityResult.
                    startActivityForResult(intent, 201);
                } catch (Exception e) {
                    // Reached, for example, when no activity handles the intent; the failure is
                    // only logged and no result will arrive.
                    LogPrint.w("忽略电池电量异常------------");
                }
            }
        }
    }

    /**
     * Opens the general battery optimization settings list instead of the per-app dialog, with no
     * MIUI check and no result, while still adding to ignoreBatteryNum.
     */
    public void startBattery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                try {
                    ignoreBatteryNum++;
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    startActivity(intent);
                } catch (Exception e) {
                    LogPrint.w("忽略电池电量异常------------");
                }
            }
        }
    }


    /**
     * 忽略电池电量提示框
     */
    private int ignoreBatteryNum;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the switch, so result code 101 finishes this screen whatever the request
        // code was.
        if (resultCode == 101) {
            finish();
        }
        switch (requestCode) {
            case 201:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        break;
                    default:
                        // A declined or cancelled battery request calls ignoreBattery again only
                        // while the counter is still below 1.
                        if (ignoreBatteryNum < 1) {
                            ignoreBattery();
                        }
                        break;

                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is checked, because permissionList holds a single permission. Each
        // denial shows the warning and asks again, unless the user chose not to be asked again.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            T.show(this, "不给予权限可能导致登录不成功~");
            if (Build.VERSION.SDK_INT > 21 && ActivityCompat.shouldShowRequestPermissionRationale(this, permissionList[0])) {
                PermissionUtils.checkPermissions(this, 0, permissionList);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ignoreBatteryNum = 0;
    }
}
