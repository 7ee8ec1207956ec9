/*
 * Form screen for taking a fixed asset out of stock: it builds seven input components and submits
 * them to goodsuser/insert.json with goods_id, product_type 1 and record_type 2 added, then closes
 * after a successful create. Building the components in create or update mode also requests the
 * user's organisations through loadMap, and the TAG_LOAD_MAP reply fills the department selector
 * in place. Picking another user in the user selector sends the same request again, so the
 * department options are reloaded for each user chosen. The org list and the department id and
 * name are fields shared between that reply and the component builder.
 */
package com.rallanix.ui.oa.property;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.OrgListBean;
import com.rallanix.bean.User;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//出库
public class StockRemovalActivity extends FormActivity {
    /**
     * Request tag for the org list fetch; dataSuccess uses it to tell that reply apart from the
     * inherited create tag.
     */
    private static final int TAG_LOAD_MAP = 10015;
    String product_name;
    String dept_id, dept_name;
    List<OrgListBean> orgListBeans;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Asset name from the launching intent, defaulting to empty; it becomes both the shown
        // text and the submitted value of the first component.
        product_name = intent.getExtras().getString("key_asset_name", "");
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> map) {
        // goods_id is only sent when the inherited pid is non-empty, so a form opened without a
        // pid posts no goods reference.
        if (!TextUtil.isNullOrEmply(pid)) {
            map.put("goods_id", pid);
        }
        map.put("product_type", 1);
        map.put("record_type", 2);
    }

    @Override
    protected void loadOther() {
        LogUtil.w("7777777");
        super.loadOther();
        LogUtil.w("8888888");
    }

    @Override
    protected String getCreatePath() {
        return "goodsuser/insert.json";
    }

    @Override
    protected String getFormName() {
        return "固定资产出库";
    }

    @Override
    protected String getModuleName() {
        return "StockRemovalActivity";
    }

    @Override
    public void dataSuccess(int tag, String url, final JsonElement data) {
        // On a create reply the screen shows a toast, posts updateListEvent so the list can
        // refresh, and finishes; the super call below still runs afterwards.
        if (tag == TAG_CREATE) {
            ToastUtil.show(activity, "操作成功");
            EventBusUtil.post(updateListEvent, null);
            finish();
        }
        super.dataSuccess(tag, url, data);
        if (tag == TAG_LOAD_MAP) {
            LogUtil.w("33333333");
            Gson gson = new Gson();
            // Parses the reply as a list of organisations; the first entry becomes the default
            // department.
            orgListBeans = gson.fromJson(data, new TypeToken<List<OrgListBean>>() {
            }.getType());

            if (!TextUtil.isNullOrEmply(orgListBeans)) {
                dept_id = orgListBeans.get(0).org_id;
                dept_name = orgListBeans.get(0).org_name;
            }
            // If the form views are not built yet, only the fields are set, and the builder later
            // reads orgListBeans, dept_id and dept_name.
            if ((componentItemViews == null) || (componentItemViews.size() <= 0)) {
                return;
            }
            LogUtil.w("444444444");
            // Index 3 is the fourth config from getBusinessComponentConfigs, the department
            // selector (name 0, quantity 1, user 2, department 3); reordering the configs breaks
            // this cast.
            SelectComponent selectComponent = (SelectComponent) componentItemViews.get(3);
            selectComponent.config.setMap(MapConstants.getOrgMap(orgListBeans));

            // An empty reply clears the selection, otherwise the first org is preselected, e.g.
            // orgs [A, B] select A.
            if (TextUtil.isNullOrEmply(orgListBeans)) {
                selectComponent.setValueAndText(null, "");
            } else {
                selectComponent.setValueAndText(orgListBeans.get(0).org_id, orgListBeans.get(0).org_name);
            }
        }
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(final JsonObject jsonObject) {
        // Passes the last fetched org list, which is null until a TAG_LOAD_MAP reply arrives.
        return getBusinessComponentConfigs(jsonObject, orgListBeans);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(final JsonObject jsonObject, List<OrgListBean> orgStrings) {
        List<ComponentConfig> datas = new ArrayList<>();
        datas.add(new ComponentConfig().setTitle("物资名称").setMust(false).setKey("product_name").setType(ComponentType.TEXT).setShowInfo(product_name).setValue(product_name));
        datas.add(new ComponentConfig().setTitle("数量").setMust(false).setKey("total_num").setType(ComponentType.TEXT).setShowInfo("1").setValue("1"));

        String userId;
        String realName;
        // Create mode takes the current user from stored preferences; other modes take user and
        // department from the loaded record, overwriting any department set by an earlier org
        // reply.
        if (tag == TAG_CREATE) {
            userId = SPUtil.get("KEY_USER_ID", "");
            realName = SPUtil.get("KEY_USER_REAL_NAME", "");
        } else {
            userId = JsonUtil.get(jsonObject, "user_id");
            realName = JsonUtil.get(jsonObject, "user_name");
            dept_id = JsonUtil.get(jsonObject, "dept_id");
            dept_name = JsonUtil.get(jsonObject, "dept_name");
        }
        // Only create and update trigger an org fetch, and this happens every time the configs are
        // built.
        if (tag == TAG_UPDATE) {
            loadMap(JsonUtil.get(jsonObject, "user_id"));
        } else if (tag == TAG_CREATE) {
            loadMap(SPUtil.get("KEY_USER_ID", ""));
        }
        StockRemovalActivity that = this;
        datas.add(new ComponentConfig().setTitle("使用人").setKey("user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setOnSelectedListener(selected -> {
            LogUtil.w("1111111111");
            if ((selected != null) && (selected instanceof User)) {
                LogUtil.w("222222");
                that.loadMap(((User) selected).getUser_id());
            }
        }).setCorrelationValue(realName).setShowInfo(realName).setValue(userId));
        // Tapping a department entry stores its display name in dept_name.
        datas.add(new ComponentConfig().setTitle("使用部门").setKey("dept_id").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getOrgMap(orgStrings)).setOnMapClickListener((key, value) -> that.dept_name = value).setCorrelationValue(dept_id).setShowInfo(dept_name).setValue(dept_id));
        datas.add(new ComponentConfig().setTitle("出库时间").setKey("operation_time").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(jsonObject, "operation_time")).setValue(JsonUtil.get(jsonObject, "operation_time")));
        datas.add(new ComponentConfig().setTitle("使用说明").setKey("remark").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "remark")).setValue(JsonUtil.get(jsonObject, "remark")));
        datas.add(new ComponentConfig().setTitle("附件").setHint("").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));

        return datas;
    }

    /**
     * Fetches the organisations for the given user id; the reply is handled under TAG_LOAD_MAP in
     * dataSuccess.
     */
    private void loadMap(String user_id) {
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("user_id", user_id);
        presenter.fetchData(TAG_LOAD_MAP, "orguser/orgListByUserIdAndCompanyId.json", map);
    }
}
