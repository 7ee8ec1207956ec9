/*
 * Shows a single supplier evaluation: dates and names as text, and eight scores as star ratings.
 * initView reads the title and evaluation id pjId from the launching intent, initData applies
 * setColorFilter to every rating bar, and each onResume with a network fetches the record again.
 * Before each fetch the previous request is cancelled. The cancelled request's onFailure then
 * returns early, so the progress bar stays up for the request that replaced it. On success every
 * field is filled, and an empty score becomes zero stars. Otherwise a toast and a log entry report
 * the error, and the views keep what they last showed.
 */
package user.rallanix.com.activity.app.purchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.EvaluationDetailBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

/**
 * The annotated fields are filled by SupplierEvaluateItemDetail_ViewBinding, so each id must exist
 * in activity_evaluationdetails with the matching view type.
 */
public class SupplierEvaluateItemDetail extends BaseActivity {
    //标题
    @BindView(R.id.title)
    TextView title;
    //日期
    @BindView(R.id.addDateTime)
    TextView addDateTime;
    //供应商名称
    @BindView(R.id.supplierName)
    TextView supplierName;
    //产品名称
    @BindView(R.id.productName)
    TextView productName;
    //使用部门名称
    @BindView(R.id.deptName)
    TextView deptName;
    //产品品质
    @BindView(R.id.productQuality)
    RatingBar productQuality;
    //交货效率
    @BindView(R.id.deliveryEfficiency)
    RatingBar deliveryEfficiency;
    //物流速度
    @BindView(R.id.logisticalSpeed)
    RatingBar logisticalSpeed;
    //往来账期
    @BindView(R.id.busAccountPeriod)
    RatingBar busAccountPeriod;
    //售后服务
    @BindView(R.id.warrantyService)
    RatingBar warrantyService;
    //配合度
    @BindView(R.id.serviceCooperation)
    RatingBar serviceCooperation;
    //信用评级
    @BindView(R.id.creditRating)
    RatingBar creditRating;
    //综合评分
    @BindView(R.id.totalScore)
    RatingBar totalScore;
    //评价意见
    @BindView(R.id.evaluatContext)
    TextView evaluatContext;
    /**
     * Evaluation id from the launching intent, sent as is on every fetch.
     */
    String pjId;
    /**
     * The latest request; getData cancels it before replacing it, and onDestroy cancels whichever
     * one is still pending.
     */
    private Call call;

    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {
        // Applied in turn to all eight rating bars.
        setColorFilter(productQuality);
        setColorFilter(deliveryEfficiency);
        setColorFilter(logisticalSpeed);
        setColorFilter(busAccountPeriod);
        setColorFilter(warrantyService);
        setColorFilter(serviceCooperation);
        setColorFilter(creditRating);
        setColorFilter(totalScore);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluationdetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title comes from the list screen, which passes the supplier name of the tapped row.
        title.setText(getIntent().getStringExtra("title") + "");
        pjId = getIntent().getStringExtra("pjId");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void getData() {
        // The bar is shown before the old call is cancelled, so the cancelled call's onFailure,
        // which returns early, leaves it visible for the new request.
        showProgressBar();
        // Each onResume cancels the stored call and replaces it, so onDestroy cancels the one
        // still pending.
        NetUtils.cancelNet(call);
        call = NetUtils.getRetrofit().create(PurchaseApi.class).getEvaluationById(GlobalVariable.getAccessToken(), pjId);
        call.enqueue(new Callback<EvaluationDetailBean>() {
            @Override
            public void onResponse(Call<EvaluationDetailBean> call, Response<EvaluationDetailBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // With returnData present, every view is overwritten; otherwise the views
                        // keep their previous contents.
                        if (response.body().getReturnData() != null) {
                            EvaluationDetailBean.ReturnDataBean returnDataBean = response.body().getReturnData();
                            //日期信息
                            addDateTime.setText(getContent(returnDataBean.getAddDateTime()));
                            //供应商名称
                            supplierName.setText(getContent(returnDataBean.getSupplierName()));
                            //产品名称
                            productName.setText(getContent(returnDataBean.getProductName()));
                            //使用部门名称
                            deptName.setText(getContent(returnDataBean.getDeptName()));
                            //产品品质
                            if (TextUtils.isEmpty(returnDataBean.getProductQuality())) {
                                // An empty or null score shows as zero stars, while text such as
                                // "4.5" is parsed into four and a half stars; the same rule holds
                                // for each of the eight ratings below.
                                productQuality.setRating(0);
                            } else {
                                productQuality.setRating(Float.parseFloat(returnDataBean.getProductQuality()));
                            }
                            //交货效率
                            if (TextUtils.isEmpty(returnDataBean.getDeliveryEfficiency())) {
                                deliveryEfficiency.setRating(0);
                            } else {
                                deliveryEfficiency.setRating(Float.parseFloat(returnDataBean.getDeliveryEfficiency()));
                            }
                            //物流速度
                            if (TextUtils.isEmpty(returnDataBean.getLogisticalSpeed())) {
                                logisticalSpeed.setRating(0);
                            } else {
                                logisticalSpeed.setRating(Float.parseFloat(returnDataBean.getLogisticalSpeed()));
                            }
                            //往来账期
                            if (TextUtils.isEmpty(returnDataBean.getBusAccountPeriod())) {
                                busAccountPeriod.setRating(0);
                            } else {
                                busAccountPeriod.setRating(Float.parseFloat(returnDataBean.getBusAccountPeriod()));
                            }
                            //售后服务
                            if (TextUtils.isEmpty(returnDataBean.getWarrantyService())) {
                                warrantyService.setRating(0);
                            } else {
                                warrantyService.setRating(Float.parseFloat(returnDataBean.getWarrantyService()));
                            }
                            //配合度
                            if (TextUtils.isEmpty(returnDataBean.getServiceCooperation())) {
                                serviceCooperation.setRating(0);
                            } else {
                                serviceCooperation.setRating(Float.parseFloat(returnDataBean.getServiceCooperation()));
                            }
                            //信用评级
                            if (TextUtils.isEmpty(returnDataBean.getCreditRating())) {
                                creditRating.setRating(0);
                            } else {
                                creditRating.setRating(Float.parseFloat(returnDataBean.getCreditRating()));
                            }
                            //综合评分
                            if (TextUtils.isEmpty(returnDataBean.getTotalScore())) {
                                totalScore.setRating(0);
                            } else {
                                totalScore.setRating(Float.parseFloat(returnDataBean.getTotalScore()));
                            }
                            //评价意见
                            evaluatContext.setText(getContent(returnDataBean.getEvaluatContext()));
                        } else {
                            // A reply without returnData carries its reason in statusDesc, which
                            // is shown and logged.
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast("服务器出错:" + response.message());
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    // A non-2xx reply shows the generic server-error string to the user, while the
                    // log keeps the HTTP message.
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<EvaluationDetailBean> call, Throwable t) {
                // A call cancelled by the next getData or by onDestroy returns here without a
                // toast and without dismissing the progress bar.
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onResume() {
        // The fetch runs on every resume, so returning from another screen reloads the record;
        // with no network the screen keeps what it last showed.
        if (NetUtils.isNet(mContext)) {
            getData();
        }
        super.onResume();
    }
}
