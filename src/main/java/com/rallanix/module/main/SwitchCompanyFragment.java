/*
 * Lists the user's companies and switches the active one. loadData requests the list under code
 * 1006, and dataSuccess converts the response's company list and fills the adapter in a single
 * page. Tapping a row acts on that company's audit status. An approved company is saved as current
 * and then either opens the supplier home or fetches the menu under GET_MENU, whose answer in
 * dataSuccess restarts the app at the main screen. Other statuses open the registration form or
 * show a message.
 */
package com.rallanix.module.main;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.app.SampleApplicationLike;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.CompanyListBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MenuListBean;
import com.rallanix.bean.UserInfoAndOrgInfoBean;
import com.rallanix.model.db.DBManager;
import com.rallanix.module.usersys.FillPersonalInformationActivity;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.MenuDataSave;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchCompanyFragment extends FormRecyclerFragment {

    @Override
    protected String getListPath() {
        return "org/getCompanyList.json";
    }

    List<CompanyListBean> companyList;
    /**
     * This is the request code for the menu fetch; dataSuccess tells the two responses apart by
     * their code.
     */
    private static final int GET_MENU = 10909;

    @Override
    public <D> void dataSuccess(int code, String msg, HttpResponse<D> response) {
        // The Gson round trip converts the response's companyList into the list type from
        // getListType before it goes to the adapter.
        if (code == 1006) {
            UserInfoAndOrgInfoBean result = (UserInfoAndOrgInfoBean) response.getResult();
            Gson gson = new Gson();
            String json = gson.toJson(result.companyList);
            companyList = gson.fromJson(json, getListType());
            List<CompanyListBean> data = companyList;
            adapter.add((Collection<? extends JsonObject>) (Collection) data);
            // The whole list comes in one response, so the refresh is finished and load-more is
            // turned off.
            refreshLayout.finishRefresh(true);
            recyclerView.setLoadingMoreEnabled(false);
        }

        if (code == GET_MENU) {
            //动态配置主页tab
            ArrayList<MenuListBean> menu = (ArrayList<MenuListBean>) response.getResult();
            // A non-empty menu replaces the local database contents and the cached menu. Every
            // open activity is then closed and MainActivity is started with the menu under "data".
            // An empty menu only shows a no-permission toast, while the company saved in
            // onRecyclerItemClick stays stored.
            if (!TextUtil.isNullOrEmply(menu)) {
                DBManager.getInstance(activity).clear();
                MenuDataSave.setDataList("KEY_MENU", menu);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("data", menu);
                SampleApplicationLike.finishAllActivity();
                SampleApplicationLike.startActivity(MainActivity.class, bundle);
            } else {
                ToastUtil.show(activity, "该公司没有给您分配权限，请联系企业管理员");
            }
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        //绑定数据
        String name = JsonUtil.get(data, "company_name");
        String company_id = JsonUtil.get(data, "company_id");
        String head_name = name;
        // The badge is the first character of the company name, so "Acme" gives "A", and an empty
        // name gives an empty badge.
        head_name = head_name.length() > 0 ? head_name.substring(0, 1) : "";
        holder.set(R.id.tv_name, name).set(R.id.head, head_name);
        // The current company is drawn in the lighter grey, and the other companies in the darker
        // text color.
        if (TextUtils.equals(company_id, SPUtil.get("key_company_id", ""))) {
            holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.color999999));
        } else {
            holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.color333333));
        }
    }

    @Override
    protected void loadData(Map<String, Object> param) {
        // The response arrives in dataSuccess under code 1006, typed as UserInfoAndOrgInfoBean.
        presenter.fetchData(1006, getListPath(), param, new TypeToken<UserInfoAndOrgInfoBean>() {
        }.getType());
    }


    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // The row's JsonObject is mapped back to a CompanyListBean to read its status, id, type
        // and org list.
        CompanyListBean companyListBean = new Gson().fromJson(adapter.get(position), CompanyListBean.class);
        String audit_status = companyListBean.audit_status;
        /*“0”未提交材料,“1”待审批,“2”审核通过,“3”审核被驳回*/
        if ("2".equals(audit_status)) {
            //切换企业
            if (companyListBean != null) {
                //当前已经在该企业
                if (SPUtil.get("key_company_id", "").equals(companyListBean.company_id)) {
                    // Tapping the current company does nothing: nothing is stored, no menu is
                    // fetched and no screen opens.
                    return;
                } else {
                    // The tapped company and its first org become current before any navigation or
                    // menu request. With an empty org list, only the company is saved.
                    SPUtil.saveCurrentCompany(companyListBean);
                    //切换公司后，默认选中部门列表中的第一个
                    if (companyListBean.orgList != null && companyListBean.orgList.size() > 0) {
                        SPUtil.saveCurrentOrg(companyListBean.orgList, companyListBean.orgList.get(0).org_id, companyListBean.orgList.get(0).org_name);
                    }
                }
            }

            //如果是供应商，则跳转flutter 主页
            if ("5".equals(companyListBean.company_type)) {
                // Supplier companies, type "5", skip the menu fetch: all activities are closed and
                // the supplier home is opened.
                SampleApplicationLike.finishAllActivity();
                CommonUtils.gotoGYSHome(activity);
            } else {
                getMenu();
            }
        } else if ("0".equals(audit_status)) {
            //去审核
            SPUtil.save("key_company_id", companyListBean.company_id);
            readyGo(FillPersonalInformationActivity.class);
        } else if ("1".equals(audit_status)) {
            //提示审核中
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setMessage("您的注册申请正在审核中，请耐心等待");
            alertDialogBuilder.setNegativeButton("确定", null);
            alertDialogBuilder.show();
        } else if ("3".equals(audit_status)) {
            AlertDialog.Builder PayDialogBuilder = new AlertDialog.Builder(activity);
            PayDialogBuilder.setMessage("您的注册申请被驳回，请联系示例管理员 4005550100");
            PayDialogBuilder.setNegativeButton("确定", null);
            PayDialogBuilder.show();
        } else {
            ToastUtil.show(activity, "您还没在该企业中分配权限，请联系企业管理员");
        }
    }

    @Override
    public void showError(int code, String msg, boolean toast, String errorCode) {
        super.showError(code, msg, toast, errorCode);
    }

    @Override
    public void showLoading() {
        // Uses the host activity's loading indicator.
        showActivityLoading();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_contacts_company;
    }


    /**
     * 获取用户主页菜单列表
     */
    protected void getMenu() {
        // The request is sent with an empty param map. Its answer reaches dataSuccess under
        // GET_MENU, typed as a MenuListBean list.
        Map<String, Object> params = new HashMap<>();
        presenter.fetchData(GET_MENU, "org/getMenuListByUserIdAndCompanyId.json", params, true, new TypeToken<List<MenuListBean>>() {
        }.getType());
    }
}
