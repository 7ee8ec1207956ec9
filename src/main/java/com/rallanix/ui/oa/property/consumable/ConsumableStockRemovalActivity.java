/*
 * Builds and submits a consumable stock-out form on FormActivity, in the same pattern as the
 * stock-in form but with fewer fields and a user and department in place of receiver fields. The
 * user defaults to the stored current user on create, or to the record's user_id and user_name
 * otherwise. Setting or picking a user triggers loadMap, whose asynchronous response fills the
 * department selector and defaults it to the user's first organisation. A create response shows a
 * toast, posts the list-refresh event and closes the screen.
 */
package com.rallanix.ui.oa.property.consumable;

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
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 易耗品出库
 */
public class ConsumableStockRemovalActivity extends FormActivity {

    /**
     * Tag that marks the organisation-list response in dataSuccess.
     */
    private static final int TAG_LOAD_MAP = 10015;
    /**
     * Organisations returned for the current user; each organisation response replaces the list
     * and becomes the department selector's options.
     */
    List<OrgListBean> orgListBeans;
    /**
     * Chosen department id; taken from the record on edit and replaced by the first organisation
     * of each non-empty organisation response.
     */
    String dept_id;
    String dept_name;
    String product_name;


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Product name from the caller, displayed read-only and submitted as goods_name; defaults
        // to an empty string.
        product_name = intent.getExtras().getString("key_asset_name", "");
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> paramsMap) {
        // goods_id is added only when pid is non-empty.
        if (!TextUtil.isNullOrEmply(pid)) {
            paramsMap.put("goods_id", pid);
        }
        paramsMap.put("product_type", 2);
        // record_type 2 separates this submit from the stock-in form, which sends 1 to its own
        // endpoint.
        paramsMap.put("record_type", 2);
    }

    private void loadMap(String user_id) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("user_id", user_id);
        // The reply arrives later in dataSuccess under TAG_LOAD_MAP.
        presenter.fetchData(TAG_LOAD_MAP, "orguser/orgListByUserIdAndCompanyId.json", params);
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement data) {
        // Finishing here still lets the base handler below process the same response.
        if (tag == TAG_CREATE) {
            ToastUtil.show(activity, "操作成功");
            EventBusUtil.post(updateListEvent, null);
            finish();
        }
        super.dataSuccess(tag, msg, data);
        if (tag == TAG_LOAD_MAP) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<OrgListBean>>() {

            }.getType();
            orgListBeans = gson.fromJson(data, listType);
            if (!TextUtil.isNullOrEmply(orgListBeans)) {
                // With a non-empty list the first organisation becomes the default; with an empty
                // list the earlier department is kept in the fields.
                dept_id = orgListBeans.get(0).org_id;
                dept_name = orgListBeans.get(0).org_name;
            }
            if (componentItemViews != null && componentItemViews.size() > 0) {
                // index of the department component
                SelectComponent selectComponent = (SelectComponent) componentItemViews.get(3);
                // Index 3 matches the config order goods_name, product_num, user_id, dept_id;
                // inserting a field before the department shifts it. An empty response clears the
                // selection.
                selectComponent.config.setMap(MapConstants.getOrgMap(orgListBeans));
                if (TextUtil.isNullOrEmply(orgListBeans)) {
                    selectComponent.setValueAndText(null, "");
                } else {
                    selectComponent.setValueAndText(orgListBeans.get(0).org_id, orgListBeans.get(0).org_name);
                }
            }
        }
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // Hands over the field, so the first build shows whichever organisations are loaded at
        // that time.
        return getBusinessComponentConfigs(jsonObject, orgListBeans);
    }


    /**
     * Entry order defines the component indices read in dataSuccess. On create, user id and name
     * come from stored preferences; otherwise user and department come from the record JSON. Each
     * call for create or update also requests organisations, so building the form repeatedly
     * repeats the request.
     */
    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject jsonObject, List<OrgListBean> orgListBeans) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("物资名称").setMust(false).setKey("goods_name").setType(ComponentType.TEXT).setShowInfo(product_name).setValue(product_name));
        configs.add(new ComponentConfig().setTitle("数量").setKey("product_num").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(jsonObject, "product_num")).setValue(JsonUtil.get(jsonObject, "product_num")));
        String user_id;
        String user_name;
        if (tag == TAG_CREATE) {
            user_id = SPUtil.get("KEY_USER_ID", "");
            user_name = SPUtil.get("KEY_USER_REAL_NAME", "");
        } else {
            user_id = JsonUtil.get(jsonObject, "user_id");
            user_name = JsonUtil.get(jsonObject, "user_name");
            dept_id = JsonUtil.get(jsonObject, "dept_id");
            dept_name = JsonUtil.get(jsonObject, "dept_name");
        }
        if (tag == TAG_UPDATE) {
            // Reads user_id again from the record, giving the same value assigned above for this
            // branch.
            loadMap(JsonUtil.get(jsonObject, "user_id"));
        } else if (tag == TAG_CREATE) {
            loadMap(SPUtil.get("KEY_USER_ID", ""));

        }
        ConsumableStockRemovalActivity that = this;
        // Only a User selection triggers an organisation reload, which resets the department to
        // that user's first organisation.
        configs.add(new ComponentConfig().setTitle("使用人").setKey("user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setOnSelectedListener(o -> {
            LogUtil.w("1111111111");
            if (o != null) {
                if (o instanceof User) {
                    LogUtil.w("222222");
                    User user = (User) o;
                    that.loadMap(user.getUser_id());
                }
            }
        }).setCorrelationValue(user_name).setShowInfo(user_name).setValue(user_id));
        // The click listener keeps just the name in dept_name; the selected id is held as the
        // component value.
        configs.add(new ComponentConfig().setTitle("使用部门").setKey("dept_id").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getOrgMap(orgListBeans)).setOnMapClickListener((key, value) -> that.dept_name = value).setCorrelationValue(dept_id).setShowInfo(dept_name).setValue(dept_id));
        configs.add(new ComponentConfig().setTitle("出库时间").setKey("operation_time").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(jsonObject, "operation_time")).setValue(JsonUtil.get(jsonObject, "operation_time")));
        configs.add(new ComponentConfig().setTitle("使用说明").setKey("remark").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "remark")).setValue(JsonUtil.get(jsonObject, "remark")));
        // attaches comes from the base form and carries the attachment list.
        configs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return configs;
    }

    @Override
    protected String getCreatePath() {
        // Endpoint for submitting a new stock-out record.
        return "goodsuser/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getModuleName() {
        return "ConsumableStockRemovalActivity";
    }

    @Override
    protected String getFormName() {
        return "易耗品出库";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }
}
