/*
 * Shows certificate borrow requests as a searchable list, newest first, and opens the borrow form
 * from it. The base form-recycler fragment is given the list endpoint, ordering by create_time
 * descending, and a JSON filter built from the search box. Each row shows code, borrower, dates
 * and mapped borrow status, and the row's audit_state sets a colour. Tapping a row passes that
 * row's audit_state to CreateCertificateBorrowActivity, where it picks the detail menu action.
 */
package com.rallanix.ui.oa.certificate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

public class CertificateBorrowListFragment extends FormRecyclerFragment{


    private EditText et_all_search;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_certificate_borrow_list;
    }

    @Override
    protected String getListPath() {
        return "certificationborrow/pageListByMyApplyForPhone.json";
    }

    @Override
    protected String getDeletePath() {
        return "";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索借阅人");
        TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("搜索");

        // The box has no text listener here, so searching happens only through this tap, which
        // calls autoRefresh.
        tvFilter.setOnClickListener(v -> autoRefresh());
        // The add button opens the borrow form through create(), without the audit_state extra
        // that row taps add.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreateCertificateBorrowActivity.class));
    }

    @Override
    protected String getJsonParam() {
        // The text is trimmed, so "  Li " is sent as "Li".
        final String key = et_all_search.getText().toString().trim();
        JsonObject json = new JsonObject();
        json.addProperty("borrow_user_name",key);
        return json.toString();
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
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject itemData, int position) {
        holder.set(R.id.certification_code, "borrow_code", itemData)
                .set(R.id.certification_name, "借阅人："+JsonUtil.get(itemData, "borrow_user_name"))
                .set(R.id.grant_date, "借阅日期："+JsonUtil.get(itemData, "borrow_date"))
                .set(R.id.valid_date, "预计归还："+JsonUtil.get(itemData, "reback_date"))
                .set(R.id.is_valid, MapConstants.matchBorrowStateFromKey(itemData,"borrow_status"));

        // audit_state sets the colour of the is_borrow view, while is_valid above shows the mapped
        // borrow_status text.
        stateColor(JsonUtil.get(itemData, "audit_state"),holder.getView(R.id.is_borrow));

        SwipeLayout swipeLayout = holder.getView(R.id.swipe);
        //禁止滑动
        swipeLayout.setRightSwipeEnabled(false);
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // super runs first on the same bundle. The tapped row's audit_state is added afterwards
        // because the form's initParams reads it to choose edit, withdraw or no menu item.
        bundle.putString("audit_state", JsonUtil.get(adapter.get(position), "audit_state"));
        readyGo(CreateCertificateBorrowActivity.class, bundle);
    }
}
