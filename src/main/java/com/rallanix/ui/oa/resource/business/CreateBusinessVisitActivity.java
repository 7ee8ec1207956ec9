/*
 * Builds and submits a visit-record form tied to one target company, on top of FormActivity.
 * initParams reads the company id, company name and edit flag from the Intent. loadOther requests
 * a dictionary list, and dataSuccess stores it before calling showView. getComponentConfig fills
 * any still-empty company field from the record JSON before the rows are built. The same two
 * company fields go out with create and update requests and with the edit screen's extras.
 */
package com.rallanix.ui.oa.resource.business;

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

public class CreateBusinessVisitActivity extends FormActivity {
    /**
     * Dictionary entries from the dict/list.json reply, handed to
     * FormUtil.getVisitComponentConfigs when the form rows are built.
     */
    private List<ProjectType> weathers;
    String company_pid;
    String company_name;

    /**
     * The flag is true when the key is missing, but it keeps its default false when the Intent has
     * no extras at all, because initParams returns early.
     */
    boolean canEdit;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        if (getIntent().getExtras() == null)
            return;
        canEdit = getIntent().getExtras().getBoolean("canEdit", true);
        company_name = intent.getExtras().getString("company_name", "");
        company_pid = intent.getExtras().getString("company_pid", "");
    }

    @Override
    protected void loadOther() {
        setToolbarRightTextVisible(canEdit);
        Map<String, Object> params = MapConstants.getEmptyMap();
        // A fixed dictionary type id; its list comes back under TAG_DICT.
        params.put("dict_type_id", "09ad5b67f2ad4c0face5e014b215db65");
        presenter.fetchData(TAG_DICT, "dict/list.json", params);
    }

    @Override
    public void dataSuccess(int code, String msg, JsonElement jsonElement) {
        super.dataSuccess(code, msg, jsonElement);
        if (code == TAG_DICT) {
            weathers = new Gson().fromJson(jsonElement, new TypeToken<List<ProjectType>>() {
            }.getType());
            // The list is stored before showView runs, so rows built after this point receive the
            // loaded entries.
            showView();
        }
    }

    @Override
    protected void showadd() {
        super.showadd();
        // This applies only in detail view without edit rights. The first child is expected to be
        // the company row, which getBusinessComponentConfigs adds first. Tapping it opens the
        // company's detail tabs with its pid and name.
        if (tag == TAG_DETAIL && !canEdit) {
            View view = linearLayout.getChildAt(0).findViewById(R.id.input);
            view.requestFocus();
            view.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("pid", company_pid);
                bundle.putInt("tag", TAG_DETAIL);
                bundle.putString("company_name", company_name);
                readyGo(BusinessManagementDetailTabActivity.class, bundle);
            });
        }
    }

    @Override
    protected String getFormName() {
        return "拜访记录";
    }

    @Override
    protected String getModuleName() {
        return "create_business_visit";
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        // These are the same keys initParams reads, so the edit screen gets the company context.
        bundle.putString("company_name", company_name);
        bundle.putString("company_pid", company_pid);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // 页面参数
        if (!TextUtils.isEmpty(pid))
            params.put("pid", pid);

        // A non-empty pid is added first; without one, the record is sent with no pid. The visit
        // is always linked to the company through busi_id and the fixed busi_table.
        params.put("busi_id", company_pid);
        params.put("company_name", company_name);
        params.put("busi_table", "t_s_target_company");

    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // busi_id、company_name为空时，取json字段值
        company_pid = TextUtil.isNullOrEmply(company_pid) ? JsonUtil.get(jsonObject, "busi_id") : company_pid;
        // Intent values take priority: the JSON field is used only when the current value is null
        // or empty. For example, an empty company_pid with busi_id "7" in the record becomes "7".
        company_name = TextUtil.isNullOrEmply(company_name) ? JsonUtil.get(jsonObject, "company_name") : company_name;

        return getBusinessComponentConfigs(jsonObject);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject jsonObject) {
        List<ComponentConfig> configList = new ArrayList<>();
        configList.add(new ComponentConfig().setTitle("拜访企业").setType(ComponentType.TEXT)
                .setShowInfo(TextUtil.isNullOrEmply(company_name) ? JsonUtil.get(jsonObject, "company_name") : company_name));
        // For example, company_pid "7" and company_name "A" give ",,7,A". A null field is joined
        // as the text "null".
        String otherFields = ",," + company_pid + "," + this.company_name;
        List<ComponentConfig> configs = FormUtil.getVisitComponentConfigs(jsonObject, attaches, tag, weathers, otherFields, "");
        configList.addAll(configs);
        return configList;
    }

    @Override
    protected String getCreatePath() {
        return "targetvisitrecord/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "targetvisitrecord/update.json";
    }

    @Override
    protected String getDetailUrl() {
        return "targetvisitrecord/getByID.json";
    }
}
