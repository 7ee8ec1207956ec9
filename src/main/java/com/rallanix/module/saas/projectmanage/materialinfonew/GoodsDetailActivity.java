/*
 * Shows a shipment ("发货") record, loaded from projectwzsendrecord/getByID.json, as a form with no
 * required fields. The base form activity passes the loaded JSON to getComponentConfig, which
 * hands it to the static getGoodsComponentConfigs along with the inherited attaches list, so other
 * screens can build the same fields. After loading, the toolbar's right-hand text is hidden, and
 * the create and update paths are empty strings.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;

import java.util.ArrayList;
import java.util.List;

/**
 * 发货
 */

public class GoodsDetailActivity extends FormActivity {


    @Override
    protected String getFormName() {
        return "发货";
    }



    @Override
    protected String getModuleName() {
        return "sub_contract";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jo) {
        LogUtil.w("---执行getComponentConfig");
        // attaches is the base class's field; whatever it holds when this runs is what the
        // attachment field displays.
        return getGoodsComponentConfigs(jo, attaches);
    }

    @Override
    protected String getDetailUrl() {
        return "projectwzsendrecord/getByID.json";
    }



    @Override
    protected void loadOther() {
        super.loadOther();
        // The base loading runs first; only then is the toolbar's right-hand text hidden.
        setToolbarRightTextVisible(false);
    }

    public static List<ComponentConfig> getGoodsComponentConfigs(JsonObject jo,
                                                                 List<Attach> attaches) {
        // data_status "0" shows as draft and "1" as submitted; any other value, including a
        // missing one, leaves the status text empty.
        String statusCode = JsonUtil.get(jo, "data_status");

        String dataStatus = "";
            if ("0".equals(statusCode)) {
                dataStatus = "草稿";
            } else if ("1".equals(statusCode)) {
                dataStatus = "提交";
            }

        // Four fields in display order: status, send date, remark and attachments, all marked not
        // required.
        List<ComponentConfig> cps = new ArrayList<>();

        cps.add(new ComponentConfig().setTitle("货物状态")
                .setKey("data_status").setType(ComponentType.INPUT)
                .setInputType(InputType.DEFAULT).setMust(false).setShowInfo(dataStatus)
                .setValue(dataStatus));

        cps.add(new ComponentConfig().setTitle("发货日期")
                .setKey("send_date").setType(ComponentType.INPUT)
                .setInputType(InputType.DEFAULT).setMust(false)
                .setShowInfo(JsonUtil.get(jo, "send_date"))
                .setValue(JsonUtil.get(jo, "send_date")));

        cps.add(new ComponentConfig().setTitle("备注")
                .setHint("").setMust(false).setKey("remark").setType(ComponentType.MULTI_INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(jo, "remark")).setValue(JsonUtil.get(jo, "remark")));

        // The attachment field uses the list passed in rather than reading the JSON, so the caller
        // must supply the attachments already loaded.
        cps.add(new ComponentConfig().setTitle("附件").setMust(false)
                    .setKey("custom_attach").setType(ComponentType.ATTACHMENTS)
                    .setAttaches(attaches));

        return cps;
    }






    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

}
