/*
 * Shows a purchase order's details fetched from projectpurchaseorders/getByID.json as a form page
 * titled by getPageTitle. getComponentConfig passes the loaded object and the inherited attaches
 * list to a static builder. The builder produces ten rows covering project, order code and time,
 * expected arrival, delivery address, contact, phone, applicant, remark and attachments. Its rows
 * match AwaitGoodsDetaiAlreadylFragment row for row, and with empty create and update paths it has
 * nothing to submit.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.base.FormFragment;
import com.rallanix.bean.Attach;
import com.rallanix.utils.LogUtil;
import com.rallanix.widget.component.ComponentConfig;

import java.util.ArrayList;
import java.util.List;

import static com.rallanix.utils.JsonUtil.get;
import static com.rallanix.widget.component.ComponentType.ATTACHMENTS;
import static com.rallanix.widget.component.ComponentType.INPUT;
import static com.rallanix.widget.component.ComponentType.MULTI_INPUT;
import static com.rallanix.widget.component.ComponentType.SELECT;
import static com.rallanix.widget.component.InputType.DEFAULT;
import static com.rallanix.widget.component.SelectType.SUB_PACKAGE_UNIT;

//采购单详情
public class AwaitGoodsDetailFragment extends FormFragment {

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        // Logs every rebuild of the rows.
        LogUtil.w("---执行getComponentConfig");
        return getMaterialComponentConfigs(data, attaches);
    }


    /**
     * Static builder usable without an instance. Each row reads both show info and value from one
     * key of data, and the order added is the order displayed.
     */
    public static List<ComponentConfig> getMaterialComponentConfigs(JsonObject data, List<Attach> attaches) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();

        componentConfigs.add(new ComponentConfig()
                .setTitle("项目名称")
                .setKey("project_name")
                .setType(INPUT)
                .setInputType(DEFAULT)
                .setMust(false)
                .setShowInfo(get(data, "project_name"))
                .setValue(get(data, "project_name"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("物资采购单编号")
                .setKey("orders_code")
                .setType(INPUT)
                .setInputType(DEFAULT)
                .setMust(false)
                .setShowInfo(get(data, "orders_code"))
                .setValue(get(data, "orders_code"))
        );

        // The order-time row displays the record's create_time.
        componentConfigs.add(new ComponentConfig()
                .setTitle("订单时间")
                .setKey("create_time")
                .setType(INPUT)
                .setInputType(DEFAULT)
                .setMust(false)
                .setShowInfo(get(data, "create_time"))
                .setValue(get(data, "create_time"))
        );

        // The expected arrival date is a plain input row, not a date select.
        componentConfigs.add(new ComponentConfig()
                .setTitle("期望到货日期")
                .setKey("plan_receive_date")
                .setType(INPUT)
                .setInputType(DEFAULT)
                .setMust(false)
                .setShowInfo(get(data, "plan_receive_date"))
                .setValue(get(data, "plan_receive_date"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("到货地址")
                .setKey("receive_address")
                .setType(INPUT )
                .setMust(false)
                .setInputType(DEFAULT)
                .setShowInfo(get(data, "receive_address"))
                .setValue(get(data, "receive_address"))
        );

        // This contact row leaves the input type unset, unlike the earlier input rows.
        componentConfigs.add(new ComponentConfig()
                .setTitle("联系人")
                .setMust(false)
                .setKey("receive_user")
                .setType(INPUT)
                .setMust(false)
                .setShowInfo(get(data, "receive_user"))
                .setValue(get(data, "receive_user"))
        );

        // Phone and applicant use SELECT with the SUB_PACKAGE_UNIT select type instead of INPUT.
        componentConfigs.add(new ComponentConfig()
                .setTitle("联系电话")
                .setHint("")
                .setKey("receive_user_phonenum")
                .setType(SELECT)
                .setMust(false)
                .setSelectType(SUB_PACKAGE_UNIT)
                .setShowInfo(get(data, "receive_user_phonenum"))
                .setValue(get(data, "receive_user_phonenum"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("申请人")
                .setHint("")
                .setKey("apply_user")
                .setType(SELECT)
                .setMust(false)
                .setSelectType(SUB_PACKAGE_UNIT)
                .setShowInfo(get(data, "apply_user"))
                .setValue(get(data, "apply_user"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("备注")
                .setHint("")
                .setMust(false)
                .setKey("remark")
                .setType(MULTI_INPUT)
                .setMust(false)
                .setShowInfo(get(data, "remark"))
                .setValue(get(data, "remark"))
        );

        // Attachments come from the attaches argument, not from a key of data.
        componentConfigs.add(new ComponentConfig()
                .setTitle("附件")
                .setHint("")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ATTACHMENTS)
                .setAttaches(attaches)
        );

        return componentConfigs;
    }


    /**
     * Empty create and update paths mean this page only loads through the detail URL.
     */
    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "projectpurchaseorders/getByID.json";
    }

    @Override
    protected String getModuleName() {
        return "sub_contract";//分包合同
    }

    /**
     * The form name is empty; getPageTitle supplies the displayed title.
     */
    @Override
    protected String getFormName() {
        return "";
    }


    @Override
    public String getPageTitle() {
        return "采购单详情";
    }
}
