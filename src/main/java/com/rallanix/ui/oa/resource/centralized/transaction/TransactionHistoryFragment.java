/*
 * Shows a paged, searchable list of transaction records and opens a tapped record in
 * CreateTransHisActivity. The base FormRecyclerFragment does the loading: it asks this class for
 * the list path, ordering and getJsonParam. getJsonParam reads the project-name box plus the two
 * filter fields held by adapterMore. init must run before any request, since it finds
 * et_all_search and, through initFilterLayout and initSearch, builds adapterMore, and getJsonParam
 * reads both. The tv_more button toggles the filter panel, and tv_filter reloads the list.
 */
package com.rallanix.ui.oa.resource.centralized.transaction;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.ui.oa.resource.centralized.CreateTransHisActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryFragment extends FormRecyclerFragment {

    private EditText et_all_search;

    /**
     * Mirrors whether filterSearch last showed llFilter; it starts false and is flipped after each
     * toggle, so the first call shows the panel.
     */
    private boolean isLlFilterVisiblity;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    /**
     * Adapter for the two filter edit fields; each initSearch call replaces it, so getJsonParam
     * reads whichever instance is current.
     */
    MultipleMoreAdapter adapterMore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_transaction_history_all;
    }

    @Override
    protected String getListPath() {
        return "targetsuppliertransaction/pageListAll.json";
    }

    @Override
    protected String getDeletePath() {
        return "targetsuppliertransaction/delete.json";
    }

    @Override
    protected String getJsonParam() {
        // The supplier_name and user_name values come from entries 0 and 1 of adapterMore, which
        // initSearch adds in that order; swapping the entries there would swap which text goes to
        // which key.
        String projectName = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project_name", projectName);
        jsonObject.addProperty("supplier_name", adapterMore.getData().get(0).value);
        jsonObject.addProperty("user_name", adapterMore.getData().get(1).value);

        return jsonObject.toString();
    }

    @Override
    protected String getOrderName() {
        return "pid";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Looked up here rather than bound, and it must be set before initFilterLayout runs
        // initSearch, which clears its text.
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // Searching only restarts the load; the query text is read later, when getJsonParam builds
        // the request.
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
        // The add button from the shared layout is hidden, so this screen only lists and opens
        // records.
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> {
            filterSearch();
        });

        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();

        // Clears the project box as well, so a reset empties the main query and not only the
        // filter fields.
        et_all_search.setText("");

        List<MultipleMoreBean> lists = new ArrayList<>();
        lists.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索供应商", null));
        lists.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索跟进人", null));
        // Two columns, so the supplier and follower fields sit side by side.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(lists);
        recyclerViewMore.setAdapter(adapterMore);
    }

    public void filterSearch() {
        // Reads the flag before flipping it: false shows the panel, true hides it.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;


    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, final JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // Three fields are copied from item by key, with operate_time fed from transaction_time,
        // while the amount gets a label prefix before being shown.
        holder
                .set(R.id.project_name, "project_name", item)
                .set(R.id.user_name, "user_name", item)
                .set(R.id.operate_time, "transaction_time", item)
                .set(R.id.transaction_money, "交易金额(元)：" + JsonUtil.get(item, "transaction_money"));
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle extras) {
        super.onRecyclerItemClick(position, id, extras);
        // Opens the detail screen with the extras the base click handler received.
        readyGo(CreateTransHisActivity.class, extras);
    }
}
