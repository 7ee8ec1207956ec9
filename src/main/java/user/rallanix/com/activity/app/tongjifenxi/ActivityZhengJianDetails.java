/*
 * Shows the details of one record chosen by the integer id in the launching Intent's "id" extra.
 * initView sets the header and stores that id in mZJId. initData then, only when NetUtils reports
 * a connection, shows a progress bar and calls getRmCertById on an IO thread, with results
 * delivered on the main thread. parseJson copies the returned fields into the bound text views,
 * and onDestroy cancels the request through mSubscription if it is still running.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.CerticicateDatailBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 证件详情
 */
public class ActivityZhengJianDetails extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.tv_certificate_number)
    TextView mTvCertificateNumber;
    @BindView(R.id.tv_certificate_name)
    TextView mTvCertificateName;
    @BindView(R.id.tv_certificate_type)
    TextView mTvCertificateType;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_fazheng_date)
    TextView mTvFazhengDate;
    @BindView(R.id.tv_nianjian_date)
    TextView mTvNianjianDate;
    @BindView(R.id.tv_daoqi_date)
    TextView mTvDaoqiDate;
    @BindView(R.id.tv_jixu_jiaoyu)
    TextView mTvJixuJiaoyu;
    @BindView(R.id.tv_certificate_state)
    TextView mTvCertificateState;
    @BindView(R.id.tv_user_state)
    TextView mTvUserState;
    @BindView(R.id.tv_user_num)
    TextView mTvUserNum;
    @BindView(R.id.tv_user_tianshu)
    TextView mTvUserTianshu;
    @BindView(R.id.tv_fazheng_jiguan)
    TextView mTvFazhengJiguan;
    @BindView(R.id.tv_beizhu)
    TextView mTvBeizhu;
    /**
     * Record id sent to the server; it stays 0 when the Intent is null or has no "id" extra, and
     * that 0 is then sent as is.
     */
    private int mZJId;
    private String TAG = "ActivityZhengJianDetails";
    /**
     * Handle on the running request, kept so onDestroy can cancel it; null until initData starts a
     * request.
     */
    private Subscription mSubscription;

    @Override
    protected void onClick() {

    }

    /**
     * Reads mZJId, so it relies on initView having stored the id first. With no connection nothing
     * happens: no progress bar, no request and no message.
     */
    @Override
    protected void initData() {
        //请求接口详情
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            mSubscription = NetUtils.getRetrofit()
                    .create(SatisticsAnalyzeApi.class)
                    .getRmCertById(GlobalVariable.getAccessToken(), mZJId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CerticicateDatailBean>() {
                        @Override
                        public void onCompleted() {
                            // The bar is closed here and in onError, the two ways the stream ends,
                            // so it goes away whether the request succeeds or fails.
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onError");
                            // On failure the views keep their layout text and only the
                            // server_error string is shown.
                            ToastUtils.showToast(ActivityZhengJianDetails.this, getString(R.string.server_error));
                        }

                        @Override
                        public void onNext(CerticicateDatailBean CerticicateDatailBean) {
                            LogPrint.logILsj(TAG, String.valueOf(CerticicateDatailBean));
                            // observeOn has moved delivery to the main thread, so parseJson may
                            // set view text directly.
                            parseJson(CerticicateDatailBean);

                        }
                    });
        }

    }
    //解析后台返回数据
    private void parseJson(CerticicateDatailBean CerticicateDatailBean) {
        // A missing response and a response without returnData both end in the same no-data toast
        // and leave the views untouched.
        if (CerticicateDatailBean == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }

        CerticicateDatailBean.ReturnDataBean returnData = CerticicateDatailBean.returnData;
        if (returnData==null){
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }
        // The empty-string prefix turns each field into text whatever its type, so a null field
        // shows as the word null.
        mTvCertificateNumber.setText(""+returnData.certificateNo);//证件编号
        mTvCertificateName.setText(""+returnData.certificateName);//证件名称
        // Fixed text, not read from the response.
        mTvCertificateType.setText("证件");//证件类型
        mTvName.setText(""+returnData.certificateUser);//持证人
        mTvFazhengDate.setText(""+returnData.dateOfIssue);//发证日期
        mTvNianjianDate.setText(""+returnData.retestDate);//年检日期
        mTvDaoqiDate.setText(""+returnData.endTime);//到期日期
        mTvJixuJiaoyu.setText(""+returnData.continualEducationDate);//继续教育日期
        mTvCertificateState.setText(""+returnData.zjzt);//证件状态
        //借出状态
        if ("1".equals(returnData.archiveStatus)){
            mTvUserState.setText("归档");
        }else {
            mTvUserState.setText("借出");
        }

        //使用次数
        mTvUserNum.setText(""+returnData.sycj);//使用次数
        //剩余天数
        mTvUserTianshu.setText(""+returnData.syts);//剩余天数
        mTvFazhengJiguan.setText(""+returnData.licensingOrganizations);//发证机构
        // mTvBeizhu is filled from contractEndDate.
        mTvBeizhu.setText(""+returnData.contractEndDate);//合同结束日期
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the observer from calling back into views of a destroyed activity; the
        // null check covers a destroy before any request started, for example with no connection.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tongji_zhengjiandetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("证件使用统计");//头部title
        // INVISIBLE hides the icon but keeps its space in the header, unlike GONE.
        ivThree.setVisibility(View.INVISIBLE);//隐藏图片
        Intent it = getIntent();
        if (it != null){
            mZJId = it.getIntExtra("id", 0);
        }
    }
}
