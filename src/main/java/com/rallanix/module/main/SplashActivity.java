/*
 * Launch screen that decides where a stored session should land: the login screen, the main screen
 * with the cached menu, or the supplier Flutter home. initParams reads the first-install flag,
 * token and cached menu before init runs. go() then routes on those values plus the stored audit
 * status and company type. On the first launch a set of runtime permissions is requested first,
 * and each route finishes this activity so back does not return to it.
 */
package com.rallanix.module.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.MenuListBean;
import com.rallanix.flutter.PageRouter;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.MenuDataSave;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseMvpActivity{

    @Override
    protected int getLayoutId(){
        return R.layout.activity_splash;
    }
    private String TAG = "SplashActivity";
    private boolean isFirst;
    ArrayList<MenuListBean> menu;
    String token;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        isFirst = SPUtil.get("KEY_FIRST_INSTALL", true);
        token = SPUtil.get("token", "");
        menu = MenuDataSave.getDataList("KEY_MENU");
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected String getToolbarTitle() {
        return "欢迎页";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Window window = getWindow();
        // A translucent status bar lets the splash layout draw underneath the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The first-install flag is cleared as soon as the request is issued, not when it is
        // answered. The permission prompt is therefore tried only on the first launch, even if the
        // app closes before the user responds.
        if (isFirst) {
            checkPermission();
        } else {
            go();
        }
        SPUtil.save("KEY_FIRST_INSTALL", false);
    }

    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                        , Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.INTERNET
                        , Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // go runs whatever granted holds, so denied permissions never block routing.
                    go();
                });
    }

    /**
     * An empty token goes to login. Audit status "2" with company type "5" goes to the supplier
     * home, and status "2" with a non-empty cached menu goes to main. Every other case, including
     * status "0", a missing status or an empty menu, goes to login.
     */
    private void go() {
        if (TextUtil.isNullOrEmply(token)) {
            LogUtil.f("---token---token为空重新登录");
            toLogin();
        } else {
            String audit_status = SPUtil.get("KEY_USER_AUDIT_STATUS", "");
            if ("0".equals(audit_status)) {
                toLogin();
            } else if ("2".equals(audit_status)) {
                if ("5".equals(SPUtil.get("key_company_type", ""))) {
                    toGYSHome();
                } else {
                    if (!TextUtil.isNullOrEmply(menu)) {
                        toMain();
                    } else {
                        LogUtil.f("---menu---menu为空重新登录");
                        toLogin();
                    }
                }
            } else {
                toLogin();
            }
        }
    }

    private void toLogin() {
        readyGo(LoginActivity.class);
        finish();
    }

    /**
     * The cached menu is passed under "data" so MainActivity receives it.
     */
    private void toMain() {
        Bundle b = new Bundle();
        b.putParcelableArrayList("data", menu);
        readyGo(MainActivity.class, b);
        finish();
    }


    /**
     * 去供应商的 flutter 主页
     */
    private void toGYSHome() {
        // The Flutter page gets the session fields as a string map copied from SPUtil, each
        // defaulting to an empty string when not stored.
        Map<String, String> param = new HashMap<>();
        param.put("KEY_USER_ID", SPUtil.get("KEY_USER_ID", ""));
        param.put("KEY_USER_SHOW_NAME", SPUtil.get("KEY_USER_SHOW_NAME", ""));
        param.put("token", SPUtil.get("token", ""));
        param.put("key_company_type", SPUtil.get("key_company_type", ""));
        param.put("key_company_id", SPUtil.get("key_company_id", ""));
        param.put("KEY_USERNAME", SPUtil.get("KEY_USERNAME", ""));
        PageRouter.openPageByUrl(this, "rallanix_native_flutter://GYSMainTabPage", param);
        finish();
    }

}
