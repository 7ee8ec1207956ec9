/*
 * Shows a purchase order header as a read-only form. getComponentConfig passes the detail JSON to
 * a public static builder, which turns ten order fields into form rows; each row takes its display
 * text and value from the same key of the item. The detail comes from
 * projectpurchaseorders/getByID.json, the same endpoint MaterialPurchaseFragment uses for its
 * header. Empty create and update paths, a hidden save menu item and hidden toolbar right text
 * keep the screen view-only.
 */
package com.rallanix.ui.oa.purchase.demand;

import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;

/**
 * 物资采购单
 */
public class MaterialPurchaseDetailActivity extends FormActivity {

    /**
     * 重写父类方法，添加自定义字段配置
     *
     * @param item
     * @return configs
     */
    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject item) {
        // Types are passed as null, and attaches is the attachment list visible to this activity.
        return getSubContractComponentConfigs(
                item,
                null,
                attaches
        );
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected void loadOther() {
        super.loadOther();
        // The base loadOther runs first, and then the toolbar's right text is hidden.
        setToolbarRightTextVisible(false);
    }

    @Override
    protected String getFormName() {
        return "物质采购单";
    }

    @Override
    protected String getModuleName() {
        return "sub_contract";
    }

    @Override
    protected String getDetailUrl() {
        return "projectpurchaseorders/getByID.json";
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save menu is inflated so that its item exists, then hidden at once, so the toolbar
        // never shows a save action.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem item = menu.findItem(R.id.save);
        item.setVisible(false);
        return true;
    }

    /**
     * 获取表单配置
     *
     * @param item
     * @param types
     * @param attaches
     * @return configs
     */
    public static List<ComponentConfig> getSubContractComponentConfigs(JsonObject item, List<ProjectType> types, List<Attach> attaches) {
        // Rows appear in the order they are added: project name, order code, planned arrival date,
        // address, contact, phone, amount, payment method, supplier, remark. None of them is
        // required.
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("项目名称")
                .setKey("project_name")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(item, "project_name"))
                .setValue(JsonUtil.get(item, "project_name")));
        configs.add(new ComponentConfig().setTitle("物资采购编号")
                .setKey("orders_code")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(item, "orders_code"))
                .setValue(JsonUtil.get(item, "orders_code")));
        configs.add(new ComponentConfig().setTitle("计划到货时间")
                .setKey("plan_receive_date")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(item, "plan_receive_date"))
                .setValue(JsonUtil.get(item, "plan_receive_date")));
        // The address row is MULTI_INPUT, the type also used for the remark row.
        configs.add(new ComponentConfig().setTitle("到货地址").setKey("receive_address")
                .setType(ComponentType.MULTI_INPUT)
                .setMust(false)
                .setInputType(InputType.DEFAULT)
                .setShowInfo(JsonUtil.get(item, "receive_address"))
                .setValue(JsonUtil.get(item, "receive_address")));
        configs.add(new ComponentConfig().setTitle("联系人").setMust(false).setKey("receive_user")
                .setType(ComponentType.INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(item, "receive_user"))
                .setValue(JsonUtil.get(item, "receive_user")));
        // The phone, amount, payment method and supplier rows all use the SELECT type with
        // SelectType.SUB_PACKAGE_UNIT, and each gets an empty hint.
        configs.add(new ComponentConfig().setTitle("联系电话")
                .setHint("")
                .setKey("receive_user_phonenum")
                .setType(ComponentType.SELECT).setMust(false)
                .setSelectType(SelectType.SUB_PACKAGE_UNIT)
                .setShowInfo(JsonUtil.get(item, "receive_user_phonenum"))
                .setValue(JsonUtil.get(item, "receive_user_phonenum")));
        configs.add(new ComponentConfig().setTitle("采购金额(元)")
                .setHint("")
                .setKey("orders_money")
                .setType(ComponentType.SELECT).setMust(false)
                .setSelectType(SelectType.SUB_PACKAGE_UNIT)
                .setShowInfo(JsonUtil.get(item, "orders_money"))
                .setValue(JsonUtil.get(item, "orders_money")));
        configs.add(new ComponentConfig().setTitle("付款方式")
                .setHint("")
                .setKey("pay_way")
                .setType(ComponentType.SELECT).setMust(false)
                .setSelectType(SelectType.SUB_PACKAGE_UNIT)
                .setShowInfo(JsonUtil.get(item, "pay_way"))
                .setValue(JsonUtil.get(item, "pay_way")));
        configs.add(new ComponentConfig().setTitle("供应商")
                .setHint("")
                .setKey("supplier_name")
                .setType(ComponentType.SELECT).setMust(false)
                .setSelectType(SelectType.SUB_PACKAGE_UNIT)
                .setShowInfo(JsonUtil.get(item, "supplier_name"))
                .setValue(JsonUtil.get(item, "supplier_name")));
        // The remark row is MULTI_INPUT with an empty hint and is read from the remark key.
        configs.add(new ComponentConfig().setTitle("备注")
                .setHint("").setMust(false)
                .setKey("remark")
                .setType(ComponentType.MULTI_INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(item, "remark"))
                .setValue(JsonUtil.get(item, "remark")));
        // The caller receives a new list on each call, so it can change the list without affecting
        // other callers.
        return configs;
    }
}
