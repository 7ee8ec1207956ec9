/*
 * Collects a funds-usage application for one credit and passes it on to a document-list screen.
 * initParams reads CREDIT_ID, pid and task_id from the intent, and getContent fetches the detail
 * JSON with them. The detail JSON feeds two things: dataSuccess caches numeric fields, and
 * showView builds the form rows. showView builds the read-only project and credit rows first and
 * then appends the editable amount row. The next button runs commit, which checks the amount and
 * calls next. next bundles the cached fields and starts CreateUseMoneyDataListActivity for a
 * result. A result code of 1001 posts the list-update event and closes this screen.
 */
package com.rallanix.ui.finance.work.money;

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

public class CreateUseMoneyActivity extends FormActivity {

    /**
     * Read from the CREDIT_ID extra and sent as credit_id in the detail request and as CREDIT_ID
     * in edit extras and save params.
     */
    String credit_id;
    /**
     * bankID and apply_money are filled from creditBean each time getComponentConfigs builds the
     * rows, not from dataSuccess.
     */
    String bankID;
    /**
     * Set only by commit, once the amount passes its checks or the over-limit dialog is confirmed.
     */
    String apply_spend_money;
    String apply_money;
    /**
     * This and the three doubles below are cached by dataSuccess from each detail response and
     * forwarded by next.
     */
    double re_apply_need;
    String project_id;
    double project_pay_money;
    double total_credit_money;
    double rest_credit_money;
    String task_id;

    @Override
    protected String getFormName() {
        return "用款申请";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project_credit;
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
        return "projectspenddetail/getWithCreditId.json";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save item is shown only in detail mode when task_id is exactly "1", and is then
        // retitled as an edit action. A null task_id also hides it, since the comparison runs on
        // the literal.
        if (tag != TAG_DETAIL || !"1".equals(task_id))
            menu.findItem(R.id.save).setVisible(false);
        else {
            menu.findItem(R.id.save).setVisible(true);
            menu.findItem(R.id.save).setTitle("编辑");
        }

        return true;
    }


   public void commit(){
       // The code locates fields by their position in the row list. The last row must be the
       // amount row that showadd appends, and the one before it the limit_money row that
       // getComponentConfigs adds last. Reordering either breaks both checks.
       String apply_spend_money = (String) componentItemViews.get(componentItemViews.size() - 1).getValue();
       String limit_money=(String) componentItemViews.get(componentItemViews.size() - 2).getValue();
       if (TextUtil.isNullOrEmply(apply_spend_money)) {
           ToastUtil.show(activity, "请输入申请用款金额");
           return;
       }
       // An empty remaining-limit row is treated as having no funds left, so the user is told to
       // pick another project.
       if (TextUtil.isNullOrEmply(limit_money)) {
           ToastUtil.show(activity, "可用金额为0，请选择其他项目");
           return;
       }

        // parseDouble throws NumberFormatException if either text is not a number.
        double m= Double.parseDouble(limit_money);
        double re= Double.parseDouble(apply_spend_money);
       if (re<=0){
           ToastUtil.show(activity, "错误的申请用款金额");
           return;
       }
        // Worked cases with a limit of 5000: a request of 6000 opens a confirm dialog and goes on
        // only if affirmed. Requests of 3000 or 5000 go straight to next. A request of 0 or less
        // was already rejected above.
        if (re>m){
            String title = "\"申请用款金额\"大于\"剩余可用金额\"，继续下一步？";
            new CenterDialog().setTitle(title).setOnAffirmListener(()->{
                // The local variable shadows the field, so this. is needed to store the checked
                // amount before next reads it.
                this.apply_spend_money = apply_spend_money;
                next();
            }).show(activity.getSupportFragmentManager());
        }else {
            this.apply_spend_money = apply_spend_money;
            next();
        }
    }

    protected void next() {
        Bundle bundle = new Bundle();
        bundle.putString("finance_org_id", bankID);
        // Flattened to a flag: for example, 2.0 gives "1", while 0 or any negative value gives
        // "0".
        bundle.putString("re_apply_need", re_apply_need > 0 ? "1" : "0");
        bundle.putString("project_id", project_id);
        bundle.putString("credit_id", credit_id);
        bundle.putDouble("project_pay_money", project_pay_money);
        bundle.putDouble("total_credit_money", total_credit_money);
        bundle.putDouble("rest_credit_money", rest_credit_money);
        bundle.putString("apply_money", apply_money);
        bundle.putString("apply_spend_money", apply_spend_money);
        // isEdit is true only when creating; detail and update modes send false.
        bundle.putBoolean("isEdit", tag == TAG_CREATE);
        bundle.putString("pid", pid);
        LogUtil.f("-----save--------tag == TAG_UPDATE-----" + (tag == 1001));
        LogUtil.f("-----save--------credit_id-----" + credit_id);
        // onActivityResult reacts to result code 1001, not to this request code.
        readyGoForResult(CreateUseMoneyDataListActivity.class, 1001, bundle);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
       // 用款申请单
        JsonObject creditBean = null;
        try {
            // Gson's getAsJsonObject returns null for a missing member and throws
            // ClassCastException when the member is not an object. In that case the exception is
            // logged and creditBean stays null.
            creditBean=   jsonObject!=null?jsonObject.getAsJsonObject("creditBean"):null;
        } catch (Exception e) {
            LogUtil.f(e.getMessage());
        }

        return getComponentConfigs(jsonObject, creditBean);
    }

