/*
 * Builds the visit-record form for a bank, holding off display until a weather dictionary arrives.
 * loadOther requests the dictionary; dataSuccess stores it in weathers and calls showView.
 * getComponentConfig then fills any missing company_pid and company_name from the record before
 * FormUtil adds the shared visit rows. When a detail view is opened with canEdit false, showadd
 * turns the first row into a link to the bank's detail tabs, using the pid and name resolved while
 * building the form.
 */
package com.rallanix.ui.oa.resource.business.financial;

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

/**
 * 功能：金融
 */
public class CreateFinancialVisitActivity extends FormActivity {

    /**
     * Weather dictionary entries from the TAG_DICT response, passed to the shared visit rows.
     */
    private List<ProjectType> weathers;
    /**
     * Bank id used to open the bank's detail screen; comes from the intent or, if empty, from the
     * record's busi_id.
     */
    String company_pid;
    String company_name;


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Without extras the method stops here, leaving canEdit false and the three strings null.
        if (getIntent().getExtras() == null) return;
        // A missing canEdit extra counts as true.
        canEdit = getIntent().getExtras().getBoolean("canEdit", true);
        company_pid = intent.getExtras().getString("company_pid", "");
        company_name = intent.getExtras().getString("company_name", "");
        busi_id = intent.getExtras().getString("busi_id", "");
    }

    @Override
    protected void loadOther() {
        // The toolbar's right text is shown only when canEdit is true or absent.
        setToolbarRightTextVisible(getIntent().getBooleanExtra("canEdit", true));
        Map<String, Object> params = MapConstants.getEmptyMap();
        // Fixed dictionary type id; the returned list becomes weathers.
        params.put("dict_type_id", "09ad5b67f2ad4c0face5e014b215db65");
        presenter.fetchData(TAG_DICT, "dict/list.json", params);
    }

    @Override
    public void dataSuccess(int key, String data, JsonElement element) {
        super.dataSuccess(key, data, element);
        if (key == TAG_DICT) {
            weathers = new Gson().fromJson(element, new TypeToken<List<ProjectType>>() {
            }.getType());
            showView();
        }
    }


    String busi_id;
    boolean canEdit;

    @Override
    protected void showadd() {
        super.showadd();
        // Only a read-only detail view gets the link; the first layout child is the 拜访银行 text row.
        if (tag == TAG_DETAIL && !canEdit) {
            View view = linearLayout.getChildAt(0).findViewById(R.id.input);
            // Focus plus a click listener on the row's input view let a tap open the bank's detail
            // tabs with its pid, the detail tag and its name.
            view.requestFocus();
            view.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("pid", company_pid);
                bundle.putInt("tag", TAG_DETAIL);
                bundle.putString("company_name", company_name);
                readyGo(FinancialManagementDetailTabActivity.class, bundle);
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
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // pid is added only when non-empty; busi_id, company_name and the fixed busi_table are
        // always sent.
        if (!TextUtils.isEmpty(pid))params.put("pid", pid);
        params.put("busi_id", busi_id);
        params.put("company_name", company_name);
        params.put("busi_table", "t_f_finance_org");
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // Runs before the rows are built so the bank row and the later detail link have a pid and
        // name even when the intent lacked them.
        company_pid = TextUtil.isNullOrEmply(company_pid) ? JsonUtil.get(jsonObject, "busi_id") : company_pid;
        company_name = TextUtil.isNullOrEmply(company_name) ? JsonUtil.get(jsonObject, "company_name") : company_name;
        return getBusinessComponentConfigs(jsonObject);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject jsonObject) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig().setTitle("拜访银行").setType(ComponentType.TEXT).setShowInfo(TextUtil.isNullOrEmply(company_name) ? JsonUtil.get(jsonObject, "company_name") : company_name));
        // Joins busi_id and company_name with ",,," between them, so busi_id "b1" and name "N"
        // give "b1,,,N". This local string, not the field, goes to the shared visit rows along
        // with tag, weathers and "3".
        String busi_id = this.busi_id + ",,," + this.company_name;
        componentConfigs.addAll(FormUtil.getVisitComponentConfigs(jsonObject, attaches, tag, weathers, busi_id, "3"));
        return componentConfigs;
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
    protected String getUpdatePath() {
        return "targetvisitrecord/update.json";
    }

    @Override
    protected String getFormName() {
        return "拜访记录";
    }

    @Override
    protected String getModuleName() {
        return "create_business_visit";
    }
}
