/*
 * Shows the basic details of one spend request against a credit and lets the current company
 * record its review. The detail comes from projectspenddetail/getWithCreditId.json, keyed by
 * spend_detail_id and credit_id. getComponentConfig turns the response into display rows, keeps
 * apply_spend_money, and shows the review panels only when the stored company type matches the
 * spend's task_id. The pass and reject buttons go through commit; for company type 2, commit
 * checks the loan term and amount before next sends them. Each update goes to
 * projectspenddetail/update.json under TAG_ZK, and a success posts the list event and closes the
 * activity.
 */
package com.rallanix.ui.finance.owner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.bean.User;
import com.rallanix.module.oa.contacts.OrganizeStructureActivity;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.PriceEditText;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UseMoneyReviewDetailFragment extends FormFragment{
    /**
     * Tag of the review update request; dataSuccess reacts only to this tag.
     */
    private static final int TAG_ZK = 20000;
    private static final int TAG_JF = 20001;
    private static final int TAG_YH = 20002;
    /**
     * Request code for the person picker, matched in onActivityResult.
     */
    int SELECT_SINGLE_PERSONAL = 10000;
    private PriceEditText input;
    private LinearLayout ll_review;
    private RelativeLayout rl_people;
    private PriceEditText tv_people;
    /**
     * Id of the user chosen in the picker, whose real name is shown in tv_people.
     */
    private String user_id;
    private String credit_id;
    private String project_id;
    private String spend_detail_id;
    private LinearLayout ll_review_bank;
    private PriceEditText tv_money;
    /**
     * Requested amount taken from spendBean by getComponentConfig. commit uses it as the limit
     * above which a confirmation is asked. It is null until the detail has loaded.
     */
    private String apply_spend_money;
    private View view_line;
    private View view_line_line;
    /**
     * Event code posted after a successful update, read from the update_list_event argument. It is
     * 0 when the argument is absent.
     */
    private int updateListEvent;
    int type;

    public static UseMoneyReviewDetailFragment newInstance(Bundle bundle) {
        UseMoneyReviewDetailFragment fragment = new UseMoneyReviewDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Bundle bundle = getArguments();
        credit_id = bundle.getString("credit_id");
        project_id = bundle.getString("project_id");
        spend_detail_id = bundle.getString("spend_detail_id");
        type = bundle.getInt("type", 0);
        updateListEvent = bundle.getInt("update_list_event", 0);
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        tv_people = view.findViewById(R.id.tv_people);
        tv_people.setOpen(true);
        input = view.findViewById(R.id.input);
        RoundButton btn_pass = view.findViewById(R.id.btn_pass);
        RoundButton btn_pass_no = view.findViewById(R.id.btn_pass_no);
        ll_review = view.findViewById(R.id.ll_review);
        rl_people = view.findViewById(R.id.rl_people);
        ll_review_bank = view.findViewById(R.id.ll_review_bank);
        tv_money = view.findViewById(R.id.tv_money);
        tv_money.setOpen(true);
        view_line = view.findViewById(R.id.view_line);
        view_line_line = view.findViewById(R.id.view_line_line);
        // Pass sends idea 1 and reject sends idea 0. Both go through commit, so the company-type
        // rules apply to both.
        btn_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit(1);
            }
        });
        btn_pass_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit(0);
            }
        });
    }

    /**
     * Opens the organisation picker with data set to 1. The chosen user comes back through
     * onActivityResult under SELECT_SINGLE_PERSONAL.
     */
    private void selectJingbanRen() {
        Intent intent = new Intent(activity, OrganizeStructureActivity.class);
        intent.putExtra("data", 1);
        startActivityForResult(intent, SELECT_SINGLE_PERSONAL);
    }

    private void commit(int idea) {
        // Company types 1, 3 and 6 send only the decision and the trimmed comment. Type 2 goes
        // through the loan checks below. Any other stored value sends nothing.
        String companyType = SPUtil.get("key_company_type", "");
        if ("1".equals(companyType) || "3".equals(companyType) || "6".equals(companyType)) {
            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("spendBean.spend_detail_id", spend_detail_id);
            params.put("data_status", "1");
            params.put("ideaBean.idea", idea);
            params.put("ideaBean.msg", input.getText().toString().trim());
            presenter.fetchData(TAG_ZK, "projectspenddetail/update.json", params);
        } else if ("2".equals(companyType)) {
            // For type 2 the tv_people field holds the loan term, sent as loan_duration, and
            // tv_money holds the loan amount.
            String date = tv_people.getText().toString().trim();
            String money = tv_money.getText().toString().trim();
            // A rejection skips both empty checks and the amount comparison, so a reject can be
            // sent with blank fields.
            if (1 == idea) {
                if (TextUtils.isEmpty(date)) {
                    ToastUtil.show(activity, "放款期限不能为空");
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.show(activity, "放款金额不能为空");
                    return;
                }
                // An empty requested amount counts as 0, so any positive loan amount then asks for
                // confirmation. Example: with 1000 requested, a loan of 1200 opens the dialog, 800
                // is sent at once, and 0 shows an error and sends nothing.
                double aDouble = TextUtil.isNullOrEmply(apply_spend_money) ? 0 : Double.valueOf(apply_spend_money);
                // Double.valueOf throws NumberFormatException on text that is not a number, so the
                // field must hold a numeric value.
                double bDouble = Double.valueOf(money);
                if (bDouble <= 0) {
                    ToastUtil.show(activity, "错误的申请用款金额");
                } else if (bDouble > aDouble) {
                   // The update is sent only from the dialog's confirm callback.
                   new CenterDialog().setTitle("\"放款金额\"大于\"申请用款金额\"，继续下一步？").setOnAffirmListener(()-> {
                          UseMoneyReviewDetailFragment.this.next(idea,date,money);
                       }).show(activity.getSupportFragmentManager());
                } else {
                    next(idea, date, money);
                }
            } else {
                next(idea, date, money);
            }
        }
    }

    private void next(int idea, String date, String money) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("spendBean.spend_detail_id", spend_detail_id);
        // Loan amount and term go into the request only on approval. A rejection carries just the
        // decision and the comment.
        if ( idea == 1) {
            params.put("spendBean.loan_money", money);
            params.put("spendBean.loan_duration", date);
        }
        params.put("data_status", "1");
        params.put("ideaBean.msg", input.getText().toString().trim());
        params.put("ideaBean.idea", idea);
        presenter.fetchData(TAG_ZK, "projectspenddetail/update.json", params);
    }

    @Override
    public void dataSuccess(int TAG, String apiType, JsonElement result) {
        super.dataSuccess(TAG, apiType, result);
        if (TAG == TAG_ZK) {
            // The event code from the arguments is posted before the activity is finished. With no
            // argument it is 0.
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "操作成功");
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. The picker must return a User under
        // "data", because it is logged straight away before its real name is shown and its id
        // kept.
        if (requestCode == SELECT_SINGLE_PERSONAL && resultCode == Activity.RESULT_OK && data != null) {
            User user = data.getParcelableExtra("data");
            LogUtil.w(user.toString());
            tv_people.setText(user.getRealName());
            user_id = user.getUser_id();
        }
    }

    @Override
    public void setDetailParams(Map<String, Object> params) {
        super.setDetailParams(params);
        // Clears whatever the base class put in, so the detail request carries only these two ids.
        params.clear();
        params.put("spend_detail_id", spend_detail_id);
        params.put("credit_id", credit_id);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject mData) {
        List<ComponentConfig> configs = new ArrayList<>();
        // creditBean and spendBean must both be present in the response as JSON objects, or
        // getAsJsonObject fails before any row is built.
        JsonElement creditBean = mData.get("creditBean");
        JsonElement spendBean = mData.get("spendBean");
        JsonObject creditBeanObject = creditBean.getAsJsonObject();
        JsonObject spendBeanObject = spendBean.getAsJsonObject();
        String task_id = JsonUtil.get(spendBeanObject, "task_id");
        String companyType = SPUtil.get("key_company_type", "");
        apply_spend_money = JsonUtil.get(spendBeanObject, "apply_spend_money");
        // The panels show only for matching pairs. Company type 1 with task 2, 3 with 3, and 6
        // with 7 show the comment panel alone. Type 2 with task 4 adds the bank panel, the person
        // row and both divider lines. Any other pair hides all of them.
        if ("1".equals(companyType) && "2".equals(task_id)) {
            ll_review.setVisibility(View.VISIBLE);
            rl_people.setVisibility(View.GONE);
            ll_review_bank.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else if ("3".equals(companyType) && "3".equals(task_id)) {
            ll_review.setVisibility(View.VISIBLE);
            rl_people.setVisibility(View.GONE);
            ll_review_bank.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else if ("6".equals(companyType) && "7".equals(task_id)) {
            ll_review.setVisibility(View.VISIBLE);
            rl_people.setVisibility(View.GONE);
            ll_review_bank.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else if ("2".equals(companyType) && "4".equals(task_id)) {
            ll_review_bank.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.VISIBLE);
            rl_people.setVisibility(View.VISIBLE);
            view_line_line.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        } else {
            ll_review.setVisibility(View.GONE);
            ll_review_bank.setVisibility(View.GONE);
            rl_people.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        // Every row is optional, and each one shows and carries the same value taken from the
        // response.
        configs.add(new ComponentConfig().setTitle("项目名称").setKey("project_name").setType(ComponentType.SELECT)
                .setSelectType(SelectType.GROUP).setMust(false).setShowInfo(JsonUtil.get(mData, "project_name")).setValue(JsonUtil.get(mData, "project_name")));
        // The region row joins the province, city and county names with no separator in between.
        configs.add(new ComponentConfig().setTitle("项目所属地区").setKey("user_name").setType(ComponentType.INPUT)
                .setMust(false).setShowInfo(JsonUtil.get(mData, "province_name") + JsonUtil.get(mData, "city_name") + JsonUtil.get(mData, "county_name")).setValue(JsonUtil.get(mData, "province_name") + JsonUtil.get(mData, "city_name") + JsonUtil.get(mData, "county_name")));
        configs.add(new ComponentConfig().setTitle("项目详细地址").setMust(false).setKey("project_address")
                .setType(ComponentType.SELECT).setSelectType(SelectType.GROUP).setShowInfo(JsonUtil.get(mData, "project_address")).setValue(JsonUtil.get(mData, "project_address")));
        configs.add(new ComponentConfig().setTitle("施工单位").setKey("construction_org_name").setType(ComponentType.SELECT)
                .setMust(false).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(mData, "construction_org_name")).setValue(JsonUtil.get(mData, "construction_org_name")));
        configs.add(new ComponentConfig().setTitle("业主单位").setKey("bulid_org_name").setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
                .setMust(false).setMap(MapConstants.getGender()).setShowInfo(JsonUtil.get(mData, "bulid_org_name")).setValue(JsonUtil.get(mData, "bulid_org_name")));
        configs.add(new ComponentConfig().setTitle("项目计划开工时间").setKey("project_start_date").setType(ComponentType.INPUT)
                .setMust(false).setShowInfo(JsonUtil.get(mData, "project_start_date")).setValue(JsonUtil.get(mData, "project_start_date")));
        configs.add(new ComponentConfig().setTitle("项目计划竣工时间").setKey("project_end_date").setMust(false)
                .setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(mData, "project_end_date")).setValue(JsonUtil.get(mData, "project_end_date")));
        configs.add(new ComponentConfig().setTitle("项目合同金额(元)").setKey("project_money").setType(ComponentType.INPUT)
                .setMust(false).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(mData, "project_money")).setValue(JsonUtil.get(mData, "project_money")));
        configs.add(new ComponentConfig().setTitle("甲方累计已付进度款(元)").setMust(false).setKey("project_pay_money")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(mData, "project_pay_money")).setValue(JsonUtil.get(mData, "project_pay_money")));
        // Bank name and credit amount come from creditBean, and the requested amount below comes
        // from spendBean. The other rows read the top level of the response.
        configs.add(new ComponentConfig().setTitle("放款银行").setMust(false).setKey("bank_name")
                .setInputType(InputType.NUMBER).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(creditBeanObject, "bank_name")).setValue(JsonUtil.get(creditBeanObject, "bank_name")));
        configs.add(new ComponentConfig().setTitle("实际授信金额(元)").setKey("credit_money").setMust(false)
                .setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(creditBeanObject, "credit_money")).setValue(JsonUtil.get(creditBeanObject, "credit_money")));
        configs.add(new ComponentConfig().setTitle("已用金额(元)").setKey("history_loan_money").setMust(false)
                .setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(mData, "history_loan_money")).setValue(JsonUtil.get(mData, "history_loan_money")));
        configs.add(new ComponentConfig().setTitle("剩余可用金额(元)").setKey("limit_money")
                .setMust(false).setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(mData, "limit_money")).setValue(JsonUtil.get(mData, "limit_money")));
        configs.add(new ComponentConfig().setTitle("申请用款金额(元)").setKey("apply_spend_money").setMust(false)
                .setType(ComponentType.INPUT).setInputType(
                        InputType.NUMBER).setShowInfo(JsonUtil.get(spendBeanObject, "apply_spend_money")).setValue(JsonUtil.get(spendBeanObject, "apply_spend_money")));
        // The loan amount row appears only for company type 2 with a type argument of 4.
        if ("2".equals(companyType)) {
            if (4 == type) {
                configs.add(new ComponentConfig().setTitle("放款金额(元)").setKey("loan_money").setMust(false)
                        .setType(ComponentType.INPUT).setInputType(
                                InputType.NUMBER).setShowInfo(JsonUtil.get(spendBeanObject, "loan_money")).setValue(JsonUtil.get(spendBeanObject, "loan_money")));
            }
        }
        return configs;
    }

    @Override
    protected String getUpdatePath() {
        return null;
    }

    @Override
    protected String getCreatePath() {
        return null;
    }

    /**
     * Requested with the two ids set in setDetailParams; the response feeds getComponentConfig.
     */
    @Override
    protected String getDetailUrl() {
        return "projectspenddetail/getWithCreditId.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_use_money_review_detail;
    }

    @Override
    public String getPageTitle() {
        return "基本信息";
    }

    @Override
    protected String getFormName() {
        return null;
    }
}
