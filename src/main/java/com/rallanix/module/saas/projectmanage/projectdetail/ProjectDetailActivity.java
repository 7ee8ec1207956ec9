/*
 * Displays, creates or edits a project record, depending on the tag it was opened with. In detail
 * mode the loaded record is drawn as labelled read-only rows plus a progress bar, and the menu
 * offers editing only for drafts or rejected records. In create or edit mode the area list is
 * fetched first. When isMulti is set, the audit flow options are fetched next, and only then does
 * the base form draw its fields from provinces and auditorMultiBeans. The save and commit buttons
 * differ only in the save_status they add to the submitted parameters.
 */
package com.rallanix.module.saas.projectmanage.projectdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.AuditorMultiBean;
import com.rallanix.bean.DataList;
import com.rallanix.bean.MultipleBean;
import com.rallanix.bean.Province;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.ComponentConfig;

import java.io.StringReader;
import java.util.List;
import java.util.Map;

public class ProjectDetailActivity extends FormActivity {
    /**
     * 省
     */
    private List<Province> provinces;
    /**
     * Audit options for a multi-node flow, filled from the TAG_LIST response and passed to the
     * form builder. This class sets it only in that response.
     */
    private List<MultipleBean> auditorMultiBeans;

    /**
     * Record state passed in by the caller. In detail mode, "0" or "reject" turns the menu item
     * into an edit entry.
     */
    String save_state;
    /**
     * "0" for save and "1" for commit, set by whichever button was pressed just before savePublic
     * runs.
     */
    String save_status;
    /**
     * When true, create and edit wait for the audit options request and send flow_id with the save
     * parameters.
     */
    boolean isMulti;
    String flow_id;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        findView(R.id.btn_save).setOnClickListener(view -> {
            save_status = "0";
            savePublic();
        });
        findView(R.id.btn_commit).setOnClickListener(view -> {
            save_status = "1";
            savePublic();
        });
        // Detail mode hides both buttons; every other mode shows them.
        if(tag == TAG_DETAIL){
            findView(R.id.btn_save).setVisibility(View.GONE);
            findView(R.id.btn_commit).setVisibility(View.GONE);
        }else{
            findView(R.id.btn_save).setVisibility(View.VISIBLE);
            findView(R.id.btn_commit).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        save_state = intent.getExtras().getString("save_state");
        isMulti = intent.getBooleanExtra("isMulti",false);
        flow_id = intent.getStringExtra("flow_id");

    }

