/*
 * Builds and submits a form recording that a fixed asset is handed to a receiving person and
 * department, posting to goodsuser/insertReceive.json. The asset name, current keeper and current
 * department come from intent extras and show as text fields. The receiver defaults to the
 * logged-in user on create, or to the bean's values otherwise. Whenever a receiver is set or
 * picked, loadMap fetches that user's organisations, and dataSuccess uses the first one to fill
 * the receiving-department selector. A successful create posts updateListEvent so a listening list
 * can refresh, then closes the screen.
 */
package com.rallanix.ui.oa.property;

import android.content.Intent;
import android.os.Bundle;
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

public class GiveBackActivity extends FormActivity {

    private static final  int TAG_LOAD_MAP=10015;
    /**
     * Organisations of the current receiver from the latest TAG_LOAD_MAP response; null until one
     * arrives.
     */
    List<OrgListBean> orgListBeans;

    /**
     * Receiving-department defaults: the first organisation of the latest response, or the bean's
     * receive_dept_* values when not creating.
     */
    String dept_id;
    String dept_name;

    //物资名称
    String product_name;
    //当前保管人
    String save_name;
    //当前保管部门
    String save_dept;
    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Bundle bundle = intent.getExtras();
        // Missing extras become empty strings.
        product_name = bundle.getString("key_asset_name","");
        save_name = bundle.getString("key_asset_save_name","");
        save_dept = bundle.getString("key_asset_save_dapt","");
    }


    @Override
    protected String getFormName() {
        return "固定资产出库";
    }


    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // goods_id is sent only when pid is set.
        if (!TextUtil.isNullOrEmply(pid)) {
            params.put("goods_id", pid);
        }
        //固定资产
        params.put("product_type",1);
        params.put("record_type",1);
    }

    @Override
    protected void loadOther() {
        LogUtil.w("7777777");
        super.loadOther();
        LogUtil.w("8888888");
    }

    private void loadMap(String code){
        Map<String, Object> param = MapConstants.getEmptyMap();
        param.put("user_id", code);
        presenter.fetchData(TAG_LOAD_MAP, "orguser/orgListByUserIdAndCompanyId.json", param);
    }

    @Override
    public void dataSuccess(int requestCode, String code, JsonElement result) {
        // 1000: 新建提交成功
        if (requestCode == TAG_CREATE) {
            // After a create succeeds, it tells listeners through updateListEvent and closes; this
            // runs before super.dataSuccess.
            ToastUtil.show(activity, "操作成功");
            EventBusUtil.post(updateListEvent, null);
            finish();
        }
        super.dataSuccess( requestCode,  code, result);
        if (requestCode == TAG_LOAD_MAP) {

            LogUtil.w("33333333");
            orgListBeans = new Gson().fromJson(result, new TypeToken<List<OrgListBean>>() {
            }.getType());
            // Only a non-empty list changes dept_id and dept_name; an empty result keeps the
            // previous department.
            if (!TextUtil.isNullOrEmply(orgListBeans)) {
                dept_id=orgListBeans.get(0).org_id;
                dept_name=orgListBeans.get(0).org_name;
            }
            // If the views are not built yet, only the fields above change; getComponentConfig
            // later passes orgListBeans into the configs.
            if (componentItemViews != null && componentItemViews.size() > 0) {
                LogUtil.w("444444444");
                // Index 5 is the receiving-department entry in the order built by
                // getBusinessComponentConfigs; reordering those configs breaks this cast.
                SelectComponent component = (SelectComponent) componentItemViews.get(5);
                component.config.setMap(MapConstants.getOrgMap(orgListBeans));
                // An empty organisation list clears the selection; otherwise the first
                // organisation becomes the selected value.
                if (TextUtil.isNullOrEmply(orgListBeans)) {
                    component.setValueAndText(null, "");
                } else {
                    component.setValueAndText(orgListBeans.get(0).org_id, orgListBeans.get(0).org_name);
                }
            }
        }
    }

    @Override
    protected String getModuleName() {
        return "StockRemovalActivity";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject bean) {
        // On the first build orgListBeans may still be null, because loadMap is only requested
        // inside this same call.
        return getBusinessComponentConfigs(bean,orgListBeans);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject bean, List<OrgListBean> orgListBeans) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig().setTitle("物资名称").setMust(false).setKey
                ("product_name").setType(ComponentType.TEXT).setShowInfo(product_name)
                .setValue(product_name));
        //数量固定为1
        componentConfigs.add(new ComponentConfig().setTitle("数量").setMust(false).setKey
                ("total_num").setType(ComponentType.TEXT).setShowInfo("1")
                .setValue("1"));
        //当前保管人
        componentConfigs.add(new ComponentConfig().setTitle("当前保管人").setMust(false).setKey
                ("user_id").setType(ComponentType.TEXT).setShowInfo(save_name)
                .setValue(save_name));
        //当前保管部门
        componentConfigs.add(new ComponentConfig().setTitle("当前保管部门").setMust(false).setKey
                ("dept_id").setType(ComponentType.TEXT).setShowInfo(save_dept)
                .setValue(save_dept));
        //接收人/接收部门
        String UserId;
        String userName;
        // 1000: 新建 1001: 编辑
        if (tag==TAG_CREATE){
            UserId= SPUtil.get("KEY_USER_ID", "");
            userName=SPUtil.get("KEY_USER_REAL_NAME", "");
        }else {
            UserId = JsonUtil.get(bean, "receive_user_id");
            userName= JsonUtil.get(bean, "receive_user_name");
            dept_id= JsonUtil.get(bean, "receive_dept_id");
            dept_name= JsonUtil.get(bean, "receive_dept_name");
        }
        // Each create or update build also requests the receiver's organisations, so the
        // department options fill in asynchronously after the form appears.
        if (tag==TAG_UPDATE){
            loadMap(JsonUtil.get(bean, "receive_user_id"));
        }else if (tag==TAG_CREATE){
            loadMap(SPUtil.get("KEY_USER_ID", ""));
        }
        GiveBackActivity activity = this;
        componentConfigs.add(new ComponentConfig().setTitle("接收人").setKey
                ("receive_user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setOnSelectedListener(entry1 -> {
            LogUtil.w("1111111111");
            if (entry1 != null) {
                // Only User selections reload departments; other entry types are ignored.
                if (entry1 instanceof User) {
                    LogUtil.w("222222");
                    activity.loadMap(((User)entry1).getUser_id());
                }
            }
        }).setCorrelationValue(userName).setShowInfo(userName).setValue(UserId));

        //接收部门 依赖上一个
        componentConfigs.add(new ComponentConfig().setTitle("接收部门").setKey("receive_dept_id").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap
                (MapConstants.getOrgMap(orgListBeans))
                .setOnMapClickListener((value, key) -> {
                    // A manual pick updates only dept_name here; dept_id is left unchanged.
                    activity.dept_name=key;
                }).setCorrelationValue(dept_id).setShowInfo(dept_name).setValue(dept_id));
        //归还时间
        componentConfigs.add(new ComponentConfig().setTitle("归还时间").setKey("operation_time").setMust(false)
                .setType(ComponentType.SELECT).setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(bean, "operation_time")).setValue(JsonUtil.get(bean, "operation_time")));

        componentConfigs.add(new ComponentConfig().setTitle("备注").setKey("remark")
                .setType(ComponentType.MULTI_INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(bean, "remark")).setValue(JsonUtil.get(bean, "remark")));
        // Uses the attaches list held by the base form.
        componentConfigs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return componentConfigs;
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "goodsuser/insertReceive.json";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }
}
