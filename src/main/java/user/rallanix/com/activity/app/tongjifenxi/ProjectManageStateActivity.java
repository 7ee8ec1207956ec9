/*
 * Shows a list of project operating-state statistics, each row with the project title, three
 * expense ratios and a coloured badge. initView sets up the RecyclerView. If the network is
 * available, initData starts the header refresh animation and requests page 1 of 20 items. The
 * result arrives on the main thread and goes to parseJson, which builds a new adapter, attaches it
 * and registers the header and footer listeners. mSubscription holds the pending request so
 * onDestroy can cancel it.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.zhy.autolayout.utils.AutoUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectStateBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.RandomColorUtils;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.NormalFooterView;
import user.rallanix.com.widget.NormalHeaderView;

/**
 * 项目经营状态统计
 */

public class ProjectManageStateActivity extends ZKBaseActivity implements BaseHeaderView.OnRefreshListener, BaseFooterView.OnLoadListener {


    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.header)
    NormalHeaderView mHeader;
    @BindView(R.id.footer)
    NormalFooterView mFooter;

    private Subscription mSubscription;



    @Override
    public void initView() {

        //设置标题
        mTitle.setText("项目经营状态");

        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Tells the RecyclerView that item changes never alter its own size, so adapter updates do
        // not force a relayout of the list view itself.
        mRecyclerView.setHasFixedSize(true);

        // 设置Item增加、移除动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // 添加分割线
        mRecyclerView.addItemDecoration(new ListViewDecoration(mContext, 1));

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        if (NetUtils.isNet(mContext)) {
            //刷新控件
            mHeader.startRefresh();
            // The request runs on an io thread and its callbacks are observed on the main thread,
            // because onNext and the terminal callbacks touch views. The returned Subscription is
            // kept so onDestroy can cancel it.
            mSubscription = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class).selectProjRuns(GlobalVariable.getAccessToken(),1,20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProjectStateBean>() {
                @Override
                public void onCompleted() {
                    LogPrint.w("----onCompleted");
                    // Stops the refresh animation started above on the success path. onError stops
                    // it on the failure path.
                    mHeader.stopRefresh();
                }

                @Override
                public void onError(Throwable e) {
                    // No adapter is attached on failure, so the list stays as it was and the
                    // listeners in parseJson are never registered.
                    mHeader.stopRefresh();
                    LogPrint.w("----onError");
                    ToastUtils.showToast(mContext,getString(R.string.server_error));
                }

                @Override
                public void onNext(ProjectStateBean projectStateBean) {
                    LogPrint.w(String.valueOf(projectStateBean));
                    // Runs on the main thread because of observeOn, so parseJson may touch the
                    // RecyclerView directly.
                    parseJson(projectStateBean);
                }
            });
        }
    }

    /**
     * Builds a fresh adapter on every call and replaces whatever adapter was attached before. The
     * refresh and load listeners are registered only here, once a response has arrived.
     */
    private void parseJson(ProjectStateBean projectStateBean) {

        RecyclerViewAdapter mAdapter = new RecyclerViewAdapter();
        // When the bean or its returnData is null, the adapter is still attached but has no data
        // set, so the list shows whatever an empty StandardAdapter shows.
        if(projectStateBean == null || projectStateBean.returnData == null) {

        }else {
            mAdapter.setData(projectStateBean.returnData);
        }

        mRecyclerView.setAdapter(mAdapter);

        //设置header事件
        mHeader.setOnRefreshListener(this);
        //设置footer事件
        mFooter.setOnLoadListener(this);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_project_manage_state;
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            // Cancelling stops any in-flight response from reaching the views of a destroyed
            // activity.
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {

    }
    @Override
    public void onLoad(BaseFooterView baseFooterView) {

    }

    /**
     * Rows are built from the StandardAdapter's data list, which setData fills with
     * ProjectStateBean.ReturnDataBean items.
     */
    class RecyclerViewAdapter extends StandardAdapter {
        @Override
        public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_tongji_projectmaterials, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            MyItemViewHolder mHolder = (MyItemViewHolder) holder;

            // The cast requires every element of getData() to be a ReturnDataBean. Any other type
            // throws ClassCastException here.
            ProjectStateBean.ReturnDataBean listBean = (ProjectStateBean.ReturnDataBean) getData().get(position);
            LogPrint.w("getview : listBean:" + listBean);

            // Picks the badge text. A null title gives "无". A title of two or more characters
            // gives its first two, so "北京项目" gives "北京". A one-character title such as "A" is used
            // whole. With a null title, the top-left text is also set to null.
            if (listBean.projectTitle == null){
                mHolder.setData(listBean.projectTitle,
                        "人工比例 "+listBean.manExpendRatio+" %",
                        "材料比例 " + listBean.materialExpendRatio+" %",
                        "机械比例 "+ listBean.machineExpendRatio+" %",
                        position,"无");
            }else if(listBean.projectTitle.length()>=2){
                mHolder.setData(listBean.projectTitle,
                        "人工比例 "+listBean.manExpendRatio+" %",
                        "材料比例 " + listBean.materialExpendRatio+" %",
                        "机械比例 "+ listBean.machineExpendRatio+" %",
                        position,listBean.projectTitle.substring(0,2));
            }else{
                mHolder.setData(listBean.projectTitle,
                        "人工比例 "+listBean.manExpendRatio+" %",
                        "材料比例 " + listBean.materialExpendRatio+" %",
                        "机械比例 "+ listBean.machineExpendRatio+" %",
                        position,listBean.projectTitle);
            }
        }

        class MyItemViewHolder extends ItemViewHolder  {
            TextView tvLeftDown;
            TextView tvLeftUp;
            TextView tvRightUp;
            TextView tvRightDown;
            TextView mImageView;


            public MyItemViewHolder(View view) {
                super(view);
                AutoUtils.autoSize(itemView);
                tvLeftDown = (TextView) itemView.findViewById(R.id.tv_left_down);
                tvLeftUp = (TextView) itemView.findViewById(R.id.tv_left_up);
                tvRightUp = (TextView) itemView.findViewById(R.id.tv_right_up);
                tvRightDown = (TextView) itemView.findViewById(R.id.tv_right_down);
                // Despite its name this is a TextView. It is used as a coloured text badge.
                mImageView = (TextView) itemView.findViewById(R.id.tv_left);
            }

            /**
             * The last parameter is badge text, not a URL. The badge background colour comes from
             * RandomColorUtils.getColorByInt with the row position.
             */
            public void setData(String mLeftUp, String mLeftDown, String mRightUp, String mRightDown, int posi, String url) {
                tvLeftDown.setText(mLeftDown);
                tvLeftUp.setText(mLeftUp);
                tvRightUp.setText(mRightUp);
                tvRightDown.setText(mRightDown);
                mImageView.setBackgroundColor(RandomColorUtils.getColorByInt(posi));
                mImageView.setText(url);
            }
        }
    }

}
