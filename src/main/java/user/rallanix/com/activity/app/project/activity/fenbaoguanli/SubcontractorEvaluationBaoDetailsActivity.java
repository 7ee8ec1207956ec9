/*
 * Shows one subcontractor evaluation as a read-only page. The launching intent supplies the
 * evaluation id and a manager name. A single Retrofit request then fetches the record by that id
 * using the global access token, and its callback copies the dates, names, text and nine ratings
 * into views bound through ButterKnife. The call is kept in a field so onDestroy can hand it to
 * NetUtils.cancelNet. Each failure path ends in a toast, showing either the server's statusDesc or
 * the generic server error string.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.SubcontractorEvaluationDetailsBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

/**
 * 描述：分包评价详情页
 */
public class SubcontractorEvaluationBaoDetailsActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_pingjiariqi)
    TextView tvPingjiariqi;
    @BindView(R.id.tv_projectTitle)
    TextView tvProjectTitle;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.tv_subcontractManager)
    TextView tvSubcontractManager;
    @BindView(R.id.tv_subcontractWorkerType)
    TextView tvSubcontractWorkerType;
    @BindView(R.id.rb_anquan)
    RatingBar rbAnquan;//安全生产
    @BindView(R.id.rb_jingdu)
    RatingBar rbJingdu;//进度管控
    @BindView(R.id.rb_gongyi)
    RatingBar rbGongyi;//工艺质量
    @BindView(R.id.rb_cailiaosunhao)
    RatingBar rbCailiaosunhao;//材料损耗
    @BindView(R.id.rb_cailiaozhiliang)
    RatingBar rbCailiaozhiliang;//材料质量
    @BindView(R.id.rb_ziliaoyanbao)
    RatingBar rbZiliaoyanbao;//资料验报
    @BindView(R.id.tv_leirong)
    TextView tvLeirong;
    @BindView(R.id.rb_xiangchang)
    RatingBar rbXiangchang;//现场管理
    @BindView(R.id.rb_guanli)
    RatingBar rbGuanli;//管理协调
    @BindView(R.id.rb_jieguo_ratingBar)
    RatingBar rbJieguoRatingBar;//评价结果



    /**
     * Raw Retrofit call for the detail request; it stays null until getData runs, so it is still
     * null when the network check in initData fails.
     */
    private Call call;
    /**
     * Id of the evaluation to show, read from the "fbpjid" extra in initView and passed as the
     * lookup key in getData, so initView must have run before the request is built.
     */
    public String fbpjid;
    /**
     * Name from the "projectManager" extra; because it is written to tvUserName after the server's
     * user name, it is the value that ends up displayed there.
     */
    String projectManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_subcontractor_evaluationdetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("分包评价详情");
        // Either extra is null when the launcher did not put it; getData then sends fbpjid as it
        // is.
        fbpjid = getIntent().getStringExtra("fbpjid");
        projectManager = getIntent().getStringExtra("projectManager");

    }


    @Override
    protected void initData() {
        // The request runs only when NetUtils.isNet reports a connection; otherwise no progress
        // bar or message appears and the views keep their layout defaults.
        if (NetUtils.isNet(mContext)) {
            getData();
        }

        LogPrint.FT(fbpjid);
    }

    @Override
    protected void onClick() {
        // All nine rating bars, including the overall result bar, go through the same
        // setColorFilter helper.
        setColorFilter(rbAnquan);
        setColorFilter(rbJingdu);
        setColorFilter(rbGongyi);
        setColorFilter(rbCailiaosunhao);
        setColorFilter(rbCailiaozhiliang);
        setColorFilter(rbZiliaoyanbao);
        setColorFilter(rbXiangchang);
        setColorFilter(rbGuanli);
        setColorFilter(rbJieguoRatingBar);
    }

    /***
     * 获取内容
     */
    private void getData() {
        // The access token and fbpjid are read at the moment the call is built, so later changes
        // to either do not affect this request.
        call = NetUtils.getRetrofit().create(ProjectApi.class).getSubcontractingEvaluationById(GlobalVariable.getAccessToken(), fbpjid);
        // The progress bar shown here is dismissed first thing in both onResponse and onFailure,
        // so every outcome hides it.
        showProgressBar();
        call.enqueue(new Callback<SubcontractorEvaluationDetailsBean>() {
            @Override
            public void onResponse(Call<SubcontractorEvaluationDetailsBean> call, Response<SubcontractorEvaluationDetailsBean> response) {
                dismissProgressBar();
                // Three checks run in order: HTTP success, a non-null body, then non-null
                // returnData. Only a missing returnData shows the server's statusDesc; the other
                // two show the generic server error and log response.message().
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getReturnData() != null) {

                            // The add date is passed through getContent and then
                            // FormatUtils.subDate before display, unlike the other texts, which
                            // only go through getContent.
                            tvPingjiariqi.setText(FormatUtils.subDate(getContent(response.body().getReturnData().getAddDateTime())));
                            tvProjectTitle.setText(getContent(response.body().getReturnData().getProjectTitle()));
                            tvUserName.setText(getContent(response.body().getReturnData().getUserName()));
                            tvUserName.setText(getContent(projectManager));
                            tvGroupName.setText(getContent(response.body().getReturnData().getGroupName()));
                            tvSubcontractManager.setText(getContent(response.body().getReturnData().getSubcontractManager()));
                            tvSubcontractWorkerType.setText(getContent(response.body().getReturnData().getSubcontractWorkerType()));
                            // Each score from the bean goes straight to setRating with no scaling,
                            // so the bar's own step and maximum decide how it is drawn.
                            rbAnquan.setRating(response.body().getReturnData().getSafetyManage());
                            rbJingdu.setRating(response.body().getReturnData().getScheduleManage());
                            rbGongyi.setRating(response.body().getReturnData().getTechnologyQuality());
                            rbCailiaosunhao.setRating(response.body().getReturnData().getMaterialLoss());
                            rbCailiaozhiliang.setRating(response.body().getReturnData().getMaterialQuality());
                            rbZiliaoyanbao.setRating(response.body().getReturnData().getDataReport());
                            rbXiangchang.setRating(response.body().getReturnData().getSceneManage());
                            rbGuanli.setRating(response.body().getReturnData().getManageCoordination());
                            tvSubcontractWorkerType.setText(getContent(response.body().getReturnData().getSubcontractWorkerType()));
                            rbJieguoRatingBar.setRating(response.body().getReturnData().getEvaluationResult());
                            tvLeirong.setText(getContent(response.body().getReturnData().getEvaluationCnotext()));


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
            public void onFailure(Call<SubcontractorEvaluationDetailsBean> call, Throwable t) {
                // Reached when the request could not be made or its response could not be read;
                // the throwable itself is neither shown nor logged.
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // cancelNet receives the call even when initData never made a request, in which case the
        // value is null.
        super.onDestroy();
        NetUtils.cancelNet(call);
    }
}
