/*
 * Shows one credit application as a read-only form and, depending on the stored company type and
 * the credit's task_id, a review panel whose pass and reject buttons post to
 * projectcredit/update.json. initParams reads the credit and project ids from the arguments,
 * getDetailUrl and setDetailParams name the detail request, and getComponentConfig turns its
 * response into display rows and sets which review widgets are visible. getComponentConfig must
 * run before a submit for company type "2", because it stores the requested amount that commit
 * compares against. The operator and guarantee company come back from picker activities through
 * onActivityResult. A successful submit posts an update event and closes the host activity.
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
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.bean.User;
import com.rallanix.module.oa.contacts.OrganizeStructureActivity;
import com.rallanix.ui.finance.SelectGuaranteeCompanyActivity;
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
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReviewDetailFragment extends FormFragment{
    /**
     * Requested amount from creditBean, stored at the end of getComponentConfig; commit treats
     * null or empty as 0 when checking the entered amount.
     */
    String apply_money;
    int type;
    /**
     * Task id read from creditBean; together with the company type it picks the visible review
     * panel, and it decides whether the actual-amount row is added.
     */
    String task_id;
    private String project_id;
    private String credit_id;
    private TextView tv_people;
    /**
     * Request codes that onActivityResult uses to tell the person picker from the guarantee
     * company picker, so the two values must stay distinct.
     */
    int SELECT_SINGLE_PERSONAL = 10000;
    int SELECT_GUARANTEE_COMPANY = 10001;
    private TextView tv_guarantee_company;
    /**
     * Id of the person picked in OrganizeStructureActivity, sent as "operator" for company type
     * "1"; it is null until a person is picked.
     */
    private String user_id;
    private RelativeLayout rl_guarantee_company;
    /**
     * Starts as an empty string rather than null and is replaced only when the guarantee company
     * picker returns a result.
     */
    private String guarantee_id="";
    private String guarantee_name;
    private TextView tv_is_build_audit;
    private RelativeLayout rl_is_build_audit;
    /**
     * Key chosen in the yes/no dialog; a pass for company type "1" is refused while it is null or
     * empty.
     */
    private String need_buildorg_check;
    private PriceEditText input;
    private LinearLayout ll_review;
    private RelativeLayout rl_people;
    private LinearLayout ll_review_bank;
    private PriceEditText tv_money;
    private View view_line;
    private View view_guarantee_company;
    private View view_is_build_audit;
    /**
     * Event code posted through EventBusUtil after a successful submit; defaults to 0 when the
     * arguments lack it.
     */
    private int updateListEvent;

    public static ReviewDetailFragment newInstance(Bundle bundle){
        ReviewDetailFragment fragment = new ReviewDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Depends on arguments set through newInstance, since getArguments() is dereferenced without a
     * null check.
     */
    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Bundle bundle = getArguments();
        credit_id = bundle.getString("credit_id");
        project_id = bundle.getString("project_id");
        type = bundle.getInt("type",0);
        updateListEvent = bundle.getInt("update_list_event",0);
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        initMyView(view);
    }

    private void initMyView(View view) {
        tv_people = (TextView) view.findViewById(R.id.tv_people);
        tv_guarantee_company = (TextView) view.findViewById(R.id.tv_guarantee_company);
        tv_is_build_audit = (TextView) view.findViewById(R.id.tv_is_build_audit);
        rl_guarantee_company = (RelativeLayout) view.findViewById(R.id.rl_guarantee_company);
        rl_is_build_audit = (RelativeLayout) view.findViewById(R.id.rl_is_build_audit);
        input = (PriceEditText) view.findViewById(R.id.input);
        RoundButton btn_pass = (RoundButton) view.findViewById(R.id.btn_pass);
        RoundButton btn_pass_no = (RoundButton) view.findViewById(R.id.btn_pass_no);
        ll_review = (LinearLayout) view.findViewById(R.id.ll_review);
        rl_people = (RelativeLayout) view.findViewById(R.id.rl_people);
        ll_review_bank = (LinearLayout) view.findViewById(R.id.ll_review_bank);
        tv_money = (PriceEditText) view.findViewById(R.id.tv_money);
        tv_money.setOpen(true);
        view_line = view.findViewById(R.id.view_line);
        view_guarantee_company = view.findViewById(R.id.view_guarantee_company);
        view_is_build_audit = view.findViewById(R.id.view_is_build_audit);
        // Pass submits idea 1 and reject submits idea 0; commit and yhNext branch on this value.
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
        tv_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectJingbanRen();
            }
        });
        tv_guarantee_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGuarantee_company();
            }
        });
        tv_is_build_audit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBuildAudit();
            }
        });

    }

    /**
     * The dialog callback looks the label up again by key in a fresh getYesOrNo() map, so the text
     * shown and the stored key always come from the same entry.
     */
    private void selectBuildAudit() {
        MapDialogFragment mapDialogFragment = MapDialogFragment.newInstance(MapConstants.getYesOrNo());
        mapDialogFragment.setOnMapClickListener((key, value) -> {
            tv_is_build_audit.setText(MapConstants.getYesOrNo().get(key));
            need_buildorg_check = key;
        });
        mapDialogFragment.show(activity.getSupportFragmentManager());
    }

    private void selectGuarantee_company() {
        Intent intent = new Intent(activity, SelectGuaranteeCompanyActivity.class);
        startActivityForResult(intent,SELECT_GUARANTEE_COMPANY);
    }

    /**
     * The result arrives in onActivityResult under SELECT_SINGLE_PERSONAL as a User parcelable
     * stored under "data".
     */
    private void selectJingbanRen(){
        Intent intent  = new Intent(activity, OrganizeStructureActivity.class);
        intent.putExtra("data",1);
        startActivityForResult(intent,SELECT_SINGLE_PERSONAL);
    }

    /**
     * Branches on the company type saved in SPUtil: "1" checks the operator and sends the
     * operator, build-check and guarantee fields; "3" and "6" send only idea, credit_id, status
     * and message without checks; "2" goes through the amount check to yhNext. Any other type
     * sends nothing and shows no message.
     */
    private void commit(int idea) {
        String companyType = SPUtil.get("key_company_type", "");
        if("1".equals(companyType)){
            if(TextUtils.isEmpty(tv_people.getText().toString().trim())){
                ToastUtil.show(activity,"经办人不能为空");
                return;
            }
            // Only a pass needs the build-org check choice; a reject may be sent without it.
            if(1 == idea&&(need_buildorg_check==null||"".equals(need_buildorg_check))){
                ToastUtil.show(activity,"请选择是否需要甲方审核");
                return;
            }
            Map<String,Object> params = MapConstants.getEmptyMap();
            params.put("credit_id",credit_id);
            params.put("operator",user_id);
            // The build-check and guarantee fields are added only for a pass, so a reject request
            // leaves them out.
            if(1 == idea){
                params.put("need_buildorg_check",need_buildorg_check);
                params.put("guarantee_id",guarantee_id);
            }
            params.put("data_status","1");
            params.put("idea",idea);
            params.put("msg",input.getText().toString().trim());
            presenter.fetchData(20000,"projectcredit/update.json",params);
        }else if("3".equals(companyType) || "6".equals(companyType)){
            Map<String,Object> params = MapConstants.getEmptyMap();
            params.put("idea",idea);
            params.put("credit_id",credit_id);
            params.put("data_status","1");
            params.put("msg",input.getText().toString().trim());
            presenter.fetchData(20000,"projectcredit/update.json",params);
        }else if("2".equals(companyType)){
            // For company type "2" the amount is required only for a pass; a reject passes the
            // text on, and yhNext ignores it for idea 0.
            String moneyText = tv_money.getText().toString().trim();
            if(idea == 1){
                if(TextUtils.isEmpty(moneyText)) {
                    ToastUtil.show(activity, "授信金额不能为空");
                    return;
                }
                // Both strings must parse as numbers here. Example: apply_money "50000" and
                // entered "60000" give 60000 > 50000, so a confirm dialog appears and yhNext runs
                // only if the user confirms it.
                double apply = TextUtil.isNullOrEmply(apply_money)?0:Double.valueOf(apply_money);
                double real = Double.valueOf(moneyText);
                // Ask for confirmation when the granted amount exceeds the requested amount
                if(real>apply){
                    new CenterDialog().setTitle("\"实际授信金额\"大于\"申请授信金额\"，继续下一步？").setOnAffirmListener(() -> yhNext(idea,moneyText)).show(activity.getSupportFragmentManager());
                    return;
                }
            }
            // Reached for a reject or when the entered amount is not above the request; equal
            // amounts, such as 50000 and 50000, do not prompt because the check is strictly
            // greater-than.
            yhNext(idea,moneyText);
        }

    }

    /**
     * Sends the company type "2" request; credit_money is added only for a pass, so a reject never
     * sends an amount.
     */
    private void yhNext(int idea, String moneyText) {
        Map<String,Object> params = MapConstants.getEmptyMap();
        params.put("credit_id",credit_id);
        params.put("idea",idea);
        params.put("data_status","1");
        params.put("msg",input.getText().toString().trim());
        if(idea == 1){
            params.put("credit_money",moneyText);
        }
        presenter.fetchData(20000,"projectcredit/update.json",params);
    }

    /**
     * Only method code 20000, the submit request, is handled here; the detail load falls through
     * to the base class alone.
     */
    @Override
    public void dataSuccess(int method, String msg, JsonElement data) {
        super.dataSuccess(method, msg, data);
        if(method == 20000){
            EventBusUtil.post(updateListEvent,null);
            ToastUtil.show(activity,"操作成功");
            activity.finish();
        }
    }

    /**
     * Each picker branch ignores cancelled results and a null intent; a canceled picker leaves the
     * earlier selection in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == SELECT_SINGLE_PERSONAL&&resultCode==Activity.RESULT_OK) {
            if(data==null){
                return;
            }
            User parcelableExtra = data.getParcelableExtra("data");
            LogUtil.w(parcelableExtra.toString());
            // The shown name and user_id are set together, so the non-empty name check in commit
            // also means an operator id was picked.
            tv_people.setText(parcelableExtra.getRealName());
            user_id = parcelableExtra.getUser_id();
        }
        if(requestCode == SELECT_GUARANTEE_COMPANY&&resultCode==Activity.RESULT_OK) {
            if(data==null){
                return;
            }
            // Replaces the initial empty guarantee_id with the picked company's id; concatenating
            // with "" turns a missing name into the text "null".
            guarantee_id = data.getStringExtra("guarantee_id");
            guarantee_name = data.getStringExtra("guarantee_name");
            tv_guarantee_company.setText(""+guarantee_name);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_detail;
    }

    @Override
    public String getPageTitle() {
        return "基本信息";
    }

    @Override
    protected String getDetailUrl() {
        return "projectinfo/getByCreditId.json";
    }

    /**
     * Clears whatever the base class put into params, so the detail request carries only pid and
     * credit_id.
     */
    @Override
    public void setDetailParams(Map<String, Object> params) {
        super.setDetailParams(params);
        params.clear();
        params.put("pid",project_id);
        params.put("credit_id",credit_id);
    }

    /**
     * Expects a creditBean object in the response. Four company-type and task-id pairs reveal the
     * review panel: "1"/"2" also shows the guarantee and build-check rows, "3"/"3" and "6"/"7"
     * hide the operator, guarantee and build-check rows, and "2"/"4" also shows the bank amount
     * panel. Every other pair hides the review panels. The first branch leaves rl_people and
     * view_line as the layout sets them.
     */
    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        List<ComponentConfig> configs = new ArrayList<>();
        ComponentConfig componentConfig;
        JsonObject credit = data.get("creditBean").getAsJsonObject();
        task_id = JsonUtil.get(credit,"task_id");
        String companyType = SPUtil.get("key_company_type", "");
        if("1".equals(companyType)&&"2".equals(task_id)){
            ll_review.setVisibility(View.VISIBLE);
            rl_guarantee_company.setVisibility(View.VISIBLE);
            rl_is_build_audit.setVisibility(View.VISIBLE);
            view_is_build_audit.setVisibility(View.VISIBLE);
            view_guarantee_company.setVisibility(View.VISIBLE);
        }else if("3".equals(companyType)&&"3".equals(task_id)) {
            ll_review.setVisibility(View.VISIBLE);
            rl_people.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            rl_guarantee_company.setVisibility(View.GONE);
            rl_is_build_audit.setVisibility(View.GONE);
            view_is_build_audit.setVisibility(View.GONE);
            view_guarantee_company.setVisibility(View.GONE);
        }else if("6".equals(companyType)&&"7".equals(task_id)) {
            ll_review.setVisibility(View.VISIBLE);
            rl_people.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            rl_guarantee_company.setVisibility(View.GONE);
            rl_is_build_audit.setVisibility(View.GONE);
            view_guarantee_company.setVisibility(View.GONE);
            view_is_build_audit.setVisibility(View.GONE);
        }else if("2".equals(companyType)&&"4".equals(task_id)) {
            ll_review_bank.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.VISIBLE);
            rl_people.setVisibility(View.GONE);
            rl_guarantee_company.setVisibility(View.GONE);
            rl_is_build_audit.setVisibility(View.GONE);
            view_is_build_audit.setVisibility(View.GONE);
            view_guarantee_company.setVisibility(View.GONE);
        }else {
            ll_review.setVisibility(View.GONE);
            ll_review_bank.setVisibility(View.GONE);
            rl_guarantee_company.setVisibility(View.GONE);
            rl_is_build_audit.setVisibility(View.GONE);
            view_guarantee_company.setVisibility(View.GONE);
            view_is_build_audit.setVisibility(View.GONE);
        }
        // All rows are marked not required and only display data; project fields come from the
        // top-level response, while bank, requested and actual amounts come from creditBean.
        componentConfig = new ComponentConfig();
        componentConfig.setTitle("项目名称").setKey("project_name").setType(ComponentType.SELECT).setSelectType(SelectType.GROUP).setMust(false).setShowInfo(JsonUtil.get(data,"project_name")).setValue(JsonUtil.get(data,"project_name"));
        configs.add(componentConfig);

        componentConfig = new ComponentConfig();
        // The region text joins province, city and county names with no separator, so names A, B
        // and C show as "ABC".
        componentConfig.setTitle("项目所属地区").setKey("user_name").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(data,"province_name")+
                JsonUtil.get(data,"city_name")+
                JsonUtil.get(data,"county_name")).setValue(JsonUtil.get(data,"province_name")+
                JsonUtil.get(data,"city_name")+
                JsonUtil.get(data,"county_name"));
        configs.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("项目详细地址").setMust(false).setKey("project_address").setType(ComponentType.SELECT).setSelectType(SelectType.GROUP).setShowInfo(JsonUtil.get(data,"project_address")).setValue(JsonUtil.get(data,"project_address"));
        configs.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("项目施工单位").setKey("construction_org_name").setType(ComponentType.SELECT).setMust(false).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data,"construction_org_name")).setValue(JsonUtil.get(data,"construction_org_name"));
        configs.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("业主单位").setKey("bulid_org_name").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getGender()).setShowInfo(JsonUtil.get(data,"bulid_org_name")).setValue(JsonUtil.get(data,"bulid_org_name"));
        configs.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("项目计划开工时间").setKey("project_start_date").setType(ComponentType.INPUT).setMust(false) .setShowInfo(JsonUtil.get(data,"project_start_date")).setValue(JsonUtil.get(data,"project_start_date"));
        configs.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("项目计划竣工时间").setKey("project_end_date").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(data,"project_end_date")).setValue(JsonUtil.get(data,"project_end_date"));
        configs.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("项目合同金额(元)").setKey("project_money").setType(ComponentType.INPUT).setMust(false).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(data,"project_money")).setValue(JsonUtil.get(data,"project_money"));
        configs.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("甲方累计已付进度款(元)").setMust(false).setKey("project_pay_money").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data,"project_pay_money")).setValue(JsonUtil.get(data,"project_pay_money"));
        configs.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("放款银行").setMust(false).setKey("bank_name").setInputType(InputType.NUMBER).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(credit,"bank_name")).setValue(JsonUtil.get(credit,"bank_name"));
        configs.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("申请授信金额(元)").setKey("apply_money").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(credit,"apply_money")).setValue(JsonUtil.get(credit,"apply_money"));
        configs.add(componentConfig);

        // The actual credit amount row appears only when task_id is "5" or "6".
        if("5".equals(task_id)||"6".equals(task_id)){
            componentConfig = new ComponentConfig();
            componentConfig.setTitle("实际授信金额(元)").setKey("credit_money").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(credit,"credit_money")).setValue(JsonUtil.get(credit,"credit_money"));
            configs.add(componentConfig);
        }
        // Cached after the rows are built; each reload of the detail replaces the value commit
        // compares against.
        apply_money = JsonUtil.get(credit,"apply_money");
        return configs;
    }

    /**
     * These return null because submissions go through commit and yhNext, not through the base
     * form's create or update paths.
     */
    @Override
    protected String getCreatePath() {
        return null;
    }

    @Override
    protected String getUpdatePath() {
        return null;
    }

    @Override
    protected String getFormName() {
        return null;
    }
}