    @Override
    protected void putEditExtras(Bundle args) {
        // Forwards flow_id and isMulti, so the edit screen opened from the detail view keeps the
        // same audit flow setup.
        super.putEditExtras(args);
        args.putString("flow_id",flow_id);
        args.putBoolean("isMulti",isMulti);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> paramsMap) {
        super.addOtherEditOrCreateParams(paramsMap);
        paramsMap.put("save_status",save_status);
        // save_status is always sent, while flow_id is sent only in multi-auditor mode.
        if(isMulti){
            paramsMap.put("flow_id",flow_id);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save item doubles as an edit entry. It is titled 编辑 only when viewing the details of
        // a record whose state is "0" or "reject", and it is hidden otherwise. The read-only
        // project check runs last, so it overrides even that case.
        if(tag == TAG_DETAIL && ("0".equals(save_state) || "reject".equals(save_state))){
            menu.findItem(R.id.save).setTitle("编辑");
        }else{
            menu.findItem(R.id.save).setVisible(false);
        }
        if(GlobalVariable.getInstance().isRead_only_project()){
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        if (TAG_CREATE == tag) {
            // In create mode the incoming object is replaced by a template filled from stored
            // preferences. The department id and name come from the organisation keys. The project
            // manager and the follow-up user both get the current user's display name and id. Each
            // value passes through jsonText first, so quotes or backslashes cannot break the
            // template.
            String string = String.format("{\"depart_id\":\"%s\",\"depart_name\":\"%s\",\"project_manager_name\":\"%s\",\"user_name\":\"%s\",\"user_id\":\"%s\",\"project_manager_id\":\"%s\"}"
                    , jsonText(SPUtil.get("key_org_id", "")), jsonText(SPUtil.get("key_org_name", ""))
                    , jsonText(SPUtil.get("KEY_USER_SHOW_NAME", "")), jsonText(SPUtil.get("KEY_USER_SHOW_NAME", ""))
                    , jsonText(SPUtil.get("KEY_USER_ID", "")), jsonText(SPUtil.get("KEY_USER_ID", "")));
            JsonElement jsonElement = new Gson().fromJson(new StringReader(string), JsonElement.class);
            jsonObject = jsonElement.getAsJsonObject();
        }

        return FormUtil.getProjectComponentConfig(jsonObject, provinces, auditorMultiBeans);
    }

    /**
     * Escapes a value for use inside a JSON string by letting Gson quote it and then dropping the
     * outer quotes. For example, the input a"b becomes "a\"b" from Gson and a\"b after the trim.
     */
    private static String jsonText(Object value) {
        String quoted = new Gson().toJson(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    @Override
    protected void loadOther() {
        // Outside detail mode the area list is requested under TAG_ADDRESS, and its response
        // starts the chain that ends with the form being drawn.
        if(tag != TAG_DETAIL){
            presenter.fetchData(TAG_ADDRESS, "area/listAllByParentId.json", MapConstants.getEmptyMap());
        }else{
            super.loadOther();
        }
    }

    @Override
    public void showError(int requestCode, String code, boolean errorShow, String error) {
        super.showError(requestCode, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (requestCode == TAG_LIST)
            super.showView();
    }

    @Override
    public void dataSuccess(int requestCode, String result, JsonElement data) {
        super.dataSuccess(requestCode, result, data);
        // After the areas are parsed, this class's own showView runs, so in multi mode it next
        // issues the audit options request.
        if (requestCode == TAG_ADDRESS) {
            Gson gson = new Gson();
            provinces = gson.fromJson(data, new TypeToken<List<Province>>() {
            }.getType());
            showView();
        }
        if (requestCode == TAG_LIST) {
            Gson gson = new Gson();
            DataList dataList = gson.fromJson(data, new TypeToken<DataList<AuditorMultiBean>>() {
            }.getType());
            // The list of AuditorMultiBean elements is cast to a list of MultipleBean. Calling
            // super.showView instead of showView draws the form directly. Calling the override
            // would request the options again.
            auditorMultiBeans = (List<MultipleBean>) dataList.getData();
            super.showView();
        }
    }

    @Override
    protected void showView() {
        // Detail mode rebuilds the container each time: existing views are removed before the
        // detail layout is inflated and added, so repeated calls do not stack copies.
        if (tag == TAG_DETAIL) {
            JsonObject jsonObject = null;
            if(jsonElement != null){
                jsonObject = jsonElement.getAsJsonObject();
            }
            linearLayout.removeAllViews();
            View view = getLayoutInflater().inflate(R.layout.activity_project_detail, linearLayout, false);
            linearLayout.addView(view);

           // A save_status of "1" or "pass" hides the toolbar's right-hand text.
           if("1".equals(JsonUtil.get(jsonObject,"save_status"))){
               setToolbarRightTextVisible(false);
           } else if("pass".equals(JsonUtil.get(jsonObject,"save_status"))){
               setToolbarRightTextVisible(false);
           }


            showBaseInfo(jsonObject, view.findViewById(R.id.ll_baseinfo));
            showProcessInfo(jsonObject, view.findViewById(R.id.ll_project_process));
            showBudgetInfo(jsonObject, view.findViewById(R.id.ll_budgetinfo));
            showOtherInfo(jsonObject, view.findViewById(R.id.ll_other));

        } else {
            if(isMulti){
                Map<String, Object> map = MapConstants.getEmptyMap();
                map.put("draw", 1);
                map.put("start", 0);
                // Requests one page from offset 0 holding up to 1000 options. The page is filtered
                // by this record's pid as busi_id and by the flow id.
                map.put("length", 1000);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("busi_id",pid);
                jsonObject.addProperty("flow_id",flow_id);
                map.put("jsonParam", jsonObject.toString());
                presenter.fetchData2(TAG_LIST, "flownode/pageListOfCheckOption.json", map, false, new TypeToken<DataList<AuditorMultiBean>>() {
                }.getType(), null);
            }else{
                super.showView();
            }
        }
    }

    private void showOtherInfo(JsonObject jsonObject, ViewGroup viewGroup) {
        addItem("项目经理", JsonUtil.get(jsonObject,"project_manager_name"), viewGroup);
        addItem("所属部门", JsonUtil.get(jsonObject,"depart_name"), viewGroup);
        addItem("客户联系人", JsonUtil.get(jsonObject,"build_org_linkman"), viewGroup);
        addItem("客户联系号码", JsonUtil.get(jsonObject,"build_org_linkman_phonenum"), viewGroup);
        addItem("勘探单位", JsonUtil.get(jsonObject,"kt_org"), viewGroup);
        addItem("监理单位", JsonUtil.get(jsonObject,"jl_org"), viewGroup);
        addItem("设计单位", JsonUtil.get(jsonObject,"sj_org"), viewGroup);
        addItem("跟进人", JsonUtil.get(jsonObject,"user_name"), viewGroup);
        addItem("审核人", JsonUtil.get(jsonObject, "check_user_name"), viewGroup);

    }

    private void showBudgetInfo(JsonObject jsonObject, ViewGroup viewGroup) {
        addItem("预算总费用(元)", JsonUtil.get(jsonObject,"budget_total"), viewGroup);
        addItem("预算直接费用(元)", JsonUtil.get(jsonObject,"budget_direct"), viewGroup);
        addItem("预算间接费用(元)", JsonUtil.get(jsonObject,"budget_indirect"), viewGroup);
    }

    private void showBidInfo(JsonObject jsonObject, ViewGroup viewGroup) {
        addItem("投标方式", JsonUtil.get(jsonObject,"bid_way"), viewGroup);
        addItem("投标保证金(元)", JsonUtil.get(jsonObject,"bid_security"), viewGroup);
        addItem("预计保证金额(元)", JsonUtil.get(jsonObject,"project_name"), viewGroup);
        addItem("中标金额(元)", JsonUtil.get(jsonObject,"project_money"), viewGroup);
        addItem("投标费用(元)", JsonUtil.get(jsonObject,"bid_cost"), viewGroup);
    }


    private void showProcessInfo(JsonObject jsonObject, View viewById) {
        TextView tvTotalDays = (TextView) viewById.findViewById(R.id.tv_total_days);
        TextView tvTotalDays1 = (TextView) viewById.findViewById(R.id.tv_total_days1);
        TextView tvTotalDays2 = (TextView) viewById.findViewById(R.id.tv_total_days2);
        TextView tvTotalDays3 = (TextView) viewById.findViewById(R.id.tv_total_days3);

        SeekBar sbar = (SeekBar) viewById.findViewById(R.id.pb_project_progress);
        TextView tvText = (TextView) viewById.findViewById(R.id.tv_project_process_text);

        tvTotalDays.setText("总工期:" + JsonUtil.get(jsonObject,"project_days") + "天");
        tvTotalDays1.setText("已施工天数:" + JsonUtil.get(jsonObject,"project_do_days") + "天");
        tvTotalDays2.setText("剩余工期:" + JsonUtil.get(jsonObject,"project_sy_days") + "天");
        tvTotalDays3.setText("超期天数:" + JsonUtil.get(jsonObject,"project_cq_days") + "天");

        // Expects a number followed by one trailing character, such as a percent sign. For 45.5%,
        // dropping the last character gives 45.5, keeping the part before the dot gives 45, and
        // the bar is set to 45. An empty string leaves the bar unchanged.
        String project_jd = JsonUtil.get(jsonObject,"project_jd");
        tvText.setText(project_jd);

        if (project_jd.length() > 0) {
            String substring = project_jd.substring(0, project_jd.length() - 1);
            if(substring.contains(".")){
                substring = substring.split("\\.")[0];
            }
            sbar.setProgress(Integer.parseInt(substring));
        }

        // 不可编辑
        sbar.setEnabled(false);
    }


    private void showBaseInfo(JsonObject jsonObject, ViewGroup viewById) {
        addItem("项目名称", JsonUtil.get(jsonObject,"project_name"), viewById);
        addItem("建筑类型", JsonUtil.get(jsonObject,"project_type_name"), viewById);
        addItem("所属地区", JsonUtil.get(jsonObject,"project_area"), viewById);
        addItem("详细地址", JsonUtil.get(jsonObject,"project_address"), viewById);
        addItem("计划开工时间", JsonUtil.get(jsonObject,"project_start_date"), viewById);
        addItem("计划竣工时间", JsonUtil.get(jsonObject,"project_end_date"), viewById);
        addItem("中标金额(元)", JsonUtil.get(jsonObject,"project_money"), viewById);
        addItem("业主单位", JsonUtil.get(jsonObject,"build_org_name"), viewById);
        addItem("项目状态", JsonUtil.get(jsonObject,"project_status_name"), viewById);


    }

    /**
     * Each row is a TextView from the item layout that reads label：info, with a full-width colon.
     * The grey span covers the label plus that colon: a label such as 项目名称, of length 4, colours
     * characters 0 to 4, five in all. Inflating with attachToRoot false and then calling addView
     * gives the view the parent's layout params without adding it twice.
     */
    private void addItem(String label, String info, ViewGroup viewGroup) {
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.saas_baseinfo_item_layout, viewGroup, false);
        String s = String.format("%s：%s", label, info);
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color999999)), 0, label.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
        viewGroup.addView(view);
    }


    @Override
    protected String getCreatePath() {
        return "projectbaseinfo/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "projectbaseinfo/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "项目";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @Override
    protected String getModuleName() {
        return "project";
    }

    @Override
    protected String getUpdatePath() {
        return "projectbaseinfo/update.json";
    }



}
