/*
 * Drives the subcontract-fine form: it gives the FormActivity base its endpoint paths and
 * component configs, and decides how and when the form is drawn. In create or edit mode, loadOther
 * first fetches a dictionary list into payType. That response calls showView, which loads the
 * audit nodes first when a flow_id came in through initParams. Their arrival, or a failed request,
 * then calls the base showView. showadd adds an auditor item built from those nodes. data_status
 * is read from the intent, overwritten by the save and commit buttons, and added to each create or
 * update request's params.
 */
package com.rallanix.module.saas.projectmanage.subpackage.fine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.AuditorMultiBean;
import com.rallanix.bean.DataList;
import com.rallanix.bean.MultipleBean;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.util.List;
import java.util.Map;

public class CreateSubFineActivity extends FormActivity {
    /**
     * Dictionary entries that the form components are built from; stays null in detail mode, where
     * loadOther skips the dictionary request.
     */
    private List<ProjectType> payType;

    /**
     * Record status: read from the launch intent, where "0", "1", "reject" and "pass" are the
     * values checked here, then overwritten with "0" or "1" by the buttons; it drives the menu and
     * button-bar visibility and is sent as a request param.
     */
    String data_status;
    /**
     * Approval flow id; when non-empty it adds the audit-node request, the auditor item and a
     * flow_id request param, and it is put into the edit bundle.
     */
    String flow_id;
    /**
     * Audit nodes parsed from the TAG_LIST response; stays null if that request failed, and
     * showadd still hands it to the auditor component.
     */
    private List<MultipleBean> auditorMultiBeans;

    // "0" saves a draft, "1" submits
    @OnClick({R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(View view) {
        // The status is set before save() so that addOtherEditOrCreateParams sends the button's
        // value rather than the one from the intent.
        switch (view.getId()) {
            case R.id.btn_save:
                data_status = "0";
                break;

            case R.id.btn_commit:
                data_status = "1";
                break;
        }
        save();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The menu item becomes an edit action only when viewing a draft ("0") or rejected record;
        // every other case hides it.
        if (tag == TAG_DETAIL && ("0".equals(data_status) || "reject".equals(data_status))) {
            menu.findItem(R.id.save).setTitle("编辑");

        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        // Read-only projects hide the item whatever the branch above decided.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }
    /**
     * The checks run in order and each later one can only hide the bar: a submitted ("1") or
     * passed record, detail mode or a read-only project each leaves it hidden.
     */
    private void initShowAdd() {
        if ("1".equals(data_status) || "pass".equals(data_status)) {
            findView(R.id.ll_save).setVisibility(View.GONE);
        } else {
            findView(R.id.ll_save).setVisibility(View.VISIBLE);
        }
        if (tag == TAG_DETAIL) {
            findView(R.id.ll_save).setVisibility(View.GONE);
        }
        if (GlobalVariable.getInstance().isRead_only_project()) {
            findView(R.id.ll_save).setVisibility(View.GONE);
        }
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initShowAdd();
    }
    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject pObject) {
        return FormUtil.getSubFineComponentConfigs(pObject, payType,attaches);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @Override
    protected String getFormName() {
        return "分包罚款";
    }

    @Override
    protected String getModuleName() {
        return "sub_fine";
    }

    @Override
    protected String getCreatePath() {
        return "projectfbpenalty/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "projectfbpenalty/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return "projectfbpenalty/update.json";
    }

    @Override
    protected void initParams(Intent savedInstanceState) {
        super.initParams(savedInstanceState);
        data_status = getIntent().getStringExtra("data_status");
        // Fines created without an approval flow carry no flow_id extra, so this stays null.
        flow_id = savedInstanceState.getStringExtra("flow_id");
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("data_status", data_status);
        // Requests for a fine without a flow carry no flow_id key at all.
        if (!TextUtil.isNullOrEmply(flow_id)) {
            params.put("flow_id", flow_id);
        }

    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        bundle.putString("flow_id", flow_id);
    }

    @Override
    protected void loadOther() {
        // Outside detail mode the base loadOther is not called; the dictionary response in
        // dataSuccess takes over and calls showView.
        if (tag != TAG_DETAIL) {
            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("dict_type_id", "fd48a11849984ba8bdcbfd12ffd23726");
            presenter.fetchData(TAG_DICT, "dict/list.json", params);
        } else {
            super.loadOther();
        }
    }

    @Override
    protected void showView() {
        // with an approval flow, the audit nodes are loaded before the form is shown
        if (!TextUtil.isNullOrEmply(flow_id)) {
            loadMulti();
        } else {
            super.showView();
        }
    }

    /**
     * Asks for up to 1000 audit-option rows in a single page (draw 1, start 0), filtered by this
     * record's pid and flow_id; the answer comes back under TAG_LIST in dataSuccess or showError.
     */
    private void loadMulti() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("draw", 1);
        params.put("start", 0);
        params.put("length", 1000);
        JsonObject object = new JsonObject();
        object.addProperty("busi_id", pid);
        object.addProperty("flow_id", flow_id);
        params.put("jsonParam", object.toString());
        presenter.fetchData3(TAG_LIST,
                "flownode/pageListOfCheckOption.json", params, false);
    }

    @Override
    public void showError(int requestType, String code, boolean errorShow, String error) {
        super.showError(requestType, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (requestType == TAG_LIST)
            super.showView();
    }

    @Override
    public void dataSuccess(int requestType, String msg, JsonElement jsonElement) {
        super.dataSuccess(requestType, msg, jsonElement);
        // Calls this class's showView, not the base one, so a fine with a flow chains into
        // loadMulti before anything is drawn.
        if (requestType == TAG_DICT) {
            payType = new Gson().fromJson(jsonElement, new TypeToken<List<ProjectType>>() {
            }.getType());
            showView();
        }
        if (requestType == TAG_LIST) {
            DataList response = new Gson().fromJson(jsonElement, new TypeToken<DataList<AuditorMultiBean>>() {
            }.getType());
            auditorMultiBeans = response.getData();
            // The audit nodes are the last thing needed, so the base showView is called directly
            // here.
            super.showView();
        }
    }

    @Override
    protected void showadd() {
        super.showadd();
        // Fines without an approval flow get no auditor item.
        if (TextUtil.isNullOrEmply(flow_id)) return;
        ComponentConfig contractNameConfig = new ComponentConfig();
        contractNameConfig.setTitle("审核流程")
                .setType(ComponentType.AUDITOR_MULTI)
                .setAuditorMulti(auditorMultiBeans);
        // Built with TAG_CREATE and appended after the base items, so it sits at the end of the
        // form and is tracked in componentItemViews like the other items.
        AbsComponentItemView contractNameItem = ComponentFactory.
                getItemView(activity, contractNameConfig, TAG_CREATE);
        linearLayout.addView(contractNameItem.getRootView());
        componentItemViews.add(contractNameItem);
    }
}
