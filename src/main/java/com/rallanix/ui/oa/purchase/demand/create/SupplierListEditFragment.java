/*
 * Edits the supplier list of a single material row. It loads the suppliers named by the
 * comma-joined ids in the "data" extra, and lets the user delete them or add more from the
 * selection screen. Added suppliers whose pid is already listed are skipped. ok returns the whole
 * current list as a JSON array with result code 11002.
 */
package com.rallanix.ui.oa.purchase.demand.create;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SupplierListEditFragment extends FormRecyclerFragment {

    /**
     * Comma-joined supplier ids from the "data" extra, defaulting to empty, sent as "pid" in the
     * list query.
     */
    String  pid;
    /**
     * Defaults to true; when false, the bottom bar and the delete buttons are hidden, so the list
     * is read-only.
     */
    boolean canEdit;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_supplier_list_edit;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplier_list_edit;
    }

    @Override
    protected String getListPath() {
        return "ecompany/pageListBySupplierIds.json";
    }

    @Override
    protected String getOrderName() {
        return "company_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        pid = intent.getExtras().getString("data", "");
        canEdit = intent.getExtras().getBoolean("canEdit", true);
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // With no ids there is nothing to fetch, so pull-to-refresh is turned off; paging is
        // always off.
        if (TextUtil.isNullOrEmply(pid)) {
            refreshLayout.setEnableRefresh(false);
        }
        refreshLayout.setEnableLoadMore(false);
        view.findViewById(R.id.ll_bottom).setVisibility(canEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pid", pid);
        return jsonObject.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int holderPosition) {
        super.onBindViewHolder(holder, jsonObject, holderPosition);
        holder.set(R.id.title, "company_name", jsonObject).set(R.id.content, "p_c_c", jsonObject)
                .set(R.id.registered_capital, String.format(Locale.getDefault(), "注册资金(万元)：%s", JsonUtil.get(jsonObject, "registered_capital")))
                .set(R.id.scope_of_services, String.format(Locale.getDefault(), "服务范围：%s", JsonUtil.get(jsonObject, "scope_of_services")))
                .set(R.id.legal_person, String.format(Locale.getDefault(), "联  系  人：%s", JsonUtil.get(jsonObject, "legal_person")))
                .set(R.id.company_phonenum, String.format(Locale.getDefault(), "联系电话：%s", JsonUtil.get(jsonObject, "company_phonenum")));

        // Removes the row at the position captured when it was bound.
        holder.setOnClickListener(R.id.delete, v -> {
            adapter.remove(holderPosition);
        });
        holder.setVisibility(R.id.delete, canEdit);//控制删除的显示隐藏
    }

    @OnClick({R.id.ok, R.id.check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok: //完成
                // Sends back every row that is left, so deletions and additions both reach the
                // caller; an empty list returns "[]", which clears the caller's row.
                JsonArray jsonArray = new JsonArray();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    jsonArray.add(adapter.get(i));
                }
                Intent intent = new Intent();
                intent.putExtra("data", new Gson().toJson(jsonArray));
                activity.setResult(11002, intent);
                finish();
                break;
            case R.id.check:
                // The selection screen answers with 11001, which onActivityResult below merges
                // into this list.
                readyGoForResult(SupplierListSelectActivity.class, 10011);
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, with a and b listed and a selection of b and c, only c is appended.
        if (resultCode == 11001 && data != null) {
            String dataStr = data.getStringExtra("data");
            Gson gson = new Gson();
            Reader r = new StringReader(dataStr);
            JsonArray listBeans = gson.fromJson(r, JsonArray.class);
            List<JsonObject> listSelect = new ArrayList<>();
            for (int i = 0; i < listBeans.size(); i++) {
                JsonObject jsonObject = listBeans.get(i).getAsJsonObject();
                String pid = JsonUtil.get(jsonObject, "pid");
                boolean isAdd = true;
                for (int j = 0; j < adapter.getItemCount(); j++) {
                    JsonObject item = adapter.get(j);

                    // Compares against the rows already in the adapter, not against earlier
                    // entries of the same selection.
                    if (JsonUtil.get(item, "pid").equals(pid)) {
                        isAdd = false;
                        break;
                    }
                }
                if (!isAdd) {
                    continue;
                }
                listSelect.add(jsonObject);
            }
            adapter.add(listSelect);
        }
    }
}
