/*
 * Shows a performance-comparison screen. initData sends one Retrofit request with the current
 * access token, and a successful body goes to parseJson. parseJson fills five rows, each with a
 * department name, a total and a department figure. Clicking a row's layout opens that row's
 * detail activity. The in-flight call is kept in mPKBeanCall so onDestroy can cancel it, and
 * onFailure tells that cancellation apart from other failures. Views are bound by ButterKnife in
 * onCreate, and parseJson writes to them, so binding has to be done first.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.MakPerfPKBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.MarkPerfPk;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class YeJiPkAcivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.tv_lixiang_bumen)
    TextView mTvLixiangBumen;
    @BindView(R.id.textView9)
    TextView mTextView9;
    @BindView(R.id.tv_lixiang_num1)
    TextView mTvLixiangNum1;
    @BindView(R.id.textView21)
    TextView mTvLixiangDeptNum;
    @BindView(R.id.ll_details_lixiang)
    LinearLayout llDetailsLixiang;
    @BindView(R.id.tv_ruwei_bumen)
    TextView mTvRuweiBumen;
    @BindView(R.id.textView10)
    TextView mTextView10;
    @BindView(R.id.tv_ruwei_num1)
    TextView mTvRuweiNum1;
    @BindView(R.id.textView22)
    TextView mTvRuweiDeptNum;
    @BindView(R.id.ll_details_ruwei)
    LinearLayout llDetailsRuwei;
    @BindView(R.id.tv_toubiao_bumen)
    TextView mTvToubiaoBumen;
    @BindView(R.id.textView11)
    TextView mTextView11;
    @BindView(R.id.tv_toubiao_num1)
    TextView mTvToubiaoNum1;
    @BindView(R.id.textView23)
    TextView mTvToubiaoDeptNum;
    @BindView(R.id.ll_details_toubiao)
    LinearLayout llDetailsToubiao;
    @BindView(R.id.tv_zhongbiao_bumen)
    TextView mTvZhongbiaoBumen;
    @BindView(R.id.textView12)
    TextView mTextView12;
    @BindView(R.id.tv_zhongbiao_num1)
    TextView mTvZhongbiaoNum1;
    @BindView(R.id.textView24)
    TextView mTvZhongbiaoDeptNum;
    @BindView(R.id.ll_details_zhongbiao)
    LinearLayout llDetailsZhongbiao;
    @BindView(R.id.tv_zhongbiaojine_bumen)
    TextView mTvZhongbiaojineBumen;
    @BindView(R.id.tv_zhongbiaojine_num1)
    TextView mTvZhongbiaojineNum1;
    @BindView(R.id.textView25)
    TextView mTvZhongbiaojineDeptNum;
    @BindView(R.id.ll_details_jine)
    LinearLayout llDetailsJine;
    /**
     * Log tag passed to every LogPrint.logILsj call in this class.
     */
    private String TAG="YeJiPkAcivity";
    /**
     * Kept so onDestroy can cancel the request if the screen closes before it completes; it stays
     * null when initData skipped the request for lack of network.
     */
    private Call<MakPerfPKBean> mPKBeanCall;
    @Override
    protected int getLayoutId() {
        return R.layout.yingxiaolayout_customerinformation_details;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {

    }
    @Override
    protected void onClick() {
        // The back icon simply finishes the activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @Override
    protected void initData() {
        // Without network nothing happens here: no request, no progress bar and no message.
        if (NetUtils.isNet(mContext)){
            Retrofit retrofit= NetUtils.getRetrofit();
            MarkPerfPk pk=retrofit.create(MarkPerfPk.class);
            // The token is read when the call is built; nothing is sent until enqueue.
            mPKBeanCall=pk.queryMakPerfPK(GlobalVariable.getAccessToken());
            // The progress bar is shown before enqueue, and both callbacks dismiss it as their
            // first step, so every outcome hides it.
            super.showProgressBar();
            mPKBeanCall.enqueue(new retrofit2.Callback<MakPerfPKBean>() {
                @Override
                public void onResponse(Call<MakPerfPKBean> call, Response<MakPerfPKBean> response) {
                    YeJiPkAcivity.super.dismissProgressBar();
                    // Non-2xx responses go to the error-body logging branch and leave all the
                    // views as laid out.
                    if (response.isSuccessful()){
                        if (response.body()==null){
                            ToastUtils.showToast(mContext,"查询数据为空");
                            return;
                        }else {
                            // The body's toString is used only for the log line; parseJson gets
                            // the object itself.
                            String body=response.body().toString();
                            LogPrint.logILsj(TAG,"response.isSuccessful:"+body);
                            parseJson(response.body());
                        }
                    }else {
                        // toString logs only the object description, while string() reads the raw
                        // error text; string() can throw IOException, which is printed and
                        // otherwise ignored.
                        LogPrint.logILsj(TAG,"-Response errorBody:"+response.errorBody().toString());
                        try {
                            LogPrint.logILsj(TAG,"Response errorBody:"+response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        }
                }

                @Override
                public void onFailure(Call<MakPerfPKBean> call, Throwable t) {
                    YeJiPkAcivity.super.dismissProgressBar();
                    // A call cancelled by onDestroy also ends up here, and isCanceled selects the
                    // cancel message instead of the generic server error.
                    if (call.isCanceled()){
                        ToastUtils.showToast(YeJiPkAcivity.this,"已取消请求");
                    }else {
                        ToastUtils.showToast(YeJiPkAcivity.this,getString(R.string.server_error));
                    }
                    LogPrint.logILsj(TAG,"失败"+t.toString()+"  "+t.getMessage());
                }
            });
        }
    }

    /**
     * Each department name becomes "NO.1 " plus the name, so name A shows as "NO.1 A", and a null
     * name shows the placeholder 无. Counts are shown by string concatenation, so 7 shows as "7".
     * Amounts go through FormatUtils.parseMoney and get a prefix and a 元 suffix.
     */
    private void parseJson(MakPerfPKBean body) {
        MakPerfPKBean.ReturnDataBean returnData = body.returnData;
        // A missing returnData shows a toast and returns before any view is written.
        if (returnData==null){
            ToastUtils.showToast(mContext,"无数据");
            return;
        }
        if (returnData.defCountDeptName==null){
            if (mTvLixiangBumen!=null)
            mTvLixiangBumen.setText("无");
        }else {

            if (mTvLixiangBumen!=null)
            mTvLixiangBumen.setText("NO.1 "+returnData.defCountDeptName);
        }
        if (returnData.cutCountDeptName==null){
            if (mTvRuweiBumen!=null)
                mTvRuweiBumen.setText("无");
        }else {
            if (mTvRuweiBumen!=null)
                mTvRuweiBumen.setText("NO.1 "+returnData.cutCountDeptName);
        }

        if (returnData.tenderCountDeptName==null){
            if (mTvToubiaoBumen!=null)
                mTvToubiaoBumen.setText("无");
        }else {
            if (mTvToubiaoBumen!=null)
                mTvToubiaoBumen.setText("NO.1 "+returnData.tenderCountDeptName);
        }

        if (returnData.bidCountDeptName==null){
            if (mTvZhongbiaoBumen!=null)
                mTvZhongbiaoBumen.setText("无");
        }else {
            if (mTvZhongbiaoBumen!=null)
                mTvZhongbiaoBumen.setText("NO.1 "+returnData.bidCountDeptName);
        }

        if (returnData.bidAmountDeptName==null){
            if (mTvZhongbiaojineBumen!=null)
                mTvZhongbiaojineBumen.setText("无");
        }else {
            if (mTvZhongbiaojineBumen!=null)
                mTvZhongbiaojineBumen.setText("NO.1 "+returnData.bidAmountDeptName);
        }

        // Appending "" turns each count into its string form; these are the overall totals, one
        // per row.
        mTvLixiangNum1.setText(returnData.defCount+ "");
        mTvRuweiNum1.setText(returnData.cutCount + "");
        mTvToubiaoNum1.setText(returnData.tenderCount + "");
        mTvZhongbiaoNum1.setText( returnData.bidCount + "");
        mTvZhongbiaojineNum1.setText("总金额" + FormatUtils.parseMoney( returnData.bidAmount) + "元");

        // Second figure of each row, taken from the dept-prefixed fields of the same returnData.
        mTvLixiangDeptNum.setText(returnData.deptDefCount + "");
        mTvRuweiDeptNum.setText(returnData.deptCutCount + "");
        mTvToubiaoDeptNum.setText(returnData.deptTenderCount + "");
        mTvZhongbiaoDeptNum.setText(returnData.deptBidCount + "");
        // The department amount uses the same parseMoney formatting as the total amount above,
        // with a different prefix.
        mTvZhongbiaojineDeptNum.setText( "金额"+FormatUtils.parseMoney(returnData.deptBidAmount) + "元");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bind must follow super.onCreate because it looks views up from the window's decor view,
        // so the layout has to be in place by then; title stays null until bind has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setText("业绩PK");

    }


    /**
     * Called by the debounced listeners the view binding puts on the five row layouts; each ID
     * opens its own detail activity, and an unmatched ID starts nothing.
     */
    @OnClick({R.id.ll_details_lixiang, R.id.ll_details_ruwei, R.id.ll_details_toubiao, R.id.ll_details_zhongbiao, R.id.ll_details_jine})
    public void onClick(View view) {
        Intent intent =new Intent();
        switch (view.getId()) {
            case R.id.ll_details_lixiang:
                intent.setClass(getApplicationContext(), YeJiPkLiXiangAcivity.class);
                startActivity(intent);
                break;
            case R.id.ll_details_ruwei:
                intent.setClass(getApplicationContext(), YeJiPkRuWeiActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_details_toubiao:
                intent.setClass(getApplicationContext(), YeJiPkTouBiaoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_details_zhongbiao:
                intent.setClass(getApplicationContext(), YingXiaoZhongBiaoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_details_jine:
                intent.setClass(getApplicationContext(), YingXiaoJinEActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a call that was enqueued and is still live gets cancelled; Retrofit then reports it
        // through onFailure with isCanceled true.
        if (mPKBeanCall!=null){
            LogPrint.w("取消 不为空");
            if (mPKBeanCall.isExecuted()){
                if (!mPKBeanCall.isCanceled()){
                    mPKBeanCall.cancel();
                    LogPrint.w("取消请求");
                }
            }
        }
    }
}
