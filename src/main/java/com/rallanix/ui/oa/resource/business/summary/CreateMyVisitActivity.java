/*
 * Visit record form. Outside detail mode it first requests a dictionary list, parses the reply
 * into weathers and only then calls showView; detail mode uses the base loader instead. Saves
 * carry pid when known plus blank business link fields. In create mode the visitor fields default
 * to the stored user's id and real name. getComponentConfig passes the record, attachments, mode
 * and weathers to FormUtil.
 */
package com.rallanix.ui.oa.resource.business.summary;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.ComponentConfig;

import java.util.List;
import java.util.Map;

/**
 * 创建拜访记录
 */
public class CreateMyVisitActivity extends FormActivity {

    /**
     * Set only by the TAG_DICT reply handled in dataSuccess; this class requests that reply only
     * outside detail mode.
     */
    private List<ProjectType> weathers;

    @Override
    protected void loadOther() {
        if (tag == TAG_DETAIL) {
            super.loadOther();
        } else {
            // For create and edit, the dictionary request replaces the base loader, and the reply
            // arrives in dataSuccess under TAG_DICT.
            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("dict_type_id", "09ad5b67f2ad4c0face5e014b215db65");
            presenter.fetchData(TAG_DICT, "dict/list.json", params);
        }
    }

    @Override
    public void dataSuccess(int url, String msg, JsonElement data) {
        super.dataSuccess(url, msg, data);
        // The base handler runs first for every reply. Only the dictionary reply is parsed here,
        // and showView comes after the parse so the form is built with the options already in
        // place.
        if (url == TAG_DICT) {
            Gson gson = new Gson();
            weathers = gson.fromJson(data, new TypeToken<List<ProjectType>>() {
            }.getType());
            showView();
        }
    }

    @Override
    protected String getModuleName() {
        return "create_business_visit";
    }

    @Override
    protected String getUpdatePath() {
        return "targetvisitrecord/update.json";
    }

    @Override
    protected String getCreatePath() {
        return "targetvisitrecord/insert.json";
    }

    @Override
    protected String getFormName() {
        return "拜访记录";
    }

    @Override
    protected String getDetailUrl() {
        return "targetvisitrecord/getByID.json";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        // 新增的
        params.put("busi_id", "");
        params.put("busi_table", "");
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject json) {
        if (tag == TAG_CREATE) {
            if (json == null) {
                json = new JsonObject();
            }
            // Only in create mode is the current user filled in as visitor; edits keep the visitor
            // ids and names from the loaded record.
            json.addProperty("visit_people_ids", SPUtil.get("KEY_USER_ID", ""));
            json.addProperty("visit_people_names", SPUtil.get("KEY_USER_REAL_NAME", ""));
        }
        return FormUtil.getVisitComponentConfigs(json, attaches, tag, weathers, "", "0");
    }
}
