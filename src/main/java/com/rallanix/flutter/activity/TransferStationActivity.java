/*
 * Serves as an intermediate screen after login. When KEY_GO_TO_NATIVE_URL in the "json" extra
 * equals "rallanix_native_MainActivity", it fetches the company list and stores the user. It then
 * stores the company picked by "position" and that company's first org, and requests the menu. The
 * two requests chain through dataSuccess by request code, 112 and then GET_MENU. A non-empty menu
 * restarts the app at MainActivity. An empty menu leads to JumpCompanyActivity, and having no
 * company at all leads to InCompanyActivity.
 */
package com.rallanix.flutter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.app.SampleApplicationLike;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.CompanyListBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MenuListBean;
import com.rallanix.bean.UserInfoAndOrgInfoBean;
import com.rallanix.model.db.DBManager;
import com.rallanix.module.main.InCompanyActivity;
import com.rallanix.module.main.JumpCompanyActivity;
import com.rallanix.utils.MenuDataSave;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 中转站Activity
 */
public class TransferStationActivity extends BaseMvpActivity {

    private String url;
    private Map map = new HashMap();
    /**
     * This request code tells the menu response apart from the company-list response (112) in
     * dataSuccess.
     */
    private static final int GET_MENU = 10909;
    UserInfoAndOrgInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            final String json = intent.getStringExtra("json");
            map = new Gson().fromJson(json, Map.class);
            Log.w("lsj", "安卓端新界面接收参数url=" + url);
            Log.w("lsj", "安卓端新界面接收参数json=" + json);
            if (map == null) {
                return;
            }
            // 正常登录
            if ("rallanix_native_MainActivity".equals(map.get("KEY_GO_TO_NATIVE_URL"))) {
                loadUserInfo();
            }
        }
    }

    private void loadUserInfo() {
        presenter.fetchData(112, "org/getCompanyList.json",
                MapConstants.getEmptyMap(), true, false, new TypeToken<UserInfoAndOrgInfoBean>() {
                }.getType(), null);
    }

    @Override
    public <D> void dataSuccess(int requestCode, String url, HttpResponse<D> t) {
        super.dataSuccess(requestCode, url, t);
        if (requestCode == 112) {
            bean = (UserInfoAndOrgInfoBean) t.getResult();
            if (bean != null) {
                SPUtil.saveUserInfo(bean.real_name, bean.getAttach_id());
                // 还没有加入企业时,先去加入企业
                if (TextUtil.isNullOrEmply(this.bean.companyList)) {
                    ToastUtil.show(activity, "你还没有加入企业,请先加入企业");
                    readyGo(InCompanyActivity.class);
                    finish();
                } else {
                    // "position" arrives as a string such as "0" and must index within
                    // companyList.
                    int position = Integer.parseInt((String) map.get("position"));
                    CompanyListBean companyListBean = bean.companyList.get(position);
                    if (companyListBean != null) {
                        SPUtil.saveCurrentCompany(companyListBean);
                        if (companyListBean.orgList != null && companyListBean.orgList.size() > 0) {
                            // The chosen company's first org becomes the current org; this step is
                            // skipped when the company has no orgs.
                            SPUtil.saveCurrentOrg(companyListBean.orgList, companyListBean.orgList.get(0).org_id, companyListBean.orgList.get(0).org_name);
                        }
                    }
                    // The menu request is sent only after a company has been stored as current.
                    getMenu();
                }
            }
        } else if (requestCode == GET_MENU) {
            ArrayList<MenuListBean> menuListBeans = (ArrayList<MenuListBean>) t.getResult();
            if (!TextUtil.isNullOrEmply(menuListBeans)) {
                // The local database is cleared and the menu saved under "KEY_MENU". Then every
                // activity is finished and MainActivity starts with the list under "data".
                DBManager.getInstance(activity).clear();
                MenuDataSave.setDataList("KEY_MENU", menuListBeans);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("data", menuListBeans);
                SampleApplicationLike.finishAllActivity();
                SampleApplicationLike.startActivity(MainActivity.class, bundle);
            } else {
                ToastUtil.show(activity, "该公司没有给您分配权限，请联系企业管理员");
                Bundle bundle = new Bundle();
                // JumpCompanyActivity receives the whole company-list bean under "data".
                bundle.putParcelable("data", bean);
                readyGo(JumpCompanyActivity.class, bundle);
            }
        }
    }

    protected void getMenu() {
        presenter.fetchData(GET_MENU, "org/getMenuListByUserIdAndCompanyId.json",
                new HashMap(), new TypeToken<List<MenuListBean>>() {}.getType());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_station;
    }
}
