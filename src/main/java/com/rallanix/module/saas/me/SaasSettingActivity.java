/*
 * Runs the settings screen: logout, account security, about, a cache-clear prompt and an app
 * update check. The update check is two requests in sequence. Tag 1005 fetches the newest edition;
 * if it is active, newer than the installed version code and has an attachment id, its attachments
 * are fetched and the first one opens the update dialog. The version code stored under
 * KEY_NEW_VSRSION drives the badge shown at start. Each "already latest" path resets it to 0 and
 * hides the badge.
 */
package com.rallanix.module.saas.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.app.SampleApplicationLike;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.UpdateApkBean;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.dialog.UpdateApkDialog;

import java.util.HashMap;
import java.util.List;

public class SaasSettingActivity extends BaseMvpActivity {
    private TextView tv_currentVersion;
    /**
     * Holds the last update response from dataSuccess so that onAttachSuccess can pass it to the
     * dialog.
     */
    UpdateApkBean bean;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        findView(R.id.btn_logout).setOnClickListener(this::logout);
        findView(R.id.tv_user_account).setOnClickListener(this::gotoAccount);
        findView(R.id.ll_updata).setOnClickListener(view -> {
            checkUpdate(view);

        });
        findView(R.id.tv_clean).setOnClickListener(view -> {
            cleanData(view);
        });
        findView(R.id.tv_about).setOnClickListener(this::gotoAboutRallanix);
        tv_currentVersion = (TextView) findView(R.id.tv_current);
        String appVersionName = CommonUtils.getAppVersionName(activity);
        // The version label is replaced only when a version name is available.
        if (!TextUtil.isNullOrEmply(appVersionName))
            tv_currentVersion.setText("当前版本:V" + appVersionName);
        // The badge shows only when a previously saved version code exceeds the installed one, so
        // saved 13 against installed 12 shows it. The default of -1 never does.
        if (SPUtil.get("KEY_NEW_VSRSION", -1) > CommonUtils.getAppVersionCode(activity)) {
            findViewById(R.id.count).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.count).setVisibility(View.INVISIBLE);
        }

    }

    public void gotoAboutRallanix(View view) {
        startActivity(new Intent(this, AboutRallanixActivity.class));
    }

    private void cleanData(View view) {
        // Asks for confirmation. Confirming shows a success toast, and cancelling just closes the
        // dialog.
        new AlertDialog.Builder(view.getContext())
                .setTitle("清除缓存")
                .setMessage("确定清除缓存?")
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.comfirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtil.show(SampleApplicationLike.getContext(), "清除成功");
                    }
                })
                .show();

    }

    private void checkUpdate(View view) {
        // Tag 1005 routes the reply to dataSuccess, and the type token parses it as UpdateApkBean.
        // The request is sent with an empty parameter map.
        presenter.fetchData(1005, "edition/queryNewest.json", new HashMap<String, Object>(), new TypeToken<UpdateApkBean>() {
        }.getType());
    }

    public void gotoAccount(View view) {
        startActivity(new Intent(this, AccountSecurityActivity.class));
    }

    public void logout(View view) {
        CommonUtils.logoutToLogin(this);
    }

    @Override
    public <D> void dataSuccess(int tag, String message, HttpResponse<D> response) {
        super.dataSuccess(tag, message, response);
        if (tag == 1005) {
            bean = (UpdateApkBean) response.getResult();
            LogUtil.f("本地版本号"+CommonUtils.getAppVersionCode(activity));
            // All four checks must pass to offer an update, for example state "1", server code 13,
            // installed code 12 and a non-empty attach id. Otherwise the user is told the app is
            // current.
            if (bean != null && TextUtils.equals("1", bean.getState()) && bean.getCode() > CommonUtils.getAppVersionCode(activity)&&!TextUtils.isEmpty(bean.getAttach_id())) {
                // Saved before the attachment request, so init shows the badge on the next visit
                // even if no dialog follows.
                SPUtil.save("KEY_NEW_VSRSION", bean.getCode());
                // The attachment list comes back through onAttachSuccess.
                presenter.getAttaches(bean.getAttach_id());
            } else {
                ToastUtil.show("您已经是最新版本");
                SPUtil.save("KEY_NEW_VSRSION", 0);
                // Subscribers to ME_UPDATE_VIEW receive false, and the badge on this screen is
                // hidden too.
                EventBusUtil.post(EventConstants.ME_UPDATE_VIEW, false);
                findViewById(R.id.count).setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void onAttachSuccess(int tag, String message, List<Attach> attaches) {
        super.onAttachSuccess(tag, message, attaches);
        if (!TextUtil.isNullOrEmply(attaches)) {
            Attach attach = attaches.get(0);
            // Uses the first attachment together with the bean saved in dataSuccess.
            new UpdateApkDialog().setUpdateBean(bean, attach).show(getSupportFragmentManager());
        } else {
            // Saving 0 replaces the newer code stored in dataSuccess, so the badge at init stays
            // hidden on later visits.
            ToastUtil.show("您已经是最新版本");
            SPUtil.save("KEY_NEW_VSRSION", 0);
            EventBusUtil.post(EventConstants.ME_UPDATE_VIEW, false);
            findViewById(R.id.count).setVisibility(View.INVISIBLE);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saas_setting;
    }

    @Override
    protected String getToolbarTitle() {
        return "设置";
    }
}
