/*
 * Shows a project log form in create, edit or detail mode on top of FormActivity, which loads,
 * draws and saves through the hooks overridden here. Intent extras set data_status, flow_id and
 * isMulti. These decide which buttons and menu items show and what save sends. Outside detail mode
 * a dictionary list is fetched first and kept as weathers for the form fields. When isMulti is
 * set, the audit options for this log and flow are fetched before the form is drawn, and a
 * multi-auditor component is appended below the regular fields.
 */
package com.rallanix.module.saas.projectmanage.projectlog;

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
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.util.List;
import java.util.Map;

public class CreateProjectLogActivity extends FormActivity {

    /**
     * True when the log goes through an audit flow; it adds the options request, the flow_id
     * parameter and the multi-auditor component.
     */
    private boolean isMulti;
    /**
     * Audit options from the TAG_LIST response; stays null if that request fails, and showadd
     * passes it on as it is.
     */
    private List<MultipleBean> auditorMultiBeans;
    /**
     * Dictionary items from the TAG_DICT response, handed to FormUtil for the form fields; stays
     * null in detail mode, where the dictionary is not fetched.
     */
    private List<ProjectType> weathers;
    String flow_id;
    /**
     * Status string: the two buttons write "0" or "1", while the intent may also bring "reject" or
     * "pass"; menu and button bar visibility depend on it.
     */
    String data_status;
    @OnClick({R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(View view) {
        int vid = view.getId();
        switch (vid) {
            case R.id.btn_save:
                data_status = "0";
                break;
            case R.id.btn_commit:
                data_status = "1";
                break;
        }
        // data_status must be set before save(), because addOtherEditOrCreateParams copies this
        // field into the request map.
        save();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @Override
    protected String getUpdatePath() {
        return "projectlog/update.json";
    }

    @Override
    protected String getCreatePath() {
        return "projectlog/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "projectlog/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "施工日志";
    }

    @Override
    protected String getModuleName() {
        return "project_log";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Only a detail view of a draft ("0") or rejected log gets the item, retitled for editing;
        // every other case hides it, and a read-only project hides it regardless.
        if (tag==TAG_DETAIL &&("0".equals(data_status)|| "reject".equals(data_status))){
            menu.findItem(R.id.save).setTitle("编辑");
        }else {
            menu.findItem(R.id.save).setVisible(false);
        }
        if (GlobalVariable.getInstance().isRead_only_project()) {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }
    private void initShowAdd() {
        // The save/commit bar hides for committed ("1") or passed logs, in detail mode and for
        // read-only projects; the later checks override the first branch.
        if ("1".equals(data_status)||"pass".equals(data_status)){
            findView(R.id.ll_save).setVisibility(View.GONE);
        }else {
            findView(R.id.ll_save).setVisibility(View.VISIBLE);
        }
        if (tag==TAG_DETAIL){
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
    protected void initParams(Intent intent) {
        super.initParams(intent);

        // A missing extra leaves data_status null, which matches none of the status strings: the
        // menu item is hidden and the save bar stays visible unless detail mode or a read-only
        // project hides it.
        data_status = getIntent().getStringExtra("data_status");
        isMulti = intent.getBooleanExtra("isMulti", false);
        flow_id = intent.getStringExtra("flow_id");
    }

    @Override
    protected void loadOther() {
        // Outside detail mode the form is drawn only once the TAG_DICT response arrives, through
        // dataSuccess calling showView.
        if (tag != TAG_DETAIL) {
            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("dict_type_id", "4e6e99b7922149308c59a98b944dad43");
            presenter.fetchData(TAG_DICT, "dict/list.json", params);
        } else {
            super.loadOther();
        }
    }

    @Override
    protected void showView() {
        // With isMulti the form waits for the audit options; dataSuccess or showError then calls
        // super.showView directly, because calling this override again would start another fetch.
        if (isMulti) {
            loadMulti();
        } else {
            super.showView();
        }
    }

    @Override
    public void showError(int tag, String code, boolean errorShow, String error) {
        super.showError(tag, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (tag == TAG_LIST)
            super.showView();
    }

    @Override
    public void dataSuccess(int tag, String message, JsonElement dataJsonObject) {
        super.dataSuccess(tag, message, dataJsonObject);
        if (tag == TAG_DICT) {
            weathers = new Gson().fromJson(dataJsonObject,
                    new TypeToken<List<ProjectType>>() {
                    }.getType());
            showView();
        }
        if (tag == TAG_LIST) {
            DataList<AuditorMultiBean> beans = new Gson().fromJson(dataJsonObject,
                    new TypeToken<DataList<AuditorMultiBean>>() {
                    }.getType());
            // Stored through a raw List so the AuditorMultiBean payload fits the
            // List<MultipleBean> field.
            auditorMultiBeans = (List) beans.getData();
            super.showView();
        }
    }

    private void loadMulti() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // One request of up to 1000 rows (start 0, length 1000) fetches the options at once; no
        // further pages are requested.
        params.put("draw", 1);
        params.put("start", 0);
        params.put("length", 1000);
        JsonObject jsonObject = new JsonObject();
        // busi_id is the inherited pid of the log and flow_id comes from the intent; both go
        // inside the jsonParam string.
        jsonObject.addProperty("busi_id", pid);
        jsonObject.addProperty("flow_id", flow_id);

        params.put("jsonParam", jsonObject.toString());
        presenter.fetchData3(TAG_LIST, "flownode/pageListOfCheckOption.json", params, false);

    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> map) {
        super.addOtherEditOrCreateParams(map);
        map.put("data_status", data_status);
        // flow_id is sent only on the audit-flow path; data_status is sent either way.
        if (isMulti) {
            map.put("flow_id", flow_id);
        }
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        // Carries the flow settings to the edit screen so it takes the same audit-flow path.
        bundle.putString("flow_id", flow_id);
        bundle.putBoolean("isMulti", isMulti);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject itemJson) {
        return FormUtil.getProjectLogComponentConfig(itemJson, weathers, attaches);
    }

    @Override
    protected void showadd() {
        super.showadd();
        if (!isMulti) return;
        // Built in TAG_CREATE mode whatever the screen mode, and added to componentItemViews
        // alongside the regular fields.
        ComponentConfig config = new ComponentConfig().setTitle("审核流程").setType(ComponentType.AUDITOR_MULTI).setAuditorMulti(auditorMultiBeans);

        AbsComponentItemView multiView = ComponentFactory.getItemView(activity, config, TAG_CREATE);
        linearLayout.addView(multiView.getRootView());
        componentItemViews.add(multiView);
    }
}
