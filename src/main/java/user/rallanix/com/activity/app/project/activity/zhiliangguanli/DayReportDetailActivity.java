/*
 * Shows one construction daily report, fetched by the id passed in the launching intent. initView
 * must run before getData, because the request uses the id it stores and the response handler
 * fills the list and adapter it creates. A successful response fills the text fields, appends the
 * report's audit users to the list behind the cc view, hands the attachments to the picture grid,
 * and mounts an EvaluateFragment with the replies. The pending request is kept in a field so
 * onDestroy can hand it to NetUtils.cancelNet.
 */
package user.rallanix.com.activity.app.project.activity.zhiliangguanli;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.DayReportDetailBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.zhuku.com.adapter.AuditorChooseAdapter;
import user.rallanix.com.base.AuditorChooseBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.ReplyListBean;
import user.rallanix.com.fragment.EvaluateFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 施工日报详情
 *
 */
public class DayReportDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.weather)
    TextView weather;
    @BindView(R.id.constructionNo)
    TextView constructionNo;
    @BindView(R.id.progressReport)
    TextView progressReport;
    @BindView(R.id.qualityCheckReport)
    TextView qualityCheckReport;
    @BindView(R.id.fieldCoordinationReport)
    TextView fieldCoordinationReport;
    @BindView(R.id.materialEquipmentApproachRecord)
    TextView materialEquipmentApproachRecord;
    @BindView(R.id.reportDate)
    TextView reportDate;
    @BindView(R.id.ccReportCollection)
    AuditorChooseView ccReportCollection;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
    /**
     * Latest detail request; it is reassigned on each getData call so that onDestroy cancels the
     * one still pending.
     */
    private Call call;
    /**
     * Report id from the intent extra "id", or null when the extra is missing. It is sent as-is in
     * the request and parsed as an int for the comment fragment.
     */
    protected String id;
    private FragmentManager manager;
    private EvaluateFragment evaluateFragment;// 评论的集合封装成的Fragment
    private FragmentTransaction transaction;
    /**
     * Backing list shared with auditorChooseAdapter; the response handler appends to this same
     * instance and then notifies the adapter, so the two must not be separated.
     */
    private List<AuditorChooseBean> auditorChooseBeanList;
    private AuditorChooseAdapter auditorChooseAdapter;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_report_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("施工日报详情");
        // Reads the extra only when it is present, so id stays null rather than failing on a
        // missing intent value.
        if (getIntent() != null && getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        initAuditorView();
        LogPrint.FT("id:" + id);
    }

    /**
     * Creates the list and adapter once. The null checks keep a repeat call from swapping out the
     * list the adapter already holds. The false argument is passed to the adapter as given.
     */
    private void initAuditorView() {
        if (auditorChooseBeanList == null) {
            auditorChooseBeanList = new ArrayList<>();
        }
        if (auditorChooseAdapter == null) {
            auditorChooseAdapter = new AuditorChooseAdapter(
                    DayReportDetailActivity.this, auditorChooseBeanList, false);
            ccReportCollection.setAdapter(auditorChooseAdapter);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void getData() {
        // Both onResponse and onFailure dismiss the bar, so every outcome closes it.
        showProgressBar();
        call = NetUtils.getRetrofit()
                .create(ProjectApi.class)
                .getDayReportById(GlobalVariable.getAccessToken(), id);
        call.enqueue(new retrofit2.Callback<DayReportDetailBean>() {
            @Override
            public void onResponse(Call<DayReportDetailBean> call,
                                   Response<DayReportDetailBean> response) {
                dismissProgressBar();
                // Three failure branches nest here: a non-2xx status, a null body and a null
                // returnData each end in a toast, and only the null-returnData case shows the
                // server's statusDesc.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getReturnData() != null) {
                            if (response.body().getReturnData() != null) {
                                DayReportDetailBean.ReturnDataBean returnData = response.body().getReturnData();
                                weather.setText(getContent(returnData.getWeather()));
                                constructionNo.setText(getContent(returnData.getConstructionNo()));
                                progressReport.setText(getContent(returnData.getProgressReport()));
                                qualityCheckReport.setText(getContent(returnData.getQualityCheckReport()));
                                fieldCoordinationReport.setText(getContent(returnData.getFieldCoordinationReport()));
                                materialEquipmentApproachRecord.setText(getContent(returnData.getMaterialEquipmentApproachRecord()));
                                reportDate.setText(getContent(returnData.getAddDateTime()));
                                // Each audit user becomes an AuditorChooseBean built from its head
                                // image and name, with 0 and false fixed. Entries are appended to
                                // the existing list rather than replacing it.
                                if (returnData.auditUserList != null && returnData.auditUserList.size() > 0) {
                                    ArrayList<DayReportDetailBean.ReturnDataBean.AuditUserListBean> auditUserList = returnData.auditUserList;
                                    for (int i = 0; i < auditUserList.size(); i++) {
                                        AuditorChooseBean auditorChooseBean = new AuditorChooseBean(auditUserList.get(i).userHeadImage, auditUserList.get(i).userName, 0, false);
                                        auditorChooseBeanList.add(auditorChooseBean);
                                    }
                                }
                                // Runs even when no users were added, so the cc view always
                                // reflects the list after a response.
                                auditorChooseAdapter.notifyDataSetChanged();
                                //附图
                                Utils.initPictureChoose(DayReportDetailActivity.this,
                                        gvp_detail, returnData.attachmentList);
                                //评论
                                initComments(returnData.replyList, 1, Integer.valueOf(id));

                            } else {
                                toast(getString(R.string.server_error));
                                LogPrint.FT("服务器出错:" + response.message());
                            }
                        } else {
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }

                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<DayReportDetailBean> call,
                                  Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });

    }

    /**
     * Packs the replies, the report type and the record id into arguments, then adds a new
     * EvaluateFragment to fragment_container. Each call adds another fragment rather than
     * replacing one. commitAllowingStateLoss lets the commit go through even after the activity
     * state has been saved, which can happen when the response arrives while the screen is in the
     * background.
     */
    private void initComments(ArrayList<ReplyListBean> dataList,
                              int type, int parentId) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(GlobalVariable.DATAS, dataList);
        bundle.putInt("reportType", type);
        bundle.putInt("recordId", parentId);
        manager = getFragmentManager(); // 获取Fragment管理器
        evaluateFragment = new EvaluateFragment();
        if (bundle != null) {
            evaluateFragment.setArguments(bundle);
        }
        if (evaluateFragment != null) {
            transaction = manager.beginTransaction(); // 开启Fragment事务
            transaction.add(R.id.fragment_container, evaluateFragment);
            transaction.commitAllowingStateLoss();// 提交更改
        }

    }

}
