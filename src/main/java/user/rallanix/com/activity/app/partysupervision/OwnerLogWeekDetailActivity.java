/*
 * Shows one weekly or monthly report, picked by the "id" extra, with its reply thread, and lets
 * the user post a new reply. initView reads the "name" and "id" extras into mTitle and mWeekId,
 * which every later request uses. initData then starts two independent requests: the reply list
 * through getEvaluate and the report itself through getReportById. Each request runs on an IO
 * thread and delivers its result on the main thread. parseJson fills the text fields and passes
 * the attachments to initPictureChoose, while EvaluateAdapter draws the replies. commit posts a
 * reply and, on success, calls initData again so the report and the reply list both reload.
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
import user.rallanix.com.activity.app.partysupervision.bean.OwnerLogWeekMonthDetailBean;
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
 * 周报/月报详情
 */

public class OwnerLogWeekDetailActivity extends ZKBaseActivity {

    /**
     * Views here are assigned by OwnerLogWeekDetailActivity_ViewBinding, so they are non-private
     * and become null again after its unbind.
     */
    @BindView(R.id.iv_appexa_back) ImageView mIvAppexaBack;
    @BindView(R.id.tv_project_title) TextView mTvProjectTitle;
    @BindView(R.id.add) ImageView mAdd;
    @BindView(R.id.tv_project_title_left) TextView mTvProjectTitleLeft;
    @BindView(R.id.xiaorili) ImageView mXiaorili;
    @BindView(R.id.search) ImageView mSearch;
    @BindView(R.id.tv_current_month_finish) TextView mTvCurrentMonthFinish;
    @BindView(R.id.et_current_month_finish) TextView mEtCurrentMonthFinish;
    @BindView(R.id.tv_current_month_zongjie) TextView mTvCurrentMonthZongjie;
    @BindView(R.id.et_current_month_zongjie) TextView mEtCurrentMonthZongjie;
    /**
     * Despite its id, this view holds the label for the next-period plan: initView sets its text,
     * while mEtNextMonthPlan receives the plan content.
     */
    @BindView(R.id.et_current_month_plan) TextView mEtCurrentMonthPlan;
    @BindView(R.id.et_next_month_plan) TextView mEtNextMonthPlan;
    @BindView(R.id.et_xupeihe) TextView mEtXupeihe;
    @BindView(R.id.acv_task_canyuren) AuditorChooseView mAcvTaskCanyuren;
    @BindView(R.id.tv_shenhe_time) TextView mTvShenheTime;
    @BindView(R.id.gvp_add_approve) GridViewPicSelect mGvpAddApprove;
    @BindView(R.id.et_huifu) EditText mEtHuifu;
    @BindView(R.id.tv_ok) TextView mTvOk;
    @BindView(R.id.tv_shenyueren)
    TextView tv_shenyueren;
    @BindView(R.id.listView) ListViewForScrollView listView;
    @BindView(R.id.activity_owner_log_week_detail)
    LinearLayout mActivityOwnerLogWeekDetail;
    private String TAG = "OwnerLogWeekDetailActivity";
    /**
     * Report id taken from the "id" extra; it stays 0 when the extra or the intent is missing. It
     * is sent as the report id and as the reply business id.
     */
    private int mWeekId;
    /**
     * Title taken from the "name" extra; it picks the week or month labels in initView and is
     * shown as the page title.
     */
    private String mTitle;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_owner_log_week_detail;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if(intent != null){
            mTitle = intent.getStringExtra("name");
            // getIntExtra falls back to 0 when "id" is absent; with no intent mTitle stays null,
            // which leads to the month labels below.
            mWeekId = intent.getIntExtra("id", 0);
        }

        // Only an exact match with the weekly-report title switches to week labels. Any other
        // title, including the monthly one or null, gets the month labels.
        if("施工周报".equals(mTitle)){
            mTvCurrentMonthFinish.setText("本周完成工作");
            mTvCurrentMonthZongjie.setText("本周工作总结");
            mEtCurrentMonthPlan.setText("下周工作计划");
        }else{
            mTvCurrentMonthFinish.setText("本月完成工作");
            mTvCurrentMonthZongjie.setText("本月工作总结");
            mEtCurrentMonthPlan.setText("下月工作计划");
        }

