/*
 * Lists contacts across all institution types with a name search box and a two-item filter grid. A
 * row opens a read-only contact screen, and its icons can call or text the contact. getJsonParam
 * builds the query from the search box, the chosen institution type and the grid's edit box.
 * Picking a type or tapping the search label calls autoRefresh. Each bound row builds its label,
 * avatar initial and institution name from the row JSON, and enables the call and message icons
 * only when a phone number is present.
 */
package com.rallanix.ui.oa.resource.business.summary;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
 * description:  客户关系汇总
 */
public class RelationshipSummaryFragment extends FormRecyclerFragment {

    /**
     * Contact-name search box. It is assigned in init, which must run before any query.
     */
    private EditText et_all_search;
    /**
     * Starts false, so the first tap on the more button shows the filter panel.
     */
    private boolean isLlFilterVisiblity;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Replaced in initSearch. Index 0 is the institution-name edit box and index 1 the type
     * selector; both positions are hard-coded below.
     */
    MultipleMoreAdapter adapterMore;
    /**
     * Selected institution-type key; empty means no type filter.
     */
    String busi_table;

    @Override
    protected String getJsonParam() {
        // The value at grid index 0 is always sent as busi_name_company, whatever type is
        // selected.
        String contacts_name = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("contacts_name", contacts_name);
        jsonObject.addProperty("busi_table", busi_table);
        jsonObject.addProperty("busi_name_company", adapterMore.getData().get(0).value);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.init(root, savedInstanceState);
        et_all_search = root.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索联系人姓名");
        TextView tv_filter = root.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener(v -> autoRefresh());
        root.findViewById(R.id.tv_add).setVisibility(View.GONE);
        // Runs initSearch, which relies on et_all_search being assigned just above.
        initFilterLayout(root);
    }

