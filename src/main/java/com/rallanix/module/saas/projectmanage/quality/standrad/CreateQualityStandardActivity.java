/*
 * Gives FormActivity the quality-standard insert, detail and update endpoints and a two-field
 * form. The form has a name input filled from the detail object's "name" and an optional
 * attachment field backed by the inherited attaches list.
 */
package com.rallanix.module.saas.projectmanage.quality.standrad;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;

public class CreateQualityStandardActivity extends FormActivity {
    @Override
    protected String getCreatePath() {
        return "projectqualitystandard/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "projectqualitystandard/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "质量标准";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject object) {
        // Passes the attaches list the activity inherits, so the attachment field shows whatever
        // that list holds when the form is built.
        return getComponentConfigs(object, attaches);
    }

    @NonNull
    public List<ComponentConfig> getComponentConfigs(JsonObject object, List<Attach> attaches) {
        List<ComponentConfig> list = new ArrayList<>();
        // The same "name" value fills both the shown text and the submitted value, so an edited
        // standard opens with its stored name in place.
        list.add(new ComponentConfig()
                .setTitle("标准名称")
                .setKey("name")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(object, "name"))
                .setValue(JsonUtil.get(object, "name")));
        // setMust(false) lets the form be submitted with no attachments; the files go under the
        // key custom_attach.
        list.add(new ComponentConfig()
                .setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return list;
    }

    @Override
    protected String getUpdatePath() {
        return "projectqualitystandard/update.json";
    }

    @Override
    protected String getModuleName() {
        return "CreateQualityStandardActivity";
    }

}
