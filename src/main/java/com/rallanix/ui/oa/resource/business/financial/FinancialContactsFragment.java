/*
 * Shows the contacts attached to one financial organisation as a searchable, paged list, where
 * each row can call, text, open or delete a contact. The base list fragment builds its request
 * from getJsonParam, getListPath and the order settings. getParam reads the search box and the
 * host activity's intent extras, so init must have bound et_all_search before the first load. Row
 * taps and the add button open CreateFinancialContactsActivity, and the row delete goes through a
 * confirmation dialog before the delete path is called.
 */
package com.rallanix.ui.oa.resource.business.financial;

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

public class FinancialContactsFragment extends FormRecyclerFragment {
    /**
     * Bound in init and read again on every reload, so the search text in the request is whatever
     * the box holds at refresh time.
     */
    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        return getParam();
    }

    //请求参数
    private String getParam() {
        // Trimmed so that a search of only spaces sends an empty contacts_name.
        String et_all_search = this.et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        // The organisation's id comes from the host activity's "pid" extra, not from this
        // fragment's arguments.
        jsonObject.addProperty("busi_id", getActivity().getIntent().getStringExtra("pid"));
        jsonObject.addProperty("busi_table", "t_f_finance_org");
        jsonObject.addProperty("contacts_name", et_all_search);
        return jsonObject.toString();
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索联系人名称");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The search button has no other effect; the new filter is picked up because autoRefresh
        // rebuilds the request through getParam.
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
        // The new contact gets the company name and the organisation id, both copied from the host
        // activity's intent.
        view.findViewById(R.id.tv_add).setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
            bundle.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
            create(CreateFinancialContactsActivity.class, bundle);
        });
    }


    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        String contacts_name = JsonUtil.get(data, "contacts_name");//联系人姓名
        String post = JsonUtil.get(data, "contacts_post");//职位
        // With name "Wang" and post "Manager" the row shows "Wang(Manager)"; with an empty post it
        // shows just "Wang".
        holder.set(R.id.contacts_name, (TextUtil.isNullOrEmply(post) ? contacts_name :
                contacts_name + "(" + post + ")")).set(R.id.contacts_phone, "contacts_phone", data);
        if (!TextUtil.isNullOrEmply(contacts_name.trim())) {
            // The avatar shows the first character of the trimmed name, so " Li Ming" gives "L".
            holder.set(R.id.head, contacts_name.trim().substring(0, 1));
        } else {
            holder.set(R.id.head, "");
        }
        ImageView tv_call = (ImageView) holder.getView(R.id.tv_call);
        ImageView iv_sms = (ImageView) holder.getView(R.id.iv_sms);
        // A phone that is blank after trimming switches both icons to their "null" images and
        // disables them.
        if (TextUtil.isNullOrEmply(JsonUtil.get(data, "contacts_phone").trim())) {
            tv_call.setImageResource(R.mipmap.call_phone_null);
            iv_sms.setImageResource(R.mipmap.send_message_null);
            tv_call.setEnabled(false);
            iv_sms.setEnabled(false);
        } else {
            tv_call.setImageResource(R.mipmap.call_phone);
            iv_sms.setImageResource(R.mipmap.send_message);
            tv_call.setEnabled(true);
            iv_sms.setEnabled(true);
        }
        // Both listeners are registered on every bind and read the phone again from this row's
        // data, so a recycled holder acts on its current row.
        holder.setOnClickListener(R.id.tv_call, v -> {
            CommonUtils.multiCallPhone(activity, JsonUtil.get(data, "contacts_phone"));
        });
        holder.setOnClickListener(R.id.iv_sms, v -> {
            Bundle bundle = new Bundle();
            // The SMS screen receives the contact's own pid as receive_id, together with the raw
            // phone value.
            bundle.putString("receive_id", JsonUtil.get(data, "pid"));
            bundle.putString("contacts_phone", JsonUtil.get(data, "contacts_phone"));
            readyGo(SelectSMSActivity.class, bundle);
        });
    }

    @Override
    public void onRecyclerItemClick(int position, String parentId, Bundle data) {
        super.onRecyclerItemClick(position, parentId, data);
        // Adds the company and organisation context to whatever extras the base class put in data
        // for this row.
        data.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
        data.putString("company_pid", getActivity().getIntent().getStringExtra("company_pid"));
        data.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
        readyGo(CreateFinancialContactsActivity.class, data);
    }

    @Override
    public void onItemDelete(int position) {
        new CenterDialog().setTitle("确认要删除这条数据？")
                .setOnAffirmListener(() -> {
                    Map<String, Object> params = MapConstants.getEmptyMap();
                    // position is the value captured when delete was pressed, and the row is read
                    // from the adapter only once the user confirms.
                    params.put("pids", JsonUtil.get(adapter.get(position), "pid"));
                    // Preconditions.checkNotNull throws with this message if getDeletePath returns
                    // null; here it always returns a fixed path.
                    presenter.fetchData(1007,
                            Preconditions.checkNotNull(getDeletePath(), "'getDeletePath' method must be override."),
                            params, true, true, new TypeToken<SafeDisclose>() {
                            }.getType(), null);
                }).show(activity.getSupportFragmentManager());
    }

    @Override
    protected String getDeletePath() {
        return "targetcontacts/updateIsValidByPids.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_contacts;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "targetcontacts/pageList.json";
    }

    @Override
    public String getPageTitle() {
        return "联系人";
    }
}
