/*
 * A form screen for creating, viewing and editing one seal record. It supplies the detail, insert
 * and update endpoints and builds an ordered list of twelve field configs from the loaded record.
 * Just before the form is submitted, it adds the display names of the department and keeper
 * selects to the parameters. The options menu shows a save item, renamed to edit in detail mode,
 * and the menu is withheld when the caller passes canEdit as false.
 */
package com.rallanix.ui.oa.resource.seal.manager;

import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateSealActivity extends FormActivity {

    @Override
    protected String getFormName() {
        return "印章";
    }

    @Override
    protected String getModuleName() {
        return "oa_res_seal_insert";
    }

    @Override
    protected String getDetailUrl() {
        return "seal/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        return "seal/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "seal/update.json";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // These indexes depend on the order in getComponentConfigs: index 2 is the department
        // select and index 3 is the keeper select. Adding or reordering fields before them breaks
        // these casts or reads the wrong field.
        SelectComponent belong_org_id = (SelectComponent) componentItemViews.get(2);
        SelectComponent manager_id = (SelectComponent) componentItemViews.get(3);
        // correlationValue holds the chosen display name, which starts out as belong_org_name or
        // manager_name. Without these lines the server would receive only the ids.
        params.put("belong_org_name", belong_org_id.correlationValue);
        params.put("manager_name", manager_id.correlationValue);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // In detail mode the same save item is relabelled as edit (编辑).
        if (tag == TAG_DETAIL) {
            menu.findItem(R.id.save).setTitle("编辑");
        }
        // canEdit defaults to true when the extra is absent. Returning false keeps the options
        // menu from being shown at all.
        boolean canEdit = getIntent().getExtras().getBoolean("canEdit", true);
        if (!canEdit) return false;
        return true;
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject myData) {
        return getComponentConfigs(myData, attaches);
    }

    /**
     * For each field, showInfo is the text shown on screen and value is what gets submitted. For
     * the department and keeper selects, the value is the id and correlationValue carries the
     * name. The list order matters because addOtherEditOrCreateParams reads fields by index.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject myData, ArrayList<Attach> attaches) {
        List<ComponentConfig> componentMapList = new ArrayList<>();
        // The seal number input is limited to 25 characters.
        componentMapList.add(new ComponentConfig().setTitle("印章编号").setKey("seal_code").setType(ComponentType.INPUT).setMaxLength(25).setShowInfo(JsonUtil.get(myData, "seal_code")).setValue(JsonUtil.get(myData, "seal_code")));
        componentMapList.add(new ComponentConfig().setTitle("印章名称").setKey("seal_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(myData, "seal_name")).setValue(JsonUtil.get(myData, "seal_name")));
        componentMapList.add(new ComponentConfig().setTitle("所属部门").setKey("belong_org_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_DARPMENT).setCorrelationValue(JsonUtil.get(myData, "belong_org_name")).setShowInfo(JsonUtil.get(myData, "belong_org_name")).setValue(JsonUtil.get(myData, "belong_org_id")));
        componentMapList.add(new ComponentConfig().setTitle("保管人").setKey("manager_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setCorrelationValue(JsonUtil.get(myData, "manager_name")).setShowInfo(JsonUtil.get(myData, "manager_name")).setValue(JsonUtil.get(myData, "manager_id")));
        componentMapList.add(new ComponentConfig().setTitle("存放位置").setKey("certification_location").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(myData, "certification_location")).setValue(JsonUtil.get(myData, "certification_location")));
        componentMapList.add(new ComponentConfig().setTitle("使用范围").setKey("use_scope").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(myData, "use_scope")).setValue(JsonUtil.get(myData, "use_scope")));
        // The two status selects pick from fixed maps in MapConstants. Their shown text is looked
        // up from the record's stored key, while value keeps the raw key.
        componentMapList.add(new ComponentConfig().setTitle("启用状态").setKey("valid_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getValidStatus()).setShowInfo(MapConstants.matchValidStatusFromKey(myData, "valid_status")).setValue(JsonUtil.get(myData, "valid_status")));
        componentMapList.add(new ComponentConfig().setTitle("归档状态").setKey("borrow_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getBorrowStatus()).setShowInfo(MapConstants.matchBorrowStatusFromKey(myData, "borrow_status")).setValue(JsonUtil.get(myData, "borrow_status")));
        // Shape, material, remark and attachments are marked as optional. The other fields keep
        // the ComponentConfig default.
        componentMapList.add(new ComponentConfig().setTitle("印章形状").setKey("seal_shape").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(myData, "seal_shape")).setValue(JsonUtil.get(myData, "seal_shape")));
        componentMapList.add(new ComponentConfig().setTitle("印章材质").setKey("seal_texture").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(myData, "seal_texture")).setValue(JsonUtil.get(myData, "seal_texture")));
        componentMapList.add(new ComponentConfig().setTitle("备注").setMust(false).setKey("remark").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(myData, "remark")).setValue(JsonUtil.get(myData, "remark")));
        // The attachment field takes the attaches list it is given, which is the activity's own
        // attaches field when called from getComponentConfig.
        componentMapList.add(new ComponentConfig().setTitle("印章附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return componentMapList;
    }
}
