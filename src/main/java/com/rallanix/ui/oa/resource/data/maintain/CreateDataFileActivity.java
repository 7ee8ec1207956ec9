/*
 * Builds the create, edit and detail form for one file record inside a catalog, on top of
 * FormActivity. initParams reads the catalog and the caller's permission flags from the intent.
 * getBusinessComponentConfigs turns the loaded record, or an empty one, into form rows and fills
 * parent_id from the record when no extra supplied it. addOtherEditOrCreateParams then adds pid,
 * is_valid and catalog_id to the save request. In detail mode the options menu is hidden and the
 * bottom delete and edit bar appears only for maintainers; a confirmed delete closes the screen
 * and tells lists to refresh.
 */
package com.rallanix.ui.oa.resource.data.maintain;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateDataFileActivity extends FormActivity {

    /**
     * Catalog of the file, both an empty string when the extra is missing. parent_id is later
     * filled from the record, while parent_name is only replaced by the record's value when the
     * catalog row is shown.
     */
    String parent_id, parent_name;
    /**
     * Permission flags passed by DataListFragment from its power query, where 1 means granted.
     * Each is -1 when the extra is absent, which showadd treats the same as no maintain right.
     */
    int is_maintain,is_see;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        parent_id = intent.getExtras().getString("parent_id", "");
        parent_name = intent.getExtras().getString("parent_name", "");
        is_maintain = intent.getExtras().getInt("is_maintain", -1);
        is_see = intent.getExtras().getInt("is_see", -1);
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        // Passed on so the reopened edit form keeps the same catalog row instead of depending on
        // the record's parent fields.
        bundle.putString("parent_id", parent_id);
        bundle.putString("parent_name", parent_name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Detail mode shows no options menu; editing starts from the edit button in the bottom bar
        // instead.
        if (tag == TAG_DETAIL) {
            return false;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void showadd() {
        super.showadd();
        // The bottom bar holds the delete and edit buttons, so it shows only in detail mode with
        // is_maintain equal to 1. For example, is_maintain 0 or -1 hides it, and create or update
        // mode hides it too.
        if (is_maintain == 1 && tag == TAG_DETAIL) {
            findView(R.id.ll_bottom).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.ll_bottom).setVisibility(View.GONE);
        }
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> maps) {
        // pid goes out only when present, so an insert carries none while an update names the
        // record to change.
        if (!TextUtil.isNullOrEmply(pid)) {
            maps.put("pid", pid);
        }
        maps.put("is_valid", 1);
        // catalog_id comes from the extra, or from the loaded record when the caller passed no
        // parent_id.
        maps.put("catalog_id", parent_id);
    }

    @Override
    public void dataSuccess(int tag, String path, JsonElement result) {
        // The base class handles its own tags first; only the delete response is handled here.
        super.dataSuccess(tag, path, result);
        if (tag == TAG_DELETE) {
            ToastUtil.show(activity, "操作成功");
            // Subscribers to updateListEvent are notified before the screen closes, so lists can
            // drop the deleted record.
            EventBusUtil.post(updateListEvent, null);
            finish();
            return;
        }
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getBusinessComponentConfigs(data);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject data) {
        List<ComponentConfig> configs = new ArrayList<>();
        // The field itself is overwritten, not a local copy. Example: opened with parent_id "" and
        // a record whose parent_id is "7", the field becomes "7", and the row and the later save
        // both use "7".
        if (TextUtil.isNullOrEmply(parent_id) && !TextUtil.isNullOrEmply(JsonUtil.get(data, "parent_id"))) {
            parent_id = JsonUtil.get(data, "parent_id");
        }
        // This display-only row sets no key; the catalog reaches the request only as catalog_id.
        configs.add(new ComponentConfig().setTitle("目录").setType(ComponentType.TEXT)
                .setShowInfo(TextUtil.isNullOrEmply(parent_name) ? JsonUtil.get(data, "parent_name") : parent_name)
                .setValue(TextUtil.isNullOrEmply(parent_id) ? JsonUtil.get(data, "parent_id") : parent_id));
        configs.add(new ComponentConfig().setTitle("资料名称").setKey("name").setType(ComponentType.INPUT)
                .setValue(JsonUtil.get(data, "name")).setShowInfo(JsonUtil.get(data, "name")));
        // The attachment row takes the attaches list held by the base form, not a value from the
        // record JSON.
        configs.add(new ComponentConfig().setTitle("文件").setMust(false).setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        // Each permission picker saves names and ids under separate keys: maintainers under
        // user_names and user_ids, viewers under the ck_ pair below.
        configs.add(new ComponentConfig().setTitle("维护权限").setMust(false).setKey_user_name("user_names").setKey_user_id("user_ids").setType(ComponentType.COPIER_ABBREVIATION)
                .setCorrelationValue("人").setUser_name(JsonUtil.get(data,"user_names")).setUser_id(JsonUtil.get(data,"user_ids")));
        configs.add(new ComponentConfig().setTitle("查看权限").setMust(false).setKey_user_name("ck_user_names").setKey_user_id("ck_user_ids")
                .setType(ComponentType.COPIER_ABBREVIATION).setCorrelationValue("人").setUser_name(JsonUtil.get(data,"ck_user_names")).setUser_id(JsonUtil.get(data,"ck_user_ids")));
        // With no state in the record, as when creating, the row shows 公开 and saves "1". A record
        // with state "2" shows the label that MapConstants matches for it and keeps "2".
        configs.add(new ComponentConfig().setTitle("资料状态")
                .setKey("state")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getFileState())
                .setMust(false)
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchFileStateFromKey(data,"state")) ? "公开" : MapConstants.matchFileStateFromKey(data,"state"))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(data,"state")) ? "1" : JsonUtil.get(data,"state")));
        configs.add(new ComponentConfig().setTitle("备注").setKey("remark").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
        return configs;
    }

    @OnClick({R.id.btn_delete, R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                onItemDelete();
                break;
            case R.id.btn_edit:
                // Edit reopens this same class with the current extras, and finish() removes the
                // detail screen so that back skips it.
                Bundle bundle = new Bundle();
                putEditExtras(bundle);
                readyGo(getClass(), bundle);
                finish();
                break;
        }
    }

    /**
     * 删除选项
     */
    public void onItemDelete() {
        // Nothing is sent until the user confirms; the response comes back in dataSuccess under
        // TAG_DELETE.
        new CenterDialog().setTitle("确认要删除这条数据？").setOnAffirmListener(() -> {
            Map<String, Object> maps = MapConstants.getEmptyMap();
            maps.put("pid", pid);
            presenter.fetchData(TAG_DELETE, getDeletePath(), maps);
        }).show(this.activity.getSupportFragmentManager());
    }

    @Override
    protected String getFormName() {
        return "文件";
    }

    @Override
    protected String getCreatePath() {
        return "catalogdatainfo/insert.json";
    }

    /**
     * Delete and update endpoints are plain methods rather than overrides; onItemDelete calls
     * getDeletePath directly.
     */
    protected String getDeletePath() {
        return "catalogdatainfo/delete.json";
    }

    protected String getUpdatePath() {
        return "catalogdatainfo/update.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_edit_detail;
    }

    @Override
    protected String getDetailUrl() {
        return "catalogdatainfo/getByID.json";
    }

    @Override
    protected String getModuleName() {
        // Returns the same module name as CreateDataMaintainActivity.
        return "CreateDataCatalogActivity";
    }

}
