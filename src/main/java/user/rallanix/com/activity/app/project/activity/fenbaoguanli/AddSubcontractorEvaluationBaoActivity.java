/*
 * Builds and submits a new subcontract evaluation for one project. Project id, title and manager
 * arrive as intent extras, and the user picks a subcontract through SubContractActivity. That pick
 * fills the contract, unit and person fields and sets contractId. Each of eight criterion bars
 * toasts a verbal label on change and refreshes a ninth bar with their average. Submitting checks
 * the contract and work type, then posts every score as a string along with the average and the
 * comment. A "0000" status returns result code 499 and closes the screen, and the pending call is
 * kept so onDestroy can cancel it.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import user.rallanix.com.activity.app.project.bean.SaveSubcontractEvaluationBean;
import user.rallanix.com.activity.app.project.bean.SubcontractsBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SelectDateUtils;

/**
 * 新建合同分包评价
 */

public class AddSubcontractorEvaluationBaoActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_eva_mingcheng)
    TextView tvEvaMingcheng;
    @BindView(R.id.tv_eva_jingli)
    TextView tvEvaJingli;
    @BindView(R.id.tv_eva_riqi)
    TextView tvEvaRiqi;
    @BindView(R.id.tv_eva_danwei)
    TextView tvEvaDanwei;
    @BindView(R.id.tv_eva_fuzeren)
    TextView tvEvaFuzeren;
    @BindView(R.id.et_eva_gongzhong)
    EditText etEvaGongzhong;
    @BindView(R.id.rb_addanquan)
    RatingBar rbAddanquan;
    @BindView(R.id.rb_addjingdu)
    RatingBar rbAddjingdu;
    @BindView(R.id.rb_addgongyi)
    RatingBar rbAddgongyi;
    @BindView(R.id.rb_addcailiaosunhao)
    RatingBar rbAddcailiaosunhao;
    @BindView(R.id.rb_addcailiaozhiliang)
    RatingBar rbAddcailiaozhiliang;
    @BindView(R.id.rb_addziliaoyanbao)
    RatingBar rbAddziliaoyanbao;
    @BindView(R.id.rb_addxianchang)
    RatingBar rbAddxianchang;
    @BindView(R.id.rb_addguanli)
    RatingBar rbAddguanli;
    @BindView(R.id.rb_addjieguo)
    RatingBar rbAddjieguo;
    @BindView(R.id.et_eva_leirong)
    EditText etEvaLeirong;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * The last submission request, kept so onDestroy can hand it to NetUtils.cancelNet; it stays
     * null until setData runs.
     */
    private Call call;
    @BindView(R.id.tv_contractId)
    TextView tvContractId;
    @BindView(R.id.tv_subcontractNo)
    TextView tvSubcontractNo;

    /**
     * Set from the chosen subcontract's fbhtid and stays 0 until a contract is picked. allFieldsFilled
     * checks the contract text, not this field.
     */
    int contractId;
    /**
     * Read from the projectId extra and -1 when the extra is absent; forwarded to the contract
     * picker and sent as initialProjectId.
     */
    private int projectId;
    /**
     * Used only to fill the manager line in initView; it is not sent with the evaluation.
     */
    private String projectManager;
    private String projectTitle;

    @Override
    protected void onClick() {
        // All eight criterion bars share the same listener body: toast the label for the new
        // rating, then set the result bar to the mean from getResult. The result bar gets no
        // listener of its own, so setting it starts no further recalculation.
        rbAddanquan.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getToast(rating);
                rbAddjieguo.setRating(getResult());
            }
        });
        rbAddjingdu.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getToast(rating);
                rbAddjieguo.setRating(getResult());
            }
        });
        rbAddgongyi.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getToast(rating);
                rbAddjieguo.setRating(getResult());
            }
        });
        rbAddcailiaosunhao.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getToast(rating);
                rbAddjieguo.setRating(getResult());
            }
        });
        rbAddcailiaozhiliang.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getToast(rating);
                rbAddjieguo.setRating(getResult());
            }
        });
        rbAddziliaoyanbao.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getToast(rating);
                rbAddjieguo.setRating(getResult());
            }
        });
        rbAddxianchang.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getToast(rating);
                rbAddjieguo.setRating(getResult());
            }
        });
        rbAddguanli.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getToast(rating);
                rbAddjieguo.setRating(getResult());
            }
        });
    }

    @Override
    protected void initData() {
        // Applies the shared tint to all nine bars, the result bar included.
        setColorFilter(rbAddanquan);
        setColorFilter(rbAddjingdu);
        setColorFilter(rbAddgongyi);
        setColorFilter(rbAddcailiaosunhao);
        setColorFilter(rbAddcailiaozhiliang);
        setColorFilter(rbAddziliaoyanbao);
        setColorFilter(rbAddxianchang);
        setColorFilter(rbAddguanli);
        setColorFilter(rbAddjieguo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_subcontractor_evaluation_bao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新建分包评价");
        // The evaluation date is only displayed; setData does not read it.
        tvEvaRiqi.setText(SelectDateUtils.getTime());
        // Missing extras leave projectId at -1 and the title and manager strings null; both
        // strings pass through getContent before display.
        projectId = getIntent().getIntExtra("projectId", -1);
        projectManager = getIntent().getStringExtra("projectManager");
        projectTitle = getIntent().getStringExtra("projectTitle");
        tvEvaMingcheng.setText(getContent(projectTitle));
        tvEvaJingli.setText(getContent(projectManager));
    }

    @OnClick({R.id.tv_commit, R.id.tv_contractId})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the contract picker with request code 102; the chosen subcontract comes back
            // in onActivityResult under result code 100.
            case R.id.tv_contractId:
                Intent intent = new Intent(this, SubContractActivity.class);
                intent.putExtra("type", "选择合同");
                intent.putExtra("projectId", projectId);
                startActivityForResult(intent, 102);
                break;
            case R.id.tv_commit:
                //先判空
                if (allFieldsFilled()) {
                    if (NetUtils.isNet(this)) {
                        setData();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned subcontract bean supplies the title, number, id, group name and manager,
        // which fill the header and set the contractId later sent by setData.
        if (resultCode == 100) {
            SubcontractsBean.ReturnDataBean listdata = (SubcontractsBean.ReturnDataBean) data.getSerializableExtra("data");
            tvContractId.setText(getContent(listdata.subcontractTitle));
            tvSubcontractNo.setText(getContent(listdata.subcontractNo));
            contractId = listdata.fbhtid;
            tvEvaDanwei.setText(getContent(listdata.groupName));
            tvEvaFuzeren.setText(getContent(listdata.subcontractManager));
        }

    }

    /**
     * 判空
     */
    private boolean allFieldsFilled() {
        boolean result = false;
        // Checks run in order and stop at the first gap, so only one message shows: with no
        // contract and no work type, the user sees only the contract prompt.
        if (TextUtils.isEmpty(tvContractId.getText().toString().trim())) {
            toast("请选择执行合同");
        } else if (TextUtils.isEmpty(etEvaGongzhong.getText().toString().trim())) {
            toast("请输入工种");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Plain mean of the eight criterion ratings, with the result bar excluded. Example: 5, 4, 4,
     * 3, 5, 5, 4 and 2 sum to 32, giving 4.0; with 3.5 in place of the 3 the sum is 32.5 and the
     * mean is 4.0625.
     */
    private float getResult() {
        return (rbAddanquan.getRating() + rbAddjingdu.getRating() + rbAddgongyi.getRating() + rbAddcailiaosunhao.getRating() +
                rbAddcailiaozhiliang.getRating() + rbAddziliaoyanbao.getRating() +
                rbAddxianchang.getRating() + rbAddguanli.getRating()) / 8;
    }

    /**
     * 将数据设置给网站
     */
    private void setData() {
        SaveSubcontractEvaluationBean bean = new SaveSubcontractEvaluationBean();
        // Token and user id are read from GlobalVariable at send time, not when the screen opened.
        bean.tokenCode = GlobalVariable.getAccessToken();
        bean.initialProjectId = projectId;
        bean.contractId = contractId;
        bean.subcontractWorkerType = etEvaGongzhong.getText().toString().trim();
        // Each rating is sent as the float's string form, so 4 stars becomes "4.0" and a half star
        // "3.5".
        bean.safetyManage = rbAddanquan.getRating() + "";
        bean.scheduleManage = rbAddjingdu.getRating() + "";
        bean.technologyQuality = rbAddgongyi.getRating() + "";
        bean.materialLoss = rbAddcailiaosunhao.getRating() + "";
        bean.materialQuality = rbAddcailiaozhiliang.getRating() + "";
        bean.dataReport = rbAddziliaoyanbao.getRating() + "";
        bean.sceneManage = rbAddxianchang.getRating() + "";
        bean.manageCoordination = rbAddguanli.getRating() + "";
        // Recomputed here instead of read back from the result bar, so the exact mean is sent,
        // e.g. "4.0625".
        bean.evaluationResult = getResult() + "";
        bean.evaluationCnotext = etEvaLeirong.getText().toString().trim();
        bean.loginUserId = GlobalVariable.getUserId();

        // Every callback branch below dismisses the progress bar first, whether the request
        // succeeded or failed.
        showProgressBar();
        call = NetUtils.getRetrofit().create(ProjectApi.class).saveSubcontractEvaluation(bean);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Only status "0000" counts as success: the screen returns result code
                            // 499 to whoever started it and closes. Any other status shows
                            // statusDesc and leaves the form open.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增合同分包评价成功");
                                setResult(499);
                                finish();
                            } else {
                                toast("新增失败:" + response.body().statusDesc);
                                LogPrint.FT("新增失败:" + response.body().statusDesc);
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
                    toast("!isSuccessful():" + response.message());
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the pending submission, or null if none was sent, to NetUtils.cancelNet.
        NetUtils.cancelNet(call);
    }

    private void getToast(float rating) {
        // Truncates the rating to an int, so 3.5 shows the label for 3; 0 or any value outside 1
        // to 5 shows no toast.
        switch ((int) rating) {
            case 1:
                toast("差评");
                break;
            case 2:
                toast("不满意");
                break;
            case 3:
                toast("不算满意");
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
