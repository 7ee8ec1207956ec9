/*
 * Form screen for filing an appeal against one day's attendance result. initParams reads the date,
 * flow id and record id from the intent. With a flow id, showView first requests the flow's audit
 * options under TAG_LIST and draws the form only once dataSuccess or showError answers; otherwise
 * it draws at once. showadd appends an auditor component fed with those options. On save, the
 * record id, a wait state, the flow id and the apply type are added to the params sent to the
 * insert or update path.
 */
package com.rallanix.ui.oa.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;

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
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.util.List;
import java.util.Map;

public class CreateAbnormalAppealActivity extends FormActivity {

    String kaoqin_date;
    String kaoqin_user_date_id;
    /**
     * Audit options from the flow-node request. This stays null when there is no flow_id or the
     * request fails, and it is passed unchanged to the audit component.
     */
    private List<MultipleBean> auditorMultiBeans;
    String flow_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        kaoqin_date = getIntent().getStringExtra("kaoqin_date");
        flow_id = getIntent().getStringExtra("flow_id");
        kaoqin_user_date_id = getIntent().getStringExtra("kaoqin_user_date_id");
    }

    @Override
    protected void showView() {

        // With a flow_id the form waits for the audit options, and dataSuccess or showError then
        // calls super.showView.
        if (!TextUtils.isEmpty(flow_id)) {
            loadMulti();
        } else {
            super.showView();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save menu item is reused with its title set to 提交, and returning true makes the menu
        // show.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setTitle("提交");
        return true;
    }


    @Override
    public void showError(int requestCode, String code, boolean errorShow, String error) {
        super.showError(requestCode, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (requestCode == TAG_LIST)
            super.showView();
    }

    @Override
    public void dataSuccess(int requestCode, String path, JsonElement jsonElement) {
        super.dataSuccess(requestCode, path, jsonElement);
        // Only the audit-options response is handled here. Other request codes are left to the
        // base class.
        if (requestCode == TAG_LIST) {
            // The TypeToken keeps the generic element type, so each entry parses as
            // AuditorMultiBean.
            DataList auditorBeans = new Gson().fromJson(jsonElement, new TypeToken<DataList<AuditorMultiBean>>() {
            }.getType());
            auditorMultiBeans = auditorBeans.getData();
            // The form is drawn only after the options are stored, so showadd can hand them to the
            // audit component.
            super.showView();
        }
    }


    private void loadMulti() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // Asks for the first page, starting at 0 with up to 1000 options, so one request covers
        // lists of that size.
        params.put("draw", 1);
        params.put("start", 0);
        params.put("length", 1000);
        JsonObject json = new JsonObject();
        // busi_id takes pid from the base form and, together with flow_id, selects which check
        // options come back.
        json.addProperty("busi_id", pid);
        json.addProperty("flow_id", flow_id);

        params.put("jsonParam", json.toString());

        presenter.fetchData3(TAG_LIST,"flownode/pageListOfCheckOption.json", params, false);
    }

    /**
     * 其它编辑新增的参数
     *
     * @param params
     */
    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);


        // Marks the submitted record as an abnormal-type appeal in wait state on the given flow,
        // tied to one attendance day through kaoqin_user_date_id.
        params.put("kaoqin_user_date_id", kaoqin_user_date_id);
        params.put("audit_state", "wait");// 待审核状态
        params.put("flow_id", flow_id); // 流程id

        params.put("apply_type", "abnormal"); // 异常申诉

    }

    @Override
    protected void putEditExtras(Bundle extras) {
        super.putEditExtras(extras);
        // Puts flow_id into the edit extras, so the edit screen also receives a flow_id.
        extras.putString("flow_id", flow_id);
    }

    /**
     * @param jsonObject
     * @return 组件集合
     */
    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // On create, the incoming object is replaced by one holding only the date under
        // kaoqin_data, so the configs are built from the date alone.
        if (tag == TAG_CREATE) {

            jsonObject = new JsonObject();
            jsonObject.addProperty("kaoqin_data", kaoqin_date);
        }
        return FormUtil.getAbnormalConfigs(jsonObject,attaches);
    }

    @Override
    protected void showadd() {
        super.showadd();
        // An auditor-multi component titled 审核流程 is appended after the base fields and added to
        // componentItemViews alongside the other components the form tracks.
        ComponentConfig auditConfig = new ComponentConfig().setTitle("审核流程")
                .setType(ComponentType.AUDITOR_MULTI)
                .setAuditorMulti(auditorMultiBeans);


        AbsComponentItemView auditItemView = ComponentFactory
                .getItemView(activity, auditConfig, TAG_CREATE);

        linearLayout.addView(auditItemView.getRootView());
        componentItemViews.add(auditItemView);
    }

    @Override
    protected String getCreatePath() {
        return "applyapproval/insert.json";
    }


    @Override
    protected String getFormName() {
        return "异常申诉";
    }

    @Override
    protected String getUpdatePath() {
        return "applyapproval/update.json";
    }


    @Override
    protected String getDetailUrl() {
        return "";
    }

    @Override
    protected String getModuleName() {
        return "";
    }
}
