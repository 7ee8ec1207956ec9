/*
 * Edits a company's name, taxpayer id, address, phone, bank and account, and sends them through
 * the update path with an order status. In create mode, getDetail fetches the record for pid
 * (TAG_DETAIL_1). If that record has fp_company_name, the form is filled from its fp_ fields.
 * Otherwise the company record for the stored company id (TAG_DETAIL_2) is fetched, and the form
 * is filled from its unprefixed fields. isDetail, set in dataSuccess before showView, tells
 * getComponentConfigs which key set to read. The save and commit buttons set list_status, switch
 * tag to TAG_UPDATE and save; addOtherEditOrCreateParams then adds list_status to the request.
 */
package com.rallanix.ui.oa.purchase.demand.info;

import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateOrderActivity extends FormActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order;
    }

    @Override
    protected String getUpdatePath() {
        return "enquirylist/createOrder.json";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "订单";
    }

    @Override
    protected String getCreatePath() {
        return null;
    }

    @Override
    protected void loadOther() {
        // Only create mode uses the two-step lookup; any other tag falls back to the base loading.
        if (tag == TAG_CREATE) {
            getDetail();
        } else {
            super.loadOther();
        }
    }

    /**
     * Defaults to false; chooses between the fp_ and unprefixed key sets and must be set before
     * showView builds the form.
     */
    boolean isDetail;

    private void loadDetail1() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", pid);
        presenter.fetchData(TAG_DETAIL_1, getDetailUrl1(), params);
    }

    private void loadDetail2() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // Uses the company id stored in SPUtil, or an empty string if none is stored.
        params.put("company_id", SPUtil.get("key_company_id", ""));
        presenter.fetchData(TAG_DETAIL_2, getDetailUrl2(), params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The menu's save item is hidden; saving goes through the layout's save and commit
        // buttons.
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }

    @Override
    public void dataSuccess(int tag, String des, JsonElement jsonElement) {
        // Fallback chain: a null reply, a JSON null or an empty fp_company_name each lead to the
        // company lookup instead.
        if (tag == TAG_DETAIL_1) {
            if (jsonElement != null && !jsonElement.isJsonNull()) {
                if (!TextUtil.isNullOrEmply(JsonUtil.get(jsonElement.getAsJsonObject(), "fp_company_name"))) {
                    isDetail = true;
                    this.jsonElement = jsonElement;
                    showView();
                } else {
                    loadDetail2();
                }
            } else {
                loadDetail2();
            }


        } else if (tag == TAG_DETAIL_2) {
            // If the company record is missing or has no company_name, jsonElement and isDetail
            // are left as they were, but showView still runs.
            if (jsonElement != null && !jsonElement.isJsonNull()) {
                if (!TextUtil.isNullOrEmply(JsonUtil.get(jsonElement.getAsJsonObject(), "company_name"))) {
                    isDetail = false;
                    this.jsonElement = jsonElement;
                }
            }
            showView();
        }


        // After an update succeeds, this posts the list-refresh event id; super then runs for
        // every tag, including the two lookups.
        if (tag == TAG_UPDATE) {
            EventBusUtil.post(updateDetailOfListEvent, null);
        }
        super.dataSuccess(tag, des, jsonElement);
    }


    protected String getDetailUrl1() {
        return "enquirylist/get.json";
    }

    protected String getDetailUrl2() {
        return "companyinvoice/getByCompanyId.json";
    }

    /**
     * Reply tags for the two lookups, matched in dataSuccess.
     */
    public static final int TAG_DETAIL_1 = 80001;
    public static final int TAG_DETAIL_2 = 80002;

    @Override
    protected String getDetailUrl() {
        return null;
    }

    @Override
    public void getDetail() {
        loadDetail1();
    }

    String list_status;

    /**
     * Save sends an empty list_status and commit sends "3"; tag must become TAG_UPDATE before
     * saving so the update path is used and dataSuccess posts the refresh event.
     */
    @OnClick({R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                list_status = "";
                break;
            case R.id.btn_commit:
                list_status = "3";
                break;
        }
        tag = TAG_UPDATE;
        saveNotAttach();
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("list_status", list_status);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getComponentConfigs(jsonObject);
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject jsonObject) {
        String company_name, company_taxpayer_id, company_address, company_telphone, company_bank, company_account;
        List<ComponentConfig> configs = new ArrayList<>();

        // With isDetail false, the name is read from company_name; with it true, from
        // fp_company_name.
        if (isDetail) {
            company_name = "fp_company_name";
            company_taxpayer_id = "fp_company_taxpayer_id";
            company_address = "fp_company_address";
            company_telphone = "fp_company_telphone";
            company_bank = "fp_company_bank";
            company_account = "fp_company_account";
        } else {
            company_name = "company_name";
            company_taxpayer_id = "company_taxpayer_id";
            company_address = "company_address";
            company_telphone = "company_telphone";
            company_bank = "company_bank";
            company_account = "company_account";
        }
        // Whichever key the shown text and value come from, the config key is always the fp_ one,
        // so a company record's company_name is submitted as fp_company_name.
        configs.add(new ComponentConfig().setTitle("单位名称").setKey("fp_company_name").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, company_name))
                .setValue(JsonUtil.get(jsonObject, company_name)));
        configs.add(new ComponentConfig().setTitle("纳税人识别号").setKey("fp_company_taxpayer_id").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, company_taxpayer_id))
                .setValue(JsonUtil.get(jsonObject, company_taxpayer_id)));
        configs.add(new ComponentConfig().setTitle("单位地址").setKey("fp_company_address").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, company_address))
                .setValue(JsonUtil.get(jsonObject, company_address)));
        // The phone and account rows set phone and number input types; the others keep the
        // default.
        configs.add(new ComponentConfig().setTitle("单位电话").setKey("fp_company_telphone").setType(ComponentType.INPUT)
                .setInputType(InputType.PHONE)
                .setShowInfo(JsonUtil.get(jsonObject, company_telphone))
                .setValue(JsonUtil.get(jsonObject, company_telphone)));
        configs.add(new ComponentConfig().setTitle("开户行").setKey("fp_company_bank").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, company_bank))
                .setValue(JsonUtil.get(jsonObject, company_bank)));
        configs.add(new ComponentConfig().setTitle("开户行账号").setKey("fp_company_account").setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(jsonObject, company_account))
                .setValue(JsonUtil.get(jsonObject, company_account)));
        return configs;
    }

}
