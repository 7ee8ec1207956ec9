/*
 * Contact form for contacts the current user follows up. It uses the targetcontacts insert, update
 * and detail endpoints. On every save it adds pid when known, plus blank busi_id and busi_table.
 * In create mode it pre-fills the docking person with the stored user id and real name before
 * FormUtil builds the fields together with the attachments.
 */
package com.rallanix.ui.oa.resource.business.summary;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.rallanix.app.FormUtil;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.ComponentConfig;

import java.util.List;
import java.util.Map;

/**
 * 创建自己跟进的联系人
 */
public class CreateMyContactsActivity extends FormActivity {

    @Override
    protected String getModuleName() {
        return "create_business_contacts";
    }

    @Override
    protected String getUpdatePath() {
        return "targetcontacts/update.json";
    }

    @Override
    protected String getCreatePath() {
        return "targetcontacts/insert.json";
    }

    @Override
    protected String getFormName() {
        return "联系人";
    }

    @Override
    protected String getDetailUrl() {
        return "targetcontacts/getByID.json";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // TextUtils.isEmpty is true for both null and "", so pid is sent only when it holds text.
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        // 新增的
        params.put("busi_id", "");
        // Both business link keys are put as empty strings on every save, whether creating or
        // updating.
        params.put("busi_table", "");
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject json) {
        if (tag == TAG_CREATE) {
            // A create may have no record yet, so an empty object is made to carry the defaults.
            if (json == null) {
                json = new JsonObject();
            }
            json.addProperty("docking", SPUtil.get("KEY_USER_ID", ""));
            json.addProperty("docking_name", SPUtil.get("KEY_USER_REAL_NAME", ""));
        }
        return FormUtil.getContactConfigs(json, attaches);
    }
}
