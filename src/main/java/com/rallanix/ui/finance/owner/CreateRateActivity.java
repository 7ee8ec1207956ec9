/*
 * Form for the service fee rate, overdue fine ratio and fee collection account of one credit
 * record, keyed by the credit_id extra. It never saves a fresh record: in create mode loadOther
 * switches to update mode and loads the existing detail by credit_id. Both save paths use the same
 * endpoint, with credit_id added to the submitted parameters. After the form is shown, two text
 * watchers rewrite the read-only formula fields from the rate and fine inputs, so they depend on
 * the field order built in getComponentConfigs.
 */
package com.rallanix.ui.finance.owner;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.listener.SimpleTextWatcher;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.PriceEditText;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.componentimpl.InputComponent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 新增费率
 */

public class CreateRateActivity extends FormActivity {
    /**
     * Key of the credit record. It is empty when the extra is absent and is sent in both the
     * detail request and the save parameters.
     */
    String credit_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        credit_id = intent.getExtras().getString("credit_id", "");
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> paramsMap) {
        // The form fields carry no credit_id of their own, so it is added here for the create or
        // update request.
        paramsMap.put("credit_id", credit_id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save action is offered only while the form is editable; any other tag hides it.
        if (tag == TAG_CREATE || tag == TAG_UPDATE) {
            menu.findItem(R.id.save).setVisible(true);
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @Override
    public void getDetail() {
        // Drops any attachment list held by the form before the detail request goes out.
        attaches = null;

        Map<String, Object> paramMap = MapConstants.getEmptyMap();
        paramMap.put("credit_id", credit_id);
        presenter.fetchData(TAG_DETAIL,
                getDetailUrl(), paramMap);
    }

    @Override
    protected void loadOther() {
        // A create request becomes an update of the existing record. The tag changes first so the
        // fetched detail and the later save run in update mode, and then the detail is requested.
        if (tag == TAG_CREATE) {
            tag = TAG_UPDATE;
            getDetail();
        }else {
            super.loadOther();
        }
    }

    @Override
    protected void showadd() {
        super.showadd();
        // Both watchers look up component views by index, so they are attached after
        // super.showadd() has run.
        setListener();
        setOverdueListener();
    }

    /**
     * 设置技术服务费的监听
     */
    private void setListener() {
        PriceEditText feekit = null;//计费公式
        PriceEditText service_charge_percent = null;//利率
        // Index 0 is the rate and index 1 the service fee formula, matching the first two entries
        // of getComponentConfigs. Inserting a field before them would point these lookups at the
        // wrong inputs.
        feekit = (PriceEditText) ((InputComponent) componentItemViews.get(1)).getRootView().findViewById(R.id.input);
        service_charge_percent = (PriceEditText) ((InputComponent) componentItemViews.get(0)).getRootView().findViewById(R.id.input);
        final PriceEditText finalfeekit = feekit;
        service_charge_percent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString();
                // An empty field or a lone decimal point cannot be parsed by BigDecimal, so the
                // formula falls back to 0%.
                if (TextUtil.isNullOrEmply(num) || ".".equals(num)) {
                    finalfeekit.setText("单笔放款金额 * 0% / 360 * 放款实际使用天数");
                } else {
                    // The rate is typed as a fraction and shown as a percentage. Typing 0.12 gives
                    // 12.0, so the text reads 单笔放款金额 * 12.0%/ 360 * 放款实际使用天数.
                    double d = new BigDecimal(num).movePointRight(2).doubleValue();
                    finalfeekit.setText("单笔放款金额 * " + d + "%/ 360 * 放款实际使用天数");
                }
            }
        });
    }

    /**
     * 设置逾期的监听
     */
    private void setOverdueListener() {
        PriceEditText feekit = null;//计费公式
        PriceEditText service_charge_percent = null;//利率
        // Indices 3 and 4 are the fine ratio and fine formula in getComponentConfigs; the bank
        // rate at index 2 gets no watcher.
        feekit = (PriceEditText) ((InputComponent) componentItemViews.get(4)).getRootView().findViewById(R.id.input);
        service_charge_percent = (PriceEditText) ((InputComponent) componentItemViews.get(3)).getRootView().findViewById(R.id.input);
        final PriceEditText finalfeekit = feekit;
        service_charge_percent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString();
                // Empty or lone-point input restores the generic formula, which has a placeholder
                // instead of a number.
                if (TextUtil.isNullOrEmply(num) || ".".equals(num)) {
                    finalfeekit.setText("剩余本金*滞纳金比例(%)*逾期天数");
                } else {
                    // This uses the same fraction-to-percent step as the service fee: 0.05 becomes
                    // 5.0, giving 剩余本金 * 5.0% * 逾期天数.
                    double d = new BigDecimal(num).movePointRight(2).doubleValue();
                    finalfeekit.setText("剩余本金 * " + d + "% * 逾期天数");
                }
            }
        });
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject detail) {
        return getComponentConfigs(detail);
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject detail) {
        List<ComponentConfig> configs = new ArrayList<>();
        // Each field takes both its displayed text and its submitted value from the same key of
        // the detail JSON, so the form opens prefilled once the detail arrives.
        configs.add(new ComponentConfig().setTitle("技术服务费率(年化)").setKey("service_charge_percent")
                .setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setScale(10)
                .setShowInfo(JsonUtil.get(detail, "service_charge_percent")).setValue(JsonUtil.get(detail, "service_charge_percent")));
        // This field is not user-editable. Its text comes from the watcher on the rate field, and
        // the hint shows the template while it is empty.
        configs.add(new ComponentConfig().setTitle("技术服务费计算公式").setKey("service_charge_formula")
                .setHint("单笔放款金额*技术服务费率(%)/360*放款实际使用天数")
                .setMust(false).setCanChange(false).setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(detail, "service_charge_formula")).setValue(JsonUtil.get(detail, "service_charge_formula")));
        configs.add(new ComponentConfig().setTitle("银行利率(年化)").setKey("bank_rate")
                .setMust(false).setScale(10).setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(detail, "bank_rate")).setValue(JsonUtil.get(detail, "bank_rate")));
        configs.add(new ComponentConfig().setTitle("滞纳金比例").setKey("overdue_fine_percent")
                .setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(detail, "overdue_fine_percent")).setValue(JsonUtil.get(detail, "overdue_fine_percent")));
        configs.add(new ComponentConfig().setTitle("滞纳金计算公式")
                .setHint("剩余本金*滞纳金比例(%)*逾期天数").setKey("overdue_fine_formula")
                .setCanChange(false).setType(ComponentType.INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(detail, "overdue_fine_formula")).setValue(JsonUtil.get(detail, "overdue_fine_formula")));
        configs.add(new ComponentConfig().setTitle("服务费收款账户开户行").setKey("service_charge_bankname")
                .setMust(false).setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(detail, "service_charge_bankname")).setValue(JsonUtil.get(detail, "service_charge_bankname")));
        configs.add(new ComponentConfig().setTitle("服务费收款账户名").setKey("service_charge_bankaccount")
                .setMust(false).setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(detail, "service_charge_bankaccount")).setValue(JsonUtil.get(detail, "service_charge_bankaccount")));
        configs.add(new ComponentConfig().setTitle("服务费收款账号").setKey("service_charge_bankcard")
                .setMust(false).setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(detail, "service_charge_bankcard")).setValue(JsonUtil.get(detail, "service_charge_bankcard")));

        return configs;
    }

    @Override
    protected String getCreatePath() {
        // Create and update share one endpoint, so the same service-info update is posted
        // whichever tag is active.
        return "projectcredit/updateServiceInfo.json";
    }

    @Override
    protected String getDetailUrl() {
        return "projectcredit/get.json";
    }

    @Override
    protected String getFormName() {
        return "费率";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "projectcredit/updateServiceInfo.json";
    }
}
