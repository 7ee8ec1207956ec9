/*
 * Lists contact statistics from a paged endpoint, newest create_time first, either personal or
 * department-wide according to the is_dept argument. A search box filters on contact name, and a
 * collapsible two-column filter grid adds an institution name box and an institution type picked
 * from a map dialog. getJsonParam reads all of these on each request. Each row shows the contact
 * with their post, an institution name chosen by the row's busi_table, and call and SMS buttons
 * that are dimmed and disabled when there is no phone. Tapping a row opens the non-editable
 * contact screen that matches busi_table.
 */
package com.rallanix.ui.oa.resource.business.summary;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.ui.oa.resource.business.CreateBusinessContactsActivity;
import com.rallanix.ui.oa.resource.business.construction.CreateConstructionContactsActivity;
import com.rallanix.ui.oa.resource.business.financial.CreateFinancialContactsActivity;
import com.rallanix.ui.oa.resource.business.guarantee.CreateGuaranteeContactsActivity;
import com.rallanix.ui.oa.resource.business.project.CreateProjectContactsActivity;
import com.rallanix.ui.oa.resource.centralized.CreateSupplierContactsActivity;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.auditor.SelectSMSActivity;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 客户关系汇总
 */
public class MyRelationshipSummaryFragment extends FormRecyclerFragment {

    /**
     * Assigned by MyRelationshipSummaryFragment_ViewBinding. initSearch dereferences
     * recyclerViewMore, so binding must happen before init.
     */
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Replaced on every initSearch. getJsonParam reads item 0 and the type dialog rewrites item 1,
     * so the order of the two beans matters.
     */
    MultipleMoreAdapter adapterMore;
    /**
     * Institution type key sent with every list request. initSearch resets it to empty, and the
     * type dialog sets it.
     */
    String busi_table;
    private EditText et_all_search;

    /**
     * filterSearch trusts this flag instead of reading llFilter, so the flag must start in step
     * with the panel's initial visibility.
     */
    private boolean isLlFilterVisiblity; // false不显示


