/*
 * Shows a receipt record's details ("接收详情") from projectwzreceiverecord/getByID.json as a form
 * with no required fields. When the detail response arrives, dataSuccess reads sign_in_attach_id.
 * With no id it calls loadOther directly; otherwise it requests the attachments through
 * getAttachesPub instead. getComponentConfig builds the sign-in date, signer and attachment fields
 * from the JSON and the inherited attaches list.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.base.FormFragment;
import com.rallanix.bean.Attach;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailFragment extends FormFragment {
    @Override
    public String getPageTitle() {
        return "接收详情";
    }

    @Override
    protected String getModuleName() {
        return "sub_contract";
    }

    @Override
    protected String getDetailUrl() {
        return "projectwzreceiverecord/getByID.json";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
    }

    @Override
    public void dataSuccess(int action, String msg, JsonElement data) {
        super.dataSuccess(action, msg, data);
        // Only the detail response gets the extra attachment step; other actions go through the
        // base handler alone.
        if (action == TAG_DETAIL) {
            JsonObject jo = data.getAsJsonObject();
            // The id is stored in the inherited attach_id field before the branch, so the
            // attachment request can use it.
            attach_id = JsonUtil.get(jo, "sign_in_attach_id");

            if (TextUtils.isEmpty(attach_id)) {
                // 已经获取到JsonObject 无需再次获取
                loadOther();
            } else {
                // With an attachment id present, loadOther is not called here.
                getAttachesPub(attach_id);
            }

        }
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jo) {
        LogUtil.w("---执行getComponentConfig");
        return getMaterialComponentConfigs(jo, attaches);
    }

    /**
     * Static so the same three fields can be built without an instance; the attachment field is
     * keyed sign_in_attach_id and shows the list passed in.
     */
    public static List<ComponentConfig> getMaterialComponentConfigs(JsonObject jo,
                                                                 List<Attach> attaches) {
        List<ComponentConfig> cps = new ArrayList<>();

        cps.add(new ComponentConfig().setTitle("签收日期")
                .setKey("sign_in_date").setType(ComponentType.INPUT)
                .setInputType(InputType.DEFAULT).setMust(false)
                .setShowInfo(JsonUtil.get(jo, "sign_in_date"))
                .setValue(JsonUtil.get(jo, "sign_in_date")));

        cps.add(new ComponentConfig().setTitle("签收人")
                .setKey("sign_in_user").setType(ComponentType.INPUT)
                .setInputType(InputType.DEFAULT).setMust(false)
                .setShowInfo(JsonUtil.get(jo, "sign_in_user"))
                .setValue(JsonUtil.get(jo, "sign_in_user")));


        cps.add(new ComponentConfig().setTitle("附件").setMust(false)
                .setKey("sign_in_attach_id").setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));

        return cps;
    }

    /**
     * Both create and update paths are empty strings, matching a screen that only views a record.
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
    protected String getFormName() {
        return "";
    }
}
