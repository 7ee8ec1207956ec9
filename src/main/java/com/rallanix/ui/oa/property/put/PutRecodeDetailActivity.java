/*
 * Shows one stock-out record as a read-only form. initParams takes the record's "pid" from the
 * launching Intent, the base form loads the record from getDetailUrl, and
 * getBusinessComponentConfigs turns the returned JSON into the field list. init hides the bottom
 * bar, and the save menu item is hidden when the base class's tag is TAG_DETAIL. The "pid" is the
 * one PutRrecordFragment puts in the bundle when a row is tapped.
 */
package com.rallanix.ui.oa.property.put;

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

public class PutRecodeDetailActivity extends FormActivity {


    LinearLayout ll_bottom;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Falls back to an empty string when the extra is absent, which addOtherEditOrCreateParams
        // then treats as no id.
        pid = intent.getExtras().getString("pid", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Hidden so the shared fixed-asset layout shows no bottom action row on this screen.
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_bottom.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // With any other tag the save item stays visible.
        if (tag == TAG_DETAIL) {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // Only a non-empty pid is sent, so a missing record id adds no "pid" key to the request.
        if (!TextUtil.isNullOrEmply(pid)) {
            params.put("pid", pid);
        }
    }

    @Override
    public void dataSuccess(int what, String msg, JsonElement data) {
        super.dataSuccess(what, msg, data);

    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject info) {
        return getBusinessComponentConfigs(info);

    }

    /**
     * Each field reads the same JSON key for both its shown text and its value. The user and
     * department fields are keyed user_id and dept_id but read user_name and dept_name, so their
     * value holds the name rather than an id. The attachment field takes the base class's attaches
     * list instead of data from info.
     */
    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject info) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("物资名称").setKey("goods_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(info, "goods_name")).setValue(JsonUtil.get(info, "goods_name")));

        configs.add(new ComponentConfig().setTitle("数量").setKey("product_num").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(info, "product_num")).setValue
                (JsonUtil.get(info, "product_num")));

        configs.add(new ComponentConfig().setTitle("使用人").setKey("user_id").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(info, "user_name")).setValue
                (JsonUtil.get(info, "user_name")));
        configs.add(new ComponentConfig().setTitle("使用部门").setKey("dept_id").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(info, "dept_name")).setValue
                (JsonUtil.get(info, "dept_name")));
        configs.add(new ComponentConfig().setTitle("出库时间").setKey("operation_time").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(info, "operation_time")).setValue(JsonUtil.get(info, "operation_time")));
        configs.add(new ComponentConfig().setTitle("使用说明").setKey("remark").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(info, "remark"))
                .setValue(JsonUtil.get(info, "remark")));
        configs.add(new ComponentConfig().setTitle("附件").setHint("").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return configs;
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    /**
     * Relative path of the request that fetches the single record shown in this form.
     */
    @Override
    protected String getDetailUrl() {
        return "goodsuser/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "出库记录";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fixed_assets;
    }

    @Override
    protected String getModuleName() {
        return "PutRecodeDetailActivity";
    }

}