    @Override
    public void dataSuccess(int flag, String message, JsonElement data) {
        super.dataSuccess(flag, message, data);
        // Only detail responses are mined here; data must be a JSON object. project_id comes from
        // the response's "pid", not from the intent's pid.
        if (flag == TAG_DETAIL) {
            JsonObject jsonObject = data.getAsJsonObject();
            re_apply_need = JsonUtil.getDouble(jsonObject, "re_apply_need");
            project_id = JsonUtil.get(jsonObject, "pid");
            project_pay_money = JsonUtil.getDouble(jsonObject, "project_pay_money");
            total_credit_money = JsonUtil.getDouble(jsonObject, "total_credit_money");
            rest_credit_money = JsonUtil.getDouble(jsonObject, "rest_credit_money");
            LogUtil.f("--credit_id---" + credit_id);
        }
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getExtras must be non-null; each missing key falls back to an empty string.
        credit_id = intent.getExtras().getString("CREDIT_ID", "");
        pid= intent.getExtras().getString("pid", "");
        task_id=intent.getExtras().getString("task_id", "");
        LogUtil.f("--initParams---" + credit_id);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Detail mode only hides the next button. Other modes show it and start loading the form
        // data at once.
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
        // Carries CREDIT_ID forward so the relaunched screen's initParams can read it again.
        bundle.putString("CREDIT_ID", credit_id);
    }

    @Override
    public void getDetail() {
        getContent();
    }

    /**
     * attaches is cleared before each fetch. The request sends credit_id together with pid as
     * spend_detail_id, and the answer comes back through dataSuccess under TAG_DETAIL.
     */
    private void getContent() {
        attaches = null;
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("credit_id", credit_id);
        params.put("spend_detail_id", pid);
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves this screen open and posts nothing.
        if (resultCode == 1001) {
            EventBusUtil.post(updateListEvent, null);
            finish();
        }
    }

    @Override
    protected void showView() {
        JsonObject project = jsonElement != null ? jsonElement.getAsJsonObject() : null;
        linearLayout.removeAllViews();
        // The project and credit rows are always built with TAG_DETAIL whatever the current mode;
        // only the amount row from showadd uses the real tag.
        componentItemViews = ComponentFactory.getItemViews(activity, getComponentConfig(project), TAG_DETAIL);
        for (AbsComponentItemView itemView : componentItemViews) {
            linearLayout.addView(itemView.getRootView());
        }
        JsonObject creditBean = null;
        try {
            // The amount is read from "spendBean", while getComponentConfig reads bank and credit
            // data from "creditBean".
            creditBean = project != null ? project.getAsJsonObject("spendBean") : null;
        } catch (Exception e) {
            LogUtil.f(e.getMessage());
        }
        showadd(creditBean);
    }


