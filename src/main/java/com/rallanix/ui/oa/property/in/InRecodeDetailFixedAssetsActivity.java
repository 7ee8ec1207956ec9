/*
 * Displays one fixed-asset stock-in record as a form, mirroring InRecodeDetailActivity but with a
 * different field set. The list fragment routes here only when a record's product_type equals "1",
 * passing the record id as the "pid" extra that initParams stores. getBusinessComponentConfigs
 * maps a record JsonObject to ordered field configs, each reading its shown text and value from
 * one JSON key. Attachments come from the inherited attaches list instead.
 */
package com.rallanix.ui.oa.property.in;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InRecodeDetailFixedAssetsActivity extends FormActivity {
    LinearLayout ll_bottom;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Requires the intent to carry extras. A missing "pid" entry leaves the field as an empty
        // string, not null.
        pid = intent.getExtras().getString("pid", "");


    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        // The bottom bar from the shared layout is always hidden here.
        ll_bottom.setVisibility(View.GONE);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Save is hidden only when tag equals TAG_DETAIL; every other mode keeps it visible.
        if (tag == TAG_DETAIL) {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @Override
    protected String getDetailUrl() {
        return "goodsuser/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> map) {
        // Only a non-empty pid is forwarded, so edits or creations without an id carry no pid key.
        if (!TextUtil.isNullOrEmply(pid)) {
            map.put("pid", pid);
        }
    }


    @Override
    public void dataSuccess(int id, String url_path, JsonElement data) {
        super.dataSuccess(id, url_path, data);


    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {


        return getBusinessComponentConfigs(data);
    }


    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject data) {
        List<ComponentConfig> list = new ArrayList<>();

        // Unlike the consumable screen, there is no unit price or purchase date. Instead this list
        // holds name, quantity, user, using department, receiver, receiving department, lend date,
        // stock-in date, remark and attachments, in that order.
        list.add(
                new ComponentConfig()
                        .setTitle("物资名称").setKey("goods_name").setType(ComponentType.INPUT)
                        .setShowInfo(JsonUtil.get(data, "goods_name"))
                        .setValue(JsonUtil.get(data, "goods_name"))
        );

        list.add(
                new ComponentConfig()
                        .setTitle("数量").setKey("product_num").setType(ComponentType.TEXT)
                        .setShowInfo(JsonUtil.get(data, "product_num"))
                        .setValue(JsonUtil.get(data, "product_num"))
        );

        // Key user_id is filled from user_name for both shown text and value, so the value under
        // this key is a name. The dept_id, receive_user_id and receive_dept_id fields below follow
        // the same name-for-id pattern.
        list.add(
                new ComponentConfig()
                        .setTitle("使用人").setKey("user_id").setType(ComponentType.INPUT)
                        .setShowInfo(JsonUtil.get(data, "user_name"))
                        .setValue(JsonUtil.get(data, "user_name"))
        );
        list.add(//使用部门
                new ComponentConfig()
                        .setTitle("使用部门").setKey("dept_id").setMust(false)
                        .setType(ComponentType.INPUT)
                        .setShowInfo(JsonUtil.get(data, "dept_name"))
                        .setValue(JsonUtil.get(data, "dept_name"))
        );
        list.add(
                new ComponentConfig()
                        .setTitle("接收人").setKey("receive_user_id").setType(ComponentType.INPUT)
                        .setShowInfo(JsonUtil.get(data, "receive_user_name"))
                        .setValue(JsonUtil.get(data, "receive_user_name"))
        );
        list.add(
                new ComponentConfig()
                        .setTitle("接收部门").setKey("receive_dept_id").setMust(false).setType(ComponentType.INPUT)
                        .setShowInfo(JsonUtil.get(data, "receive_dept_name"))
                        .setValue(JsonUtil.get(data, "receive_dept_name"))
        );
        // Lend and stock-in times both use a date selector and are marked with setMust(false).
        list.add(
                new ComponentConfig()
                        .setTitle("借出时间").setKey("lend_time").setMust(false)
                        .setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "lend_time"))
                        .setValue(JsonUtil.get(data, "lend_time"))
        );
        list.add(
                new ComponentConfig()
                        .setTitle("入库时间").setKey("operation_time").setMust(false)
                        .setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "operation_time"))
                        .setValue(JsonUtil.get(data, "operation_time"))
        );


        list.add(
                new ComponentConfig()
                        .setTitle("备注").setKey("remark").setType(ComponentType.MULTI_INPUT)
                        .setMust(false)
                        .setShowInfo(JsonUtil.get(data, "remark"))
                        .setValue(JsonUtil.get(data, "remark"))
        );

        // The attachment field takes its items from the inherited attaches list rather than from
        // data.
        list.add(
                new ComponentConfig()
                        .setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS)
                        .setAttaches(attaches)
        );


        return list;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fixed_assets;
    }

    @Override
    protected String getFormName() {
        return "入库记录";
    }

    @Override
    protected String getModuleName() {
        // Returns the first activity's module name, so the two detail screens cannot be told apart
        // by this value.
        return "InRecodeDetailActivity";
    }
}
