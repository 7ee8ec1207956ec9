/*
 * Lists the current project's data records, filtered by the search text and a chosen data type,
 * and starts the create flow for new records. Two type pickers share this class. The one on tv_one
 * sets data_type, which getJsonParam sends with the list query. The one on tv_add stores the
 * chosen type in key and calls loadMultiType. That request returns under TAG_DICT, and dataSuccess
 * uses the flows it gets back to decide which screen opens next.
 */
package com.rallanix.module.saas.projectmanage.datainfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.auditor.SelectAuditorTypeActivity;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.List;
import java.util.Map;

public class DataListFragment extends FormRecyclerFragment {
    /**
     * Tag for the approval-flow request, so dataSuccess can tell its response apart from the list
     * response, which loadData requests with tag 1006.
     */
    private static final int TAG_DICT = 100289;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    String data_type = "";
    /**
     * Set by loadMultiType and read later by dataSuccess, which forwards it when more than one
     * flow comes back.
     */
    String busi_code;
    private EditText et_all_search;
    private boolean isLlFilterVisiblity;
    private String key;//此key也是data_type

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The add button does not open the create screen directly. It first asks for a data type,
        // then looks up the approval flows for that type.
        view.findViewById(R.id.tv_add).setOnClickListener((v) -> showTypePop(1));
        if (GlobalVariable.getInstance().isRead_only_project())
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索资料名称");
        // Pressing the filter button refreshes the list with whatever search text is currently
        // typed.
        view.findViewById(R.id.tv_filter).setOnClickListener((v) -> autoRefresh());
        initFilterLayout(view);
    }

    /**
     * Maps a type code to its busi_code: codes "1" to "7" and "99" each have one, so "3" gives
     * saas_project_file_fg_sp. Any other code, including null, shows a toast and returns before
     * any request is made. busi_code keeps its previous value in that case.
     */
    private void loadMultiType(String type) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        if (TextUtils.equals(type, "1")) {
            busi_code = "saas_project_file_kg_sp";
        } else if (TextUtils.equals(type, "2")) {
            busi_code = "saas_project_file_tg_sp";
        } else if (TextUtils.equals(type, "3")) {
            busi_code = "saas_project_file_fg_sp";
        } else if (TextUtils.equals(type, "4")) {
            busi_code = "saas_project_file_gzlxd_sp";
        } else if (TextUtils.equals(type, "5")) {
            busi_code = "saas_project_file_sjbg_sp";
        } else if (TextUtils.equals(type, "6")) {
            busi_code = "saas_project_file_sgqz_sp";
        } else if (TextUtils.equals(type, "7")) {
            busi_code = "saas_project_file_jgysbg_sp";
        } else if (TextUtils.equals(type, "99")) {
            busi_code = "saas_project_file_else_sp";
        } else {
            ToastUtil.show("请选择资料类型");
            return;
        }
        params.put("busi_code", busi_code);
        // Asks for the flows of this busi_code. The result is a list of JSON objects that
        // dataSuccess reads when the tag is TAG_DICT.
        presenter.fetchData(TAG_DICT, "flowinfo/listByBusiCodeAndUserId.json", params, true, new TypeToken<List<JsonObject>>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int tag, String message, HttpResponse<D> entity) {
        // Responses with any other tag are handled only by the superclass.
        super.dataSuccess(tag, message, entity);
        if (tag == TAG_DICT) {
            Bundle bundle = new Bundle();
            // key holds the type chosen in the tv_add picker. It goes into every branch below.
            bundle.putString("key", key);
            // A null or empty result means no approval flow applies, so the create screen opens
            // with only the type.
            if (TextUtil.isNullOrEmply(entity.getResult())) {
                create(CreateDataInfoActivity.class, bundle);
            } else {
                List<JsonObject> auditorType = (List<JsonObject>) entity.getResult();
                if (TextUtil.isNullOrEmply(auditorType)) {
                    create(CreateDataInfoActivity.class, bundle);
                } else if (auditorType.size() == 1) {
                    JsonObject jsonObject = auditorType.get(0);
                    String pid = JsonUtil.get(jsonObject, "pid");
                    String flow_name = JsonUtil.get(jsonObject, "flow_name");
                    String org_id = JsonUtil.get(jsonObject, "org_id");
                    bundle.putString("flow_id", pid);
                    bundle.putString("flow_name", flow_name);
                    bundle.putString("org_id", org_id);
                    bundle.putBoolean("isMulti", true);
                    create(CreateDataInfoActivity.class, bundle);
                } else {
                    bundle.putString("busi_code", busi_code);
                    readyGo(SelectAuditorTypeActivity.class, bundle);
                }
            }

        }
    }

    private void initFilterLayout(View view) {
        TextView tvMore = (TextView) view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(view1 -> filterSearch());
        // tv_one acts as the data-type filter selector. Its label changes to the chosen type's
        // value once one is picked.
        tvOne.setText("资料类型");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_datainfo;
    }

    @Override
    protected String getOrderName() {
        // Together with getOrderType, sorts the list by create_time in descending order, newest
        // first.
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getListPath() {
        return "projectdata/pageListByPhone.json";
    }

    @Override
    protected String getDeletePath() {
        return "projectdata/delete.json";
    }

    @OnClick(R.id.tv_one)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                // getDataTypes(true) supplies the filter's type list. The add flow and row labels
                // use getDataTypes(false) instead.
                showTypePop(MapConstants.getDataTypes(true));
                break;
        }
    }

    private void showTypePop(Map<String, String> dataTypes) {
        MapDialogFragment mapDialogFragment = MapDialogFragment.newInstance(dataTypes);
        mapDialogFragment.setOnMapClickListener((key, value) -> {
            // The chosen key becomes the data_type filter, and the list reloads right away with
            // it.
            this.data_type = key;
            tvOne.setText(value);
            autoRefresh();
        });
        mapDialogFragment.show(getFragmentManager());
    }

    /**
     * Toggles the filter panel. The flag starts false, so the first tap shows the panel, the
     * second hides it, and so on.
     */
    public void filterSearch() {
        int visiblity = isLlFilterVisiblity ? View.GONE : View.VISIBLE;
        llFilter.setVisibility(visiblity);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected String getJsonParam() {
        // Search text is trimmed, so a search of only spaces sends an empty data_name.
        String data_name = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        Project currentProject = DBManager.getInstance(activity).queryProject();
        // When no project is stored, project_id is left out of the query rather than sent empty.
        if (currentProject != null) {
            jsonObject.addProperty("project_id", currentProject.getPid());
        }
        jsonObject.addProperty("data_name", data_name);
        // data_type starts as "" until a type is picked from the tv_one filter.
        jsonObject.addProperty("data_type", data_type);
        return jsonObject.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject json, int position) {
        super.onBindViewHolder(holder, json, position);
        // This local data_type shadows the field. It turns the row's type code into its display
        // label through getDataTypes(false).
        String data_type = MapConstants.getDataTypes(false).get(JsonUtil.get(json, "data_type"));
        String data_status = JsonUtil.get(json, "data_status");
        TextView state = (TextView) holder.getView(R.id.state);
        // In a read-only project the delete control is always hidden. Otherwise the row's status
        // decides the state colour and whether delete is shown.
        if (!GlobalVariable.getInstance().isRead_only_project()) {
            stateColor(data_status, state);
            swipeVisibility(data_status, holder.getView(R.id.iv_delete));
        } else {
            holder.setVisibility(R.id.iv_delete, View.GONE);
        }
        holder
                .set(R.id.title, "data_name", json)
                .set(R.id.data_type, data_type)
                .set(R.id.time, "data_time", json);
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // The list request uses tag 1006, not TAG_DICT, so list responses never reach the
        // flow-handling branch in dataSuccess.
        presenter.fetchData(1006, getListPath(), params, true, getType());
    }

    /**
     * Only an argument of 1 goes on to loadMultiType. The only caller, the add button, passes 1.
     * The chosen key is stored either way, for use in dataSuccess.
     */
    private void showTypePop(int isSelectionSingle) {
        MapDialogFragment mapDialogFragment = MapDialogFragment.newInstance(MapConstants.getDataTypes(false));
        mapDialogFragment.setOnMapClickListener((key, value) -> {
            this.key = key;
            if (isSelectionSingle == 1) {
                loadMultiType(key);
            }
        });
        mapDialogFragment.show(getFragmentManager());
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Opening an existing row passes that row's own type and status. When the row has a
        // flow_id, it also passes the flow with isMulti set, as the new-record path does after a
        // single flow is found.
        bundle.putString("key", JsonUtil.get(adapter.get(position), "data_type"));
        bundle.putString("data_status", JsonUtil.get(adapter.get(position), "data_status"));
        String flow_id = JsonUtil.get(adapter.get(position), "flow_id");
        if (!TextUtil.isNullOrEmply(flow_id)) {
            bundle.putString("flow_id", flow_id);
            bundle.putBoolean("isMulti", true);
        }
        readyGo(CreateDataInfoActivity.class, bundle);
    }
}
