/*
 * Builds and submits a consumable stock-in form on top of FormActivity: it declares the form's
 * fields as ComponentConfig entries, adds fixed request parameters and posts to the create path.
 * The receiver defaults to the stored current user on create, or to the record's values otherwise.
 * Each time a receiver is set or picked, loadMap asks the server for that user's organisations.
 * dataSuccess handles both the create response, closing the screen after notifying the list, and
 * the organisation response, which fills the receiving-department selector and defaults it to the
 * first organisation. The department fields are shared state written by the config builder, the
 * map click listener and the organisation response.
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
 * 易耗品入库
 */
public class ConsumablePutInActivity extends FormActivity {

    /**
     * Request tag that lets dataSuccess tell the organisation-list response apart from the base
     * form's create and update responses.
     */
    private static final int TAG_LOAD_MAP = 10015;
    /**
     * Organisations last returned for the selected receiver; they supply the department selector's
     * options and are replaced on every organisation response.
     */
    List<OrgListBean> orgListBeans;
    /**
     * Chosen receiving department id; taken from the record on edit and overwritten with the first
     * organisation on each non-empty organisation response.
     */
    String dept_id;
    /**
     * Department name, set the same way as dept_id and also by the selector's click listener.
     */
    String dept_name;
    String product_name;


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Product name passed in by the caller, shown read-only as the first field and sent as its
        // value; it falls back to an empty string.
        product_name = intent.getExtras().getString("key_asset_name", "");
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> paramsMap) {
        // goods_id is sent only when the base form has a non-empty pid, so without one the key is
        // left out rather than sent blank.
        if (!TextUtil.isNullOrEmply(pid)) {
            paramsMap.put("goods_id", pid);
        }
        // Fixed flags added to every submit; the removal form sends the same product_type but
        // record_type 2.
        paramsMap.put("product_type", 2);
        paramsMap.put("record_type", 1);
    }

    private void loadMap(String user_id) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("user_id", user_id);
        // Asynchronous: the result returns through dataSuccess under TAG_LOAD_MAP, so the
        // department selector changes only once the response arrives.
        presenter.fetchData(TAG_LOAD_MAP, "orguser/orgListByUserIdAndCompanyId.json", params);
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement data) {
        // A create response shows the toast, posts the list-refresh event and finishes the screen;
        // the base handler still runs afterwards.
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
                // The first organisation becomes the default department, e.g. a response listing
                // orgs A then B selects A; an empty or null list leaves the previous values.
                dept_id = orgListBeans.get(0).org_id;
                dept_name = orgListBeans.get(0).org_name;
            }
            // Skipped until the form's views exist; the fields above still hold the result.
            if (componentItemViews != null && componentItemViews.size() > 0) {
                // index of the receiving department component
                SelectComponent selectComponent = (SelectComponent) componentItemViews.get(6);
                // Index 6 follows the config order goods_name, price, product_num, purchase_time,
                // operation_time, receive_user_id, receive_dept_id, so adding or moving a field
                // before it breaks the cast or hits the wrong field. An empty response clears the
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
        // Passes the field, so the department options are whatever organisations have been loaded
        // at the moment the base form builds.
        return getBusinessComponentConfigs(jsonObject, orgListBeans);
    }


    /**
     * The order of entries fixes the component index used in dataSuccess. On create the receiver
     * comes from the stored user id and real name. Otherwise the receiver and department come from
     * the record JSON, and a later organisation response may replace the department.
     */
    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject jsonObject, List<OrgListBean> orgListBeans) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("物资名称").setMust(false).setKey("goods_name").setType(ComponentType.TEXT).setShowInfo(product_name).setValue(product_name));
        configs.add(new ComponentConfig().setTitle("单价(元)").setKey("price").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(jsonObject, "price")).setValue(JsonUtil.get(jsonObject, "price")));
        configs.add(new ComponentConfig().setTitle("数量").setKey("product_num").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(jsonObject, "product_num")).setValue(JsonUtil.get(jsonObject, "product_num")));
        configs.add(new ComponentConfig().setTitle("购买时间").setKey("purchase_time").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(jsonObject, "purchase_time")).setValue(JsonUtil.get(jsonObject, "purchase_time")));
        configs.add(new ComponentConfig().setTitle("入库时间").setKey("operation_time").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(jsonObject, "operation_time")).setValue(JsonUtil.get(jsonObject, "operation_time")));
        ConsumablePutInActivity that = this;
        String receive_user_id;
        String receive_user_name;
        if (tag == TAG_CREATE) {
            receive_user_id = SPUtil.get("KEY_USER_ID", "");
            receive_user_name = SPUtil.get("KEY_USER_REAL_NAME", "");
        } else {
            receive_user_id = JsonUtil.get(jsonObject, "receive_user_id");
            receive_user_name = JsonUtil.get(jsonObject, "receive_user_name");
            dept_id = JsonUtil.get(jsonObject, "receive_dept_id");
            dept_name = JsonUtil.get(jsonObject, "receive_dept_name");
        }
        // Any tag other than create or update builds the form without requesting organisations.
        if (tag == TAG_UPDATE) {
            loadMap(receive_user_id);
        } else if (tag == TAG_CREATE) {
            loadMap(SPUtil.get("KEY_USER_ID", ""));

        }

        // Picking a User reloads that user's organisations, which resets the department selector
        // to their first one; other selection objects are ignored.
        configs.add(new ComponentConfig().setTitle("接收人").setKey("receive_user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setOnSelectedListener(o -> {
            if (o != null) {
                if (o instanceof User) {
                    User user = (User) o;
                    that.loadMap(user.getUser_id());
                }
            }
        }).setCorrelationValue(receive_user_name).setShowInfo(receive_user_name).setValue(receive_user_id));
        // Clicking an option stores only its name in dept_name; the id travels as the component's
        // value.
        configs.add(new ComponentConfig().setTitle("接收部门").setKey("receive_dept_id").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getOrgMap(orgListBeans)).setOnMapClickListener((key, value) -> that.dept_name = value).setCorrelationValue(dept_id).setShowInfo(dept_name).setValue(dept_id));
        configs.add(new ComponentConfig().setTitle("备注").setKey("remark").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "remark")).setValue(JsonUtil.get(jsonObject, "remark")));
        // attaches is held by the base form and is reused here as the attachment list.
        configs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return configs;
    }


    @Override
    protected String getCreatePath() {
        // Endpoint for submitting a new stock-in record.
        return "goodsuser/insertInStock.json";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getModuleName() {
        return "ConsumablePutInActivity";
    }

    @Override
    protected String getFormName() {
        return "易耗品入库";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }
}
