/*
 * Lists the contacts of one supplier record, identified by the host activity's "pid" intent extra,
 * with a search box that narrows the list by contact name. The base recycler fragment gets the
 * request body from getJsonParam, the path from getListPath and the sort from getOrderName and
 * getOrderType. Each row gets a name, an avatar letter and phone actions in onBindViewHolder.
 * Adding a contact and tapping a row both open CreateSupplierContactsActivity with the same four
 * supplier extras. Deleting asks for confirmation before posting the row's pid to the delete path.
 */
package com.rallanix.ui.oa.resource.centralized;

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

/**
 * 供应商联系人
 */

public class SupplierContactsFragment extends FormRecyclerFragment {

    /**
     * Assigned in init and read by getJsonParam, so init has to run before any list request is
     * built.
     */
    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        // Trimmed, so a search of only spaces is sent as an empty contacts_name.
        final String search = et_all_search.getText().toString().trim();
        JsonObject json = new JsonObject();
        // Limits the list to the supplier whose id the host activity received as "pid". The fixed
        // busi_table value goes with that id in the request.
        json.addProperty("busi_id", getActivity().getIntent().getStringExtra("pid"));
        json.addProperty("busi_table", "t_s_target_supplier");
        json.addProperty("contacts_name", search);//搜索
        return json.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState)  {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索联系人名称");

        //搜索按钮
        final TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setText("搜索");
        tvFilter.setVisibility(View.VISIBLE);
        // Searching only reloads the list; the new text reaches the request through getJsonParam
        // on that reload.
        tvFilter.setOnClickListener(v ->autoRefresh());

        //添加按钮
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            // The host intent's "pid" is passed on as busi_id so the new contact belongs to this
            // supplier; onRecyclerItemClick adds the same four values for edits.
            Bundle bundle = new Bundle();
            bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
            bundle.putString("company_pid", getActivity().getIntent().getStringExtra("company_pid"));
            bundle.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
            bundle.putString("project_name", getActivity().getIntent().getStringExtra("project_name"));
            create(CreateSupplierContactsActivity.class, bundle);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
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
    protected int getItemLayoutId() {
        return R.layout.item_business_contacts;
    }

    @Override
    protected String getOrderName() {
        // Contacts come back newest first, sorted on operate_time descending.
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);

        String contacts_name = JsonUtil.get(item, "contacts_name");
        // The post is added in parentheses only when it is present. For example, name "Li" with
        // post "Manager" shows "Li(Manager)", and with an empty post it shows just "Li".
        String contacts_post = JsonUtil.get(item, "contacts_post");
        //设置名字
        holder.set(R.id.contacts_name, TextUtil.isNullOrEmply(contacts_post) ? contacts_name : contacts_name + "(" + contacts_post + ")")
                .set(R.id.contacts_phone, "contacts_phone", item);
        //设置头像
        if (!TextUtil.isNullOrEmply(contacts_name.trim())) {
            // The avatar shows the first character of the trimmed name, e.g. "  Wang " gives "W".
            // A blank name clears the avatar instead, since substring(0, 1) on an empty string
            // would throw.
            holder.set(R.id.head, contacts_name.trim().substring(0, 1));
        } else {
            holder.set(R.id.head, "");
        }
        //电话点击事件
        holder.setOnClickListener(R.id.tv_call, v -> CommonUtils.multiCallPhone(activity, JsonUtil.get(item, "contacts_phone")));
        //短信点击事件
        holder.setOnClickListener(R.id.iv_sms, v -> {
            // The SMS screen gets the contact's own pid as receive_id, together with its number.
            Bundle bundle = new Bundle();
            bundle.putString("receive_id", JsonUtil.get(item, "pid"));
            bundle.putString("contacts_phone", JsonUtil.get(item, "contacts_phone"));
            readyGo(SelectSMSActivity.class, bundle);
        });
        //根据条件来设置icon
        ImageView callImage = (ImageView) holder.getView(R.id.tv_call);
        ImageView smsImage = (ImageView) holder.getView(R.id.iv_sms);
        // This runs after the listeners are attached because Android's setOnClickListener marks a
        // view clickable again. Setting clickable here is what lets a blank phone disable both
        // icons, with the greyed images shown to match.
        if (TextUtil.isNullOrEmply(JsonUtil.get(item, "contacts_phone").trim())) {
            callImage.setImageResource(R.mipmap.call_phone_null);
            smsImage.setImageResource(R.mipmap.send_message_null);
            callImage.setClickable(false);
            smsImage.setClickable(false);
        } else {
            callImage.setImageResource(R.mipmap.call_phone);
            smsImage.setImageResource(R.mipmap.send_message);
            callImage.setClickable(true);
            smsImage.setClickable(true);
        }
    }

    @Override
    public void onRecyclerItemClick(final int position, final String pid, final Bundle bundle) {
        // The base handler runs first, then the four supplier values are added to its bundle, so
        // the edit screen gets the same context as the add button.
        super.onRecyclerItemClick(position, pid, bundle);
        bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
        bundle.putString("company_pid", getActivity().getIntent().getStringExtra("company_pid"));
        bundle.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
        bundle.putString("project_name", getActivity().getIntent().getStringExtra("project_name"));
        readyGo(CreateSupplierContactsActivity.class, bundle);
    }

    @Override
    public void onItemDelete(final int position) {
        // Nothing is sent until the user confirms in the dialog.
        new CenterDialog()
                .setTitle("确认要删除这条数据？")
                .setOnAffirmListener(() -> {
                    Map<String, Object> params = MapConstants.getEmptyMap();
                    // Only the tapped row's pid is sent as "pids". It is read from the adapter
                    // when the dialog is confirmed, not when the dialog opens.
                    params.put("pids", JsonUtil.get(adapter.get(position), "pid"));
                    // Request code 1007 tags this delete response, which is parsed as
                    // SafeDisclose. checkNotNull throws with the given message if getDeletePath
                    // returns null.
                    presenter.fetchData(1007, Preconditions.checkNotNull(getDeletePath(),
                            "'getDeletePath' method must be override."),
                            params, true, true,
                            new TypeToken<SafeDisclose>() {
                            }.getType(), null);
                })
                .show(activity.getSupportFragmentManager());
    }

    @Override
    protected String getDeletePath() {
        return "targetcontacts/updateIsValidByPids.json";
    }
}
