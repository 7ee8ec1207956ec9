/*
 * Builds the create, edit and detail form for a catalog on FormActivity, with a parent-catalog
 * selector and maintain and view permission pickers. In detail mode showadd asks the server for
 * the power on this catalog. dataSuccess then shows the bottom delete and edit bar only when that
 * answer has is_maintain equal to 1. The save menu item appears only in update mode and is guarded
 * against fast repeat taps. A confirmed delete closes the screen and asks lists to refresh.
 */
package com.rallanix.ui.oa.resource.data.maintain;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.MaintainBean;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.dialog.CenterDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateDataMaintainActivity extends FormActivity {
    /**
     * Preselected parent catalog from the extras, empty when absent; in that case the parent row
     * falls back to the record's parent_id and parent_name.
     */
    String parent_id, parent_name;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        parent_id = intent.getExtras().getString("parent_id","");
        parent_name = intent.getExtras().getString("parent_name","");
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        // Passed on so the edit form opens with the same parent already selected.
        bundle.putString("parent_id",parent_id);
        bundle.putString("parent_name",parent_name);
    }

    @Override
    protected void showadd() {
        // The bottom bar's visibility waits on the power query's answer; create and update modes
        // send no query here.
        if(tag == TAG_DETAIL){
            loadMaintain();
        }
    }

    protected void loadMaintain() {
        Map<String, Object> maps = new HashMap<>();
        // Sends the catalog's pid as busi_id; the answer comes back in dataSuccess under
        // TAG_MAINTAIN.
        maps.put("busi_id", pid);
        presenter.fetchData(TAG_MAINTAIN, getMaintainPath(), maps);
    }

    @Override
    public void dataSuccess(int tag, String path, JsonElement result) {
        super.dataSuccess(tag, path, result);
        if (tag == TAG_MAINTAIN) {
            // Gson maps the untyped result into a MaintainBean through the type from getMaintain.
            // A null result leaves the bar as the layout set it.
            MaintainBean maintainBean = new Gson().fromJson(result, getMaintain());
            if (maintainBean != null) {
                // Example: is_maintain 1 shows delete and edit, while 0 or any other value hides
                // them.
                if (maintainBean.is_maintain == 1) {
                    findView(R.id.ll_bottom).setVisibility(View.VISIBLE);
                } else {
                    findView(R.id.ll_bottom).setVisibility(View.GONE);
                }
            }
        }
        // After a delete, the screen shows a toast, notifies updateListEvent subscribers and then
        // closes.
        if (tag == TAG_DELETE) {
            ToastUtil.show(activity, "操作成功");
            EventBusUtil.post(updateListEvent, null);
            finish();
            return;
        }
    }

    protected Type getMaintain() {
        return new TypeToken<MaintainBean>() {
        }.getType();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only update mode gets a menu, which holds the save item; every other mode returns false
        // and shows none.
        if (tag == TAG_UPDATE) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // Save runs only when isNotFastClick returns true. The item is consumed either way, so
            // the base class never handles it.
            if (ClickUtil.isNotFastClick()) {
                savePublic();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> maps) {
        // pid goes out only when it is set, so inserts leave it out and updates include it.
        if (!TextUtil.isNullOrEmply(pid)) {
            maps.put("pid", pid);
        }
        maps.put("is_valid", 1);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getBusinessComponentConfigs(data);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject data) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("目录名称").setKey("catalog_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "catalog_name")).setValue(JsonUtil.get(data, "catalog_name")));
        // The parent row uses the DATA_CATALOG picker and saves under parent_id, and the extras
        // take priority over the record. For example, with parent_id "" and a record parent_id of
        // "3", the row shows and keeps "3".
        configs.add(new ComponentConfig().setTitle("上级目录").setKey("parent_id").setMust(false).setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATA_CATALOG).setShowInfo(TextUtil.isNullOrEmply(parent_name) ? JsonUtil.get(data, "parent_name") : parent_name)
                .setValue(TextUtil.isNullOrEmply(parent_id) ? JsonUtil.get(data, "parent_id") : parent_id));
        // Each permission picker saves names and ids under separate keys: maintainers under
        // user_names and user_ids, viewers under the ck_ pair.
        configs.add(new ComponentConfig().setTitle("维护权限").setMust(false).setKey_user_name("user_names").setKey_user_id("user_ids").setType(ComponentType.COPIER_ABBREVIATION)
                .setCorrelationValue("人").setUser_name(JsonUtil.get(data,"user_names")).setUser_id(JsonUtil.get(data,"user_ids")));
        configs.add(new ComponentConfig().setTitle("查看权限").setMust(false).setKey_user_name("ck_user_names").setKey_user_id("ck_user_ids")
                .setType(ComponentType.COPIER_ABBREVIATION).setCorrelationValue("人").setUser_name(JsonUtil.get(data,"ck_user_names")).setUser_id(JsonUtil.get(data,"ck_user_ids")));
        configs.add(new ComponentConfig().setTitle("备注").setKey("remark").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
        return configs;
    }

    /**
     * Request tag that routes the power query's response in dataSuccess, so it has to differ from
     * the base form's tags.
     */
    public static final int TAG_MAINTAIN = 100612;

    @OnClick({R.id.btn_delete, R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                onItemDelete();
                break;
            case R.id.btn_edit:
                // Edit opens a new instance of this class with the current extras, and this detail
                // screen stays open underneath.
                Bundle bundle = new Bundle();
                putEditExtras(bundle);
                readyGo(getClass(), bundle);
                break;
        }
    }

    /**
     * 删除选项
     */
    public void onItemDelete() {
        // The delete request is sent only after confirmation; its response is handled under
        // TAG_DELETE in dataSuccess.
        new CenterDialog().setTitle("确认要删除这条数据？").setOnAffirmListener(() -> {
            Map<String, Object> maps = MapConstants.getEmptyMap();
            maps.put("pid", pid);
            presenter.fetchData(TAG_DELETE, getDeletePath(), maps);
        }).show(this.activity.getSupportFragmentManager());
    }

    @Override
    protected String getFormName() {
        return "目录";
    }

    @Override
    protected String getCreatePath() {
        return "cataloginfo/insert.json";
    }

    /**
     * Delete and update endpoints are plain methods here; of the two, only getDeletePath is called
     * in this class.
     */
    protected String getDeletePath() {
        return "cataloginfo/delete.json";
    }

    protected String getUpdatePath() {
        return "cataloginfo/update.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_edit_detail;
    }

    @Override
    protected String getDetailUrl() {
        return "cataloginfo/getByID.json";
    }

    /**
     * Endpoint for the power query sent by loadMaintain.
     */
    protected String getMaintainPath() {
        return "catalogdatapower/queryPowerCount.json";
    }

    @Override
    protected String getModuleName() {
        // Returns the same module name as CreateDataFileActivity.
        return "CreateDataCatalogActivity";
    }

}