    /**
     * is_dept is stored as a fragment argument; the personal summary passes "0" and the department
     * summaries pass "1".
     */
    public static MyRelationshipSummaryFragment newInstance(String is_dept) {
        MyRelationshipSummaryFragment fragment = new MyRelationshipSummaryFragment();
        Bundle args = new Bundle();
        args.putString("is_dept", is_dept);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getListPath() {
        return "targetcontacts/pageListContactsSattis.json";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getJsonParam() {
        // 筛选
        String contactsName = et_all_search.getText().toString().trim();
        JsonObject json = new JsonObject();
        json.addProperty("contacts_name", contactsName);
        json.addProperty("busi_table", busi_table);
        // A missing is_dept argument is sent as an empty string.
        json.addProperty("is_dept", getArguments().getString("is_dept", ""));
        // Index 0 is the EDIT bean added first in initSearch, and its value is sent as the
        // institution name filter.
        json.addProperty("busi_name_company", adapterMore.getData().get(0).value);

        return json.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_contacts;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索联系人姓名");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> autoRefresh());

        // Any is_dept other than "0", including a missing one, hides the add button. The click
        // listener below is still attached, but it cannot be reached while the button is gone.
        if (!TextUtils.equals(getArguments().getString("is_dept", ""), "0")) {
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
        view.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreateMyContactsActivity.class));

        // initFilterLayout ends in initSearch, which clears et_all_search, so it has to run after
        // the lookup above.
        initFilterLayout(view);
    }


    private void initFilterLayout(View view) {
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        initSearch();
    }

    @Override
    protected void initSearch() {
        // Besides calling super, it empties the type key and the name box, then builds a new grid
        // adapter. Any text left in the old institution name box is dropped.
        super.initSearch();
        busi_table = "";
        et_all_search.setText("");
        List<MultipleMoreBean> list = new ArrayList<>();
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索机构名称", null));
        // The SELECT bean's click opens the type dialog with the institution type map; its title
        // is what the dialog later replaces with the chosen label.
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "机构类型", (v) -> showTypePop(MapConstants.getMechanismTypeBusiTable())));

        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(list);
        recyclerViewMore.setAdapter(adapterMore);
    }

    public void filterSearch() {
        // The view state is set from the old flag before the flag flips. For example, false shows
        // the panel and then becomes true.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    private void showTypePop(Map<String, String> map) {
        MapDialogFragment dialog = MapDialogFragment.newInstance(map);
        // On a pick, the key becomes busi_table and the label replaces item 1's title. Only that
        // grid cell is redrawn, and the list is reloaded so the filter applies at once.
        dialog.setOnMapClickListener((key, value) -> {
            busi_table = key;
            adapterMore.getData().get(1).title = value;
            adapterMore.notifyItemChanged(1);
            autoRefresh();
        });
        dialog.show(getFragmentManager());
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject json, int position) {
        super.onBindViewHolder(holder, json, position);

        holder.setVisibility(R.id.iv_delete, View.GONE);

        String contactsName = JsonUtil.get(json, "contacts_name");
        String contactsPost = JsonUtil.get(json, "contacts_post");
        // For example, name "X" with post "Manager" gives "X(Manager)"; an empty post leaves just
        // "X".
        String displayName = TextUtil.isNullOrEmply(contactsPost) ? contactsName : contactsName + "(" + contactsPost + ")";
        // busi_table is read from the adapter's item at this position. Each of the six known
        // tables takes its name from its own key, and any other value leaves busi_name empty.
        String busi_table = JsonUtil.get(adapter.get(position), "busi_table");
        String busi_name = "";
        if ("t_s_target_company".equals(busi_table)) {
            busi_name = JsonUtil.get(json, "busi_name_company");
        } else if ("t_s_target_project".equals(busi_table)) {
            busi_name = JsonUtil.get(json, "busi_name_project");
        } else if ("t_f_invest_company".equals(busi_table)) {
            busi_name = JsonUtil.get(json, "busi_name_invest");
        } else if ("t_f_guarantee_company".equals(busi_table)) {
            busi_name = JsonUtil.get(json, "busi_name_guarantee");
        } else if ("t_f_finance_org".equals(busi_table)) {
            busi_name = JsonUtil.get(json, "busi_name_finance");
        } else if ("t_s_target_supplier".equals(busi_table)) {
            busi_name = JsonUtil.get(json, "supplier_name");
        }
        // The contacts_phone view shows the institution name, not the phone.
        holder.set(R.id.contacts_name, displayName).set(R.id.contacts_phone, busi_name);
        if (!TextUtil.isNullOrEmply(contactsName.trim())) {
            // The avatar shows the first character of the trimmed name, so " X " gives "X". The
            // emptiness check above keeps substring(0, 1) in range.
            holder.set(R.id.head, contactsName.trim().substring(0, 1));
        } else {
            holder.set(R.id.head, "");
        }
        // Both listeners are set on every bind; the phone check below decides whether the icons
        // can be clicked.
        holder.setOnClickListener(R.id.tv_call, (v) -> CommonUtils.multiCallPhone(activity, JsonUtil.get(json, "contacts_phone")));
        holder.setOnClickListener(R.id.iv_sms, (v) -> {
            Bundle bundle = new Bundle();
            // The SMS picker gets the contact's pid as receive_id, together with the phone number.
            bundle.putString("receive_id", JsonUtil.get(json, "pid"));
            bundle.putString("contacts_phone", JsonUtil.get(json, "contacts_phone"));
            readyGo(SelectSMSActivity.class, bundle);
        });

        ImageView call = (ImageView) holder.getView(R.id.tv_call);
        ImageView sms = (ImageView) holder.getView(R.id.iv_sms);

        // The phone is trimmed, so a phone made only of spaces counts as missing. The else branch
        // restores the active icons and clickability, which a recycled holder needs after it has
        // shown a row without a phone.
        if (TextUtil.isNullOrEmply(JsonUtil.get(json, "contacts_phone").trim())) {
            call.setImageResource(R.mipmap.call_phone_null);
            sms.setImageResource(R.mipmap.send_message_null);
            call.setClickable(false);
            sms.setClickable(false);
        } else {
            call.setImageResource(R.mipmap.call_phone);
            sms.setImageResource(R.mipmap.send_message);
            call.setClickable(true);
            sms.setClickable(true);
        }
    }

    @Override
    public void onRecyclerItemClick(int pos, String id, Bundle bundle) {
        super.onRecyclerItemClick(pos, id, bundle);

        String busi_table = JsonUtil.get(adapter.get(pos), "busi_table");
        // Every destination opens with canEdit false.
        bundle.putBoolean("canEdit", false);
        // These are the same six tables as in onBindViewHolder. An empty or unknown busi_table
        // falls back to CreateMyContactsActivity, the form the add button also opens.
        if ("t_s_target_company".equals(busi_table)) {
            readyGo(CreateBusinessContactsActivity.class, bundle);
        } else if ("t_s_target_project".equals(busi_table)) {
            readyGo(CreateProjectContactsActivity.class, bundle);
        } else if ("t_f_invest_company".equals(busi_table)) {
            readyGo(CreateConstructionContactsActivity.class, bundle);
        } else if ("t_f_guarantee_company".equals(busi_table)) {
            readyGo(CreateGuaranteeContactsActivity.class, bundle);
        } else if ("t_f_finance_org".equals(busi_table)) {
            readyGo(CreateFinancialContactsActivity.class, bundle);
        } else if ("t_s_target_supplier".equals(busi_table)) {
            readyGo(CreateSupplierContactsActivity.class, bundle);
        } else {
            readyGo(CreateMyContactsActivity.class, bundle);
        }
    }
}
