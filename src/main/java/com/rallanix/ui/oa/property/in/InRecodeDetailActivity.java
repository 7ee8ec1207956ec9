/*
 * Displays one stock-in record as a form of labelled fields and hides its bottom bar. The record
 * id arrives as the "pid" intent extra, which initParams stores in the inherited pid field.
 * getBusinessComponentConfigs then turns a record JsonObject into an ordered list of field
 * configs, each reading its shown text and value from the same JSON key. The list fragment opens
 * this screen for every record whose product_type is not "1"; the fixed-assets variant covers "1".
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
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InRecodeDetailActivity extends FormActivity {
    LinearLayout ll_bottom;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getExtras() is read without a check, so the launching intent must carry a bundle. When
        // the bundle has no "pid" entry, the field becomes the empty string rather than null.
        pid = intent.getExtras().getString("pid", "");


    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        // The layout's bottom bar is hidden in every mode of this screen.
        ll_bottom.setVisibility(View.GONE);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Only in detail mode is the save action hidden; for any other value of tag it stays
        // visible.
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
        // The pid key is added only when a non-empty id was received, so a screen opened without
        // one sends no pid at all.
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

        // Fields appear in the order they are added: name, unit price in yuan, quantity, purchase
        // date, stock-in date, receiver, receiving department, remark, attachments.
        list.add(
                new ComponentConfig()
                        .setTitle("物资名称").setKey("goods_name").setType(ComponentType.INPUT)
                        .setShowInfo(JsonUtil.get(data, "goods_name"))
                        .setValue(JsonUtil.get(data, "goods_name"))
        );
        list.add(
                new ComponentConfig()
                        .setTitle("单价(元)").setKey("price").setMust(false).setType(ComponentType.INPUT)
                        .setInputType(InputType.NUMBER)
                        .setShowInfo(JsonUtil.get(data, "price"))
                        .setValue(JsonUtil.get(data, "price"))
        );
        // Quantity is given the TEXT component type rather than INPUT.
        list.add(
                new ComponentConfig()
                        .setTitle("数量").setKey("product_num").setType(ComponentType.TEXT)
                        .setShowInfo(JsonUtil.get(data, "product_num"))
                        .setValue(JsonUtil.get(data, "product_num"))
        );

        list.add(
                new ComponentConfig()
                        .setTitle("购买时间").setKey("purchase_time").setMust(false)
                        .setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "purchase_time"))
                        .setValue(JsonUtil.get(data, "purchase_time"))
        );
        list.add(
                new ComponentConfig()
                        .setTitle("入库时间").setKey("operation_time").setMust(false)
                        .setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "operation_time"))
                        .setValue(JsonUtil.get(data, "operation_time"))
        );
        // The config key is receive_user_id, but both the shown text and the value come from
        // receive_user_name, so the value carried under this key is the person's name. The
        // department field below pairs receive_dept_id with receive_dept_name the same way.
        list.add(
                new ComponentConfig()
                        .setTitle("接收人").setKey("receive_user_id").setType(ComponentType.INPUT)
                        .setShowInfo(JsonUtil.get(data, "receive_user_name"))
                        .setValue(JsonUtil.get(data, "receive_user_name"))
        );
        list.add(
                new ComponentConfig()
                        .setTitle("接收部门").setKey("receive_dept_id").setMust(false)
                        .setType(ComponentType.INPUT)
                        .setShowInfo(JsonUtil.get(data, "receive_dept_name"))
                        .setValue(JsonUtil.get(data, "receive_dept_name"))
        );

        list.add(
                new ComponentConfig()
                        .setTitle("备注").setKey("remark").setType(ComponentType.MULTI_INPUT)
                        .setMust(false)
                        .setShowInfo(JsonUtil.get(data, "remark"))
                        .setValue(JsonUtil.get(data, "remark"))
        );

        // Attachments are not read from data; they come from the inherited attaches list.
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
        // InRecodeDetailFixedAssetsActivity returns this same string, so both screens report the
        // same module name.
        return "InRecodeDetailActivity";
    }
}
