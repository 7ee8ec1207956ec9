/*
 * Builds the SMS template form on top of FormActivity. It supplies the detail endpoint and the
 * form title, and builds three field configs from the loaded record. It also relabels the save
 * menu item when the screen is opened in detail mode. The create and update paths are returned as
 * empty strings.
 */
package com.rallanix.ui.oa.resource.business.sms;

import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信模板
 */
public class CreateSMSActivity extends FormActivity {

    @Override
    protected String getModuleName() {
        return "create_business_visit";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "短信模板";
    }

    @Override
    protected String getDetailUrl() {
        return "smstemplate/getByID.json";
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // In detail mode the same save item is relabelled to read "edit" (编辑).
        if (tag == TAG_DETAIL) {
            menu.findItem(R.id.save).setTitle("编辑");
        }
        // Android shows the options menu only when onCreateOptionsMenu returns true, so returning
        // false means the inflated items are not displayed.
        return false;
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject json) {
        return getBusinessComponentConfigs(json);
    }

    /**
     * Builds the type, title and content fields in that order. Each field takes the same
     * JsonUtil.get value from info for both its displayed text and its submitted value, so the two
     * always start out equal.
     */
    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject info) {
        List<ComponentConfig> configs = new ArrayList<>();

        configs.add(new ComponentConfig().setTitle("类型").setKey("type_name").setType(ComponentType.SELECT).setShowInfo(JsonUtil.get(info, "type_name")).setValue(JsonUtil.get(info, "type_name")));
        configs.add(new ComponentConfig().setTitle("标题").setKey("title").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(info, "title")).setValue(JsonUtil.get(info, "title")));
        configs.add(new ComponentConfig().setTitle("内容").setKey("content").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(info, "content")).setValue(JsonUtil.get(info, "content")));

        return configs;
    }

}
