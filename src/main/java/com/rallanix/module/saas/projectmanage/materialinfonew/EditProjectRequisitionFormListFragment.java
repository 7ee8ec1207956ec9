/*
 * Lets the user pick cost items from a project's budget for a requisition form and hands the picks
 * back to the calling activity. newInstance packs the project id, form id, product code and the
 * already-picked list into the arguments. initParams unpacks them and indexes the list by
 * direct_cost_id into mSelectedMaps, which every later step reads and writes. The list comes from
 * projectdirectcost/pageListByProjectId.json, filtered by the search box text. Each row's add
 * button puts a new bean into the map, and the commit button copies the map back into the list and
 * returns it with RESULT_OK.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.app.Activity;
import android.content.Intent;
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
import com.rallanix.bean.ProjectDirectCostEditBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * 描述：添加项目领料单 选择项目预算
 */

public class EditProjectRequisitionFormListFragment extends FormRecyclerFragment {

    private EditText et_all_search;
    private TextView tvSelect;
    private String project_id;
    private String product_code;
    private String requisition_form_id;//领料单id


    /**
     * Picked items as received from the caller and, after commit, as returned; the same list
     * object is cleared and refilled, so its order follows the map's.
     */
    private ArrayList<ProjectDirectCostEditBean> mSelectedLists;
    /**
     * Picked items keyed by direct_cost_id; the linked map keeps insertion order, and a second put
     * for the same id replaces the value without adding an entry.
     */
    LinkedHashMap<String, ProjectDirectCostEditBean> mSelectedMaps;


