/*
 * Read-only form tab for a demand record fetched from getDetailUrl. getComponentConfig turns the
 * fetched JsonObject into display rows through the static getSubContractComponentConfigs, which
 * other code can call without an instance. The update path, create path and form name are empty
 * strings. newInstance stores the given type in the fragment's arguments.
 */
package com.rallanix.ui.oa.purchase.demand.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.base.FormFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;

/**
 * 物资需求单-基础信息
 */
public class DemandDetailInfoFragment extends FormFragment {

    /**
     * Only delegates to super.
     */
    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "projectrequisitionform/getByID.json";
    }

    @Override
    public String getPageTitle() {
        return "需求单详情";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getSubContractComponentConfigs(jsonObject);
    }

    /**
     * Each row reads its shown text and value from the same key, except payment, which shows
     * payment_name but holds payment. Example: {"payment_name":"月结","payment":"2"} shows 月结 and
     * carries "2".
     */
    public static List<ComponentConfig> getSubContractComponentConfigs(JsonObject jsonObject) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("项目名称").setType(ComponentType.INPUT).setMust(false).setCanChange(false)
                .setShowInfo(JsonUtil.get(jsonObject, "project_name"))
                .setValue(JsonUtil.get(jsonObject, "project_name")));
        configs.add(new ComponentConfig().setTitle("计划到货时间").setType(ComponentType.INPUT).setMust(false).setCanChange(false)
                .setShowInfo(JsonUtil.get(jsonObject, "plan_receive_date"))
                .setValue(JsonUtil.get(jsonObject, "plan_receive_date")));
        configs.add(new ComponentConfig().setTitle("到货地址").setType(ComponentType.INPUT).setMust(false).setCanChange(false)
                .setShowInfo(JsonUtil.get(jsonObject, "receive_address"))
                .setValue(JsonUtil.get(jsonObject, "receive_address")));
        configs.add(new ComponentConfig().setTitle("联系人").setMust(false).setType(ComponentType.INPUT).setCanChange(false)
                .setShowInfo(JsonUtil.get(jsonObject, "receive_user"))
                .setValue(JsonUtil.get(jsonObject, "receive_user")));
        configs.add(new ComponentConfig().setTitle("联系电话").setType(ComponentType.INPUT).setMust(false).setCanChange(false).setSelectType(SelectType.SUB_PACKAGE_UNIT)
                .setShowInfo(JsonUtil.get(jsonObject, "receive_user_phonenum"))
                .setValue(JsonUtil.get(jsonObject, "receive_user_phonenum")));
        configs.add(new ComponentConfig().setTitle("申请人").setType(ComponentType.INPUT).setMust(false).setCanChange(false)
                .setShowInfo(JsonUtil.get(jsonObject, "apply_user"))
                .setValue(JsonUtil.get(jsonObject, "apply_user")));
        // The only row with a key, and the only one not given setMust(false) and
        // setCanChange(false), so it keeps ComponentConfig's defaults for both.
        configs.add(new ComponentConfig().setTitle("付款方式").setKey("payment").setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
                .setShowInfo(JsonUtil.get(jsonObject, "payment_name"))
                .setValue(JsonUtil.get(jsonObject, "payment")));
        configs.add(new ComponentConfig().setTitle("备注").setMust(false).setCanChange(false).setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "remark"))
                .setValue(JsonUtil.get(jsonObject, "remark")));
        return configs;
    }

    /**
     * Stores type under "type" in the arguments bundle, so it is kept when the fragment is
     * recreated.
     */
    public static DemandDetailInfoFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);
        DemandDetailInfoFragment fragment = new DemandDetailInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
