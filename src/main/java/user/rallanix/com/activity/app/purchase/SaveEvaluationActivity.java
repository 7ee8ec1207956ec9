/*
 * Lets the user rate a supplier on seven criteria, type a comment and submit the evaluation. The
 * supplier name and id come from the launching intent, and the department is picked through
 * ProjectDepartmentActivity. Every change to one of the seven rating bars shows a toast naming the
 * level and sets the total-score bar to their average. On commit, setData copies the ratings as
 * whole numbers into a SaveEvaluationBean and posts it; on a "0000" status the activity returns
 * result code 800 and closes.
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.SaveEvaluationBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectDepartmentActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

/**
 * 新增供应商评价
 */
public class SaveEvaluationActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.supplierName)
    TextView supplierName;
    @BindView(R.id.deptName)
    TextView deptName;

    @BindView(R.id.productQuality)
    RatingBar productQuality;//产品质量
    @BindView(R.id.deliveryEfficiency)
    RatingBar deliveryEfficiency;//能否按时送达
    @BindView(R.id.logisticalSpeed)
    RatingBar logisticalSpeed;//物流速度

    @BindView(R.id.busAccountPeriod)
    RatingBar busAccountPeriod;//账期
    @BindView(R.id.warrantyService)
    RatingBar warrantyService;//售后保修回访等服务响应

    @BindView(R.id.serviceCooperation)
    RatingBar serviceCooperation;//服务协作
    @BindView(R.id.creditRating)
    RatingBar creditRating;//信用等级

    @BindView(R.id.totalScore)
    RatingBar totalScore;//总评分

    @BindView(R.id.evaluatContext)
    EditText evaluatContext;

    //提交
    @BindView(R.id.commit)
    TextView commit;


    /**
     * Last submit request, cancelled through NetUtils in onDestroy; null until commit is tapped
     * while a network is present.
     */
    private Call call;
    /**
     * Set from the department picker's "deptid" extra as a decimal string.
     */
    String deptNameId;
    /**
     * Taken from the "supplierId" extra in initView; 0 when the extra is absent.
     */
    int supplierId;

    /**
     * Taps arrive from the three views wired by the binding class; only commit and deptName have a
     * case in the switch.
     */
    @OnClick({R.id.supplierName, R.id.deptName, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                //保存
                if (allFieldsFilled() && NetUtils.isNet(mContext)) {
                    setData();
                }
                break;
            case R.id.deptName:
                //部门
                startActivityForResult(new Intent(this, ProjectDepartmentActivity.class), 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 105 is handled, whatever the request code; any other result, including
        // a cancel, leaves the department unchanged.
        if(resultCode==105){
            // A missing deptid extra becomes "0".
            deptNameId=data.getIntExtra("deptid",0)+"";
            String deptname =data.getStringExtra("deptname");
            deptName.setText(deptname);
        }
    }

    private boolean allFieldsFilled() {
        return true;
    }


    /**
     * Gives all seven criteria bars the same listener logic; totalScore gets no listener here and
     * changes only through getResult.
     */
    @Override
    protected void onClick() {

        productQuality.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // getToast uses the whole-number part of the new rating; the total is then
                // recomputed from all seven bars, not just this one.
                getToast(rating);
                totalScore.setRating(getResult());
            }
        });
        deliveryEfficiency.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getToast(rating);
                totalScore.setRating(getResult());

            }
        });
        logisticalSpeed.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getToast(rating);
                totalScore.setRating(getResult());
            }
        });
        busAccountPeriod.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getToast(rating);
                totalScore.setRating(getResult());
            }
        });
        warrantyService.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getToast(rating);
                totalScore.setRating(getResult());
            }
        });
        serviceCooperation.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getToast(rating);
                totalScore.setRating(getResult());

            }
        });
        creditRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getToast(rating);
                totalScore.setRating(getResult());
            }
        });
    }

    @Override
    protected void initData() {
        // The same setColorFilter call is applied to all eight bars, including totalScore.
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
        return R.layout.activity_save_supplier;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增供应商评价");
        // Appending "" turns a missing title extra into the text "null".
        supplierName.setText(getIntent().getStringExtra("title")+"");
        supplierId=getIntent().getIntExtra("supplierId",0);



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    /**
     * Average of the seven criteria as a float: ratings 5, 4, 4, 3, 5, 4, 3 sum to 28 and give
     * 4.0, while a sum of 27 gives about 3.857.
     */
    private float getResult() {
        float sum = (productQuality.getRating() + deliveryEfficiency.getRating() + logisticalSpeed.getRating() + busAccountPeriod.getRating() + warrantyService.getRating() + serviceCooperation.getRating() + creditRating.getRating());
        return sum / 7;
    }

    private void setData() {
        SaveEvaluationBean saveBean = new SaveEvaluationBean();
        saveBean.tokenCode = GlobalVariable.getAccessToken();
        saveBean.supplierId = "" + supplierId;
        // Ratings are truncated, not rounded: a bar at 3.5 is sent as "3".
        saveBean.productQuality = "" + (int) productQuality.getRating();
        saveBean.deliveryEfficiency = "" + (int) deliveryEfficiency.getRating();
        saveBean.logisticalSpeed = "" + (int) logisticalSpeed.getRating();
        saveBean.busAccountPeriod = "" + (int) busAccountPeriod.getRating();
        saveBean.warrantyService = "" + (int) warrantyService.getRating();
        saveBean.serviceCooperation = "" + (int) serviceCooperation.getRating();
        saveBean.creditRating = "" + (int) creditRating.getRating();
        saveBean.evaluatContext = evaluatContext.getText().toString().trim();
        // The total is truncated from the unrounded average, so the 3.857 case is sent as "3"
        // while the bar shows about 3.86.
        saveBean.totalScore = "" + (int) getResult();
        saveBean.loginUserId = GlobalVariable.getUserId();
        showProgressBar();
        PurchaseApi po = NetUtils.getRetrofit().create(PurchaseApi.class);
        call = po.saveEvaluation(saveBean);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Only status "0000" counts as success; result code 800 tells the
                            // calling screen that an evaluation was saved.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增供应商评价成功");
                                SaveEvaluationActivity.this.setResult(800);
                                finish();

                            } else {
                                // Any other status shows the generic server error and logs the
                                // body.
                                toast(getString(R.string.server_error));
                                Log.i("ft", "return:" + response.body().toString());
                            }
                        } else {
                            // A body without a status code shows its statusDesc instead.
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
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });


    }

    /**
     * Maps the whole-number part of a rating to a satisfaction message, from very dissatisfied at
     * 1 to very satisfied at 5; values below 1, such as 0 or 0.5, show nothing.
     */
    private void getToast(float rating) {
        switch ((int) rating) {
            case 1:
                toast("非常不满意");
                break;
            case 2:
                toast("不满意");
                break;
            case 3:
                toast("一般");
                break;
            case 4:
                toast("比较满意");
                break;
            case 5:
                toast("非常满意");
                break;
        }
    }
}
