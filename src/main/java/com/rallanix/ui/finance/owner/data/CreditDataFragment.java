/*
 * Lists the credit records of the project stored in the local database, newest apply_time first,
 * and opens the tabbed credit review detail for the tapped record.
 */
package com.rallanix.ui.finance.owner.data;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.ui.finance.owner.CreditReviewDetailTabActivity;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

public class CreditDataFragment extends FormRecyclerFragment {

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int i) {
        super.onBindViewHolder(holder, jsonObject, i);
        // Values are placed by view id as follows. bank_name goes into the task_id view, and the
        // credit number into the bank_name view. The parsed task name goes into the credit_money
        // view, and credit_money, with a default text, goes into the credit_number view.
        holder
                .set(R.id.task_id, "bank_name", jsonObject)
                .set(R.id.bank_name, String.format(Locale.getDefault(), "授信编号：%s", JsonUtil.get(jsonObject, "credit_number")))
                .set(R.id.credit_money, MapConstants.parseTaskId(JsonUtil.get(jsonObject, "task_id")))
                .set(R.id.credit_number, String.format(Locale.getDefault(), "实际授信金额(元)：%s", JsonUtil.get(jsonObject, "credit_money", "无")))
        ;
    }

    @Override
    protected String getListPath() {
        return "projectcredit/pageListByProjectId.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_credit_data;
    }

    @Override
    protected String getOrderName() {
        return "apply_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    /**
     * Stays empty until initParams finds a stored project, so with no stored project the request
     * carries an empty project_id.
     */
    String project_id = "";

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project_id", project_id);
        return jsonObject.toString();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The project comes from the local database, not from the intent.
        Project query = DBManager.getInstance(activity).queryProject();
        if (query != null) {
            project_id = query.getPid();
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String model, Bundle bundle) {
        super.onRecyclerItemClick(position, model, bundle);
        // Every credit record opens with type fixed at 1, together with the project id and the
        // row's credit_id.
        bundle.putInt("type", 1);
        bundle.putString("project_id", project_id);
        bundle.putString("credit_id", JsonUtil.get(adapter.get(position), "credit_id"));
        readyGo(CreditReviewDetailTabActivity.class, bundle);
    }

}