    /**
     * Must stay the final row appended, because commit reads the amount from the last position in
     * componentItemViews.
     */
    protected void showadd(JsonObject apply_spend_money){

        ComponentConfig config= new ComponentConfig().setTitle("申请用款金额(元)").setKey("apply_spend_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(apply_spend_money, "apply_spend_money")+"").setValue(JsonUtil.get(apply_spend_money, "apply_spend_money"));
        AbsComponentItemView itemView = ComponentFactory.getItemView(activity, config, tag);
        componentItemViews.add(itemView);
        linearLayout.addView(itemView.getRootView());

    }

    /**
     * Rows come out in a fixed order with limit_money last, which commit relies on. Building them
     * also refreshes bankID and apply_money as a side effect.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject project, JsonObject creditBean) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        //工程信息
        componentConfigs.add(new ComponentConfig().setTitle("项目名称").setKey("project_name").setType(ComponentType.INPUT).setMust(false)
                .setInputType(InputType.DEFAULT).setShowInfo(JsonUtil.get(project, "project_name"))
                .setValue(JsonUtil.get(project, "project_name")));

        String province_name = JsonUtil.get(project, "province_name");
        String city_name = JsonUtil.get(project, "city_name");
        String county_name = JsonUtil.get(project, "county_name");
        // Displays the province, city and county names joined with no separator, while the stored
        // value is duty_group.
        componentConfigs.add(new ComponentConfig().setTitle("项目所在地区").setKey("duty_group").setType(ComponentType.SELECT).setMust(false)
                .setSelectType(SelectType.ADDRESS)
                .setShowInfo(province_name + city_name + county_name)
                .setValue(JsonUtil.get(project, "duty_group")));
        componentConfigs.add(new ComponentConfig().setTitle("项目详细地址").setKey("project_address").setType(ComponentType.INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(project, "project_address"))
                .setValue(JsonUtil.get(project, "project_address")));
        componentConfigs.add(new ComponentConfig().setTitle("施工单位").setKey("construction_org_name").setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(project, "construction_org_name"))
                .setValue(JsonUtil.get(project, "construction_org_name")));
        componentConfigs.add(new ComponentConfig().setTitle("业主单位").setMust(false).setKey("bulid_org_name")
                .setType(ComponentType.SELECT).setSelectType(SelectType.CONSTRUCTION_UNIT)
                .setShowInfo(JsonUtil.get(project, "bulid_org_name"))
                .setValue(JsonUtil.get(project, "bulid_org_name")));
        componentConfigs.add(new ComponentConfig().setTitle("项目计划开工日期").setKey("project_start_date").setMust(false)
                .setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(project, "project_start_date"))
                .setValue(JsonUtil.get(project, "project_start_date")));
        componentConfigs.add(new ComponentConfig().setTitle("项目计划竣工日期").setKey("project_end_date")
                .setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setMust(false)
                .setShowInfo(JsonUtil.get(project, "project_end_date"))
                .setValue(JsonUtil.get(project, "project_end_date")));
        componentConfigs.add(new ComponentConfig().setTitle("项目合同金额(元)").setKey("project_money")
                .setType(ComponentType.INPUT).setMust(false).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(project, "project_money")).setValue(JsonUtil.get(project, "project_money")));
        componentConfigs.add(new ComponentConfig().setTitle("甲方累计已付进度款(元)").setKey("project_pay_money").setMust(false)
                .setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.getDouble(project, "project_pay_money") + "").setValue(JsonUtil.get(project, "project_pay_money")));

        bankID = JsonUtil.get(creditBean, "bank_id");
        apply_money = JsonUtil.get(creditBean, "apply_money");
        // The project's county is passed to the bank selector alongside the bank name and id from
        // creditBean.
        componentConfigs.add(new ComponentConfig().setTitle("放款银行").setKey("bank_id").setMust(false)
                .setType(ComponentType.SELECT).setCounty(JsonUtil.get(project, "county"))
                .setSelectType(SelectType.BANK)
                .setShowInfo(JsonUtil.get(creditBean, "bank_name"))
                .setValue(JsonUtil.get(creditBean, "bank_id")));
        componentConfigs.add(new ComponentConfig().setTitle("已用金额(元)").setKey("history_loan_money").setMust(false)
                .setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(project, "history_loan_money")).setValue(JsonUtil.get(project, "history_loan_money")));

        componentConfigs.add(new ComponentConfig().setTitle("实际授信金额(元)").setKey("credit_money").setMust(false)
                .setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(creditBean, "credit_money"))
                .setValue(JsonUtil.get(creditBean, "credit_money")));

        componentConfigs.add(new ComponentConfig().setTitle("剩余可用金额(元)").setKey("limit_money").setMust(false)
                .setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(project, "limit_money")).setValue(JsonUtil.get(project, "limit_money")));

        return componentConfigs;
    }


    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        int id= view.getId();
        if (id==R.id.btn_next){
            commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.save) {
            // In detail mode, the edit action starts a new instance of this activity with the edit
            // extras and closes this one. Before closing, it posts a sticky ADDRESS_SELECT message
            // holding the loaded address ids, so a subscriber that registers later still receives
            // it. jsonElement must already be loaded.
            if (tag == TAG_DETAIL) {
                Bundle bundle = new Bundle();
                putEditExtras(bundle);
                readyGo(getClass(), bundle);
                LogUtil.w("---发送事件11:");
                Message message=Message.obtain();
                message.what=EventConstants.ADDRESS_SELECT;
                message.obj= JsonUtil.getAddressIds(jsonElement.getAsJsonObject());
                EventBus.getDefault().postSticky(message);
                finish();
            }else save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
