/*
 * Lists the contacts of one project page by page, taking the project id from the host activity's
 * "pid" extra, with a name search and add, edit, call, SMS and delete actions per row.
 * getJsonParam builds the list query from the search box. Adding and editing both open
 * CreateProjectContactsActivity with the same company and project extras. Rows without a phone get
 * greyed call and SMS icons that are set unclickable. A confirmation dialog comes before the
 * delete path is called with the row's pid.
 */
package com.rallanix.ui.oa.resource.business.project;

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

public class ProjectContactsFragment extends FormRecyclerFragment {
    /**
     * Search box read by getJsonParam; init assigns it, so getJsonParam must not run before init.
     */
    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        String et_all_search = this.et_all_search.getText().toString().trim();
        JsonObject param = new JsonObject();
        // busi_id is the host's "pid" extra and busi_table is fixed to the project table, so only
        // this project's contacts are listed; an empty search text is still sent as contacts_name.
        param.addProperty("busi_id", getActivity().getIntent().getStringExtra("pid"));
        param.addProperty("busi_table", "t_s_target_project");
        param.addProperty("contacts_name", et_all_search);
        return param.toString();
    }

    @Override
    protected void init(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.init(root, savedInstanceState);
        et_all_search = (EditText) root.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索联系人名称");
        TextView tv_filter = (TextView) root.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The search button only triggers autoRefresh; the name filter itself is read in
        // getJsonParam.
        tv_filter.setOnClickListener(v -> autoRefresh());
        // Adding opens the contact form with the company and project context from the host intent,
        // sending the project id as busi_id.
        root.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
            bundle.putString("company_pid", getActivity().getIntent().getStringExtra("company_pid"));
            bundle.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
            bundle.putString("project_name", getActivity().getIntent().getStringExtra("project_name"));
            create(CreateProjectContactsActivity.class, bundle);
        });
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_contacts;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int pos) {
        super.onBindViewHolder(holder, item, pos);
        String text = JsonUtil.get(item, "contacts_name");
        String appellation = JsonUtil.get(item, "contacts_post");
        // When a post exists it is appended in parentheses, e.g. name "A" and post "B" show as
        // "A(B)"; otherwise only the name shows.
        holder.set(R.id.contacts_name, TextUtil.isNullOrEmply(appellation) ? text : text + "(" + appellation + ")")
                .set(R.id.contacts_phone, "contacts_phone", item);
        // The avatar shows the first character of the trimmed name, or nothing when the name is
        // blank.
        if (!TextUtil.isNullOrEmply(text.trim()))
            holder.set(R.id.head, text.trim().substring(0, 1));
        else
            holder.set(R.id.head, "");
        holder.setOnClickListener(R.id.tv_call, view -> {
            CommonUtils.multiCallPhone(activity, JsonUtil.get(item, "contacts_phone"));
        });
        //发送短信
        holder.setOnClickListener(R.id.iv_sms, v -> {
            Bundle bun = new Bundle();
            bun.putString("receive_id", JsonUtil.get(item, "pid"));
            bun.putString("contacts_phone", JsonUtil.get(item, "contacts_phone"));
            readyGo(SelectSMSActivity.class, bun);
        });
        ImageView im_phone = (ImageView) holder.getView(R.id.tv_call);
        ImageView im_sms = (ImageView) holder.getView(R.id.iv_sms);
        // The phone is trimmed before the check, so a phone made only of spaces counts as missing.
        if (TextUtil.isNullOrEmply(JsonUtil.get(item, "contacts_phone").trim())) {
            im_phone.setImageResource(R.mipmap.call_phone_null);
            im_sms.setImageResource(R.mipmap.send_message_null);
            // Clickability is set after the listeners are attached, so this state decides whether
            // the call and SMS icons respond.
            im_phone.setClickable(false);
            im_sms.setClickable(false);
        } else {
            im_phone.setImageResource(R.mipmap.call_phone);
            im_sms.setImageResource(R.mipmap.send_message);
            im_phone.setClickable(true);
            im_sms.setClickable(true);
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        // Tapping a row opens the same form used for adding, with the base class's bundle plus the
        // company and project context.
        super.onRecyclerItemClick(position, pid, bundle);
        bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
        bundle.putString("company_pid", getActivity().getIntent().getStringExtra("company_pid"));
        bundle.putString("busi_id", getActivity().getIntent().getStringExtra("pid"));
        bundle.putString("project_name", getActivity().getIntent().getStringExtra("project_name"));
        readyGo(CreateProjectContactsActivity.class, bundle);
    }

    @Override
    public void onItemDelete(int position) {
        new CenterDialog().setTitle("确认要删除这条数据？")
                .setOnAffirmListener(() -> {
                    Map<String, Object> params = MapConstants.getEmptyMap();
                    // The row's pid is sent as the single value of pids.
                    params.put("pids", JsonUtil.get(adapter.get(position), "pid"));
                    // checkNotNull throws with the given message if getDeletePath returns null;
                    // here it always returns a path.
                    presenter.fetchData(1007, Preconditions.checkNotNull(getDeletePath(), "'getDeletePath' method must be override."), params, true, true, new TypeToken<SafeDisclose>() {
                    }.getType(), null);
                }).show(activity.getSupportFragmentManager());
    }

    @Nullable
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
        // Sorting by operate_time descending puts the most recently changed contact first.
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

}
