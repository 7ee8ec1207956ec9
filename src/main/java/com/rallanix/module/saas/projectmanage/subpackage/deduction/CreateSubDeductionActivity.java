/*
 * Screen for creating, editing or viewing a subcontract deduction record, built on FormActivity's
 * generic form flow. Outside detail mode it first fetches a payment-type dictionary. When a
 * flow_id came in the intent, it then fetches that flow's audit options before drawing the form,
 * so the form and an extra audit-flow item appear only after both replies. data_status is set from
 * the intent or by the save and commit buttons; it decides which menu item and button bar show and
 * is sent with each save. flow_id goes to the server and on to the edit screen.
 */
package com.rallanix.module.saas.projectmanage.subpackage.deduction;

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

public class CreateSubDeductionActivity extends FormActivity {

    /**
     * Record status: "0" for a draft or "1" for a submit when set by the buttons. Values from the
     * list can also be "reject" or "pass".
     */
    String data_status;
    /**
     * Audit flow id. When non-empty it adds the audit-options request, the audit item and the
     * flow_id save parameter.
     */
    String flow_id;

    /**
     * Sets the status before save(), so the saved status matches the button: "0" for save, "1" for
     * commit. Any other view id keeps the previous status.
     */
    @OnClick({R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            // 存草稿
            case R.id.btn_save:
                data_status = "0";
                break;
            // 提交
            case R.id.btn_commit:
                data_status = "1";
                break;
        }
        save();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save item becomes an Edit action only in detail mode for a draft ("0") or rejected
        // record; otherwise it is hidden. A read-only project hides it in every case.
        if (tag == TAG_DETAIL && ("0".equals(data_status) || "reject".equals(data_status)))
            menu.findItem(R.id.save).setTitle("编辑");
        else
            menu.findItem(R.id.save).setVisible(false);
        if (GlobalVariable.getInstance().isRead_only_project())
            menu.findItem(R.id.save).setVisible(false);

        return true;
    }

    /**
     * Shows the save/commit bar only when the record is neither submitted ("1") nor passed, the
     * screen is not in detail mode and the project is not read-only. Each later check can hide the
     * bar again.
     */
    private void initShowAdd() {
        if ("1".equals(data_status) || "pass".equals(data_status))
            findView(R.id.ll_save).setVisibility(View.GONE);
        else
            findView(R.id.ll_save).setVisibility(View.VISIBLE);
        if (tag == TAG_DETAIL)
            findView(R.id.ll_save).setVisibility(View.GONE);
        if (GlobalVariable.getInstance().isRead_only_project())
            findView(R.id.ll_save).setVisibility(View.GONE);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The bar reads data_status and tag, so it is set once here and not refreshed when a
        // button later changes data_status.
        initShowAdd();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Null when the caller passes no status. Null counts as neither submitted nor draft, so
        // the bar shows (outside detail mode) and the Edit item stays hidden.
        data_status = getIntent().getStringExtra("data_status");
        flow_id = intent.getStringExtra("flow_id");
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("data_status", data_status);
        // Only a non-empty flow id is sent, so records without an audit flow omit the key.
        if (!TextUtil.isNullOrEmply(flow_id))
            params.put("flow_id", flow_id);
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        // Carries flow_id into the edit screen so it keeps the same audit flow.
        bundle.putString("flow_id", flow_id);
    }

    /**
     * Payment-type dictionary entries for the form. Stays null in detail mode, because the
     * dictionary is only fetched when creating or editing.
     */
    private List<ProjectType> payType;

    @Override
    protected void loadOther() {
        // Creating or editing needs the dictionary first; its reply in dataSuccess calls showView.
        // Detail mode keeps the base loading.
        if (tag != TAG_DETAIL) {
            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("dict_type_id", "fd48a11849984ba8bdcbfd12ffd23726");
            presenter.fetchData(TAG_DICT, "dict/list.json", params);
        } else
            super.loadOther();
    }

    @Override
    protected void showView() {
        // With a flow id, drawing waits for the audit-options reply. dataSuccess and showError
        // then call super.showView directly, bypassing this check so the request is not sent
        // again.
        if (!TextUtil.isNullOrEmply(flow_id))
            loadMulti();//审核流程
        else
            super.showView();
    }

    private void loadMulti() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // Asks for the first page of up to 1000 audit options for this record (pid) in this flow,
        // so all options come in one reply unless there are more than 1000.
        params.put("draw", 1);
        params.put("start", 0);
        params.put("length", 1000);
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("busi_id", pid);
        jsonParam.addProperty("flow_id", flow_id);
        params.put("jsonParam", jsonParam.toString());
        presenter.fetchData3(TAG_LIST, "flownode/pageListOfCheckOption.json", params, false);
    }

    /**
     * Audit options from the TAG_LIST reply. Null until then, and still null if that request
     * failed.
     */
    private List<MultipleBean> auditorMultiBeans;

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        // payType may be null here in detail mode.
        return FormUtil.getSubDeductionComponentConfigs(data, payType, attaches);
    }

    @Override
    public void showError(int action, String code, boolean errorShow, String error) {
        super.showError(action, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (action == TAG_LIST)
            super.showView();
    }

    @Override
    public void dataSuccess(int action, String message, JsonElement result) {
        super.dataSuccess(action, message, result);
        if (action == TAG_DICT) {
            // Parses the dictionary reply as a list, then re-enters showView, which either starts
            // the audit-options request or draws the form.
            payType = new Gson().fromJson(result, new TypeToken<List<ProjectType>>() {
            }.getType());
            showView();
        }
        if (action == TAG_LIST) {
            // The reply is a paged DataList; only its data list is kept.
            auditorMultiBeans = ((DataList) new Gson().fromJson(result, new TypeToken<DataList<AuditorMultiBean>>() {
            }.getType())).getData();
            super.showView();
        }
    }

    @Override
    protected void showadd() {
        super.showadd();
        // Without a flow id no audit item is added. Otherwise an audit-flow item built from
        // auditorMultiBeans is appended after the base items and tracked in componentItemViews
        // with them.
        if (TextUtil.isNullOrEmply(flow_id))
            return;
        ComponentConfig config = new ComponentConfig().setTitle("审核流程").setType(ComponentType.AUDITOR_MULTI).setAuditorMulti(auditorMultiBeans);
        AbsComponentItemView itemView = ComponentFactory.getItemView(activity, config, TAG_CREATE);
        linearLayout.addView(itemView.getRootView());
        componentItemViews.add(itemView);
    }

    @Override
    protected String getCreatePath() {
        return "projectfbcut/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "projectfbcut/getByID.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @Override
    protected String getModuleName() {
        return "sub_deduction";
    }


    @Override
    protected String getFormName() {
        return "分包扣款";
    }

    @Override
    protected String getUpdatePath() {
        return "projectfbcut/update.json";
    }

}
