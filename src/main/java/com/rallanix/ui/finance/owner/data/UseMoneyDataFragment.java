/*
 * Lists the spend records of the project stored in the local database, ascending by credit_id.
 * Each row shows the spend number, task name, loan time and loan money, and a tap opens
 * UseMoneyTabActivity for that record.
 */
package com.rallanix.ui.finance.owner.data;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.ui.finance.work.money.UseMoneyTabActivity;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

public class UseMoneyDataFragment extends FormRecyclerFragment {

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int i) {
        super.onBindViewHolder(holder, jsonObject, i);
        // loan_time and loan_money are read with a default text, so rows without a loan still show
        // a label.
        holder
                .set(R.id.bank_name, String.format(Locale.getDefault(), "用款编号：%s", JsonUtil.get(jsonObject, "spend_number")))
                .set(R.id.credit_money, MapConstants.parseTaskId(JsonUtil.get(jsonObject, "task_id")))
                .set(R.id.task_id, String.format(Locale.getDefault(), "放款时间：%s", JsonUtil.get(jsonObject, "loan_time", "暂未放款")))
                .set(R.id.credit_number, String.format(Locale.getDefault(), "放款金额(元)：%s", JsonUtil.get(jsonObject, "loan_money", "无")))
        ;
    }

    @Override
    protected String getListPath() {
        return "projectspenddetail/pageListByProjectId.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_use_money_data;
    }

    @Override
    protected String getOrderName() {
        return "credit_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // The project is queried each time the parameter is built. When none is stored, an empty
        // JSON object is sent.
        Project query = DBManager.getInstance(activity).queryProject();
        if (query != null) {
            jsonObject.addProperty("project_id", query.getPid());
        }
        return jsonObject.toString();
    }

    @Override
    public void onRecyclerItemClick(int position, String model, Bundle bundle) {
        super.onRecyclerItemClick(position, model, bundle);
        // The keys differ from the row fields: spend_detail_id travels as "pid" and credit_id as
        // upper-case "CREDIT_ID".
        bundle.putString("pid", JsonUtil.get(adapter.get(position), "spend_detail_id"));
        bundle.putString("CREDIT_ID", JsonUtil.get(adapter.get(position), "credit_id"));
        bundle.putString("task_id", JsonUtil.get(adapter.get(position), "task_id"));
        bundle.putString("loan_money", JsonUtil.get(adapter.get(position), "loan_money"));
        bundle.putString("loan_duration", JsonUtil.get(adapter.get(position), "loan_duration"));
        readyGo(UseMoneyTabActivity.class, bundle);
    }
}
