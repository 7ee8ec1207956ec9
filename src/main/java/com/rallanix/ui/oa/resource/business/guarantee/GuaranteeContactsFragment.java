/*
 * A contacts tab that lists the people linked to one guarantee company and can be filtered by
 * name. getJsonParam builds the query from three parts: the host activity's "pid" extra, sent as
 * busi_id; a fixed busi_table; and the trimmed search text. The search button reloads the list
 * through autoRefresh. Each row shows the name with the post, the phone number, an initial, and
 * call and SMS icons that depend on whether a phone number exists. The add button and a row click
 * both open CreateGuaranteeContactsActivity with the company's ids. Deleting a row asks for
 * confirmation and then posts that row's pid to the delete path.
 */
package com.rallanix.ui.oa.resource.business.guarantee;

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

public class GuaranteeContactsFragment extends FormRecyclerFragment {

    /**
     * This is assigned in init, and getJsonParam reads it, so no list query may be built before
     * init has run.
     */
    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        // The trimmed text is always sent, so an empty box sends contacts_name "" with the query.
        String name = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        // The company key is read from the host activity's intent, not from this fragment's
        // arguments.
        object.addProperty("busi_id", getActivity().getIntent().getStringExtra("pid"));
        object.addProperty("busi_table", "t_f_guarantee_company");
        object.addProperty("contacts_name", name);
        return object.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索联系人名称");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(v -> autoRefresh());
        // A new contact is given the company's name and its id, which it receives as busi_id.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
            bundle.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
            create(CreateGuaranteeContactsActivity.class, bundle);
        });
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject object, int position) {
        super.onBindViewHolder(holder, object, position);
        String contacts_name = JsonUtil.get(object, "contacts_name");
        String contacts_post = JsonUtil.get(object, "contacts_post");
        // The post is appended in parentheses only when present; for example, name "Ann" with post
        // "Manager" shows "Ann(Manager)", and with no post just "Ann".
        holder.set(R.id.contacts_name, TextUtil.isNullOrEmply(contacts_post) ? contacts_name : contacts_name + "(" + contacts_post + ")").set(R.id.contacts_phone, "contacts_phone", object);

        // The avatar shows the first character of the trimmed name; for example, "  Ann" gives
        // "A", and a blank name shows nothing.
        if (!TextUtil.isNullOrEmply(contacts_name.trim()))
            holder.set(R.id.head, contacts_name.trim().substring(0, 1));
        else
            holder.set(R.id.head, "");

        ImageView iv_phone = (ImageView) holder.getView(R.id.tv_call);
        ImageView iv_sms = (ImageView) holder.getView(R.id.iv_sms);
        String contacts_phone = JsonUtil.get(object, "contacts_phone");
        // A blank phone greys out both the call and the SMS icon and disables them.
        if (TextUtil.isNullOrEmply(contacts_phone.trim())) {
            iv_phone.setImageResource(R.mipmap.call_phone_null);
            iv_sms.setImageResource(R.mipmap.send_message_null);
            iv_phone.setEnabled(false);
            iv_sms.setEnabled(false);
        } else {
            iv_phone.setImageResource(R.mipmap.call_phone);
            iv_sms.setImageResource(R.mipmap.send_message);
            iv_phone.setEnabled(true);
            iv_sms.setEnabled(true);
        }
        // Both listeners are attached on every row; the phone number is read again from the row's
        // JSON when tapped.
        holder.setOnClickListener(R.id.tv_call, view -> CommonUtils.multiCallPhone(activity, JsonUtil.get(object, "contacts_phone")));
        holder.setOnClickListener(R.id.iv_sms, view -> {
            Bundle bundle = new Bundle();
            // The SMS screen receives the contact record's own pid as receive_id.
            bundle.putString("receive_id", JsonUtil.get(object, "pid"));
            bundle.putString("contacts_phone", JsonUtil.get(object, "contacts_phone"));
            readyGo(SelectSMSActivity.class, bundle);
        });
    }

    @Override
    public void onRecyclerItemClick(int position, String title, Bundle bundle) {
        super.onRecyclerItemClick(position, title, bundle);
        bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
        // company_pid comes from the intent's "company_pid" extra, while busi_id comes from its
        // "pid" extra.
        bundle.putString("company_pid", getActivity().getIntent().getStringExtra("company_pid"));
        bundle.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
        readyGo(CreateGuaranteeContactsActivity.class, bundle);
    }

    @Override
    public void onItemDelete(int position) {
        // The request runs only after the dialog's confirm button is pressed; the row's pid goes
        // in "pids" and the call uses tag 1007.
        new CenterDialog().setTitle("确认要删除这条数据？").setOnAffirmListener(() -> {
            Map<String, Object> map = MapConstants.getEmptyMap();
            map.put("pids", JsonUtil.get(adapter.get(position), "pid"));
            // checkNotNull throws a NullPointerException with this message if getDeletePath
            // returns null.
            presenter.fetchData(1007, Preconditions.checkNotNull(getDeletePath(), "'getDeletePath' method must be override."), map, true, true, new TypeToken<SafeDisclose>() {
            }.getType(), null);
        }).show(activity.getSupportFragmentManager());

    }

    /**
     * Together with getOrderName, this asks for the list sorted by operate_time in descending
     * order.
     */
    @Override
    protected String getOrderType() {
        return "desc";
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
    public String getPageTitle() {
        return "联系人";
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
        return "operate_time";
    }
}
