/*
 * Lists credit records from projectcredit/pageList.json, filtered by a JSON parameter with the
 * stored user id and task_id 5 and ordered by project_id ascending. Each row shows the project
 * name and the credit amount. Picking a record that still has money left starts a spend request
 * for it.
 */
package com.rallanix.ui.finance.work.money;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.ToastUtil;

import java.util.Locale;

/**
 * 选择授信记录
 */

public class SelectUseMoneyFragment extends FormRecyclerFragment {


    @Override
    protected String getJsonParam() {
        JsonObject paramJson = new JsonObject();
        // If no user id is stored, an empty string is sent.
        paramJson.addProperty("user_id", SPUtil.get("KEY_USER_ID", ""));
        paramJson.addProperty("task_id", "5");
        return paramJson.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int i) {
        holder.set(R.id.name, "project_name", item)
                .set(R.id.num, String.format(Locale.getDefault(), "授信金额：%s", JsonUtil.get(item, "credit_money")));
    }

    @Override
    protected String getOrderName() {
        return "project_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_apply;
    }

    @Override
    protected String getListPath() {
        return "projectcredit/pageList.json";
    }

    @Override
    public void onRecyclerItemClick(int position, String action, Bundle bundle) {
        super.onRecyclerItemClick(position, action, bundle);
        JsonObject item = adapter.get(position);
        // A record whose rest_money is zero or negative cannot be picked; tapping it only shows a
        // toast.
        if (JsonUtil.getDouble(item, "rest_money")<=0) {
            ToastUtil.show(activity,"此项目可用金额使用完毕");
        } else {
            bundle.putString("CREDIT_ID", JsonUtil.get(item, "credit_id"));
            // The picker's own update_list_event extra is passed on (0 if absent). The picker then
            // finishes, so going back from the new screen skips it.
            bundle.putInt("update_list_event", getActivity().getIntent().getExtras().getInt("update_list_event"));
            activity.create(CreateUseMoneyActivity.class, bundle);
            activity.finish();
        }
    }
}
