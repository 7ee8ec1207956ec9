/*
 * Lists the contacts of one target company, identified by the "pid" and "company_name" extras of
 * the host activity's intent. The search box text goes into the list request as contacts_name, and
 * tapping the search label reloads the list. Both the add button and a row tap open
 * CreateBusinessContactsActivity with the company name and pid. Each row shows the name with its
 * post, an initial avatar, and call and SMS buttons that are enabled only when a phone number is
 * present. Deletion asks for confirmation first and then posts the row's pid.
 */
package com.rallanix.ui.oa.resource.business;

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

public class BusinessContactsFragment extends FormRecyclerFragment {
    /**
     * Assigned in init; getJsonParam reads it, so a list request made before init would throw a
     * NullPointerException.
     */
    private EditText et_all_search;

    /**
     * Builds the list request body from the company pid, a fixed busi_table name and the trimmed
     * search text. Example: typing "  Li " sends contacts_name "Li"; an empty box sends "".
     */
    @Override
    protected String getJsonParam() {
        String keyWord = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("busi_id", getActivity().getIntent().getStringExtra("pid"));
        jsonObject.addProperty("busi_table", "t_s_target_company");
        jsonObject.addProperty("contacts_name", keyWord);
        return jsonObject.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索联系人名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The filter label is reused as a search button; each tap reloads the list with the
        // current search text.
        tv_filter.setOnClickListener(view1 -> {
            autoRefresh();
        });
        view.findViewById(R.id.tv_add).setOnClickListener(view12 -> {
            Bundle bundle = new Bundle();
            bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
            bundle.putString("company_pid", getActivity().getIntent().getStringExtra("pid"));
            // The pid is passed under the key company_pid, the same key the row-tap path uses, so
            // the create screen gets the company the same way in both cases.
            BusinessContactsFragment.this.create(CreateBusinessContactsActivity.class, bundle);
        });
    }

    @Override
    protected String getDeletePath() {
        return "targetcontacts/updateIsValidByPids.json";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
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
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject info, int position) {
        super.onBindViewHolder(holder, info, position);
        String name = JsonUtil.get(info, "contacts_name");
        String post = JsonUtil.get(info, "contacts_post");
        // Appends the post in parentheses when one exists. Example: name "Wang", post "Manager"
        // gives "Wang(Manager)"; an empty post gives just "Wang".
        holder.set(R.id.contacts_name, TextUtil.isNullOrEmply(post) ? name : name + "(" + post + ")")
                .set(R.id.contacts_phone, "contacts_phone", info);
        // The avatar shows the first character of the trimmed name; a blank or whitespace-only
        // name leaves it empty.
        if (!TextUtil.isNullOrEmply(name.trim())) {
            holder.set(R.id.head, name.trim().substring(0, 1));
        } else {
            holder.set(R.id.head, "");
        }
        ImageView mImage = (ImageView) holder.getView(R.id.tv_call);
        ImageView iv_sms = (ImageView) holder.getView(R.id.iv_sms);
        // A phone that is empty after trimming switches both icons to their grey variants and
        // disables them.
        if (TextUtil.isNullOrEmply(JsonUtil.get(info, "contacts_phone").trim())) {
            mImage.setImageResource(R.mipmap.call_phone_null);
            iv_sms.setImageResource(R.mipmap.send_message_null);
            mImage.setClickable(false);
            iv_sms.setClickable(false);
        } else {
            mImage.setImageResource(R.mipmap.call_phone);
            iv_sms.setImageResource(R.mipmap.send_message);
            mImage.setClickable(true);
            iv_sms.setClickable(true);
        }
        holder.setOnClickListener(R.id.tv_call, v -> {
            // Hands the phone string to multiCallPhone exactly as stored, without trimming it.
            CommonUtils.multiCallPhone(activity, JsonUtil.get(info, "contacts_phone"));
        });
        holder.setOnClickListener(R.id.iv_sms, (View.OnClickListener) view -> {
            Bundle bundle = new Bundle();
            // receive_id carries the contact's own pid, and the phone goes along with it to the
            // SMS screen.
            bundle.putString("receive_id", JsonUtil.get(info, "pid"));
            bundle.putString("contacts_phone", JsonUtil.get(info, "contacts_phone"));
            readyGo(SelectSMSActivity.class, bundle);
        });
        // Setting a click listener makes the view clickable, so the flags are applied again here.
        boolean hasPhone = !TextUtil.isNullOrEmply(JsonUtil.get(info, "contacts_phone").trim());
        mImage.setClickable(hasPhone);
        iv_sms.setClickable(hasPhone);
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        // Adds the company name and pid on top of the bundle the base handler received, then opens
        // the same create screen used for adding.
        bundle.putString("company_name", getActivity().getIntent().getStringExtra("company_name"));
        bundle.putString("company_pid", getActivity().getIntent().getStringExtra("pid"));
        readyGo(CreateBusinessContactsActivity.class, bundle);
    }

    @Override
    public void onItemDelete(int position) {
        // The delete request is sent only when the dialog is confirmed. The "pids" parameter holds
        // the single pid of the row at the captured position. 1007 is the request code, and the
        // response is parsed as SafeDisclose. Preconditions.checkNotNull throws with the given
        // message if getDeletePath returns null.
        new CenterDialog().setTitle("确认要删除这条数据？").setOnAffirmListener(() -> {
            Map<String, Object> parameters = MapConstants.getEmptyMap();
            parameters.put("pids", JsonUtil.get(adapter.get(position), "pid"));
            presenter.fetchData(1007, Preconditions.checkNotNull(getDeletePath(), "'getDeletePath' method must be override."), parameters, true, true, new TypeToken<SafeDisclose>() {
            }.getType(), null);
        }).show(activity.getSupportFragmentManager());
    }

    @Override
    public String getPageTitle() {
        // Title for this fragment's page.
        return "联系人";
    }
}
