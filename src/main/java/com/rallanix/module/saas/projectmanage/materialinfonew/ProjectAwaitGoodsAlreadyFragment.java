/*
 * Shows a searchable, paged list of purchase orders that have already been received for the
 * current project. The base FormRecyclerFragment drives it through the overrides: getListPath
 * picks the endpoint from the saved company type, getJsonParam builds the request body from the
 * locally stored project and the search box, and onBindViewHolder fills each row. init must run
 * before getJsonParam, since only init looks up the search box.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;

import java.util.Locale;

/**
 * 已接收列表
 */
public class ProjectAwaitGoodsAlreadyFragment extends FormRecyclerFragment {
    private EditText et_all_search;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public String getPageTitle() {
        return "已接收";
    }

    @Override
    protected String getListPath() {
        // Only a stored company type equal to "4" selects the received-only endpoint; any other
        // value, including the empty default, uses the common list.
        Object companyType = SPUtil.get("key_company_type", "");
        return "4".equals(companyType) ? "projectpurchaseorders/pageListOfReceived.json" : "projectpurchaseorders/pageListOfCommon.json";
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        rootView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        et_all_search = rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索需求单编号");
        TextView tv_filter = rootView.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The button only calls the base autoRefresh; the search text reaches the server solely
        // through getJsonParam, which reads the box when called.
        tv_filter.setOnClickListener(view -> autoRefresh());
    }

    @Override
    protected String getJsonParam() {
        JsonObject jObject = new JsonObject();
        String orders_code = et_all_search.getText().toString().trim();
        Project project= DBManager.getInstance(activity).queryProject();
        // With no project saved locally, project_id is omitted and only contract_status and
        // orders_code are sent.
        if (project != null) {
            jObject.addProperty("project_id",project.getPid());
        }
        jObject.addProperty("contract_status", "1");
        jObject.addProperty("orders_code", orders_code);
        return jObject.toString();
    }

    @Override
    protected String getOrderName() {
        return "creator";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_await_goods;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        // The row layout is shared with the pending list; here the status view is hidden because
        // no receive status is shown.
        holder.getView(R.id.tv_status).setVisibility(View.GONE);
        holder
                .set(R.id.title, "orders_code", jsonObject)    // 需求单编号
                .set(R.id.name, "supplier_name", jsonObject)          // 供应商名称
                .set(R.id.tv_star_time, String.format(Locale.getDefault(), "申请日期：%s", JsonUtil.get(jsonObject, "operate_time")))
                .set(R.id.tv_end_time, String.format(Locale.getDefault(), "到货日期：%s", JsonUtil.get(jsonObject, "plan_receive_date")))
                .set(R.id.tv_people, String.format(Locale.getDefault(), "申请人：%s", JsonUtil.get(jsonObject, "apply_user")));
    }

    /**
     * Yields "" when the object is null, the key is absent or the value is JSON null; for
     * {"code":12} and key "code" it returns "12".
     */
    public String getToString(String key, JsonObject jsonObject){
        String value ="";
        if(jsonObject!=null){
            JsonElement element=jsonObject.get(key);
            if(element!=null&&!element.isJsonNull()){
                value=element.getAsString();
            }
        }
        return value;
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        readyGo(AwaitGoodsDetailTabAlreadyActivity.class, bundle);
    }
}
