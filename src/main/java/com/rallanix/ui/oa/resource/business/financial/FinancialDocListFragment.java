/*
 * Lists the document templates of one bank, either credit documents or loan-use documents, chosen
 * by the "type" argument that newInstance sets. The list request and the add and open actions all
 * send the bank id from the host activity together with sx_yk.
 */
package com.rallanix.ui.oa.resource.business.financial;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

public class FinancialDocListFragment extends FormRecyclerFragment {
    private EditText et_all_search;
    /**
     * Assigned only in getPageTitle, so getParam, the add button and item clicks depend on
     * getPageTitle having run first.
     */
    String sx_yk;//1授信资料2用款资料

    @Override
    public String getPageTitle() {
        // Any type other than "1", including a missing one, gets the second title.
        sx_yk = getArguments().getString("type");//1授信资料2用款资料
        if ("1".equals(sx_yk)) {
            return "授信资料模板";
        } else {
            return "用款资料模板";
        }
    }
    /**
     * The type is stored in the fragment's arguments and read back in getPageTitle.
     */
    public static FinancialDocListFragment newInstance(String type) {
        FinancialDocListFragment fragment = new FinancialDocListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getJsonParam() {
        return getParam();
    }

    //请求参数
    private String getParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bank_id", getActivity().getIntent().getStringExtra("pid"));
        jsonObject.addProperty("sx_yk", sx_yk);//1授信资料2用款资料
        return jsonObject.toString();
    }

    @Override
    protected String getOrderName() {
        return "doc_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索资料名称");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        // The search text typed into et_all_search does not go into getParam, so the button only
        // reloads the list.
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
        view.findViewById(R.id.tv_add).setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            bundle.putString("bank_id", getActivity().getIntent().getStringExtra("pid"));
            bundle.putString("sx_yk", sx_yk);//1授信资料,2用款资料
            create(CreateFinancialDocActivity.class, bundle);
        });
    }


    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        holder.setVisibility(R.id.create, false);
        // Rows are numbered from 1, so position 0 with doc_name "Form" shows "(1) Form".
        holder.set(R.id.name, "(" + (position + 1) + ") " + JsonUtil.get(data, "doc_name"))
                .set(R.id.company_name, "creator_name", data);
    }

    @Override
    public void onRecyclerItemClick(int position, String parentId, Bundle data) {
        super.onRecyclerItemClick(position, parentId, data);
        // For an existing item the bank id comes from the row itself, not from the intent as in
        // the add flow.
        data.putString("bank_id", JsonUtil.get(adapter.get(position), "bank_id"));
        data.putString("sx_yk", sx_yk);
        readyGo(CreateFinancialDocActivity.class, data);
    }

    @Override
    protected String getDeletePath() {
        return "targetbankdoc/delete.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_financial_doc;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "targetbankdoc/pageList.json";
    }
}
