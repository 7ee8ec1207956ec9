/*
 * Shows the contacts linked to one company record, taking that company's id from the hosting
 * activity's intent extra "pid". On each refresh, the base list reads getJsonParam, which sends
 * the search box text as a contacts_name filter. Each row shows the name with an optional post,
 * the phone number, a one-character avatar, and call and SMS icons. Adding a contact or tapping a
 * row opens CreateConstructionContactsActivity, passing the company name and busi_id from the same
 * intent. Deleting asks for confirmation before posting the row's pid to the delete path.
 */
package com.rallanix.ui.oa.resource.business.construction;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.util.Preconditions;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.SafeDisclose;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.auditor.SelectSMSActivity;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.Map;

public class ConstructionContactsFragment extends FormRecyclerFragment {

    /**
     * Assigned in init and dereferenced in getJsonParam, so a list request must not be built
     * before init has run.
     */
    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        String search_key = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        // busi_id plus the fixed busi_table limit the list to the company whose pid the hosting
        // activity received.
        jsonObject.addProperty("busi_id", getActivity().getIntent().getStringExtra("pid"));
        jsonObject.addProperty("busi_table", "t_f_invest_company");
        jsonObject.addProperty("contacts_name", search_key);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索联系人名称");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // autoRefresh reloads the list, and getJsonParam picks up the current search text at that
        // moment.
        tv_filter.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The new contact gets the company name and the company pid as busi_id, so it is
            // linked to the same record this list filters on.
            bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
            bundle.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
            create(CreateConstructionContactsActivity.class, bundle);
        });
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject itemData, int position) {
        super.onBindViewHolder(holder, itemData, position);
        String contacts_name = JsonUtil.get(itemData, "contacts_name");
        String contacts_post = JsonUtil.get(itemData, "contacts_post");
        // With contacts_name N and contacts_post P the row shows "N(P)"; an empty or null post
        // shows just "N".
        holder.set(R.id.contacts_name, TextUtil.isNullOrEmply(contacts_post) ? contacts_name : contacts_name + "(" + contacts_post + ")");
        holder.set(R.id.contacts_phone, "contacts_phone", itemData);
        // The name is trimmed before the check, so a name made only of spaces gets an empty avatar
        // rather than a blank character; otherwise the avatar is the first character of the
        // trimmed name.
        if (!TextUtil.isNullOrEmply(contacts_name.trim())) {
            holder.set(R.id.head, contacts_name.trim().substring(0, 1));
        } else {
            holder.set(R.id.head, "");

        }
        ImageView tvCall = ((ImageView) holder.getView(R.id.tv_call));
        ImageView ivSms = ((ImageView) holder.getView(R.id.iv_sms));
        // A row without a phone number gets the greyed call and SMS icons, and both are disabled.
        if (TextUtil.isNullOrEmply(JsonUtil.get(itemData, "contacts_phone").trim())) {
            tvCall.setImageResource(R.mipmap.call_phone_null);
            ivSms.setImageResource(R.mipmap.send_message_null);
            tvCall.setEnabled(false);
            ivSms.setEnabled(false);
        } else {
            tvCall.setImageResource(R.mipmap.call_phone);
            ivSms.setImageResource(R.mipmap.send_message);
            tvCall.setEnabled(true);
            ivSms.setEnabled(true);
        }
        // Listeners are set again on every bind, so a recycled holder dials and messages the
        // number of the row it now shows.
        holder.setOnClickListener(R.id.tv_call, v ->
                CommonUtils.multiCallPhone(activity, JsonUtil.get(itemData, "contacts_phone")));
        holder.setOnClickListener(R.id.iv_sms, v -> {
            Bundle bundle = new Bundle();
            // The contact's own pid becomes receive_id for the SMS screen.
            bundle.putString("receive_id", JsonUtil.get(itemData, "pid"));
            bundle.putString("contacts_phone", JsonUtil.get(itemData, "contacts_phone"));
            readyGo(SelectSMSActivity.class, bundle);
        });
    }

    @Override
    public void onRecyclerItemClick(int position, String itemId, Bundle bundle) {
        // The base call fills the bundle first; the company extras are then added so the edit
        // screen knows which company the contact belongs to.
        super.onRecyclerItemClick(position, itemId, bundle);
        bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
        bundle.putString("company_pid", getActivity().getIntent().getStringExtra("company_pid"));
        bundle.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
        readyGo(CreateConstructionContactsActivity.class, bundle);
    }

    @Override
    public void onItemDelete(int position) {
        // Nothing is deleted until the dialog is confirmed; the request uses tag 1007 and sends
        // the row's pid as "pids".
        CenterDialog centerDialog = new CenterDialog();
        centerDialog.setTitle("确认要删除这条数据？").setOnAffirmListener(() -> {
            Map<String, Object> param = MapConstants.getEmptyMap();
            // position is captured when the delete is triggered and read again from the adapter
            // only when the user confirms.
            param.put("pids", JsonUtil.get(adapter.get(position), "pid"));
            // checkNotNull throws with the given message if getDeletePath returns null.
            presenter.fetchData(1007, Preconditions.checkNotNull(getDeletePath(), "'getDeletePath' method must be override."), param, true, true, new TypeToken<SafeDisclose>() {
            }.getType(), null);
        }).show(activity.getSupportFragmentManager());
    }

    @Override
    public String getPageTitle() {
        return "联系人";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_contacts;
    }

    @Override
    protected String getListPath() {
        return "targetcontacts/pageList.json";
    }

    @Override
    protected String getDeletePath() {
        return "targetcontacts/updateIsValidByPids.json";
    }

    @Override
    protected String getOrderName() {
        // Together with getOrderType this sorts by operate_time descending, so the most recently
        // changed contacts come first.
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }
}