        // Concatenating with an empty string turns a null title into the text "null" on screen.
        mTvProjectTitle.setText(""+mTitle);

    }

    @Override
    public void initListener() {
       mIvAppexaBack.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       });

        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();//提交数据
            }
        });
    }

    @Override
    public void initData() {
        // The reply list is requested before and apart from the report, and each request checks
        // the network on its own. With no network nothing is requested and no message is shown.
        if(NetUtils.isNet(mContext))
            getEvaluate();

        if(NetUtils.isNet(mContext)){
            // getEvaluate has already shown the bar; each of the two requests hides it in its own
            // onCompleted or onError.
            showProgressBar();
            //获取日志或周报/月报
            NetUtils.getRetrofit().create(OwnerApi.class).getReportById(
                    GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), mWeekId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OwnerLogWeekMonthDetailBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG,"----onCompleted");
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG,"----onError");
                            // An error only shows a toast and hides the bar; the fields keep
                            // whatever they showed before.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(OwnerLogWeekMonthDetailBean ownerLogWeekMonthDetailBean) {
                             LogPrint.logILsj(TAG,ownerLogWeekMonthDetailBean.toString());
                            // observeOn puts this callback on the main thread, so parseJson can
                            // set view text directly.
                            parseJson(ownerLogWeekMonthDetailBean);
                        }
                    });
        }
    }

    private void parseJson(OwnerLogWeekMonthDetailBean ownerLogWeekMonthDetailBean) {
        // A null body and a body without returnData both end in the same no-data toast and leave
        // the fields unchanged.
        if(ownerLogWeekMonthDetailBean == null){
            ToastUtils.showToast(mContext, "无数据");
        }else{
            OwnerLogWeekMonthDetailBean.ReturnDataBean returnData = ownerLogWeekMonthDetailBean.returnData;
            if(returnData == null){
                ToastUtils.showToast(mContext, "无数据");
            }else{
                // The same empty-string concatenation as for the title makes a null field appear
                // as the text "null".
                mEtCurrentMonthFinish.setText(""+returnData.finishedTask);//本周完成工作
                mEtCurrentMonthZongjie.setText(""+returnData.workSummary);//本周工作总结
                mEtNextMonthPlan.setText(""+returnData.workPlan);//下周计划
                mEtXupeihe.setText(""+returnData.coordinationSolution);//需要协调配合的问题
                tv_shenyueren.setText(""+returnData.userName);//审阅人
                // Attachments are handled last, after every text field is filled.
                initPictureChoose(returnData);
            }
        }
    }

    /**
     * Created by the first initPictureChoose call and kept for later reloads.
     */
    GridViewPicSelectNoAutoAdapter gridViewPicSelectAdapter;//图片适配器
    /**
     * Shared with the adapter and with the picture viewer intent. It is cleared and refilled
     * rather than replaced, so the same list object is used across reloads.
     */
    private ArrayList<String> picDatas;//附件图片路径

    private void initPictureChoose(OwnerLogWeekMonthDetailBean.ReturnDataBean returnData) {
        //进度图片
        if(picDatas == null){
            picDatas = new ArrayList<>();
        }else{
            picDatas.clear();
        }
        // Each attachment URL is trimmed before it is stored. For example, three attachments give
        // a three-entry list in the order of attachmentList.
        for(int i=0; i<returnData.attachmentList.size(); i++){
            picDatas.add(returnData.attachmentList.get(i).attachmentUrl.toString().trim());
            LogPrint.logILsj(TAG, "---------");
        }

        // Only the first load builds the adapter and calls setAdapter; later loads keep it and
        // change only the contents of picDatas.
        if(gridViewPicSelectAdapter == null){
            gridViewPicSelectAdapter = new GridViewPicSelectNoAutoAdapter(this, picDatas, false);
            mGvpAddApprove.setAdapter(gridViewPicSelectAdapter);
        }

        // The listener is set again on every load and replaces the previous one. It reads picDatas
        // at click time, so it sees the latest URLs.
        mGvpAddApprove.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击，显示图片
                Intent intent = new Intent(OwnerLogWeekDetailActivity.this, CheckPictureActivity.class);
                // The viewer gets the whole URL list plus the tapped index, with deletion hidden;
                // for example, position 2 opens the third picture. The request code is 40.
                intent.putStringArrayListExtra("list", picDatas);//将图片路径传过去
                intent.putExtra("position", position);//点击的位置传过去
                intent.putExtra("isShowDelete",false);
                startActivityForResult(intent, 40);
            }
        });
    }

    /**
     * Loads the replies for this report. It uses the same constant 12 and mWeekId that commit
     * sends as recordId and businessId, plus the current company and project.
     */
    private void getEvaluate(){
        showProgressBar();
        //获取日志或周报/月报回复
        NetUtils.getRetrofit().create(OwnerApi.class).getReplyList(
                GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), GlobalVariable.getOwnerProjectid(),12,mWeekId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReplyListBean>() {
                    @Override
                    public void onCompleted() {
                        LogPrint.logILsj(TAG,"----onCompleted");
                        dismissProgressBar();

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogPrint.logILsj(TAG,"----onError");
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ReplyListBean replyListBean) {
                        LogPrint.logILsj(TAG,String.valueOf(replyListBean));
                        dismissProgressBar();
                        if(replyListBean != null ){
                            List<ReplyListBean.ReturnDataBean> evaluateData = replyListBean.returnData;//评论的数据
                            // An empty or missing list leaves any adapter from an earlier load in
                            // place, so the old replies stay visible.
                            if(evaluateData != null && evaluateData.size() != 0){//批阅里面数据不为空,才加载
                                // Each successful load builds a new adapter instead of updating an
                                // existing one.
                                EvaluateAdapter  adapter = new EvaluateAdapter(evaluateData);
                                listView.setAdapter(adapter);
                            }
                        }
                    }
                });
    }

    /**
     * Draws each reply as an lv_item_reply row showing its content, author and time, reading from
     * the datas list held by DefaultBaseAdapter.
     */
    class EvaluateAdapter extends DefaultBaseAdapter<ReplyListBean.ReturnDataBean>{

        public EvaluateAdapter(List<ReplyListBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // On every call the three TextViews are looked up through the holder and filled from
            // the item at position.
            ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.lv_item_reply, position);
            TextView replayContext = (TextView) viewHolder.getView(R.id.replayContext);//回复内容
            TextView replyUserName = (TextView) viewHolder.getView(R.id.replyUserName);//回复人
            TextView addDateTime = (TextView) viewHolder.getView(R.id.addDateTime);//回复时间

            replayContext.setText(datas.get(position).replayContext);
            replyUserName.setText(datas.get(position).replyUserName);
            addDateTime.setText(datas.get(position).addDateTime);

            return  viewHolder.getConvertView();
        }
    }

    /**
     * 回复，提交数据
     */
    private void commit() {
        // Blank input, including input of only spaces since it is trimmed, stops here with a
        // prompt. The same trimmed text is what gets sent.
        if(TextUtils.isEmpty(mEtHuifu.getText().toString().trim())){
            ToastUtils.showToast(mContext, "请输入回复内容");
        }else{
            // Without network the tap does nothing and shows no message.
            if(NetUtils.isNet(mContext)){
                // The request carries the token, company, project and current user name from
                // GlobalVariable, plus this report's id.
                SaveReplyBean saveReplyBean = new SaveReplyBean();
                saveReplyBean.tokenCode = GlobalVariable.getAccessToken();//令牌
                saveReplyBean.recordId = 12;// 12：项目日志/周报/月报
                saveReplyBean.companyId = GlobalVariable.getOwnerCompanyid();//公司id
                saveReplyBean.businessId = mWeekId;//业务ID
                saveReplyBean.initProjectId = GlobalVariable.getOwnerProjectid();//项目ID
                saveReplyBean.replyUserName = GlobalVariable.getUserName();//回复人名称
                saveReplyBean.replayContext = mEtHuifu.getText().toString().trim();//回复内容
                showProgressBar();
                NetUtils.getRetrofit().create(OwnerApi.class).saveReply(saveReplyBean)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        LogPrint.logILsj(TAG,"----onCompleted");
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogPrint.logILsj(TAG,"----onError");
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        LogPrint.logILsj(TAG,String.valueOf(baseBean));
                        dismissProgressBar();
                        if(baseBean == null){
                            ToastUtils.showToast(mContext, "无数据");
                        }else{
                            String statusCode = baseBean.getStatusCode();
                            // Only "0000" counts as success. The input is then cleared and
                            // initData reloads the report and the replies, which is how the new
                            // reply appears in the list.
                            if("0000".equals(statusCode)){
                                ToastUtils.showToast(mContext, "新增成功");
                                mEtHuifu.setText("");
                                initData();//刷新数据
                            }else{
                                ToastUtils.showToast(mContext, "新增失败");
                                // For any other code the typed text stays in the box, and the
                                // server's description is only logged.
                                LogPrint.logILsj(TAG,baseBean.getStatusDesc());
                            }

                        }
                    }
                });
            }
        }
    }
}