    /**
     * The argument keys written here must match those read in initParams, and "EXTRA_PROJECT_DIC"
     * is also the key of the result intent built on commit.
     */
    public static EditProjectRequisitionFormListFragment newInstance(String project_id, String
            requisition_form_id, String product_code,
                                                                     ArrayList<ProjectDirectCostEditBean>
                                                                             pList) {
        EditProjectRequisitionFormListFragment fragment = new EditProjectRequisitionFormListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("project_id", project_id);
        bundle.putString("requisition_form_id", requisition_form_id);
        bundle.putString("KEY_PRODUCT_CODE", product_code);
        bundle.putParcelableArrayList("EXTRA_PROJECT_DIC", pList);
        LogUtil.w("product_code:" + product_code + " ----newInstance:" + pList.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        project_id = getArguments().getString("project_id");
        product_code = getArguments().getString("KEY_PRODUCT_CODE");
        requisition_form_id = getArguments().getString("requisition_form_id");
        mSelectedLists = getArguments().getParcelableArrayList("EXTRA_PROJECT_DIC");
        LogUtil.w("project_id:" + project_id + "--requisition_form_id:" +
                requisition_form_id + "---product_code:" + product_code + "--mSelectedLists:" + mSelectedLists);
        // A missing list becomes empty, so the indexing loop and the commit step can run without
        // null checks.
        if (mSelectedLists == null) {
            mSelectedLists = new ArrayList<>();
        }

        // Indexing by direct_cost_id folds repeated ids: with two entries of id "A", the later
        // entry's value is kept at the first entry's position, so the count label and the returned
        // list hold one item for "A".
        mSelectedMaps = new LinkedHashMap<>();
        for (int i = 0; i < mSelectedLists.size(); i++) {
            mSelectedMaps.put(mSelectedLists.get(i).direct_cost_id, mSelectedLists.get(i));
        }

        LogUtil.w("product_code:" + product_code + " ----mSelectedMaps.values():" + mSelectedMaps.values().toString());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_commit_desc;
    }

    @Override
    protected String getOrderName() {
        return "order_no";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getListPath() {
        return "projectdirectcost/pageListByProjectId.json";
    }

    @Override
    protected String getJsonParam() {
        // The search text is read each time the base class asks for request parameters, so the
        // search button, which calls autoRefresh, reloads with whatever is typed at that moment.
        String name = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        // For project "p1" and the search text "steel", the body is
        // {"project_id":"p1","product_name":"steel"}.
        jsonObject.addProperty("project_id", project_id);
        jsonObject.addProperty("product_name", name);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        et_all_search = (EditText) rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索物资名称");
        TextView tvFilter = (TextView) rootView.findViewById(R.id.tv_filter);
        tvFilter.setText("搜索");
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setOnClickListener(view -> autoRefresh());
        // The add button in the page layout is hidden; adding happens per row in onBindViewHolder.
        rootView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        tvSelect = (TextView) rootView.findViewById(R.id.tv_desc);
        // At start the label shows the map size, which is the number of distinct ids passed in,
        // not the size of the incoming list.
        tvSelect.setText("已选物资种类:" + mSelectedMaps.size() + "项");
        rootView.findViewById(R.id.btn_commit).setOnClickListener(new
                                                                          View.OnClickListener() {
                                                                              @Override
                                                                              public void
                                                                              onClick(View view) {
                                                                                  // Clearing and refilling from the map makes the
                                                                                  // result hold each picked id exactly once, in the
                                                                                  // order it was first added.
                                                                                  mSelectedLists.clear();
                                                                                  mSelectedLists.addAll(mSelectedMaps.values()); //拿ListMap里边的数据到acti的list集合里边
                                                                                  LogUtil.w
                                                                                          ("-------点击确认" +
                                                                                                  "后已选列表:" +
                                                                                                  mSelectedLists.toString());
                                                                                  Intent i =
                                                                                          new
                                                                                                  Intent();
                                                                                  i.putParcelableArrayListExtra
                                                                                          ("EXTRA_PROJECT_DIC",
                                                                                                  mSelectedLists);
                                                                                  // The result is set before finish so the caller's
                                                                                  // onActivityResult receives RESULT_OK together with
                                                                                  // the list.
                                                                                  getActivity().setResult(Activity.RESULT_OK, i);
                                                                                  getActivity().finish();
                                                                              }
                                                                          });
    }


    //绑定条目
    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject json,
                                 int position) {
        super.onBindViewHolder(holder, json, position);
        // The available-quantity text joins number and unit with no space, so "10" and "kg" show
        // as "可申请数量：10kg".
        holder.set(R.id.tv_type, String.format(Locale.getDefault(), "规格型号：%s", JsonUtil.get(json, "product_model")))
                .set(R.id.tv_num, String.format(Locale.getDefault(), "可申请数量：%s%s", JsonUtil.get(json, "product_num"), JsonUtil.get(json, "product_unit")))
                .set(R.id.tv_name, "product_name", json)
                .set(R.id.tv_posi, "" + (position + 1));
        holder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断已选物资中是否已有该条
                ToastUtil.show(activity, "已添加");
                // A row whose pid is already a key leaves the stored bean untouched, so tapping
                // add twice keeps one entry.
                if (mSelectedMaps.containsKey(JsonUtil.get(json, "pid"))) {
                    return;
                }
                //未存在,实例化bean对象,赋值后 直接添加到要返回的选中listMap<>里边
                ProjectDirectCostEditBean bean = new ProjectDirectCostEditBean();
                bean.project_id = project_id;
                bean.requisition_form_id = requisition_form_id;
                bean.product_code = product_code;
                bean.product_name = JsonUtil.get(json, "product_name");
                bean.product_model = JsonUtil.get(json, "product_model");
                bean.product_unit = JsonUtil.get(json, "product_unit");
                bean.product_demand = JsonUtil.get(json, "product_demand");
                // cost_num keeps the row's product_num, the quantity available for requisition,
                // while the bean's own product_num starts empty for the previous screen to fill
                // in.
                bean.cost_num = JsonUtil.get(json, "product_num");//获取的是数据条设计的领用数量
                bean.direct_cost_id = JsonUtil.get(json, "pid");
                bean.product_num = "";//编辑上一个界面数量

                // The key is the row's pid, the same value initParams read from direct_cost_id, so
                // items passed in and items added here are matched against each other.
                mSelectedMaps.put(bean.direct_cost_id, bean);
                LogUtil.w("----点击添加按钮:" + bean.toString());
                // The label is refreshed only after an actual insert, since the duplicate case
                // returns earlier.
                tvSelect.setText("已选物资种类:" + mSelectedMaps.size() + "项");
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_requisition_form;
    }
}
