/*
 * Screen for entering one daily construction report for a project, with text fields, a weather
 * pick from a popup list, a report date, auditors chosen on another screen, and pictures. On
 * commit the text fields are checked, then Utils.uploadImage is started. postData runs only
 * through the doPostData override, which receives the attachment string and sends a
 * SaveDayReportBean through ProjectApi.saveDayReport. Auditors live in auditorChooseBeanList,
 * shared with the adapter, and are joined into a comma-separated id string at send time; the
 * screen closes only when the server answers 0000.
 */
package user.rallanix.com.activity.app.project.activity.zhiliangguanli;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.SaveDayReportBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.ziyuan.interfaces.AuditorChooseItemListener;
import user.rallanix.com.activity.other.SelectStaffMulActivity;
import user.rallanix.com.activity.other.bean.SelectStaffBean;
import user.zhuku.com.adapter.AuditorChooseAdapter;
import user.rallanix.com.base.AuditorChooseBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.DefaultListPopupWindow;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SelectDateUtils;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 新增施工日报
 */

public class AddDailyConstructionActivity extends BaseActivity implements AuditorChooseItemListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.weather)
    TextView weather;
    @BindView(R.id.constructionNo)
    EditText constructionNo;
    @BindView(R.id.progressReport)
    EditText progressReport;
    @BindView(R.id.qualityCheckReport)
    EditText qualityCheckReport;
    @BindView(R.id.fieldCoordinationReport)
    EditText fieldCoordinationReport;
    @BindView(R.id.materialEquipmentApproachRecord)
    EditText materialEquipmentApproachRecord;
    @BindView(R.id.audit)
    AuditorChooseView audit;
    @BindView(R.id.reportDate)
    TextView reportDate;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;
    /**
     * Read from the projectId intent extra; stays -1 when the extra is missing, and is sent as
     * initialProjectId either way.
     */
    private int projectId;

    /**
     * Same list instance the adapter displays, so adding to it and notifying the adapter is what
     * shows new auditors.
     */
    private List<AuditorChooseBean> auditorChooseBeanList;
    private AuditorChooseAdapter auditorChooseAdapter;
    /**
     * Recreated on each weather tap; the item listener dismisses whichever popup was created last.
     */
    ListPopupWindow mListPop;
    /**
     * Last save request, kept so onDestroy can hand it to NetUtils.cancelNet; null until postData
     * runs.
     */
    private Call call;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_add_daily_construction;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增施工日报");
        // Prefills the date with SelectDateUtils.getTime(), so a report can be sent without
        // opening the picker.
        reportDate.setText(SelectDateUtils.getTime());
        initAuditorView();
        Utils.initPictureChoose(this, gvp_add);
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {


    }

    @Override
    public void onItemClickListener(int position) {
        // Only the slot past the chosen auditors opens the staff picker: with two auditors,
        // positions 0 and 1 do nothing and position 2 starts it with request code 105.
        if (position >= auditorChooseBeanList.size()) {
            Intent intent = new Intent(this, SelectStaffMulActivity.class);
            startActivityForResult(intent, 105);
        }
    }

    @OnClick({R.id.weather, R.id.reportDate, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reportDate://日报日期
                SelectDateUtils selectDateUtils = new SelectDateUtils(mContext, reportDate);
                selectDateUtils.dataPickLast();
                break;
            case R.id.weather://天气情况
                mListPop = DefaultListPopupWindow.getListPopupWindow(this, getResources().getStringArray(R.array.weather), onItemClickListener);
                mListPop.setAnchorView(weather);
                mListPop.show();
                break;
            case R.id.tv_commit:
                // Fields are checked before any upload, so an empty field shows one toast and
                // nothing is sent.
                if (allFieldsFilled()) {
                    Utils.uploadImage(this);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Sole entry to postData; attaStr becomes the report's atta field.
     */
    @Override
    public void doPostData(String attaStr) {
        postData(attaStr);
    }

    /**
     * 天气弹出列表的选项点击
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads the same array the popup was built from, so position maps to the item shown;
            // both uses must stay in the same order.
            String[] weathers = getResources().getStringArray(R.array.weather);
            weather.setText(getContent(weathers[position]));
            mListPop.dismiss();
        }

    };


    /**
     * 初始化审批人view
     */
    private void initAuditorView() {

        // Lazy creation avoids replacing the list and adapter if this runs again, which would drop
        // the auditors already chosen.
        if (auditorChooseBeanList == null) {
            auditorChooseBeanList = new ArrayList<>();
        }
        if (auditorChooseAdapter == null) {
            auditorChooseAdapter = new AuditorChooseAdapter(this, auditorChooseBeanList);
            audit.setAdapter(auditorChooseAdapter);
        }
        auditorChooseAdapter.setAuditorChooseItemListener(AddDailyConstructionActivity.this);

    }


    ArrayList<SelectStaffBean> list;
    private String auditId = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not request code 105; a result of 111 is taken as the
        // staff selection, and its mul_select_list extra is read.
        if (resultCode == 111) {
            list = data.getParcelableArrayListExtra("mul_select_list");
            for (int i = 0; i < list.size(); i++) {
                AuditorChooseBean itemBean = new AuditorChooseBean();
                itemBean.auditorId = list.get(i).staffId;
                itemBean.auditorName = list.get(i).staffName;
                itemBean.auditorImgUrl = list.get(i).staffIcon;
                // Skips a staff member already in the list, as far as AuditorChooseBean's equals
                // recognises the duplicate.
                if (!auditorChooseBeanList.contains(itemBean)) {
                    auditorChooseBeanList.add(itemBean);
                    if (i == 0) {
                        auditId += list.get(i).staffId;
                    } else {
                        auditId += ("," + list.get(i).staffId);
                    }

                }
            }
            if (auditorChooseAdapter != null && auditorChooseBeanList != null) {
                // The list is already the adapter's data; reassigning and notifying redraws the
                // auditor row with the new entries.
                auditorChooseAdapter.datas = auditorChooseBeanList;
                auditorChooseAdapter.notifyDataSetChanged();
            }

        }
        // Runs for every result, including the staff result above, so picture-selection results
        // are also processed here.
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }

    /**
     * 字段的非空判断
     */
    private boolean allFieldsFilled() {
        // Checks run in screen order and stop at the first gap, so only one toast appears; trim
        // makes whitespace-only input count as empty. Report date, auditors and pictures are not
        // checked.
        if (TextUtils.isEmpty(weather.getText().toString().trim())) {
            toast("请选择天气情况");
            return false;
        }
        if (TextUtils.isEmpty(constructionNo.getText().toString().trim())) {
            toast("请输入施工楼号");
            return false;
        }
        if (TextUtils.isEmpty(progressReport.getText().toString().trim())) {
            toast("请输入进度情况汇报");
            return false;
        }
        if (TextUtils.isEmpty(qualityCheckReport.getText().toString().trim())) {
            toast("请输入质量检测汇报");
            return false;
        }
        if (TextUtils.isEmpty(fieldCoordinationReport.getText().toString().trim())) {
            toast("请输入现场配合情况");
            return false;
        }
        if (TextUtils.isEmpty(materialEquipmentApproachRecord.getText().toString().trim())) {
            toast("请输入材料设备进场记录");
            return false;
        }
        return true;
    }

    private void postData(String attaStr) {


        // All text is trimmed before sending; projectId comes from the intent and the token and
        // login user from GlobalVariable.
        SaveDayReportBean progectStatus = new SaveDayReportBean();
        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        progectStatus.initialProjectId = projectId;
        progectStatus.reportDate = reportDate.getText().toString().trim();
        progectStatus.weather = weather.getText().toString().trim();
        progectStatus.constructionNo = constructionNo.getText().toString().trim();
        progectStatus.progressReport = progressReport.getText().toString().trim();
        progectStatus.qualityCheckReport = qualityCheckReport.getText().toString().trim();
        progectStatus.fieldCoordinationReport = fieldCoordinationReport.getText().toString().trim();
        progectStatus.materialEquipmentApproachRecord = materialEquipmentApproachRecord.getText().toString().trim();
        progectStatus.loginUserId = GlobalVariable.getUserId();
        progectStatus.atta = attaStr;
        // Each id gets a trailing comma, then the last character is cut: ids 12 and 34 give
        // "12,34," and then "12,34". With no auditors the builder is empty and auditUserId is left
        // unset.
        StringBuilder sb = new StringBuilder();
        for (AuditorChooseBean bean : auditorChooseBeanList) {
            sb.append(bean.auditorId + ",");
        }
        if (sb.toString().trim().length() > 0) {
            progectStatus.auditUserId = sb.toString().trim().substring(0, sb.toString().trim().length() - 1);
        }
        LogPrint.w("----progectStatus.auditUserId :" + progectStatus.auditUserId);

        LogPrint.FT(progectStatus.toString());


        // The progress bar is dismissed in both callbacks, so every response path clears it.
        showProgressBar();
        call = NetUtils.getRetrofit().create(ProjectApi.class).saveDayReport(progectStatus);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Success needs an HTTP success code, a body, a non-null status code,
                            // and that code equal to 0000; only then does the screen finish.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增成功");
                                finish();
                            } else {
                                toast("新增失败:" + response.body().statusDesc);
                                LogPrint.FT("新增失败:" + response.body().statusDesc);
                            }
                        } else {
                            toastNoData();
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toastNoData();
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    // Non-2xx HTTP answers get the same failure toast as a network error in
                    // onFailure.
                    toastOnFailure();
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toastOnFailure();

            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // call is null if no report was posted; cancelNet receives it either way.
        NetUtils.cancelNet(call);
    }
}
