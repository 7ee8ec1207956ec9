/*
 * Shows the attachments of one category for a project, lists the replies to it, and lets the user
 * post a new reply. initView reads projId, tableType and title from the launching Intent. initData
 * then makes two separate requests: getEvaluate loads replies into the list through
 * EvaluateAdapter, and selectProjDateAtts loads attachment URLs that initPictureChoose puts into
 * the picture grid. commit sends the trimmed reply text through saveReply. On status "0000" it
 * clears the input and runs initData again, so both lists are fetched anew. Each request pairs its
 * own showProgressBar with dismissProgressBar calls.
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
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.bean.DataQueryDetailBean;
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
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

public class OwnerDataQueryDetailActivity extends ZKBaseActivity {

    @BindView(R.id.iv_appexa_back)
    ImageView mIvAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView mTvProjectTitle;
    @BindView(R.id.activity_owner_data_query_detail)
    LinearLayout mActivityOwnerDataQueryDetail;
    @BindView(R.id.tv_kaigong_ziliao)
    TextView mTvKaigongZiliao;
    @BindView(R.id.gvp_add_approve)
    GridViewPicSelect mGvpAddApprove;
    @BindView(R.id.et_huifu)
    EditText mEtHuifu;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.listView)
    ListViewForScrollView listView;

    private String TAG = "OwnerDataQueryDetailActivity";//设置TAG
    /**
     * Both ids are set once in initView and then drive every request on this screen.
     */
    private int mProjId;
    private int mTableType;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_owner_data_query_detail;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 1. If getIntent returns null, both fields keep their Java
            // default of 0.
            mProjId = intent.getIntExtra("projId", 1);
            mTableType = intent.getIntExtra("tableType", 1);
            mTvProjectTitle.setText(intent.getStringExtra("title"));
        }
    }

    @Override
    public void initData() {
        // Network is checked separately for each request. When it is absent neither request runs
        // and no message is shown.
        if (NetUtils.isNet(mContext)) getEvaluate();
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            // The attachment query uses the tableType and projId from the Intent, not the global
            // project id that getEvaluate and commit use.
            NetUtils.getRetrofit().create(OwnerApi.class)
                    .selectProjDateAtts(GlobalVariable.getAccessToken(),
                            GlobalVariable.getOwnerCompanyid(),
                            mTableType, mProjId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DataQueryDetailBean>() {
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
                        public void onNext(DataQueryDetailBean bean) {
                            LogPrint.logILsj(TAG, bean.toString());//bean已解析
                            parseJson(bean);
                        }
                    });
        }
    }//initData

    private void parseJson(DataQueryDetailBean bean) {
        // A null bean or an empty or missing list returns early, so a reload with no attachments
        // leaves the grid showing the previous URLs.
        if (bean != null) {
            List<DataQueryDetailBean.ReturnDataBean> data = bean.returnData;
            if (data != null && data.size() != 0) {
                initPictureChoose(data);
            }
        }
    }

    /**
     * The same list instance that was given to the adapter constructor is cleared and refilled on
     * each load, and the existing adapter is then only notified.
     */
    private ArrayList<String> picDatas;
    GridViewPicSelectNoAutoAdapter gridViewPicSelectAdapter;

    private void initPictureChoose(List<DataQueryDetailBean.ReturnDataBean> returnData) {
        if (picDatas == null) {
            picDatas = new ArrayList<String>();
        } else {
            picDatas.clear();
        }
        // URLs are added in response order, so grid position i matches picDatas index i, which the
        // item click passes on as the position.
        for (int i = 0; i < returnData.size(); i++) {
            picDatas.add(returnData.get(i).attachmentUrl.toString().trim());
            LogPrint.logILsj(TAG, "---------");
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectNoAutoAdapter(OwnerDataQueryDetailActivity.this, picDatas, false);
            mGvpAddApprove.setAdapter(gridViewPicSelectAdapter);
        } else {
            gridViewPicSelectAdapter.notifyDataSetChanged();
        }
        // A new listener replaces the old one on every load. It passes the full URL list and the
        // tapped position to CheckPictureActivity with delete hidden, using request code 40.
        mGvpAddApprove.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OwnerDataQueryDetailActivity.this, CheckPictureActivity.class);
                intent.putStringArrayListExtra("list", picDatas);
                intent.putExtra("position", position);
                intent.putExtra("isShowDelete", false);
                startActivityForResult(intent, 40);
            }
        });
    }//initPictureChoose

    @Override
    public void initListener() {
        mIvAppexaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    @OnClick({R.id.iv_appexa_back, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                commit();
                break;

            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }

    private void commit() {
        // Whitespace-only input trims to empty (for example "  " becomes ""), so it gets the
        // prompt toast and nothing is sent.
        if (TextUtils.isEmpty(mEtHuifu.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入回复内容");
        } else {
            if (NetUtils.isNet(mContext)) {
                // recordId and businessId both carry mTableType. Project and company come from
                // GlobalVariable, which matches the values getEvaluate queries with.
                SaveReplyBean saveReplyBean = new SaveReplyBean();
                saveReplyBean.tokenCode = GlobalVariable.getAccessToken();
                saveReplyBean.recordId = mTableType;
                saveReplyBean.companyId = GlobalVariable.getOwnerCompanyid();
                saveReplyBean.businessId = mTableType;
                saveReplyBean.initProjectId = GlobalVariable.getOwnerProjectid();
                saveReplyBean.replyUserName = GlobalVariable.getUserName();
                saveReplyBean.replayContext=mEtHuifu.getText().toString().trim();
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
                                LogPrint.logILsj(TAG, bean.toString());//bean已解析
                                // The bar is dismissed here and again in onCompleted, so the
                                // result toast does not wait for completion.
                                dismissProgressBar();
                                if (bean == null) {
                                    ToastUtils.showToast(mContext, "新增失败");
                                } else {
                                    String statusCode = bean.getStatusCode();
                                    // Only the exact string "0000" counts as success. Any other
                                    // value, including null, shows the failure toast and logs
                                    // statusDesc.
                                    if ("0000".equals(statusCode)) {
                                        ToastUtils.showToast(mContext, "新增成功");
                                        mEtHuifu.setText("");
                                        // Calling initData again fetches both the replies and the
                                        // attachments, so the new reply shows up if the server
                                        // returns it.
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
    }//commit

    /**
     * Loads the replies for the global owner project, sending mTableType as both of the last two
     * arguments.
     */
    private void getEvaluate() {
        showProgressBar();
        NetUtils.getRetrofit().create(OwnerApi.class)
                .getReplyList(GlobalVariable.getAccessToken(),
                        GlobalVariable.getOwnerCompanyid(),
                        GlobalVariable.getOwnerProjectid(),
                        mTableType, mTableType)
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
                        LogPrint.logILsj(TAG, bean.toString());//bean已解析
                        dismissProgressBar();
                        if (bean != null) {
                            List<ReplyListBean.ReturnDataBean> data = bean.returnData;
                            // A new adapter replaces the list's content only when replies exist.
                            // An empty or null result leaves the previous rows on screen.
                            if (data != null && data.size() != 0) {
                                EvaluateAdapter adapter = new EvaluateAdapter(data);
                                listView.setAdapter(adapter);
                            }
                        }
                    }
                });
    }//getEvaluate

    /**
     * This is an inner class so that getView can use the activity's mContext. The row data comes
     * from the datas list held by DefaultBaseAdapter.
     */
    class EvaluateAdapter extends DefaultBaseAdapter<ReplyListBean.ReturnDataBean> {

        public EvaluateAdapter(List<ReplyListBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each row is built from the lv_item_reply layout through ViewHolder.get, and the
            // holder's convert view is what getView returns.
            ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                    R.layout.lv_item_reply, position);

            TextView replayContext = viewHolder.getView(R.id.replayContext);
            TextView replyUserName = viewHolder.getView(R.id.replyUserName);
            TextView addDateTime = viewHolder.getView(R.id.addDateTime);

            // The reply text, author name and date string are shown exactly as received, with no
            // formatting applied.
            replayContext.setText(datas.get(position).replayContext);
            replyUserName.setText(datas.get(position).replyUserName);
            addDateTime.setText(datas.get(position).addDateTime);
            return viewHolder.getConvertView();
        }
    }
}
