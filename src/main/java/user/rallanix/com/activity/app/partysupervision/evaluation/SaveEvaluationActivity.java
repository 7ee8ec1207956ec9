/*
 * Lets a user score eight criteria plus an overall result, add a text comment, and submit them to
 * the server. initView fills the title and the current date, initData styles the nine rating bars,
 * and onClick() wires listeners that keep the overall bar equal to the average of the eight
 * criteria once each has been touched. Tapping commit runs allFieldsFilled, then a network check,
 * then postData, which copies every bar into a SaveBean and enqueues an asynchronous save. A
 * "0000" status code closes the screen; every other outcome shows a failure toast and leaves the
 * form open.
 */
package user.rallanix.com.activity.app.partysupervision.evaluation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.bean.SaveBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SelectDateUtils;

/**
 * 创建评价
 */

public class SaveEvaluationActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.evalutionDate)
    TextView evalutionDate;
    /**
     * First of the eight criteria bars, running through managementCoordination, that getResult
     * averages and allFieldsFilled requires to be at least 1.
     */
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
    /**
     * Overall bar, filled by the criteria listeners; its current value, not a fresh average, is
     * what postData submits.
     */
    @BindView(R.id.evalutionResult)
    RatingBar evalutionResult;
    /**
     * Free-text comment, trimmed before both the empty check and submission, so whitespace-only
     * input is rejected.
     */
    @BindView(R.id.evalutionContext)
    EditText evalutionContext;
    @BindView(R.id.commit)
    TextView commit;

    /**
     * Submits only when allFieldsFilled passes and the network check passes. Validation runs first, so a
     * missing-field toast appears before any network check.
     */
    @OnClick({R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                if (allFieldsFilled() && NetUtils.isNet(this)) {
                    postData();
                }
                break;
        }
    }

    @Override
    protected void initData() {

        // All nine bars go through the base class's setColorFilter, including the overall bar,
        // which has no listener.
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

    /**
     * Each flag starts false and is set true by the first change event from its bar. None is ever
     * reset, so once all eight are set the average is recomputed on every later change.
     */
    boolean isRBsafetyManage, isRBprocessManage, isRBcraftQuality, isRBmaterialLoss, isRBmaterialQuality, isRBmaterialInspection, isRBsiteManagement, isRBmanagementCoordination;

    /**
     * True only when every one of the eight criteria bars has fired a change event; the overall
     * bar is not part of this check.
     */
    private boolean allCriteriaRated() {
        return isRBsafetyManage&&isRBprocessManage&&isRBcraftQuality&&isRBmaterialLoss&&isRBmaterialQuality&&isRBmaterialInspection&&isRBsiteManagement&&isRBmanagementCoordination;
    }

    @Override
    protected void onClick() {
        // Each of the eight listeners follows the same three steps: mark its bar, toast a word for
        // the new rating, and, when all are marked, overwrite the overall bar with getResult. A
        // value set by hand on the overall bar is therefore replaced on the next criteria change.
        // No listener is attached to evalutionResult, so calling setRating on it does not loop
        // back into these handlers.
        safetyManage.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                isRBsafetyManage = true;
                getToast(rating);
                if(allCriteriaRated()){
                    evalutionResult.setRating(getResult());
                }
            }
        });
        processManage.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                isRBprocessManage = true;
                getToast(rating);
                if(allCriteriaRated()){
                    evalutionResult.setRating(getResult());
                }
            }
        });
        craftQuality.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                isRBcraftQuality = true;
                getToast(rating);
                if(allCriteriaRated()){
                    evalutionResult.setRating(getResult());
                }
            }
        });
        materialLoss.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                isRBmaterialLoss = true;
                getToast(rating);
                if(allCriteriaRated()){
                    evalutionResult.setRating(getResult());
                }
            }
        });
        materialQuality.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                isRBmaterialQuality = true;
                getToast(rating);
                if(allCriteriaRated()){
                    evalutionResult.setRating(getResult());
                }
            }
        });
        materialInspection.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                isRBmaterialInspection = true;
                getToast(rating);
                if(allCriteriaRated()){
                    evalutionResult.setRating(getResult());
                }
            }
        });
        siteManagement.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                isRBsiteManagement = true;
                getToast(rating);
                if(allCriteriaRated()){
                    evalutionResult.setRating(getResult());
                }
            }
        });
        managementCoordination.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                isRBmanagementCoordination = true;
                getToast(rating);
                if(allCriteriaRated()){
                    evalutionResult.setRating(getResult());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_evaluation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The date shown is taken when the screen opens; postData reads the time again at submit,
        // so the two can differ if the form stays open.
        title.setText("新增评价");
        evalutionDate.setText(SelectDateUtils.getTime());
    }

    /**
     * Checks the bars in display order and stops at the first one below 1, showing only that bar's
     * prompt; a bar at 0.5, for example, fails just like an empty one. Returns true only when all
     * nine bars are at least 1 and the trimmed comment is non-empty.
     */
    private boolean allFieldsFilled() {
        boolean filled = false;
        if (safetyManage.getRating() < 1) {
            toast("请输入安全管理");
        } else if (processManage.getRating() < 1) {
            toast("请打分进度管理");
        } else if (craftQuality.getRating() < 1) {
            toast("请打分工艺质量");
        } else if (materialLoss.getRating() < 1) {
            toast("请打分材料损耗");
        } else if (materialQuality.getRating() < 1) {
            toast("请打分材料质量");
        } else if (materialInspection.getRating() < 1) {
            toast("请打分资料验报");
        } else if (siteManagement.getRating() < 1) {
            toast("请打分现场管理");
        } else if (managementCoordination.getRating() < 1) {
            toast("请打分管理配合");
        } else if (evalutionResult.getRating() < 1) {
            toast("请打分评价结果");
        } else if (TextUtils.isEmpty(evalutionContext.getText().toString().trim())) {
            toast("请输入评价内容");
        } else {
            filled = true;
        }
        return filled;
    }

    /**
     * Plain mean of the eight criteria bars, excluding the overall bar. For example, ratings
     * 5,5,4,4,3,3,5,5 sum to 34 and give 34/8 = 4.25. The division is done in float, so nothing is
     * truncated here.
     */
    private float getResult(){
        float result = (safetyManage.getRating()+processManage.getRating()+craftQuality.getRating()+materialLoss.getRating()+
                materialQuality.getRating()+materialInspection.getRating()+siteManagement.getRating()+managementCoordination.getRating())/8;
        return result;
    }

    /**
     * Builds the request from the current bar values. The submitted evalutionResult is the value
     * shown on that bar, including any manual setting.
     */
    private void postData() {
        SaveBean saveBean = new SaveBean();

        // The access token and operator id are read from GlobalVariable at submit time, not when
        // the screen opens.
        saveBean.tokenCode = GlobalVariable.getAccessToken();
        saveBean.opId = GlobalVariable.getOwnerOpid();
        saveBean.safetyManage = safetyManage.getRating();
        saveBean.processManage = processManage.getRating();
        saveBean.craftQuality = craftQuality.getRating();
        saveBean.materialLoss = materialLoss.getRating();
        saveBean.materialQuality = materialQuality.getRating();
        saveBean.materialInspection = materialInspection.getRating();
        saveBean.siteManagement = siteManagement.getRating();
        saveBean.managementCoordination = managementCoordination.getRating();
        saveBean.evalutionResult = evalutionResult.getRating();
        saveBean.evalutionContext = evalutionContext.getText().toString().trim();

        saveBean.evalutionUserId = GlobalVariable.getUserId();
        // The timestamp is read fresh here rather than taken from the evalutionDate view.
        saveBean.evalutionDate = SelectDateUtils.getTime();

        // Both callbacks dismiss the progress bar first, so it closes on every outcome.
        showProgressBar();
        NetUtils.getRetrofit().create(OwnerApi.class)
                .save(saveBean)
                .enqueue(new retrofit2.Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dismissProgressBar();
                        // Success needs an HTTP success code, a non-null body, a non-null status
                        // code, and that code equal to "0000". Any missing piece falls to
                        // toastOnFailure plus a log line, while a different code shows the
                        // server's statusDesc.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getStatusCode() != null) {
                                    if ("0000".equals(response.body().getStatusCode())) {
                                        toast("新增评价成功");
                                        // Closing the screen happens only on success; every other
                                        // branch keeps the form open so the user can submit again.
                                        finish();
                                    } else {
                                        toast("新增失败:" + response.body().statusDesc);
                                        LogPrint.FT("新增失败:" + response.body().statusDesc);
                                    }
                                } else {
                                    toastOnFailure();
                                    LogPrint.FT(response.body().statusDesc);
                                }
                            } else {
                                toastOnFailure();
                                LogPrint.FT("服务器出错:" + response.message());
                            }
                        } else {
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
    /**
     * Picks one of five feedback toasts by truncating the rating to int, so 4.5 shows the message
     * for 4. A rating of 0, or any value outside 1 to 5, shows nothing.
     */
    private void getToast(float rating){
        switch ((int)rating){
            case 1:
                toast("差评");break;
            case 2:
                toast("不满意");break;
            case 3:
                toast("不算满意");break;
            case 4:
                toast("比较满意");break;
            case 5:
                toast("非常满意");break;
        }
    }


}
