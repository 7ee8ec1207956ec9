/*
 * Shows a project summary with attachment counts in ten categories, and opens a detail screen for
 * the category the user taps. initData requests a DataQueryListBean from
 * OwnerApi.selectProjDateAtt, passing the global access token, owner company id and owner project
 * id. The call runs on an IO thread and the result arrives on the main thread, where parseJson
 * fills the labels and stores returnData in mData. onClick reads mData to build the Intent for
 * OwnerDataQueryDetailActivity, so taps lead somewhere only after a successful response. With no
 * network nothing is requested and mData stays null.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.bean.DataQueryListBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class OwnerDataQueryActivity extends ZKBaseActivity {

    /**
     * ButterKnife fills these view fields from the ids in the layout named by setLayoutResID; they
     * hold null until binding has happened.
     */
    @BindView(R.id.iv_appexa_back)
    ImageView mIvAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView mTvProjectTitle;
    @BindView(R.id.add)
    ImageView mAdd;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.xiaorili)
    ImageView mXiaorili;
    @BindView(R.id.tv_project_title_left)
    TextView mTvProjectTitleLeft;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_project_jinli)
    TextView mTvProjectJinli;

    @BindView(R.id.activity_owner_data_query)
    LinearLayout mActivityOwnerDataQuery;
    @BindView(R.id.tv_kaigong)
    TextView mTvKaigong;
    @BindView(R.id.tv_tinggongziliao)
    TextView mTvTinggongziliao;
    @BindView(R.id.tv_fugongziliao)
    TextView mTvFugongziliao;
    @BindView(R.id.tv_shejibiangeng)
    TextView mTvShejibiangeng;
    @BindView(R.id.tv_shigongqianzheng)
    TextView mTvShigongqianzheng;
    @BindView(R.id.tv_gongzuolianxidan)
    TextView mTvGongzuolianxidan;
    @BindView(R.id.tv_anquan_jiaodi)
    TextView mTvAnquanJiaodi;
    @BindView(R.id.tv_anquan_jiancha)
    TextView mTvAnquanJiancha;
    @BindView(R.id.tv_anquan_zhenggai)
    TextView mTvAnquanZhenggai;
    @BindView(R.id.tv_anquan_shigu)
    TextView mTvAnquanShigu;

    /**
     * This tag prefixes every log line written by this screen's request callbacks.
     */
    private String TAG = "MyLogDayFragment";//设置TAG

    @Override
    public int setLayoutResID() {
        return R.layout.activity_owner_data_query;
    }

    @Override
    public void initView() {
        mTvProjectTitle.setText("资料查询");
    }

    @Override
    public void initData() {
        if (NetUtils.isNet(mContext)) {
            // The progress bar shown here is dismissed only by onCompleted or onError, not by
            // onNext.
            showProgressBar();
            // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread)
            // lets parseJson update views directly.
            NetUtils.getRetrofit().create(OwnerApi.class)
                    .selectProjDateAtt(GlobalVariable.getAccessToken(),
                            GlobalVariable.getOwnerCompanyid(),
                            GlobalVariable.getOwnerProjid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DataQueryListBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(DataQueryListBean bean) {
                            LogPrint.logILsj(TAG, bean.toString());//bean已解析
                            parseJson(bean);
                        }
                    });
        }
    }//initData

    /**
     * Set only by parseJson and read by onClick for the project id. It stays null until a response
     * with a non-null returnData arrives.
     */
    private DataQueryListBean.ReturnDataBean mData;

    private void parseJson(DataQueryListBean bean) {
        if (bean == null) {
            ToastUtils.showToast(mContext, "无数据");
        } else {
            // This assignment happens before the null check, so a later response whose returnData
            // is null clears an earlier value and turns taps back into the no-data toast.
            mData = bean.returnData;
            if (mData == null) {
                ToastUtils.showToast(mContext, "无数据");
            } else {
                // Concatenating "" makes a null field display as the text "null" instead of
                // throwing.
                mTvProjectJinli.setText(mData.userName + "");
                mTvProjectName.setText(mData.projectTitle+"");
                // Each label wraps its count in the same pattern; for example, comAttCount 3
                // displays as "查看附件 (3)".
                mTvKaigong.setText("查看附件 (" + mData.comAttCount + ")");
                mTvTinggongziliao.setText("查看附件 (" + mData.shuAttCount + ")");
                mTvFugongziliao.setText("查看附件 (" + mData.recAttCount + ")");
                mTvShejibiangeng.setText("查看附件 (" + mData.desAttCount + ")");
                mTvShigongqianzheng.setText("查看附件 (" + mData.conVisaAttCount + ")");
                mTvGongzuolianxidan.setText("查看附件 (" + mData.conSheAttCount + ")");
                mTvAnquanJiaodi.setText("查看附件 (" + mData.safConAttCount + ")");
                mTvAnquanJiancha.setText("查看附件 (" + mData.safCheckAttCount + ")");
                mTvAnquanZhenggai.setText("查看附件 (" + mData.safChangeArrCount + ")");
                mTvAnquanShigu.setText("查看附件 (" + mData.safAccAttCount + ")");
            }
        }
    }//parseJson

    @Override
    public void initListener() {
        // Tapping the back icon closes this screen.
        mIvAppexaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    @OnClick({R.id.iv_appexa_back, R.id.tv_kaigong, R.id.tv_tinggongziliao, R.id.tv_fugongziliao, R.id.tv_shejibiangeng, R.id.tv_shigongqianzheng,
            R.id.tv_gongzuolianxidan, R.id.tv_anquan_jiaodi, R.id.tv_anquan_jiancha, R.id.tv_anquan_zhenggai, R.id.tv_anquan_shigu})
    public void onClick(View view) {
        // Until parseJson has stored mData, every bound tap only shows the no-data toast and
        // nothing is started.
        if (mData == null) {
            ToastUtils.showToast(mContext, "无数据");
        } else {
            Intent intent = new Intent(OwnerDataQueryActivity.this, OwnerDataQueryDetailActivity.class);
            // The project id comes from the server response, not from GlobalVariable, so the
            // detail screen queries whatever project the summary returned.
            intent.putExtra("projId", mData.projId);
            // Each category maps to a tableType from 1 to 10 plus a title. The detail screen uses
            // tableType both for its attachment query and for its reply list.
            switch (view.getId()) {
                case R.id.tv_kaigong:
                    intent.putExtra("tableType", 1);
                    intent.putExtra("title", "开工资料");
                    break;

                case R.id.tv_tinggongziliao:
                    intent.putExtra("tableType", 2);
                    intent.putExtra("title", "停工资料");
                    break;

                case R.id.tv_fugongziliao:
                    intent.putExtra("tableType", 3);
                    intent.putExtra("title", "复工报告");
                    break;

                case R.id.tv_shejibiangeng:
                    intent.putExtra("tableType", 4);
                    intent.putExtra("title", "设计变更");
                    break;

                case R.id.tv_shigongqianzheng:
                    intent.putExtra("tableType", 5);
                    intent.putExtra("title", "施工签证");
                    break;

                case R.id.tv_gongzuolianxidan:
                    intent.putExtra("tableType", 6);
                    intent.putExtra("title", "工作联系单");
                    break;

                case R.id.tv_anquan_jiaodi:
                    intent.putExtra("tableType", 7);
                    intent.putExtra("title", "安全交底");
                    break;

                case R.id.tv_anquan_jiancha:
                    intent.putExtra("tableType", 8);
                    intent.putExtra("title", "安全检查");
                    break;

                case R.id.tv_anquan_zhenggai:
                    intent.putExtra("tableType", 9);
                    intent.putExtra("title", "安全整改");
                    break;

                case R.id.tv_anquan_shigu:
                    intent.putExtra("tableType", 10);
                    intent.putExtra("title", "安全事故");
                    break;

                case R.id.iv_appexa_back:
                    finish();
                    break;
            }
            startActivity(intent);
        }
    }//onClick
}//class
