/*
 * Shows a project's details, lets the user pick a lending bank and enter an amount to apply for as
 * credit, then passes those values to the credit document list screen. initParams takes the credit
 * id, pid and task id from the intent. getContent sends the credit id and pid to the detail
 * endpoint, and dataSuccess keeps the project's paid, total and remaining credit figures for
 * commit and next. showView builds the project rows, then showadd appends the bank and amount
 * inputs and makes those two the only entries in componentItemViews. commit checks them and next
 * opens the list screen for a result.
 */
package com.rallanix.ui.finance.work.credit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.BankBean;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CreateProjectCreditActivity extends FormActivity {
    /**
     * Comes from the CREDIT_ID extra, is set to an empty string rather than null before a detail
     * request, and is passed on to the list screen.
     */
    String credit_id;
    /**
     * Starts from creditBean's bank_id in showadd and is replaced when a bank selection comes back
     * with RESULT_OK; commit stops while it is null or empty.
     */
    String bankID;
    /**
     * Only the value "1" shows the edit menu item in detail mode.
     */
    String task_id;
    String project_id;
    /**
     * Set from the detail response in dataSuccess and forwarded unchanged by next.
     */
    double project_pay_money;
    double total_credit_money;
    /**
     * The limit commit checks the entered amount against before going on without a prompt.
     */
    double rest_credit_money;
    /**
     * Assigned only once the entered amount has passed commit's checks, just before next runs.
     */
    String apply_money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project_credit;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save item appears, titled "编辑", only for a detail screen whose task id is "1"; in
        // every other case it is hidden.
        if (tag == TAG_DETAIL && "1".equals(task_id)) {
            menu.findItem(R.id.save).setVisible(true);
            menu.findItem(R.id.save).setTitle("编辑");
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    /**
     * 点击下一步
     */
    public void commit() {
        if (TextUtil.isNullOrEmply(bankID)) {
            ToastUtil.show(activity, "请选择放款银行");
            return;
        }
        // Reads the last view because showadd adds the amount input after the bank selector;
        // changing that order would make this read the bank value instead.
        String et_credit = (String) componentItemViews.get(componentItemViews.size() - 1).getValue();
        if (TextUtil.isNullOrEmply(et_credit)) {
            ToastUtil.show(activity, "请输入申请授信金额");
            return;
        }
        double rest = Double.valueOf(rest_credit_money);
        double needCredit = Double.valueOf(et_credit);
        // Zero and negative amounts are refused, e.g. "0" or "-5" only shows the error toast.
        if (needCredit <= 0) {
            ToastUtil.show(activity, "错误的申请授信金额");
            return;
        }

        // An amount above the remaining credit needs the user's confirmation, e.g. with 50000
        // remaining, 60000 opens the dialog and goes on only if affirmed, while 40000 goes
        // straight to next.
        if (needCredit > rest) {
            new CenterDialog()
                    .setTitle("\"申请授信金额\"大于\"剩余可授信金额\"，继续下一步？")
                    .setOnAffirmListener(() -> {
                        apply_money = et_credit;
                        next(credit_id);
                    })
                    .show(activity.getSupportFragmentManager());
            // Returning here keeps the screen from moving on before the dialog is answered.
            return;
        }
        apply_money = et_credit;
        next(credit_id);
    }

    /**
     * Packs the project figures, chosen bank and amount into extras and opens
     * CreateCreditDataListActivity with request code 1001, whose result onActivityResult handles.
     */
    protected void next(String credit_id) {
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        bundle.putString("finance_org_id", bankID);
        // Marks a repeat application when any credit was already granted, e.g. a total of 200000
        // gives "1" and 0 gives "0".
        bundle.putString("re_apply_need", total_credit_money > 0 ? "1" : "0");
        bundle.putString("is_shouxin", "1");
        bundle.putString("project_id", project_id);
        bundle.putString("credit_id", credit_id);
        bundle.putDouble("project_pay_money", project_pay_money);
        bundle.putDouble("total_credit_money", total_credit_money);
        bundle.putDouble("rest_credit_money", rest_credit_money);
        bundle.putString("apply_money", apply_money);
        // The next screen is editable only when this screen was opened to create.
        bundle.putBoolean("isEdit", tag == TAG_CREATE);
        readyGoForResult(CreateCreditDataListActivity.class, 1001, bundle);
    }

    @Override
    public void dataSuccess(int tag, String message, JsonElement data) {
        // The base class handles the response first; the figures below are kept only for the
        // detail request.
        super.dataSuccess(tag, message, data);
        if (tag == TAG_DETAIL) {
            JsonObject jsonData = data.getAsJsonObject();
            project_id = JsonUtil.get(jsonData, "pid");
            project_pay_money = JsonUtil.getDouble(jsonData, "project_pay_money");
            total_credit_money = JsonUtil.getDouble(jsonData, "total_credit_money");
            rest_credit_money = JsonUtil.getDouble(jsonData, "rest_credit_money");
        }
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getExtras is used without a null check, so the intent must carry extras; absent keys
        // fall back to empty strings.
        credit_id = intent.getExtras().getString("CREDIT_ID", "");
        pid = intent.getExtras().getString("pid", "");
        task_id = intent.getExtras().getString("task_id", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Detail mode hides the next button; the other modes show it and load the project details
        // at once.
        if (tag == TAG_DETAIL) {
            findView(R.id.btn_next).setVisibility(View.GONE);
        } else {
            findView(R.id.btn_next).setVisibility(View.VISIBLE);

            getContent();
        }
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("CREDIT_ID", credit_id);
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        bundle.putString("CREDIT_ID", credit_id);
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
    protected String getDetailUrl() {
        return "projectinfo/getByCreditId.json";
    }

    /**
     * Detail loads go through getContent so they send the same credit_id and pid parameters as the
     * first load.
     */
    @Override
    public void getDetail() {
        getContent();
    }

    private void getContent() {
        // Drops attachments kept from an earlier load before a new request.
        attaches = null;
        Map<String, Object> params = MapConstants.getEmptyMap();
        if (TextUtil.isNullOrEmply(credit_id))
            credit_id = "";
        params.put("credit_id", credit_id);
        params.put("pid", pid);

        // The response comes back through dataSuccess with TAG_DETAIL.
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list screen finishing with result code 1001 makes this screen post the list-update
        // event and close.
        if (resultCode == 1001) {
            EventBusUtil.post(updateListEvent, null);
            finish();
        }
        if (data == null) {
            return;
        }
        switch (resultCode) {
            // A RESULT_OK result carries the chosen BankBean under "data", and its pid becomes the
            // bank id checked in commit.
            case Activity.RESULT_OK:
                // 请选择放款银行
                BankBean bankBean = data.getParcelableExtra("data");
                bankID = bankBean.pid;
                break;
        }
    }

    /**
     * Wired to the button by the generated view binding.
     */
    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                commit();
                break;
        }
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getComponentConfigs(data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // Opens a new copy of this screen with the edit extras, posts the address ids as a
            // sticky message so a subscriber registered later still gets it, and then closes this
            // copy.
            if (tag == TAG_DETAIL) {// 只有详情才有编辑
                Bundle bundle = new Bundle();

                putEditExtras(bundle);
                readyGo(this.getClass(), bundle);

                LogUtil.w("---发送事件11:");
                Message msg = Message.obtain();
                msg.what = EventConstants.ADDRESS_SELECT;
                msg.obj = JsonUtil.getAddressIds(jsonElement.getAsJsonObject());
                EventBus.getDefault().postSticky(msg);

                finish();
            } else {
                save();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getModuleName() {
        return "create_project_credit";
    }

    @Override
    protected String getFormName() {
        return "授信申请";
    }

    @Override
    protected void showView() {
        // Rebuilds the whole form from the last response; with no response, configs are built from
        // a null object.
        JsonObject data = jsonElement != null ? jsonElement.getAsJsonObject() : null;
        linearLayout.removeAllViews();
        // The project rows always use TAG_DETAIL whatever this screen's tag is, while showadd
        // builds its two rows with the screen's own tag.
        componentItemViews = ComponentFactory.getItemViews(activity, getComponentConfig(data), TAG_DETAIL);
        for (AbsComponentItemView item : componentItemViews) {
            linearLayout.addView(item.getRootView());
        }

        JsonObject creditBean = null;
        // If creditBean cannot be read as an object, the error is logged and showadd gets null.
        try {
            if (data != null)
                creditBean = data.getAsJsonObject("creditBean");
        } catch (Exception e) {
            LogUtil.f(e.getMessage());
        }
        showadd(data, creditBean);
    }

    protected void showadd(JsonObject data, JsonObject creditBean) {
        // Resets the bank id from the response every time the view is shown, dropping an earlier
        // pick.
        bankID = JsonUtil.get(creditBean, "bank_id");

        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("放款银行").setKey("bank_id").setType(ComponentType.SELECT)
                .setCounty(JsonUtil.get(data, "county"))
                .setSelectType(SelectType.BANK).setShowInfo(JsonUtil.get(creditBean, "bank_name"))
                .setValue(JsonUtil.get(creditBean, "bank_id")));
        configs.add(new ComponentConfig().setTitle("申请授信金额(元)").setKey("apply_money").setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo("" + JsonUtil.get(creditBean, "apply_money"))
                .setValue(JsonUtil.get(creditBean, "apply_money")));
        // Replaces componentItemViews with just the bank and amount views; the project rows stay
        // in the layout but leave the list.
        componentItemViews = ComponentFactory.getItemViews(activity, configs, tag);
        for (AbsComponentItemView item : componentItemViews) {
            linearLayout.addView(item.getRootView());
        }
    }

    /**
     * Builds the project rows, each optional and filled from the same-named response field.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject data) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("项目名称").setKey("project_name").setType(ComponentType.INPUT)
                .setMust(false)
                .setInputType(InputType.DEFAULT).setShowInfo(JsonUtil.get(data, "project_name"))
                .setValue(JsonUtil.get(data, "project_name")));
        String provinceName = JsonUtil.get(data, "province_name");
        String cityName = JsonUtil.get(data, "city_name");
        String countyName = JsonUtil.get(data, "county_name");
        // Shows the province, city and county names joined with no separator, but keeps duty_group
        // as the value.
        configs.add(new ComponentConfig().setTitle("项目所在地区").setKey("duty_group").setType(ComponentType.SELECT)
                .setMust(false).setSelectType(SelectType.ADDRESS).setShowInfo(provinceName + cityName + countyName)
                .setValue(JsonUtil.get(data, "duty_group")));
        configs.add(new ComponentConfig().setTitle("项目详细地址").setKey("project_address").setType(ComponentType.INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(data, "project_address"))
                .setValue(JsonUtil.get(data, "project_address")));
        configs.add(new ComponentConfig().setTitle("项目施工单位").setKey("construction_org_name").setMust(false).setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "construction_org_name"))
                .setValue(JsonUtil.get(data, "construction_org_name")));
        configs.add(new ComponentConfig().setTitle("业主单位").setMust(false).setKey("bulid_org_name").setType(ComponentType.SELECT).setSelectType(SelectType.CONSTRUCTION_UNIT)
                .setShowInfo(JsonUtil.get(data, "bulid_org_name"))
                .setValue(JsonUtil.get(data, "bulid_org_name")));
        configs.add(new ComponentConfig().setTitle("项目计划开工日期").setKey("project_start_date").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(data, "project_start_date"))
                .setValue(JsonUtil.get(data, "project_start_date")));
        configs.add(new ComponentConfig().setTitle("项目计划竣工日期").setKey("project_end_date").setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE).setMust(false)
                .setShowInfo(JsonUtil.get(data, "project_end_date"))
                .setValue(JsonUtil.get(data, "project_end_date")));
        configs.add(new ComponentConfig().setTitle("项目合同金额(元)").setKey("project_money").setType(ComponentType.INPUT).setMust(false)
                .setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "project_money"))
                .setValue(JsonUtil.get(data, "project_money")));
        configs.add(new ComponentConfig().setTitle("甲方累计已付进度款(元)").setKey("project_pay_money").setMust(false).setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo("" + JsonUtil.getDouble(data, "project_pay_money"))
                .setValue(JsonUtil.get(data, "project_pay_money")));
        configs.add(new ComponentConfig().setTitle("累积授信金额(元)").setKey("total_credit_money").setMust(false).setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "total_credit_money"))
                .setValue(JsonUtil.get(data, "total_credit_money")));
        configs.add(new ComponentConfig().setTitle("剩余可授信金额(元)").setKey("rest_credit_money").setMust(false).setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "rest_credit_money"))
                .setValue(JsonUtil.get(data, "rest_credit_money")));
        return configs;
    }
}
