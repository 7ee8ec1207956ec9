/*
 * A form screen that creates, edits or shows a visit record for a guarantee company. loadOther
 * asks the presenter for a dictionary list. When it arrives, dataSuccess stores it in weathers and
 * only then calls showView, so weathers is already set when the visit fields are built.
 * getComponentConfig fills the company fields from the detail JSON when the intent left them
 * empty, then builds a company text row followed by the shared visit fields from FormUtil. Create
 * and update requests always carry busi_id, company_name and a fixed busi_table, and carry pid
 * only when editing.
 */
package com.rallanix.ui.oa.resource.business.guarantee;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateGuaranteeVisitActivity extends FormActivity {
    /**
     * Company key, taken from the intent or, when that is empty, from the detail JSON's busi_id;
     * it is sent as pid when the detail tabs are opened from showadd.
     */
    String company_pid;
    String company_name;
    /**
     * Sent as busi_id on save, forwarded through putEditExtras, and placed at the front of the
     * info string passed to FormUtil.
     */
    String busi_id;
    private List<ProjectType> weathers;
    /**
     * Read with a default of true from the extras; when it is false in detail mode, showadd turns
     * the first row into a link.
     */
    boolean canEdit;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // With no extras, all four fields keep their Java defaults: the strings stay null and
        // canEdit stays false.
        if (getIntent().getExtras() == null) return;
        canEdit = getIntent().getExtras().getBoolean("canEdit", true);
        company_pid = intent.getExtras().getString("company_pid", "");
        company_name = intent.getExtras().getString("company_name", "");
        busi_id = intent.getExtras().getString("busi_id", "");
    }

    @Override
    protected void loadOther() {
        setToolbarRightTextVisible(getIntent().getExtras().getBoolean("canEdit", true));

        Map<String, Object> map1 = MapConstants.getEmptyMap();
        // The id selects which dictionary list the server returns, and the reply comes back
        // through dataSuccess under TAG_DICT.
        map1.put("dict_type_id", "09ad5b67f2ad4c0face5e014b215db65");
        presenter.fetchData(TAG_DICT, "dict/list.json", map1);
    }

    @Override
    public void dataSuccess(int tag, String content, JsonElement data) {
        super.dataSuccess(tag, content, data);
        if (tag == TAG_DICT) {
            // The dictionary JSON is parsed into ProjectType items, which later reach FormUtil as
            // the weather choices.
            weathers = new Gson().fromJson(data, new TypeToken<List<ProjectType>>() {
            }.getType());
            showView();
        }
    }

    @Override
    protected void showadd() {
        super.showadd();
        // This runs only when viewing details with editing off: tapping the first row of
        // linearLayout opens the company's detail tabs for company_pid.
        if (tag == TAG_DETAIL && !canEdit) {
            View v = linearLayout.getChildAt(0).findViewById(R.id.input);
            v.requestFocus();
            v.setOnClickListener(v1 -> {
                Bundle bundle = new Bundle();
                bundle.putString("pid", company_pid);
                bundle.putInt("tag", TAG_DETAIL);
                bundle.putString("company_name", company_name);
                readyGo(GuaranteeManagementDetailTabActivity.class, bundle);
            });
        }
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        bundle.putString("company_name", company_name);
        bundle.putString("busi_id", busi_id);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> map) {
        // pid is sent only when it is non-empty, so a create request has none and an edit request
        // updates that record.
        if (!TextUtils.isEmpty(pid))/*编辑模式*/
            map.put("pid", this.pid);
        map.put("busi_id", this.busi_id);
        map.put("company_name", this.company_name);
        map.put("busi_table", "t_f_guarantee_company");
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject object) {
        // An intent value that is null or empty is replaced from the JSON; for example, a
        // company_name extra of "" takes the record's company_name.
        company_pid = TextUtil.isNullOrEmply(company_pid) ? JsonUtil.get(object, "busi_id") : company_pid;
        company_name = TextUtil.isNullOrEmply(company_name) ? JsonUtil.get(object, "company_name") : company_name;
        return getBusinessComponentConfigs(object);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject object) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("拜访单位").setType(ComponentType.TEXT).setShowInfo(TextUtil.isNullOrEmply(company_name) ? JsonUtil.get(object, "company_name") : company_name));

        // The id and the name are joined by three commas; for example, busi_id "b1" and name
        // "Acme" give "b1,,,Acme".
        String info = busi_id + ",,," + company_name;
        configs.addAll(FormUtil.getVisitComponentConfigs(object, attaches, tag, weathers, info, "4"));
        return configs;

    }


    @Override
    protected String getModuleName() {
        return "create_business_visit";
    }

    /**
     * Update and create go to different targetvisitrecord endpoints, and getDetailUrl loads an
     * existing record by id.
     */
    @Override
    protected String getUpdatePath() {
        return "targetvisitrecord/update.json";
    }

    @Override
    protected String getCreatePath() {
        return "targetvisitrecord/insert.json";
    }


    @Override
    protected String getDetailUrl() {
        return "targetvisitrecord/getByID.json";
    }


    @Override
    protected String getFormName() {
        return "拜访记录";
    }

}
