/*
 * Lists the contacts of one company and returns the tapped contact as a BusinessContactsBean. The
 * company_pid and isBusi filters come from the host activity's intent extras, the list is ordered
 * by order_no in ascending order, and load-more is turned off after each successful response, so
 * only the first page is shown.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.BusinessContactsBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;

import java.util.Map;

public class SelectLegalPersonFragment extends FormRecyclerFragment {

    @Override
    protected void loadData(Map<String, Object> params) {
        // Uses request tag 1006 and passes true instead of the base class's usual settings; the
        // response still reaches dataSuccess.
        presenter.fetchData(1006, getListPath(), params, true, getListType());
    }

    @Override
    protected String getListPath() {
        return "targetcontacts/list.json";
    }

    @Override
    public <D> void dataSuccess(int TAG, String msg, HttpResponse<D> response) {
        super.dataSuccess(TAG, msg, response);
        // Disables paging after every success, so the list holds just the first response.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_contacts;
    }

    @Override
    protected String getOrderName() {
        return "order_no";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        String contacts_name = JsonUtil.get(item, "contacts_name");
        String contacts_post = JsonUtil.get(item, "contacts_post");
        // The post is added in brackets when present: name "Li" with post "Manager" shows
        // "Li(Manager)", while an empty post shows just "Li".
        holder.set(R.id.contacts_name, TextUtil.isNullOrEmply(contacts_post) ? contacts_name : contacts_name + "(" + contacts_post + ")")
                .set(R.id.contacts_phone, "contacts_phone", item);
        // The avatar shows the first char of the name, or nothing when the name is empty, which
        // also avoids substring on an empty string.
        if (!TextUtil.isNullOrEmply(contacts_name))
            holder.set(R.id.head, contacts_name.substring(0, 1));
        else
            holder.set(R.id.head, "");
        holder.setVisibility(R.id.tv_call, false);
        holder.setVisibility(R.id.iv_sms, false);
    }

    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            // Both filters default to "" when the extras lack them; when the intent has no extras
            // they are not added at all.
            params.put("company_pid", getActivity().getIntent().getExtras().getString("company_pid", ""));
            params.put("isBusi", getActivity().getIntent().getExtras().getString("isBusi", ""));
        }
    }

    @Override
    public void onRecyclerItemClick(int pos, String tag, Bundle bundle) {
        super.onRecyclerItemClick(pos, tag, bundle);
        BusinessContactsBean bean = new Gson().fromJson(adapter.get(pos), BusinessContactsBean.class);
        Intent intent = new Intent();
        intent.putExtra("data", bean);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
