/*
 * Loads one report by the id in the launching intent via ProjectApi.getReportById and fills a
 * read-only detail screen. initView reads the title and id, relabels three headings for the
 * monthly title, and creates the empty cc list and its adapter; getData's callback appends to that
 * list, so both must exist before the response arrives. The response fills the text fields, the
 * people list and the pictures. For the two known titles it also attaches an EvaluateFragment with
 * the replies, a report type and the numeric id. onDestroy cancels the pending call.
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
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.WeekReportDetailBean;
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

public class WeekReportDetailActivity extends BaseActivity {
    /**
     * Title from the intent; it also selects the heading labels and the comment report type.
     */
    protected String NAME;
    /**
     * Kept as a string and parsed with Integer.valueOf only for comments, so a non-numeric id
     * throws there.
     */
    protected String id;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.finishedTask)
    TextView finishedTask;
    @BindView(R.id.workSummary)
    TextView workSummary;
    @BindView(R.id.workPlan)
    TextView workPlan;
    @BindView(R.id.reportDate)
    TextView reportDate;
    @BindView(R.id.coordinationSolution)
    TextView coordinationSolution;
    @BindView(R.id.finished)
    TextView finished;
    @BindView(R.id.summary)
    TextView summary;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.ccReportCollection)
    AuditorChooseView ccReportCollection;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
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
        return R.layout.activity_week_report_detail;
    }


    /**
     * 初始化抄送人
     */
    private void initAuditorView() {
        // Repeated calls reuse the existing list and adapter rather than creating new ones.
        if (auditorChooseBeanList == null) {
            auditorChooseBeanList = new ArrayList<>();
        }

        if (auditorChooseAdapter == null) {
            auditorChooseAdapter = new AuditorChooseAdapter(this, auditorChooseBeanList, false);
            ccReportCollection.setAdapter(auditorChooseAdapter);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        NAME = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        title.setText(NAME);
        // Only the monthly title changes these labels; any other title keeps the layout's text.
        if("施工月报详情".equals(NAME)){
            finished.setText("本月完成工作");
            summary.setText("本月工作总结");
            next.setText("下月工作计划");
        }
        initAuditorView();
        LogPrint.FT(id);
    }

    private Call call;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }
    private void getData() {
        showProgressBar();
        // The id is sent as read from the intent, even when the extra was absent.
        call = NetUtils.getRetrofit().create(ProjectApi.class).getReportById(GlobalVariable.getAccessToken(), id);
        call.enqueue(new Callback<WeekReportDetailBean>() {
            @Override
            public void onResponse(Call<WeekReportDetailBean> call, Response<WeekReportDetailBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            WeekReportDetailBean.ReturnDataBean returnData = response.body().returnData;
                            finishedTask.setText(getContent(returnData.finishedTask));
                            workSummary.setText(getContent(returnData.workSummary));
                            workPlan.setText(getContent(returnData.workPlan));
                            coordinationSolution.setText(getContent(returnData.coordinationSolution));
                            if (returnData.auditUserList != null) {
                                ArrayList<WeekReportDetailBean.ReturnDataBean.AuditUserListBean> auditUserList = returnData.auditUserList;
                                // Each auditor becomes an entry with its head image and name,
                                // appended to the existing list rather than replacing it.
                                for (int i = 0; i < auditUserList.size(); i++) {
                                    AuditorChooseBean auditorChooseBean = new AuditorChooseBean(auditUserList.get(i).userHeadImage, auditUserList.get(i).userName, 0, false);
                                    auditorChooseBeanList.add(auditorChooseBean);
                                }
                            }
                            auditorChooseAdapter.notifyDataSetChanged();
                            reportDate.setText(getContent(returnData.addDateTime));
                            Utils.initPictureChoose(WeekReportDetailActivity.this, gvp_detail,returnData.attachmentList);
                            // The weekly title maps to report type 2 and the monthly title to 3;
                            // any other title gets no comment section.
                            if("施工周报详情".equals(NAME)) initComments(returnData.replyList,2,Integer.valueOf(id));
                            if("施工月报详情".equals(NAME)) initComments(returnData.replyList,3,Integer.valueOf(id));
                        } else {
                            // A null returnData shows statusDesc; a null body shows nothing at
                            // all.
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<WeekReportDetailBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
                t.printStackTrace();
            }
        });
    }

    private FragmentManager manager;
    private FragmentTransaction transaction;
    private EvaluateFragment evaluateFragment;
    /**
     * Packs the replies under GlobalVariable.DATAS with reportType and recordId, then adds a new
     * EvaluateFragment to fragment_container. commitAllowingStateLoss avoids an exception if the
     * activity state has already been saved. Each call adds another fragment rather than replacing
     * one.
     */
    private void initComments(ArrayList<ReplyListBean> replyList,int reportType, int recordId){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(GlobalVariable.DATAS, replyList);
        bundle.putInt("reportType",reportType);
        bundle.putInt("recordId",recordId);
        manager = getFragmentManager();
        evaluateFragment=new EvaluateFragment();
        if (bundle!=null){
            evaluateFragment.setArguments(bundle);
        }
        if (evaluateFragment!=null){
            transaction=manager.beginTransaction();
            transaction.add(R.id.fragment_container,evaluateFragment);
            transaction.commitAllowingStateLoss();
        }
    }
}
