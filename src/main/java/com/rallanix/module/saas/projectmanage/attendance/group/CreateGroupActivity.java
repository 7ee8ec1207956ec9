/*
 * Shows the form used to create a work group or to view and edit an existing one. It has two
 * fields: an editable group name and a locked group type. FormActivity drives loading and saving.
 * It uses the module name, form name and the three endpoint paths returned here, and calls
 * getComponentConfig to build the fields. New groups created through this form are spot groups;
 * GroupFragment opens it only for that type, or for editing an item.
 */
package com.rallanix.module.saas.projectmanage.attendance.group;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateGroupActivity extends FormActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // On a detail screen the save item is relabelled as edit. The read-only check runs
        // separately, so a read-only project hides the item whatever its title.
        if (tag == TAG_DETAIL)
            menu.findItem(R.id.save).setTitle("编辑");
        if (GlobalVariable.getInstance().isRead_only_project())
            menu.findItem(R.id.save).setVisible(false);
        return true;
    }
    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject detailObject) {
        return getGroupComponentConfigs(detailObject);
    }
    /**
     * Both fields take their shown text and their value from res, so a detail screen starts with
     * the stored name and type.
     */
    public List<ComponentConfig> getGroupComponentConfigs(JsonObject res) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig()
                .setTitle("班组名称").setKey("group_name")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(res, "group_name"))
                .setValue(JsonUtil.get(res, "group_name")));
        // The code-to-label map supplies the options of the type selector.
        Map<String, String> selectBeanObjectMap = MapConstants.getGroupType();
        // The type is locked; it keeps the stored type of an existing group and is "2" for new ones.
        // Labour groups are inserted directly by GroupFragment with group_type 1.
        String groupType = JsonUtil.get(res, "group_type");
        if (TextUtils.isEmpty(groupType))
            groupType = "2";
        componentConfigs.add(new ComponentConfig()
                .setTitle("班组类型").setKey("group_type")
                .setMap(selectBeanObjectMap).setCanChange(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setShowInfo(MapConstants.matchGroupType(groupType))
                .setValue(groupType));
        return componentConfigs;
    }

    @Override
    protected String getModuleName() {
        return "group";
    }

    @Override
    protected String getFormName() {
        return "班组信息";
    }

    @Override
    protected String getUpdatePath() {
        // FormActivity calls this endpoint for edits of an existing group.
        return "projectgroup/update.json";
    }

    @Override
    protected String getCreatePath() {
        // GroupFragment calls the same insert endpoint directly when it adds labour groups.
        return "projectgroup/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "projectgroup/getByID.json";
    }

}
