/*
 * Lists project contracts of one kind, income or outlay, chosen by the "type" argument that
 * newInstance stores. The type field is assigned only in getPageTitle. The list, delete, bind and
 * add paths all switch on that field, so until getPageTitle has run they see 0 and take their
 * default branch. Adding or opening a contract launches CreateContractActivity with "type" in the
 * bundle. For outlay contracts the bundle also carries an "outlay_type" sub-type.
 */
package com.rallanix.module.saas.projectmanage.contract;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.dialog.DataInfoTypePop;

import java.util.Map;

public class ContractFragment extends FormRecyclerFragment {

    /**
     * The values 1 and 2 match the literal type codes CreateContractActivity checks when it picks
     * its form name and server paths.
     */
    public static final int INCOME = 1;
    public static final int OUTLAY = 2;
    private int type;

    @Override
    public String getPageTitle() {
        // Reading the argument here is what sets the field for the rest of the fragment. A missing
        // key gives 0, which falls to the default branch and its income title.
        type = getArguments().getInt("type");
        switch (type) {
            case INCOME:
                return "收入合同";
            case OUTLAY:
                return "支出合同";
            default:
                return "收入合同";
        }
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The listener reads type at click time, so it sees the value getPageTitle set.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            // Income contracts open the create form directly. Outlay contracts first need a
            // sub-type picked from a drop-down.
            if (INCOME == type) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                create(CreateContractActivity.class, bundle);
            } else {
                showTypePop(1, MapConstants.getOutlayType());
            }
        });
    }

    /**
     * mode selects the click action: only 1 does anything, and 1 is the value init passes. Each
     * map key must be a numeric string, because Integer.parseInt throws on anything else.
     */
    private void showTypePop(int mode, Map<String, String> typeMap) {
        DataInfoTypePop pop = new DataInfoTypePop(activity, typeMap);
        pop.setOnMapClickListener((key, value) -> {
            if (mode == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("outlay_type", Integer.parseInt(key));
                create(CreateContractActivity.class, bundle);
            }
        });
        // The pop-up is anchored below the ll_search view in the fragment's root layout.
        pop.showAsDropDown(rootView.findViewById(R.id.ll_search));
    }

    /**
     * Use this factory rather than the constructor, so the type argument exists before
     * getPageTitle reads it.
     */
    public static ContractFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ContractFragment fragment = new ContractFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getDeletePath() {
        // Income and outlay contracts use separate delete endpoints. Any other type defers to the
        // base path.
        switch (type) {
            case INCOME:
                return "projectincomecontract/delete.json";
            case OUTLAY:
                return "projectspendcontract/delete.json";
            default:
                return super.getDeletePath();
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        // The bundle handed to the base handler is extended here and then passed to readyGo.
        super.onRecyclerItemClick(position, id, bundle);
        // This local type holds the row's contract_type string and shadows the int field. That is
        // why the field is read as this.type below.
        String type = JsonUtil.get(adapter.get(position), "contract_type");
        // Each known contract_type id maps to an outlay sub-type from 0 to 3; any other id leaves
        // it unset in the bundle. "tag" stays the form's mode (1002, detail).
        switch (type) {
            case "9085f728e3b14c5892f826bfe6c3a4cc":
                bundle.putInt("outlay_type", 0);
                break;
            // Example: on the outlay tab, a row carrying the second listed id gets outlay_type 1
            // and type 2. CreateContractActivity then reads sub-type 1 in getFormName and builds
            // the outlay form with it.
            case "f353c92758104438ad36e5d1f79b2629":
                bundle.putInt("outlay_type", 1);
                break;
            case "d6b8c440be904f88961c75ed3c301b4c":
                bundle.putInt("outlay_type", 2);
                break;
            case "d17ed8809d2c46a4bd6d11ea2f922705":
                bundle.putInt("outlay_type", 3);
                break;
            default:
                break;
        }
        // This runs after the switch, so every opened row carries the tab's type whatever its
        // contract_type was.
        bundle.putInt("type", this.type);
        readyGo(CreateContractActivity.class, bundle);
    }

    @Override
    public <D> void dataSuccess(int action, String hint, HttpResponse<D> response) {
        super.dataSuccess(action, hint, response);
        // Only action 1007 also closes all open items on the adapter, and it does so after the
        // base class has handled the response.
        if (action == 1007) {
            adapter.closeAllItems();
        }
    }

    @Override
    protected String getListPath() {
        // A type of 0 (before getPageTitle has run) falls to the base list path.
        switch (type) {
            case INCOME:
                return "projectincomecontract/pageList.json";
            case OUTLAY:
                return "projectspendcontract/pageList.json";
            default:
                return super.getListPath();
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        // Both contract kinds bind the same four text views from the same JSON keys. Any other
        // type binds nothing beyond what the base class does.
        switch (type) {
            case INCOME:
                holder.set(R.id.tv_type, "contract_type_name", data)
                        .set(R.id.tv_name, "contract_name", data)
                        .set(R.id.tv_code, "contract_code", data)
                        .set(R.id.tv_money, "contract_money", data);
                break;
            case OUTLAY:
                holder.set(R.id.tv_type, "contract_type_name", data)
                        .set(R.id.tv_name, "contract_name", data)
                        .set(R.id.tv_code, "contract_code", data)
                        .set(R.id.tv_money, "contract_money", data);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_contract;
    }

    @Override
    protected int getLayoutId() {
        // The fragment reuses the fragment_safe_disclose layout. That layout must contain the
        // tv_add and ll_search views that init and showTypePop look up.
        return R.layout.fragment_safe_disclose;
    }
}
