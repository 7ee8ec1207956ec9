/*
 * Shows one daily construction report, chosen by the "id" extra of the launching Intent, together
 * with its replies, and lets the user post a new reply. initView stores that id in mRbId. initData
 * then starts two separate Retrofit/RxJava requests that run on the io scheduler and deliver their
 * results on the main thread. The reply list fills listView through EvaluateAdapter, and the
 * report detail fills the text views and the picture grid through parseJson and initPictureChoose.
 * commit posts the typed reply and, on the success status, clears the input and calls initData
 * again, so both requests run once more with the same mRbId.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.bean.OwnerLogDayDetailBean;
import user.rallanix.com.activity.app.partysupervision.bean.ReplyListBean;
import user.rallanix.com.activity.app.partysupervision.bean.SaveReplyBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.adapter.GridViewPicSelectNoAutoAdapter;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 我的日志详情
 */

public class OwnerMyLogDetailActivity extends ZKBaseActivity {



    /**
     * Report id from the "id" extra, or 0 when there is no Intent or extra. It is sent as the
     * report id in the detail request and as the business id in the reply-list and save requests.
     */
    private int mRbId;
    private String TAG = "MyLogDetailActivity";

    /**
     * Fields bound through Butter Knife to ids in the layout from setLayoutResID;
     * OwnerMyLogDetailActivity_ViewBinding assigns them and sets them back to null on unbind.
     */
    @BindView(R.id.iv_appexa_back)
    ImageView mIvAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView mTvProjectTitle;
    @BindView(R.id.add)
    ImageView mAdd;
    @BindView(R.id.tv_project_title_left)
    TextView mTvProjectTitleLeft;
    @BindView(R.id.xiaorili)
    ImageView mXiaorili;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_weather)
    TextView mTvWeather;
    @BindView(R.id.tv_building)
    TextView mTvBuilding;
    /**
     * Report sections are shown read-only, with their text set only in parseJson.
     */
    @BindView(R.id.et_jindu)
    TextView mEtJindu;
    @BindView(R.id.et_quality)
    TextView mEtQuality;
    @BindView(R.id.et_xianchang_peihe)
    TextView mEtXianchangPeihe;
    @BindView(R.id.et_cailiao)
    TextView mEtCailiao;
    @BindView(R.id.acv_task_canyuren)
    AuditorChooseView mAcvTaskCanyuren;
    @BindView(R.id.tv_shenhe_time)
    TextView mTvShenheTime;
    @BindView(R.id.gvp_add_approve)
    GridViewPicSelect mGvpAddApprove;
    /**
     * Reply input: commit reads and trims it, and clears it only after a save returns the success
     * status.
     */
    @BindView(R.id.et_huifu)
    EditText mEtHuifu;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.tv_shenyueren)
    TextView tv_shenyueren;
    @BindView(R.id.activity_my_log_detail)
    LinearLayout mActivityMyLogDetail;
    /**
     * Shows the replies; its adapter is replaced only when a non-empty reply list arrives.
     */
    @BindView(R.id.listView)
    ListViewForScrollView listView;

    /**
     * Attachment URLs for the picture grid. The list object is created once, then cleared and
     * refilled on each reload, and passed to CheckPictureActivity when a picture is tapped.
     */
    private ArrayList<String> picDatas;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_owner_my_log_detail;
    }

    @Override
    public void initView() {
        mTvProjectTitle.setText("施工日报");
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to 0 when the extra is missing.
            mRbId = intent.getIntExtra("id", 0);
        }

    }

    @Override
    public void initListener() {
        mIvAppexaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The confirm button's only action is to send the reply.
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

    }

    @Override
    public void initData() {
        // Both requests are skipped with no message when NetUtils reports no network.
        if (NetUtils.isNet(mContext)) {
            getEvaluate();
        }
        if (NetUtils.isNet(mContext)) {
            // Detail request keyed by the company id and mRbId. The progress bar is hidden on
            // completion or on error.
            showProgressBar();
            NetUtils.getRetrofit().create(OwnerApi.class)
                    .getDayReportById(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), mRbId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OwnerLogDayDetailBean>() {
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
                        public void onNext(OwnerLogDayDetailBean bean) {
                            LogPrint.logILsj(TAG, String.valueOf(bean));
                            parseJson(bean);
                        }
                    });
        }

    }

    /**
     * A null bean or a null returnData only shows a toast, leaving the views unchanged. Otherwise
     * each field is joined to "" before display, so a null field shows as the text null.
     */
    private void parseJson(OwnerLogDayDetailBean bean) {
        if (bean == null) {
            ToastUtils.showToast(mContext, "无数据");

        } else {
            OwnerLogDayDetailBean.ReturnDataBean data = bean.returnData;
            if (data == null) {

                ToastUtils.showToast(mContext, "无数据");

            } else {
                mTvDate.setText("" + data.reportDate);// 日报日期
                mTvWeather.setText("" + data.weather);    //天气

                mTvBuilding.setText("" + data.constructionNo); //楼栋名称
                mEtJindu.setText("" + data.progressReport);//进度汇报
                mEtQuality.setText("" + data.qualityCheckReport);           //质量安全巡检情况
                mEtXianchangPeihe.setText("" + data.fieldCoordinationReport); //现场协调事宜
                mEtCailiao.setText("" + data.materialEquipmentApproachRecord);         //材料设备计划进场情况
                tv_shenyueren.setText("" + data.userName);//审阅人

                // Pictures are rebuilt from the same returnData after the text fields are filled.
                initPictureChoose(data);
            }
        }
    }

    /**
     * Created on the first load only; later loads refill picDatas in place and keep this adapter.
     */
    GridViewPicSelectNoAutoAdapter gridViewPicSelectAdapter;

    /**
     * Builds picDatas from returnData.attachmentList in order, for example three attachments give
     * three trimmed URLs at positions 0, 1 and 2, and then wires the grid's tap handler.
     */
    private void initPictureChoose(OwnerLogDayDetailBean.ReturnDataBean returnData) {

        if (picDatas == null) {
            picDatas = new ArrayList<String>();
        } else {
            picDatas.clear();
        }
        for (int i = 0; i < returnData.attachmentList.size(); i++) {
            picDatas.add(returnData.attachmentList.get(i).attachmentUrl.toString().trim());
            LogPrint.logILsj(TAG, "---------");
        }

        // The adapter is attached once, so repeated calls from initData do not replace the grid's
        // adapter.
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectNoAutoAdapter(this, picDatas, false);
            mGvpAddApprove.setAdapter(gridViewPicSelectAdapter);
        }
        /**
         * 查看大图
         */
        mGvpAddApprove.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Opens the picture viewer with the whole URL list and the tapped position, with
                // deleting turned off, under request code 40.
                Intent intent = new Intent(OwnerMyLogDetailActivity.this, CheckPictureActivity.class);
                intent.putStringArrayListExtra("list", picDatas);
                intent.putExtra("position", position);
                intent.putExtra("isShowDelete", false);
                startActivityForResult(intent, 40);
            }
        });

    }

    /**
     * Requests the replies for the current project with the constant 11 and mRbId, the same pair
     * that commit sends as recordId and businessId. An empty or null list leaves listView as it
     * was.
     */
    private void getEvaluate() {
        showProgressBar();
        NetUtils.getRetrofit().create(OwnerApi.class)
                .getReplyList(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), GlobalVariable.getOwnerProjectid(), 11, mRbId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReplyListBean>() {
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
                    public void onNext(ReplyListBean bean) {
                        LogPrint.logILsj(TAG, String.valueOf(bean));
                        // The progress bar is hidden here as well as in onCompleted, as soon as
                        // data arrives.
                        dismissProgressBar();
                        if (bean != null) {
                            List<ReplyListBean.ReturnDataBean> data = bean.returnData;
                            if (data != null && data.size() != 0) {
                                EvaluateAdapter adapter = new EvaluateAdapter(data);
                                listView.setAdapter(adapter);

                            }
                        }
                    }
                });
    }

    /**
     * Binds each reply's content, author name and add time into one row inflated from
     * lv_item_reply.
     */
    class EvaluateAdapter extends DefaultBaseAdapter<ReplyListBean.ReturnDataBean> {

        public EvaluateAdapter(List<ReplyListBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // ViewHolder.get receives convertView along with the row layout and position, and its
            // convert view is what getView returns.
            ViewHolder viewHolder = ViewHolder.get(OwnerMyLogDetailActivity.this.mContext,
                    convertView, parent, R.layout.lv_item_reply, position);

            TextView replayContext = viewHolder.getView(R.id.replayContext);
            TextView replyUserName = viewHolder.getView(R.id.replyUserName);
            TextView addDateTime = viewHolder.getView(R.id.addDateTime);
            // Values are set exactly as received; datas is the list passed to the constructor.
            replayContext.setText(datas.get(position).replayContext);
            replyUserName.setText(datas.get(position).replyUserName);
            addDateTime.setText(datas.get(position).addDateTime);
            return viewHolder.getConvertView();
        }
    }

    /**
     * Sends the trimmed reply text with the token, company, project, user name, record constant
     * and report id.
     */
    private void commit() {
        // Empty or whitespace-only input shows a prompt and sends nothing.
        if (TextUtils.isEmpty(mEtHuifu.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入回复内容");
            return;
        }
        // With no network the method returns without a message.
        if (NetUtils.isNet(mContext)) {

            SaveReplyBean saveReplyBean = new SaveReplyBean();
            saveReplyBean.tokenCode = GlobalVariable.getAccessToken();
            // Must match the constant used by getEvaluate so the saved reply appears in the
            // reloaded list.
            saveReplyBean.recordId = 11;
            saveReplyBean.companyId = GlobalVariable.getOwnerCompanyid();
            saveReplyBean.businessId = mRbId;
            saveReplyBean.initProjectId = GlobalVariable.getOwnerProjectid();
            saveReplyBean.replyUserName = GlobalVariable.getUserName();
            saveReplyBean.replayContext = mEtHuifu.getText().toString().trim();


            showProgressBar();
            NetUtils.getRetrofit().create(OwnerApi.class)
                    .saveReply(saveReplyBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {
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
                        public void onNext(BaseBean bean) {
                            LogPrint.logILsj(TAG, String.valueOf(bean));
                            dismissProgressBar();
                            if (bean == null) {
                                ToastUtils.showToast(mContext, "无数据");
                            } else {
                                String statusCode = bean.getStatusCode();

                                // Only the exact status "0000" counts as success; any other status
                                // shows a failure toast and logs the status description.
                                if ("0000".equals(statusCode)) {
                                    ToastUtils.showToast(mContext, "新增成功");
                                    mEtHuifu.setText("");
                                    // Reloads both the reply list and the report detail so the new
                                    // reply is shown.
                                    initData();
                                } else {
                                    ToastUtils.showToast(mContext, "新增失败");
                                    LogPrint.logILsj(TAG, bean.getStatusDesc());
                                }
                            }
                        }
                    });
        }

    }
}
