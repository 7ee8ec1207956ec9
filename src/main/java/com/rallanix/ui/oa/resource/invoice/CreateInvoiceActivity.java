/*
 * Edits the current company's invoice header (the 发票抬头 form) through the shared FormActivity flow,
 * with one record per company looked up by the company_id held in SPUtil. getDetail fetches that
 * record, and dataSuccess records in isInsert whether any record came back. In detail mode the
 * save item reopens this same class for editing; in any other mode it submits through
 * saveNotAttach. When the company has no record yet, the reopened screen gets TAG_CREATE and the
 * detail screen finishes, so the save goes to the insert path with the extra fields from
 * addOtherEditOrCreateParams.
 */
package com.rallanix.ui.oa.resource.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateInvoiceActivity extends FormActivity {

    /**
     * True when the last detail request returned JSON null, meaning the company has no invoice
     * header yet; it decides whether the save item opens a create screen and closes this one.
     */
    boolean isInsert;

    @Override
    protected void initParams(Intent intent) {
        // Uses getIntent() rather than the passed intent, and falls back to TAG_DETAIL when there
        // is no "tag" extra, so a plain launch shows the read view.
        super.initParams(intent);
        tag = getIntent().getIntExtra("tag", TAG_DETAIL);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // The company id comes from SPUtil with "" as default, under the same key getDetail
        // queries by, so the saved record belongs to the current company.
        params.put("company_id", SPUtil.get("key_company_id", ""));
        params.put("is_first", "1");//是否首次写入
    }

    @Override
    public void getDetail() {
        // Clears attaches before each fetch; the query carries only company_id, not a record id.
        attaches = null;
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("company_id", SPUtil.get("key_company_id", ""));
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), map);
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement obj) {
        if (tag == TAG_DETAIL) {
            // Only a JSON null result marks the form as a new insert; any other result, even an
            // empty object, counts as an existing record.
            if (obj.isJsonNull()) {
                isInsert = true;
            } else {
                isInsert = false;
            }
        } else if (tag == TAG_CREATE) {
            // 编辑成功
            EventBusUtil.post(updateDetailEvent, null);
        }
        // The base handling runs only after isInsert is set and the create event is posted.
        super.dataSuccess(tag, msg, obj);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // Save goes ahead only when ClickUtil.isNotFastClick() returns true. Otherwise the tap is
            // still consumed and nothing happens.
            if (ClickUtil.isNotFastClick()) {
                // In detail mode the save item does not submit; it passes this activity's own
                // class and the edit extras to readyGo.
                if (tag == TAG_DETAIL) {
                    Bundle extras = new Bundle();
                    putEditExtras(extras);
                    // Only a missing record adds TAG_CREATE; otherwise the extras hold just what
                    // putEditExtras puts in them.
                    if (isInsert) {
                        extras.putInt("tag", TAG_CREATE);
                    }
                    Class destClass = this.getClass();
                    readyGo(destClass, extras);
                    // Only the insert path closes this detail screen; for an existing record it
                    // stays open.
                    if (isInsert) {
                        finish();
                    }
                } else {
                    // In create or edit mode the save item submits the form through saveNotAttach.
                    saveNotAttach();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getFormName() {
        return "发票抬头";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getComponentConfigs(jsonObject);
    }

    /**
     * Builds six INPUT items. Each takes both its shown text and its value from the same key of
     * the detail JSON, and that key is also the name it is submitted under, so the keys must match
     * the server's field names.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject jsonObject) {
        List<ComponentConfig> list = new ArrayList<>();
        ComponentConfig componentConfig;
        componentConfig = new ComponentConfig();
        componentConfig.setTitle("公司名称")
                .setKey("company_name")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "company_name"))
                .setValue(JsonUtil.get(jsonObject, "company_name"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("纳税人识别号")
                .setKey("company_taxpayer_id")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "company_taxpayer_id"))
                .setValue(JsonUtil.get(jsonObject, "company_taxpayer_id"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("单位地址")
                .setKey("company_address")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "company_address"))
                .setValue(JsonUtil.get(jsonObject, "company_address"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        // Only the phone item sets an input type, InputType.PHONE.
        componentConfig.setTitle("单位电话")
                .setKey("company_telphone")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.PHONE)
                .setShowInfo(JsonUtil.get(jsonObject, "company_telphone"))
                .setValue(JsonUtil.get(jsonObject, "company_telphone"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("开户行")
                .setKey("company_bank")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "company_bank"))
                .setValue(JsonUtil.get(jsonObject, "company_bank"))
                ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("开户行账号")
                .setKey("company_account")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "company_account"))
                .setValue(JsonUtil.get(jsonObject, "company_account"))
        ;
        list.add(componentConfig);
        return list;
    }

    @Override
    protected String getDetailUrl() {
        // Detail, insert and update all reach the record through the company rather than through
        // an id of its own.
        return "companyinvoice/getByCompanyId.json";
    }

    @Override
    protected String getCreatePath() {
        return "companyinvoice/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "companyinvoice/updateSelectiveByCompanyId.json";
    }

    @Override
    protected String getModuleName() {
        return "";
    }
}
