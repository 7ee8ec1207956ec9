/*
 * Shows a searchable, paged list of purchase orders still awaiting receipt for the current
 * project, each row tagged with its receive status. Requests are built the same way as in the
 * received list: the saved company type chooses the endpoint, and the body carries the locally
 * stored project, contract_status "1" and the trimmed order code typed into the search box. The
 * search box is found in init, which therefore has to precede getJsonParam. Tapping a row opens
 * AwaitGoodsDetailTabActivity with the bundle from the base click handler.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;

import java.util.Locale;

public class ProjectAwaitGoodsFragment extends FormRecyclerFragment {
    private EditText et_all_search;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public String getPageTitle() {
        return "待接收";
    }

    @Override
    protected String getListPath() {
        // A stored company type equal to "4" selects the unreceived endpoint; every other value,
        // the empty default included, uses the common list path.
        Object companyType = SPUtil.get("key_company_type", "");
        return "4".equals(companyType) ? "projectpurchaseorders/pageListOfUnReceived.json" : "projectpurchaseorders/pageListOfCommon.json";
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
        // Search runs only through the base autoRefresh; no filtering is done locally.
        tv_filter.setOnClickListener(view -> autoRefresh());
    }

    @Override
    protected String getJsonParam() {
        JsonObject jObject = new JsonObject();
        // An empty search box still sends orders_code, as an empty string.
        String orders_code = et_all_search.getText().toString().trim();
        Project project= DBManager.getInstance(activity).queryProject();
        // Without a locally saved project the body has no project_id filter.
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
        String status = JsonUtil.get(jsonObject, "receive_status");
        String statusString = "";
        TextView tv = (TextView) holder.getView(R.id.tv_status);
        // Maps receive_status to a label and colour: "1" is full receipt in green, "2" is partial
        // receipt in red, and any other value is treated as not received, also in red.
        switch (status) {
            case "1":
                statusString = "全部接收";
                tv.setTextColor(getResources().getColor(R.color.colorgreen));
                break;
            case "2":
                statusString = "部分接收";
                tv.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            default:
                statusString = "未接收";
                tv.setTextColor(getResources().getColor(R.color.colorRed));
        }

        // The status label built above gets its prefix here, so status "2" renders as "状态：部分接收".
        holder
                .set(R.id.title, "orders_code", jsonObject)    // 需求单编号
                .set(R.id.name, "supplier_name", jsonObject)          // 供应商名称
                .set(R.id.tv_star_time, String.format(Locale.getDefault(), "申请日期：%s", JsonUtil.get(jsonObject, "operate_time")))
                .set(R.id.tv_end_time, String.format(Locale.getDefault(), "到货日期：%s", JsonUtil.get(jsonObject, "plan_receive_date")))
                .set(R.id.tv_status, String.format(Locale.getDefault(), "状态：%s", statusString))
                .set(R.id.tv_people, String.format(Locale.getDefault(), "申请人：%s", JsonUtil.get(jsonObject, "apply_user")));
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        readyGo(AwaitGoodsDetailTabActivity.class, bundle);
    }
}
