/*
 * Screen for entering a supplier evaluation. The user picks a supplier from the Supplier activity,
 * sets seven RatingBars, and totalScore follows their mean. On commit, setData truncates every
 * rating to a whole number and posts it with PurchaseApi.saveEvaluation. The supplier id gysId is
 * written only in onActivityResult and read in setData. The commit check looks only at the
 * supplier name text. A "0000" status closes the screen with result code 800.
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import user.rallanix.com.activity.app.purchase.bean.SupplierListBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectDepartmentActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class NewSupplierActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.supplierName)
    TextView supplierName;
    @BindView(R.id.productQuality)
    RatingBar productQuality;
    @BindView(R.id.deliveryEfficiency)
    RatingBar deliveryEfficiency;
    @BindView(R.id.logisticalSpeed)
    RatingBar logisticalSpeed;
    @BindView(R.id.busAccountPeriod)
    RatingBar busAccountPeriod;
    @BindView(R.id.warrantyService)
    RatingBar warrantyService;
    @BindView(R.id.serviceCooperation)
    RatingBar serviceCooperation;
    @BindView(R.id.creditRating)
    RatingBar creditRating;
    @BindView(R.id.totalScore)
    RatingBar totalScore;
    @BindView(R.id.evaluatContext)
    EditText evaluatContext;
    @BindView(R.id.commit)
    TextView commit;
    /**
     * Supplier id from the picked bean. It stays null until a supplier has been chosen.
     */
    String gysId;
    /**
     * Kept so onDestroy can cancel a save that is still in flight.
     */
    private Call call;
    /**
     * Filled with the department id as text when a result with code 105 arrives.
     */
    String deptNameId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_supplier;
    }

    /**
     * Gives each of the seven input bars the same handler: show a label for the new value, then
     * refresh totalScore. totalScore has no listener of its own, so setting it does not start
     * another round.
     */
    @Override
    protected void onClick() {
        productQuality.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // fromUser is ignored, so changes set from code also show a label and refresh the
                // total.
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

    /**
     * Tints all eight bars, including the read-only total, through the base class's
     * setColorFilter.
     */
    @Override
    protected void initData() {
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
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增供应商评价");
    }

    @OnClick({R.id.commit, R.id.supplierName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // The && short-circuits, so the network is checked only after a supplier is filled
                // in. allFieldsFilled shows its own prompt when it fails.
                if(allFieldsFilled() && NetUtils.isNet(mContext)){
                    setData();
                }
                break;
            case R.id.supplierName://供应商选择
                // The "type" extra is passed to Supplier with request code 201. The answer is
                // matched by its result code 200, not by the request code.
                Intent intent1 = new Intent(this, Supplier.class);
                intent1.putExtra("type","选择");
                startActivityForResult(intent1, 201);
                break;
            case R.id.deptName:
                startActivityForResult(new Intent(this, ProjectDepartmentActivity.class), 100);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 105) {
            // Joining the int with "" gives its decimal text, and a missing extra yields "0".
            deptNameId = "" + data.getIntExtra("deptid", 0);
            data.getStringExtra("deptname");
        }
        if (resultCode == 200) {
            // The chosen supplier arrives as a Serializable bean under the key "data". Its name is
            // shown and its gysId is kept for the save.
            SupplierListBean.ReturnDataBean returnDataBean = (SupplierListBean.ReturnDataBean) data.getSerializableExtra("data");
            supplierName.setText(returnDataBean.supplierName);
            gysId = returnDataBean.gysId;
        }
    }

    /**
     * Only the supplier is required. Ratings of zero and an empty comment pass this check.
     */
    private boolean allFieldsFilled() {
        if (TextUtils.isEmpty(supplierName.getText().toString().trim())){
            toast("请选择供应商");
            return false;
        }
        return true;
    }

    /**
     * Mean of the seven bars as a float. Example: 5, 4, 4, 3, 5, 4, 3 sum to 28, and 28 / 7 = 4.0.
     * Another: six 5s and a 4 sum to 34, which gives about 4.857.
     */
    private float getResult(){
        float result = (productQuality.getRating() + deliveryEfficiency.getRating() + logisticalSpeed.getRating() + busAccountPeriod.getRating() + warrantyService.getRating() + serviceCooperation.getRating() + creditRating.getRating()) / 7;

        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void setData() {
        SaveEvaluationBean saveEvaluationBean = new SaveEvaluationBean();
        saveEvaluationBean.tokenCode = GlobalVariable.getAccessToken();
        saveEvaluationBean.supplierId = gysId;
        // The (int) cast drops any fraction, so a bar at 3.5 is sent as "3". Every rating travels
        // as a string.
        saveEvaluationBean.productQuality = "" + (int) productQuality.getRating();
        saveEvaluationBean.deliveryEfficiency = "" + (int) deliveryEfficiency.getRating();
        saveEvaluationBean.logisticalSpeed = "" + (int) logisticalSpeed.getRating();
        saveEvaluationBean.busAccountPeriod = "" + (int) busAccountPeriod.getRating();
        saveEvaluationBean.warrantyService = "" + (int) warrantyService.getRating();
        saveEvaluationBean.serviceCooperation = "" + (int) serviceCooperation.getRating();
        saveEvaluationBean.creditRating = "" + (int) creditRating.getRating();
        saveEvaluationBean.evaluatContext = evaluatContext.getText().toString().trim();
        // The total is taken from the unrounded mean and then truncated. Example: six 5s and a 4.5
        // give 34.5 / 7 ≈ 4.93, which is sent as "4".
        saveEvaluationBean.totalScore = "" + (int) getResult();
        saveEvaluationBean.loginUserId = GlobalVariable.getUserId();
        // Each path in the callback hides this progress bar again.
        showProgressBar();
        call = NetUtils.getRetrofit().create(PurchaseApi.class).saveEvaluation(saveEvaluationBean);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Only an exact "0000" status counts as success. Any other code shows
                            // the failure toast and logs the body.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增供应商评价成功");
                                // Result code 800 lets the caller know that an evaluation was
                                // saved.
                                setResult(800);
                                finish();
                            } else {
                                toast("新增供应商评价失败");
                                Log.i("ft", "return:" + response.body().toString());
                            }
                        } else {
                            toast("新增供应商评价失败");
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast("新增供应商评价失败");
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toast("新增供应商评价失败");
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast("新增供应商评价失败");

            }
        });
    }

    /**
     * Picks a label from the whole part of the rating, 1 to 5. Example: 4.5 shows the label for 4,
     * while 0 or 0.5 shows nothing.
     */
    private void getToast(float rating){
        switch ((int)rating){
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
