/*
 * Shows the companies handed in through the activity intent and routes the user by the
 * audit_status of the tapped one. init turns the intent's company beans into adapter rows.
 * onBindViewHolder draws a round badge for each status. onRecyclerItemClick either stores the
 * company as current and moves on, opens a form, or explains why the company cannot be entered.
 * For an approved company whose company_type is not "5", getMenu asks for the menu, and
 * dataSuccess then finishes every activity and starts MainActivity with it; autoRefresh is
 * overridden so that it only switches refresh and load-more off.
 */
package com.rallanix.module.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：跳转选择公司
 */
public class JumpCompanyFragment extends FormRecyclerFragment {

    /**
     * Request code sent with the menu request and matched in dataSuccess; LoginActivity uses the
     * same value for the same path.
     */
    private static final int GET_MENU = 10909; //获取菜单列表

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // LoginActivity puts a UserInfoAndOrgInfoBean under "data" when it opens
        // JumpCompanyActivity, and the company list is read from that bean.
        UserInfoAndOrgInfoBean bean =getActivity().getIntent().getParcelableExtra("data");
        // Writing to JSON and parsing back with getListType turns the typed company beans into the
        // row form the adapter holds. The adapter later hands those rows to onBindViewHolder as
        // JsonObject and to the click handler, which parses them into CompanyListBean.
        String json=new Gson().toJson(bean.companyList);
        List myCompanyList=new Gson().fromJson(json,getListType());
        adapter.add(myCompanyList);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_jump_company;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        holder.set(R.id.name,"company_name",jsonObject);

        // The status is compared as a string. "0" and any unknown value show 未认证 on yellow, "1"
        // shows 待审 on yellow and "3" shows 未通过 on red, all at 12sp. Only "2" shows the company's
        // first character, at 17sp on the plain oval.
        String audit_status = JsonUtil.get(jsonObject,"audit_status");
        TextView head = (TextView) holder.getView(R.id.head);
        if("0".equals(audit_status)){
            head.setBackgroundResource(R.drawable.shape_oval_yellow);
            head.setText("未认证");
            head.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }else if("1".equals(audit_status)){
            head.setBackgroundResource(R.drawable.shape_oval_yellow);
            head.setText("待审");
            head.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }else if("2".equals(audit_status)){
            head.setBackgroundResource(R.drawable.shape_oval);
            // For a company_name of "Acme Ltd" the badge text is "A".
            head.setText(JsonUtil.get(jsonObject,"company_name").substring(0,1));
            head.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        }else if("3".equals(audit_status)){
            head.setBackgroundResource(R.drawable.shape_oval_red);
            head.setText("未通过");
            head.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }else{
            head.setBackgroundResource(R.drawable.shape_oval_yellow);
            head.setText("未认证");
            head.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }

    }

    @Override
    protected void autoRefresh() {
        // Both gestures are turned off, so the list shown is the one init added from the intent
        // and is not reloaded by pulling.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected String getListPath() {
        // Same endpoint that LoginActivity calls with request code 112 to get the company list.
        return "org/getCompanyList.json";
    }

    @Override
    public void showLoading() {
        // Uses the host activity's loading indicator rather than one inside the fragment.
        showActivityLoading();
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle data) {
        super.onRecyclerItemClick(position, pid, data);
        //用户选择公司之后，不要重新获取用户的用户信息，其他信息已经保存在本地
        CompanyListBean bean = new Gson().fromJson(adapter.get(position), new TypeToken<CompanyListBean>() {}.getType());
        String audit_status = bean.audit_status;

        // Only status "2" lets the user enter. The company is saved as current and, when it has
        // organisations, the first one becomes the current org; for example, orgList [A, B] makes
        // A current.
        if("2".equals(audit_status)){
            if(bean!=null){
                SPUtil.saveCurrentCompany(bean);
                if(bean.orgList!=null && bean.orgList.size()>0){
                    SPUtil.saveCurrentOrg(bean.orgList,bean.orgList.get(0).org_id,bean.orgList.get(0).org_name);
                }
            }

            //这里把最后登陆的信息也保存进去
            if("5".equals(bean.company_type)){//供应商
                //保存
                SPUtil.save("KEY_USER_SHOW_NAME",bean.company_name);
                // company_type "5" skips the menu request and saves the display name and company
                // id instead; SaasContactsFragment reads key_company_id as its org_id.
                SPUtil.save("key_company_id",bean.company_id);
                // Every open activity is finished before gotoGYSHome opens its home screen.
                SampleApplicationLike.finishAllActivity();
                CommonUtils.gotoGYSHome(getActivity());
            }else {
                // Other company types fetch the menu, and navigation continues in dataSuccess once
                // GET_MENU returns.
                getMenu();
            }

        }else if("0".equals(audit_status)){

            // Status "0" stores the company id under the same key as the "5" path, then opens
            // FillPersonalInformationActivity.
            SPUtil.save("key_company_id",bean.company_id);
            readyGo(FillPersonalInformationActivity.class);
        }else if("1".equals(audit_status)){
            new AlertDialog.Builder(activity).setMessage("您的注册申请正在审核中，请耐心等待").setNegativeButton("确定",null).show();
        }else if("3".equals(audit_status)){
            new AlertDialog.Builder(activity).setMessage("您的注册申请被驳回，请联系平台管理员 4000000000").setNegativeButton("确定",null).show();
        }else{
            // Any status outside "0" to "3" ends here with a toast and no navigation.
            ToastUtil.show(activity,"您还没在该企业中分配权限，请联系企业管理员");
        }
    }

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        super.dataSuccess(requestCode, msg, response);
        switch (requestCode) {
            case GET_MENU:
                // Gson builds an ArrayList for the List<MenuListBean> type given in getMenu, and
                // this cast relies on that.
                ArrayList<MenuListBean> menuBeans = (ArrayList<MenuListBean>) response.getResult();
                if (!TextUtil.isNullOrEmply(menuBeans)) {
                    // When menus are present, the local database is cleared and the list is saved
                    // under KEY_MENU. Every activity is then finished and MainActivity starts with
                    // the list under "data". An empty or null list only shows a toast, and this
                    // screen stays open.
                    DBManager.getInstance(activity).clear();
                    MenuDataSave.setDataList("KEY_MENU", menuBeans);//保存菜单

                    Bundle data = new Bundle();
                    data.putParcelableArrayList("data", menuBeans);
                    SampleApplicationLike.finishAllActivity();
                    SampleApplicationLike.startActivity(MainActivity.class,data);
                }else { ToastUtil.show(activity, "该公司没有给您分配权限，请联系企业管理员"); }
                break;
        }
    }

    protected void getMenu() {
        Map<String, Object> map = new HashMap<>();
        // The map is left empty, and this call is made only after SPUtil.saveCurrentCompany has
        // stored the chosen company.
        presenter.fetchData(GET_MENU, "org/getMenuListByUserIdAndCompanyId.json",
                map, new TypeToken<List<MenuListBean>>() {
                }.getType());
    }
}
