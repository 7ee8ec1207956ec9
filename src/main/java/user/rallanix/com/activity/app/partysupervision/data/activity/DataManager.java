/*
 * Loads one project's summary figures from a Retrofit API and shows them, with one row per record
 * kind that opens that kind's list screen. The request is built in requestDataAtt from the access
 * token, owner company id and owner project id held in GlobalVariable. It starts in initView as
 * the screen is set up. A successful response reaches parseJson, which fills the TextViews and
 * dismisses the progress bar. mCall is the only state shared between the request and onDestroy,
 * which hands it to NetUtils.cancelNet. Every row tap sends the same role extra, "projectowner",
 * to the screen it opens.
 */
package user.rallanix.com.activity.app.partysupervision.data.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.data.bean.ProjectDataAttBean;
import user.rallanix.com.activity.app.partysupervision.data.retrofit.DataManagerApi;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.AccidentsActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.BaseBaoGaoActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.ConVisasListActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.ContactSheetListActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.DesignChangeListActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.RecoveryReportListActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.ShutDownReportListActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.ToastUtils;

public class DataManager extends BaseActivity {

    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_project_principal)
    TextView tvProjectPrincipal;
    @BindView(R.id.rl_project_startcount)
    AutoRelativeLayout rl_project_startcount;
    @BindView(R.id.tv_project_startcount)
    TextView tv_project_startcount;
    @BindView(R.id.tv_project_plantime)
    TextView tvProjectPlantime;
    @BindView(R.id.tv_project_starttime)
    TextView tvProjectStarttime;
    @BindView(R.id.rl_project_shutdown_num)
    AutoRelativeLayout rlProjectShutdownNum;
    @BindView(R.id.rl_project_start_num)
    AutoRelativeLayout rlProjectStartNum;
    @BindView(R.id.rl_project_contact_num)
    AutoRelativeLayout rlProjectContactNum;
    @BindView(R.id.rl_project_plan_change_num)
    AutoRelativeLayout rlProjectPlanChangeNum;
    @BindView(R.id.rl_project_construction_visa_num)
    AutoRelativeLayout rlProjectConstructionVisaNum;
    @BindView(R.id.rl_project_accident_num)
    AutoRelativeLayout rlProjectAccidentNum;
    @BindView(R.id.tv_project_stopnum)
    TextView tv_project_stopnum;
    @BindView(R.id.tv_project_returnnum)
    TextView tv_project_returnnum;
    @BindView(R.id.tv_project_contsheetcount)
    TextView tv_project_contsheetcount;
    @BindView(R.id.tv_project_designcount)
    TextView tv_project_designcount;
    @BindView(R.id.tv_project_convisacount)
    TextView tv_project_convisacount;
    @BindView(R.id.tv_project_safaccidentcount)
    TextView tv_project_safaccidentcount;
    @BindView(R.id.tv_project_lay_day)
    TextView tv_project_lay_day;

    /**
     * Project id as text, copied from the response's projId in parseJson; it stays null until a
     * response with returnData arrives.
     */
    private String projectId;
    /**
     * Kept as a field so onDestroy can reach the pending request; it is null until requestDataAtt
     * has run.
     */
    private Call<ProjectDataAttBean> mCall;


    @Override
    protected int getLayoutId() {
        // This layout must contain every id looked up in DataManager_ViewBinding, because each
        // lookup there throws when its id is absent.
        return R.layout.layout_progress_project_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The request starts as soon as the view is set up, and its callback writes into the bound
        // TextViews, so binding must already be in place when a response comes back.
        requestDataAtt();
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all eight clickable views, and DataManager_ViewBinding forwards each of
     * their clicks here. The ids in this list and the cases below must match.
     */
    @OnClick({R.id.iv_appexa_back, R.id.rl_project_startcount, R.id.rl_project_shutdown_num, R.id.rl_project_start_num, R.id.rl_project_contact_num, R.id.rl_project_plan_change_num, R.id.rl_project_construction_visa_num, R.id.rl_project_accident_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                // Closing the screen leads to onDestroy, which passes the pending call to
                // NetUtils.cancelNet.
                finish();
                break;
            case R.id.rl_project_startcount://开工报告
                // Each row builds an explicit Intent to its own list screen. The role value is the
                // same for every target.
                Intent intent0 = new Intent(this, BaseBaoGaoActivity.class);
                intent0.putExtra("role", "projectowner");
                startActivity(intent0);
                break;
            case R.id.rl_project_shutdown_num://停工报告
                Intent intent = new Intent(this, ShutDownReportListActivity.class);
                intent.putExtra("role", "projectowner");
                startActivity(intent);
                break;
            case R.id.rl_project_start_num://复工报告
                Intent intent1 = new Intent(this, RecoveryReportListActivity.class);
                intent1.putExtra("role", "projectowner");
                startActivity(intent1);
                break;
            case R.id.rl_project_contact_num://联系单
                Intent intent2 = new Intent(this, ContactSheetListActivity.class);
                intent2.putExtra("role", "projectowner");
                startActivity(intent2);
                break;
            case R.id.rl_project_plan_change_num://设计变更
                Intent intent3 = new Intent(this, DesignChangeListActivity.class);
                // Only the design-change and construction-visa cases add a title extra; the other
                // targets get role alone.
                intent3.putExtra("title", "设计变更");
                intent3.putExtra("role", "projectowner");
                startActivity(intent3);
                break;
            case R.id.rl_project_construction_visa_num://施工签证
                Intent intent4 = new Intent(this, ConVisasListActivity.class);
                intent4.putExtra("title", "施工签证");
                intent4.putExtra("role", "projectowner");
                startActivity(intent4);
                break;
            case R.id.rl_project_accident_num://安全事故
                Intent i = new Intent(this, AccidentsActivity.class);
                i.putExtra("role", "projectowner");
                startActivity(i);
                break;
        }
    }

    @Override
    protected void onClick() {

    }

    /**
     * Runs once per screen from initView, and the shared progress bar stays up until a callback
     * dismisses it.
     */
    private void requestDataAtt() {
        Retrofit retrofit = NetUtils.getRetrofit();
        DataManagerApi net = retrofit.create(DataManagerApi.class);
        // The call is saved before enqueue so that onDestroy can hand it to NetUtils.cancelNet
        // even while it is still in flight.
        mCall = net.requestDataAtt(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), GlobalVariable.getOwnerProjid());
        // The bar is shown before enqueue. Every callback path dismisses it: parseJson on success,
        // directly on HTTP error and on failure other than a cancel.
        showProgressBar();
        mCall.enqueue(new Callback<ProjectDataAttBean>() {
            @Override
            public void onResponse(Call<ProjectDataAttBean> call, Response<ProjectDataAttBean> response) {
                // isSuccessful covers only 2xx codes. The body can still be null, and parseJson
                // handles that case.
                if (response.isSuccessful()) {
                    parseJson(response.body());
                } else {
                    dismissProgressBar();
                    // string() reads the error body's content and can throw IOException, hence the
                    // try block. toString only logs the object itself.
                    L.i("Response errorBody:" + response.errorBody().toString());
                    try {
                        L.i("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProjectDataAttBean> call, Throwable t) {
                // A call cancelled after onDestroy ends up here. Returning early skips the toast
                // and leaves views of a finished screen alone.
                if (call.isCanceled()) {
                    return;
                }
                t.printStackTrace();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
                dismissProgressBar();
            }
        });
    }

    private void parseJson(ProjectDataAttBean bean) {

        // A null body or a missing returnData only logs and dismisses the bar, leaving every text
        // as the layout set it.
        if (bean != null && bean.returnData != null) {
            ProjectDataAttBean.ReturnDataBean item = bean.returnData;
            projectId = String.valueOf(item.projId);
            // The id is also written to GlobalVariable, so it stays available after this screen is
            // gone.
            GlobalVariable.setOwnerProjectid(item.projId);
            // The title comes from the launching Intent's "title" extra, not from the response.
            tvProjectTitle.setText(getIntent().getStringExtra("title"));
            tvProjectPrincipal.setText(item.userName);
            tvProjectStarttime.setText(item.actualCommencementDate);
            // Counts arrive as strings, and a null one is shown as "0". For example, shutCount
            // null shows "0" and shutCount "3" shows "3". Principal, start date and the lay-day
            // text below have no such fallback.
            tv_project_stopnum.setText(item.shutCount == null ? "0" : item.shutCount);
            tv_project_contsheetcount.setText(item.contSheetCount == null ? "0" : item.contSheetCount);
            tv_project_convisacount.setText(item.conVisaCount == null ? "0" : item.conVisaCount);

            tv_project_stopnum.setText(item.shutCount == null ? "0" : item.shutCount);
            tv_project_returnnum.setText(item.recCount == null ? "0" : item.recCount);
            tv_project_designcount.setText(item.designCount == null ? "0" : item.designCount);
            tv_project_safaccidentcount.setText(item.safAccidentCount == null ? "0" : item.safAccidentCount);
            // exceed is written as received, with no "0" substitute.
            tv_project_lay_day.setText(item.exceed);
            tv_project_startcount.setText(item.comCount == null ? "0" : item.comCount);
            // planDayPeriod uses the same null-to-"0" rule as the counts.
            tvProjectPlantime.setText(item.planDayPeriod == null ? "0" : item.planDayPeriod);

            // The bar is dismissed only after every text is set.
            dismissProgressBar();
        } else {
            L.i("无数据");
            dismissProgressBar();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The saved call goes to NetUtils.cancelNet when the screen is destroyed. If it gets
        // cancelled, onFailure returns at its isCanceled check.
        NetUtils.cancelNet(mCall);
    }
}