    private void initFilterLayout(View root) {
        TextView tv_more = root.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Resets the type and the search text and replaces the adapter, which also restores the
        // type label changed by showTypePop.
        busi_table = "";
        et_all_search.setText("");
        List<MultipleMoreBean> datas = new ArrayList<>();
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索机构名称", null));
        datas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "机构类型", v -> showTypePop(MapConstants.getMechanismTypeBusiTable())));
        // Two columns, so both filter items share one row.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(datas);
        recyclerViewMore.setAdapter(adapterMore);
    }

    public void filterSearch() {
        // Toggles from the flag rather than the view's real state, so the two stay in step only
        // while nothing else changes llFilter.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    private void showTypePop(Map<String, String> maps) {
        MapDialogFragment fragment = MapDialogFragment.newInstance(maps);
        // Writes the key to busi_table and the value into the label at index 1, then reloads.
        fragment.setOnMapClickListener((key, value) -> {
            busi_table = key;
            adapterMore.getData().get(1).title = value;
            adapterMore.notifyItemChanged(1);
            autoRefresh();
        });
        fragment.show(getFragmentManager());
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
    protected String getListPath() {
        return "targetcontacts/pageListSummary.json";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        holder.setVisibility(R.id.iv_delete, View.GONE);
        String contacts_name = JsonUtil.get(jsonObject, "contacts_name");
        String contacts_post = JsonUtil.get(jsonObject, "contacts_post");
        // The post is appended in parentheses only when present. For example, name A with post B
        // shows A(B), and with an empty post just A.
        String contacts_cna = TextUtil.isNullOrEmply(contacts_post) ? contacts_name : contacts_name + "(" + contacts_post + ")";
        // The table comes from adapter.get(position) and picks which name field of jsonObject
        // fills the second text line.
        String busi_name_table = JsonUtil.get(adapter.get(position), "busi_table");
        // Unlike the visit list, an unlisted or missing table shows an empty institution name.
        String busi_name = "t_s_target_company".equals(busi_name_table) ? JsonUtil.get(jsonObject, "busi_name_company") :
                "t_s_target_project".equals(busi_name_table) ? JsonUtil.get(jsonObject, "busi_name_project") :
                        "t_f_invest_company".equals(busi_name_table) ? JsonUtil.get(jsonObject, "busi_name_invest") :
                                "t_f_guarantee_company".equals(busi_name_table) ? JsonUtil.get(jsonObject, "busi_name_guarantee") :
                                        "t_f_finance_org".equals(busi_name_table) ? JsonUtil.get(jsonObject, "busi_name_finance") :
                                                "t_s_target_supplier".equals(busi_name_table) ? JsonUtil.get(jsonObject, "supplier_name") : "";
        holder.set(R.id.contacts_name, contacts_cna)
                .set(R.id.contacts_phone, busi_name);
        // The avatar shows the first character of the trimmed name. A blank name leaves it empty,
        // so substring is never called on an empty string.
        if (!TextUtil.isNullOrEmply(contacts_name.trim())) {
            holder.set(R.id.head, contacts_name.trim().substring(0, 1));
        } else {
            holder.set(R.id.head, "");
        }
        // Both handlers capture this row's jsonObject, and the phone number is read when the icon
        // is tapped.
        holder.setOnClickListener(R.id.tv_call, v -> {
            String contacts_phone = JsonUtil.get(jsonObject, "contacts_phone");
            CommonUtils.multiCallPhone(activity, contacts_phone);
        });
        holder.setOnClickListener(R.id.iv_sms, v -> {
            Bundle bundle = new Bundle();
            // The contact's pid is sent as receive_id together with the phone number.
            bundle.putString("receive_id", JsonUtil.get(jsonObject, "pid"));
            bundle.putString("contacts_phone", JsonUtil.get(jsonObject, "contacts_phone"));
            readyGo(SelectSMSActivity.class, bundle);
        });
        // tv_call is cast to ImageView, so the item layout must use an image view for that id.
        ImageView iv_phone = (ImageView) holder.getView(R.id.tv_call);
        ImageView iv_sendMsg = (ImageView) holder.getView(R.id.iv_sms);
        // Both branches set the images and clickability because views are recycled between rows. A
        // blank number greys out both icons, and unclickable views do not pass taps to the
        // listeners set above.
        if (!TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "contacts_phone").trim())) {
            iv_phone.setImageResource(R.mipmap.call_phone);
            iv_sendMsg.setImageResource(R.mipmap.send_message);
            iv_phone.setClickable(true);
            iv_sendMsg.setClickable(true);
        } else {
            iv_phone.setImageResource(R.mipmap.call_phone_null);
            iv_sendMsg.setImageResource(R.mipmap.send_message_null);
            iv_phone.setClickable(false);
            iv_sendMsg.setClickable(false);
        }

    }

    @Override
    public void onRecyclerItemClick(int position, String enumType, Bundle bundle) {
        super.onRecyclerItemClick(position, enumType, bundle);
        // Each known table opens its own contact screen with canEdit set to false. Any other value
        // opens CreateMyContactsActivity.
        String busi_name_table = JsonUtil.get(adapter.get(position), "busi_table");
        bundle.putBoolean("canEdit", false);
        if ("t_s_target_company".equals(busi_name_table)) {
            readyGo(CreateBusinessContactsActivity.class, bundle);
        } else if ("t_s_target_project".equals(busi_name_table)) {
            readyGo(CreateProjectContactsActivity.class, bundle);
        } else if ("t_f_invest_company".equals(busi_name_table)) {
            readyGo(CreateConstructionContactsActivity.class, bundle);
        } else if ("t_f_guarantee_company".equals(busi_name_table)) {
            readyGo(CreateGuaranteeContactsActivity.class, bundle);
        } else if ("t_f_finance_org".equals(busi_name_table)) {
            readyGo(CreateFinancialContactsActivity.class, bundle);
        } else if ("t_s_target_supplier".equals(busi_name_table)) {
            // Supplier contacts also need the row's busi_id, which is passed as company_pid.
            bundle.putString("company_pid", JsonUtil.get(adapter.get(position), "busi_id"));
            readyGo(CreateSupplierContactsActivity.class, bundle);
        } else {
            readyGo(CreateMyContactsActivity.class, bundle);
        }
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

}
