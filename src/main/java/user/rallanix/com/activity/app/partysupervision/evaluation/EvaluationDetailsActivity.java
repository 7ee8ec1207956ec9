/*
 * Shows one evaluation fetched from the server: the id arrives as the intent extra evalId,
 * initData sends the request when a network is present, and the reply fills a date, nine rating
 * bars and a text field. getData reads the evalId field set in initView, so initView must run
 * before initData or the request goes out with id 0. The progress bar opens before the call and
 * every callback path closes it.
 */
package user.rallanix.com.activity.app.partysupervision.evaluation;

import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.evaluation.bean.EvalutionDetailBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class EvaluationDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.evalutionDate)
    TextView evalutionDate;
    @BindView(R.id.safetyManage)
    RatingBar safetyManage;
    @BindView(R.id.processManage)
    RatingBar processManage;
    @BindView(R.id.craftQuality)
    RatingBar craftQuality;
    @BindView(R.id.materialLoss)
    RatingBar materialLoss;
    @BindView(R.id.materialQuality)
    RatingBar materialQuality;
    @BindView(R.id.materialInspection)
    RatingBar materialInspection;
    @BindView(R.id.siteManagement)
    RatingBar siteManagement;
    @BindView(R.id.managementCoordination)
    RatingBar managementCoordination;
    @BindView(R.id.evalutionResult)
    RatingBar evalutionResult;
    @BindView(R.id.evalutionContext)
    TextView evalutionContext;
    /**
     * Stays 0 when the intent carries no evalId extra, and that 0 is still sent as the id.
     */
    public int evalId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("评价详情");
        evalId = getIntent().getIntExtra("evalId", 0);
    }

    /**
     * Despite the method's name it sets no listener; it only calls setColorFilter on each of the
     * nine rating bars.
     */
    @Override
    protected void onClick() {
        setColorFilter(safetyManage);
        setColorFilter(processManage);
        setColorFilter(craftQuality);
        setColorFilter(materialLoss);
        setColorFilter(materialQuality);
        setColorFilter(materialInspection);
        setColorFilter(siteManagement);
        setColorFilter(managementCoordination);
        setColorFilter(evalutionResult);
    }

    @Override
    protected void initData() {
        // With no network nothing is requested and no message is shown, so the screen keeps its
        // empty views.
        if (NetUtils.isNet(mContext)) {
            getData();
        }
    }

    private void getData() {
        showProgressBar();
        // A new OwnerApi proxy is built from NetUtils.getRetrofit() on each call.
        OwnerApi requestSerives = NetUtils.getRetrofit().create(OwnerApi.class);
        Call<EvalutionDetailBean> call = requestSerives.info(evalId, GlobalVariable.getAccessToken());
        call.enqueue(new Callback<EvalutionDetailBean>() {
            @Override
            public void onResponse(Call<EvalutionDetailBean> call, Response<EvalutionDetailBean> response) {
                // Retrofit delivers callbacks on the Android main thread, so views are set
                // directly here; closing the progress bar first keeps it from staying open on any
                // branch.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // When the body has no returnData, its statusDesc is toasted and logged
                        // instead of filling the views.
                        if (response.body().returnData != null) {
                            evalutionDate.setText(getContent(response.body().returnData.evalutionDate));
                            safetyManage.setRating(response.body().returnData.safetyManage);
                            processManage.setRating(response.body().returnData.processManage);
                            craftQuality.setRating(response.body().returnData.craftQuality);
                            materialLoss.setRating(response.body().returnData.materialLoss);
                            materialQuality.setRating(response.body().returnData.materialQuality);
                            materialInspection.setRating(response.body().returnData.materialInspection);
                            siteManagement.setRating(response.body().returnData.siteManagement);
                            managementCoordination.setRating(response.body().returnData.managementCoordination);
                            evalutionResult.setRating(response.body().returnData.evalutionResult);
                            evalutionContext.setText(getContent(response.body().returnData.evalutionContext));
                        } else {
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        // A successful HTTP reply with an empty body counts as no data, unlike a
                        // failed status, which falls to toastOnFailure.
                        toastNoData();
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toastOnFailure();
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<EvalutionDetailBean> call, Throwable t) {
                dismissProgressBar();
                toastOnFailure();
            }
        });
    }
}
