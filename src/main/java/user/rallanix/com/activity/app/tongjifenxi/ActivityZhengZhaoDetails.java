/*
 * Shows the usage details of one record chosen by the integer id in the launching Intent's "id"
 * extra. initView sets the header and stores the id in mZZId, and initData, when a connection is
 * available, calls getRmCertByIdLicense on an IO thread with results delivered on the main thread.
 * parseJson writes the response fields into the bound views; most are copied as text, but the
 * department gets "无" when empty and the use count and remaining days show "0" when not positive.
 * onDestroy cancels the request through mSubscription if it has not finished.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.LicenseDetailBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 证照使用统计详情
 */
public class ActivityZhengZhaoDetails extends ZKBaseActivity {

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
    @BindView(R.id.tv_certificate_grade)
    TextView mTvCertificateGrade;
    @BindView(R.id.tv_pizhun_wenhao)
    TextView mTvPizhunWenhao;
    @BindView(R.id.tv_certificate_type)
    TextView mTvCertificateType;
    @BindView(R.id.tv_fazheng_jiguan)
    TextView mTvFazhengJiguan;
    @BindView(R.id.tv_fazheng_date)
    TextView mTvFazhengDate;
    @BindView(R.id.tv_nianjian_date)
    TextView mTvNianjianDate;
    @BindView(R.id.tv_youxiao_date)
    TextView mTvYouxiaoDate;
    @BindView(R.id.tv_fangzhi_bumen)
    TextView mTvFangzhiBumen;
    @BindView(R.id.tv_certificate_state)
    TextView mTvCertificateState;
    @BindView(R.id.tv_user_state)
    TextView mTvUserState;
    @BindView(R.id.tv_user_num)
    TextView mTvUserNum;
    @BindView(R.id.tv_user_tianshu)
    TextView mTvUserTianshu;
    /**
     * Record id sent to the server; 0 when the Intent is null or the extra is missing, and that 0
     * is sent unchanged.
     */
    private int mZZId;
    private String TAG = "ActivityZhengZhaoDetails";
    /**
     * Handle on the running request so onDestroy can cancel it; null until initData runs with a
     * connection.
     */
    private Subscription mSubscription;

    @Override
    public void initView() {
        title.setText("证照使用统计");//头部title
        ivThree.setVisibility(View.INVISIBLE);//隐藏图片
        Intent it = getIntent();
        if (it != null){
            mZZId = it.getIntExtra("id", 0);
        }

    }

    @Override
    public void initListener() {

    }

    /**
     * Uses mZZId, so initView must have stored the id before this runs. Without a connection no
     * request is made and nothing is shown to the user.
     */
    @Override
    public void initData() {
        //请求接口详情
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            mSubscription = NetUtils.getRetrofit()
                    .create(SatisticsAnalyzeApi.class)
                    .getRmCertByIdLicense(GlobalVariable.getAccessToken(), mZZId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LicenseDetailBean>() {
                        @Override
                        public void onCompleted() {
                            // Closed here and in onError, the stream's two terminal events, so the
                            // progress bar never outlives the request.
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onError");
                            // The views keep their layout text; only the server_error string is
                            // shown.
                            ToastUtils.showToast(ActivityZhengZhaoDetails.this, getString(R.string.server_error));
                        }

                        @Override
                        public void onNext(LicenseDetailBean CerticicateDatailBean) {
                            LogPrint.logILsj(TAG, String.valueOf(CerticicateDatailBean));
                            // Runs on the main thread because of observeOn, so parseJson may
                            // update views directly.
                            parseJson(CerticicateDatailBean);

                        }
                    });
        }
    }
    //解析后台返回数据
    private void parseJson(LicenseDetailBean LicenseDetailBean) {
        // A null response and a null returnData both show the same no-data toast and leave every
        // view as it was.
        if (LicenseDetailBean == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }

        LicenseDetailBean.ReturnDataBean returnData = LicenseDetailBean.returnData;
        if (returnData==null){
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }
        // The empty-string prefix converts each field to text regardless of type; a null field
        // appears as the word null.
        mTvCertificateNumber.setText(""+returnData.certificateNumber);//证照编号
        mTvCertificateName.setText(""+returnData.certificateName);//证照名称
        mTvCertificateGrade.setText(""+returnData.certificateLevel);//证照等级
        mTvPizhunWenhao.setText(""+returnData.approvalNumber);//批准文号
        // Fixed label, not taken from the response.
        mTvCertificateType.setText("证照");//证件类型
        mTvFazhengJiguan.setText(""+returnData.licensingOrganizations);//发证机构
        mTvFazhengDate.setText(""+returnData.dateOfIssue);//发证日期
        mTvNianjianDate.setText(""+returnData.renewalDate);//年检日期
        mTvYouxiaoDate.setText(""+returnData.endTime);//到期日期
        //放置部门为空时显示"无"
        if (TextUtils.isEmpty(returnData.deptName)){
            mTvFangzhiBumen.setText("无");//放置部门
        }else {
            mTvFangzhiBumen.setText(""+returnData.deptName);//放置部门
        }

        //借出状态
        if ("1".equals(returnData.archiveStatus)){
            mTvUserState.setText("归档");
        }else {
            mTvUserState.setText("借出");
        }

        mTvCertificateState.setText(""+returnData.zzzt);//证照状态
        //使用次数
        if (returnData.sycj<=0){
            mTvUserNum.setText("0");//使用次数
        }else {
            mTvUserNum.setText(""+returnData.sycj);//使用次数
        }
        //剩余天数
        if (returnData.syts<=0){
            mTvUserTianshu.setText("0");//剩余天数
        }else {
            mTvUserTianshu.setText(""+returnData.syts);//剩余天数
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a late response from writing into views of a destroyed activity; the
        // null check covers the case where no request was ever started.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_tongji_zhengzhaodetails;
    }
}
