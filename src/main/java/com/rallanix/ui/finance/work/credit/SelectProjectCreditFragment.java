/*
 * Lists projects for the stored company, posted as construction_org, from
 * pageListOfPassForPhone.json in ascending name order. Each row shows the name and contract
 * amount. Tapping a project whose remaining credit is above zero opens CreateProjectCreditActivity
 * and closes this screen. Otherwise a toast is shown and nothing else happens.
 */
package com.rallanix.ui.finance.work.credit;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.ToastUtil;

import java.util.Locale;

public class SelectProjectCreditFragment extends FormRecyclerFragment {
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_apply;
    }

    @Override
    protected String getListPath() {
        return "projectinfo/pageListOfPassForPhone.json";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getOrderName() {
        return "project_name";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // An unset company id is sent as "".
        jsonObject.addProperty("construction_org", SPUtil.get("key_company_id", ""));
        return jsonObject.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        holder.set(R.id.name, "project_name", item)
                .set(R.id.num, String.format(Locale.getDefault(), "合同金额：%s", JsonUtil.get(item, "project_money")));
    }

    @Override
    public void onRecyclerItemClick(int position, String taId, Bundle bundle) {
        super.onRecyclerItemClick(position, taId, bundle);

        // Zero counts as used up, so rest_credit_money 0 shows the toast and stops, while 0.01
        // continues.
        if (JsonUtil.getDouble(adapter.get(position), "rest_credit_money") <= 0) {
            ToastUtil.show(activity, "此项目可授信金额使用完毕");
            return;
        }

        // taId is the item id supplied by the base class, passed on as the project id.
        bundle.putString("pid", taId);
        // Forwards the update_list_event that MyApplyFragment put into this activity's intent.
        bundle.putInt("update_list_event", getActivity().getIntent().getExtras().getInt("update_list_event"));
        activity.create(CreateProjectCreditActivity.class, bundle);
        // Finishing here means going back from the create screen returns to the application list,
        // not to this picker.
        activity.finish();
    }
}
