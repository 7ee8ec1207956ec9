/*
 * Shows the form for one safety record of the four kinds (disclosure, inspection, reform,
 * accident), for creating, viewing or editing it. It picks its server paths and form components by
 * a type integer from the intent. The type is assigned only inside getFormName, so getUpdatePath,
 * getCreatePath, getDetailUrl and getComponentConfig see a known type only after that method has
 * run. For a record tied to an approval flow (isMulti), loadOther fetches its audit options first.
 * Either the success or the error callback then draws the form, and showadd appends an audit-flow
 * component. Save and commit both call save() and differ only in the data_status they send.
 */
package com.rallanix.module.saas.projectmanage.projectsafe;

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
import com.rallanix.utils.GlobalVariable;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.util.List;
import java.util.Map;

public class CreateSafeInfoActivity extends FormActivity {
    /**
     * True when the record is tied to an approval flow. It switches loading to loadMulti, adds
     * flow_id to saves and appends the audit component; it defaults to false when the intent lacks
     * it.
     */
    private boolean isMulti;
    /**
     * Record status: "0" after a save and "1" after a commit. Values arriving from the intent,
     * such as "reject" or "pass", decide whether editing and the save bar are offered.
     */
    String data_status;
    /**
     * One of the SafeInfoListFragment type constants, or -1 when the intent lacks it; it stays 0
     * until getFormName assigns it.
     */
    private int type;
    /**
     * Audit options returned by the TAG_LIST request, handed to the audit component in showadd.
     */
    private List<MultipleBean> auditorMultiBeans;
    /**
     * Approval flow id from the intent. It is sent with saves only when isMulti is true, and it is
     * always part of the audit options query.
     */
    String flow_id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project;
    }

    /**
     * Both buttons set data_status before calling save(), so the same form is stored either as a
     * draft ("0") or as a submitted record ("1").
     */
    @OnClick({R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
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
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        bundle.putInt("type", type);
        bundle.putString("flow_id", flow_id);
        bundle.putBoolean("isMulti", isMulti);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item is shown, retitled as edit, only for a viewed record that is still a draft
        // or was rejected. A read-only project hides it in every case. A null status also hides
        // it.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // 1002: an existing record opened for viewing
        if (tag == TAG_DETAIL && ("0".equals(data_status) || "reject".equals(data_status))) {
            menu.findItem(R.id.save).setTitle("编辑");
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        if (GlobalVariable.getInstance().isRead_only_project()) {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    /**
     * The later checks override the first one: a draft opened in detail mode still hides the save
     * bar, and so does any record in a read-only project.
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
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The status is read through getIntent() while the flags come from the passed intent. A
        // missing status is null, which leaves the save bar visible outside detail and read-only
        // mode.
        data_status = getIntent().getStringExtra("data_status");
        isMulti = intent.getBooleanExtra("isMulti", false);
        flow_id = intent.getStringExtra("flow_id");
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> map) {
        super.addOtherEditOrCreateParams(map);
        // data_status goes with every create or update, while flow_id is added only for flow-bound
        // records.
        map.put("data_status", data_status);
        if (isMulti) {
            map.put("flow_id", flow_id);
        }
    }

    @Override
    protected void loadOther() {
        // Flow-bound records fetch their audit options in place of the base loading; the form is
        // drawn once that request answers.
        if (isMulti) {
            loadMulti();
        } else {
            super.loadOther();
        }
    }

    private void loadMulti() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        // Asks for the first page of check options, up to 1000 rows, for this record (busi_id =
        // pid) within its flow. A flow with up to 1000 options therefore comes back in one
        // response.
        map.put("draw", 1);
        map.put("start", 0);
        map.put("length", 1000);
        JsonObject json = new JsonObject();
        json.addProperty("busi_id", pid);
        json.addProperty("flow_id", flow_id);
        map.put("jsonParam", json.toString());
        presenter.fetchData3(TAG_LIST, "flownode/pageListOfCheckOption.json", map, false);
    }

    @Override
    public void showError(int tag, String code, boolean errorShow, String error) {
        super.showError(tag, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (tag == TAG_LIST)
            showView();
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement result) {
        super.dataSuccess(tag, msg, result);
        if (tag == TAG_LIST) {
            Gson gson = new Gson();
            // Gson parses the result into a DataList of AuditorMultiBean. Its list is then
            // reinterpreted through List<?> as List<MultipleBean> for the audit component before
            // the form is drawn.
            DataList<AuditorMultiBean> auditors = gson.fromJson(result, new TypeToken<DataList<AuditorMultiBean>>() {
            }.getType());
            List<AuditorMultiBean> auditorBeans = auditors.getData();
            auditorMultiBeans = (List<MultipleBean>) (List<?>) auditorBeans;
            showView();
        }
    }

    @Override
    protected String getUpdatePath() {
        // Each of the four types maps to its own module prefix. An unknown type, such as 0 before
        // getFormName runs or -1 from a missing extra, yields null.
        if (type == SafeInfoListFragment.DISCLOSE) {
            return "projectsafetydisclosure/update.json";
        } else if (type == SafeInfoListFragment.INSPECT) {
            return "projectsafetyinspect/update.json";
        } else if (type == SafeInfoListFragment.REFORM) {
            return "projectsafetyreform/update.json";
        } else if (type == SafeInfoListFragment.ACCIDENT) {
            return "projectsafetyaccident/update.json";
        }
        return null;
    }

    @Override
    protected String getCreatePath() {
        // Same type mapping as getUpdatePath, pointing at the insert endpoints.
        if (type == SafeInfoListFragment.DISCLOSE) {
            return "projectsafetydisclosure/insert.json";
        } else if (type == SafeInfoListFragment.INSPECT) {
            return "projectsafetyinspect/insert.json";
        } else if (type == SafeInfoListFragment.REFORM) {
            return "projectsafetyreform/insert.json";
        } else if (type == SafeInfoListFragment.ACCIDENT) {
            return "projectsafetyaccident/insert.json";
        }
        return null;
    }

    @Override
    protected String getDetailUrl() {
        // Same type mapping, pointing at the endpoints that load one record by id.
        if (type == SafeInfoListFragment.DISCLOSE) {
            return "projectsafetydisclosure/getByID.json";
        } else if (type == SafeInfoListFragment.INSPECT) {
            return "projectsafetyinspect/getByID.json";
        } else if (type == SafeInfoListFragment.REFORM) {
            return "projectsafetyreform/getByID.json";
        } else if (type == SafeInfoListFragment.ACCIDENT) {
            return "projectsafetyaccident/getByID.json";
        }
        return null;
    }

    @Override
    protected String getFormName() {
        // type is assigned here as a side effect, and every other type-dependent method relies on
        // it. A missing extra gives -1 and a null form name.
        type = getIntent().getIntExtra("type", -1);
        if (type == SafeInfoListFragment.DISCLOSE) {
            return "安全交底";
        } else if (type == SafeInfoListFragment.INSPECT) {
            return "安全检查";
        } else if (type == SafeInfoListFragment.REFORM) {
            return "安全整改";
        } else if (type == SafeInfoListFragment.ACCIDENT) {
            return "安全事故";
        }
        return null;
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        List<ComponentConfig> configs = null;
        // Chooses the FormUtil builder for the type, passing the record JSON and the attaches
        // list. No match leaves configs null.
        switch (type) {
            case SafeInfoListFragment.DISCLOSE:
                configs = FormUtil.getDiscloseComponentConfigs(jsonObject, attaches);
                break;
            case SafeInfoListFragment.INSPECT:
                configs = FormUtil.getInspectComponentConfigs(jsonObject, attaches);
                break;
            case SafeInfoListFragment.REFORM:
                configs = FormUtil.getReformComponentConfigs(jsonObject, attaches);
                break;
            case SafeInfoListFragment.ACCIDENT:
                configs = FormUtil.getAccidentComponentConfigs(jsonObject, attaches);
                break;
        }
        return configs;
    }

    @Override
    protected void showadd() {
        super.showadd();
        // Records outside a flow get only the base components.
        if (!isMulti) {
            return;
        }
        // The audit-flow component is added last, below the base form, and is registered in
        // componentItemViews along with the other components.
        ComponentConfig componentItemConfig = new ComponentConfig()
                .setTitle("审核流程").setType(ComponentType.AUDITOR_MULTI)
                .setAuditorMulti(auditorMultiBeans);
        AbsComponentItemView itemView = ComponentFactory.getItemView(activity, componentItemConfig, TAG_CREATE);
        linearLayout.addView(itemView.getRootView());
        componentItemViews.add(itemView);
    }

    @NonNull
    @Override
    protected String getModuleName() {
        return "saas_project_safe_module";
    }
}
