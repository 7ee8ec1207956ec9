/*
 * Lists the members of one group page by page with pull-to-refresh and load-more, and opens the
 * member detail, collective attendance and add-member screens. initView reads the group name and
 * id from the intent. initData then either shows the offline image or calls getData, which
 * requests the current page and passes the result to processingData. processingData appends the
 * items to mList and redraws the adapter. mCurrentPageNo and mTotalPageNo are shared by the
 * refresh, load-more, retry and activity-result paths: each reset sets both to 1 and clears mList
 * before fetching, while load-more advances the page. A failed or offline load-more steps the page
 * back so the same page is requested again.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.message.PushAgent;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetGroupMemberListAdapter;
import user.rallanix.com.activity.app.project.bean.GroupMemberListBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.PagerBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.NormalFooterView;
import user.rallanix.com.widget.NormalHeaderView;

/**
 * Acts as its own click, refresh and load listener; the hint image's clicks reach onClick(View)
 * through setOnClickListener(this).
 */
public class DepartmentAttendanceActivity extends BaseActivity implements View.OnClickListener, BaseHeaderView.OnRefreshListener, BaseFooterView.OnLoadListener {

    @BindView(R.id.tv_collective_attendance)
    TextView tvCollectiveAttendance;
    @BindView(R.id.header)
    public NormalHeaderView mHeader;
    @BindView(R.id.footer)
    public NormalFooterView mFooter;
    /**
     * Inflated from the hint_view stub the first time an empty, error or offline state is shown,
     * then only switched between visible and gone; null means nothing has been inflated yet.
     */
    public View hintView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    public StandardAdapter adapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_three)
    ImageView ivThree;

    protected String NAME;
    /**
     * Holds only the items of the most recently fetched page, not the whole list; the collective
     * attendance button checks it for members.
     */
    ArrayList<GroupMemberListBean.ReturnDataBean> returnData;

    protected int groupId;

    /**
     * Page to request next; after each successful load the server's pager overwrites both
     * counters.
     */
    public int mCurrentPageNo = 1;
    public int mTotalPageNo = 1;
    /**
     * Accumulates every loaded page and is given to the adapter as its data, so clearing it
     * empties the list at the next redraw.
     */
    public List mList;
    private Call call;

    @Override
    protected void onClick() {
    }


    @Override
    protected void initData() {
        // Offline: any running indicator is stopped, and a load-more that already advanced the
        // page steps it back. For example, page 2 of 3 becomes 3 in onLoad and returns to 2 here.
        if (!NetUtils.isNet(mContext)) {
            if (mHeader.getType() == 3) {
                mHeader.stopRefresh();
            }
            if (mFooter.getType() == 3) {
                mCurrentPageNo--;
                mFooter.stopLoad();
            }
            // A ViewStub is replaced by its inflated view, so the hint view is created on the
            // first offline pass and reused after that.
            if (hintView == null) {
                ViewStub mNoNetworkView = (ViewStub) findViewById(R.id.hint_view);
                hintView = mNoNetworkView.inflate();
                ImageView imageView = (ImageView) hintView.findViewById(R.id.iv);
                imageView.setBackgroundResource(R.mipmap.not_net);
                imageView.setOnClickListener(this);
            }
            hintView.setVisibility(View.VISIBLE);
        } else {
            if (hintView != null) {
                hintView.setVisibility(View.GONE);
            }
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department_attendance;
    }

    /**
     * 当加载更多时候触发
     */
    @Override
    public void onLoad(BaseFooterView baseFooterView) {


        // A load-more while the header reports type 3 is refused and the footer stopped, so a
        // refresh and a load-more do not run together.
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            // The page is advanced before the check. With 3 pages loaded out of 3 it becomes 4,
            // exceeds the total, and the end-of-list toast is shown instead of a request.
            mCurrentPageNo++;
            if (mCurrentPageNo <= mTotalPageNo) {
                initData();
            } else {
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }

    }

    /**
     * 当下拉刷新时候触发
     */
    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {

        // Mirrors onLoad: a refresh is refused while the footer reports type 3; otherwise the list
        // and both counters are reset so page 1 replaces the content.
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            if (mList != null) {
                mList.clear();
            }
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            initData();
        }


    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        PushAgent.getInstance(this).onAppStart();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(mContext, 1));
        mHeader.setOnRefreshListener(this);
        mFooter.setOnLoadListener(this);

        ivThree.setVisibility(View.VISIBLE);
        ivThree.setImageResource(R.mipmap.yingxiaoguanli_add);

        // groupId falls back to 0 when the extra is absent; it is sent with every request and
        // passed to every screen opened from here.
        if (getIntent() != null) {
            NAME = getIntent().getStringExtra("title");
            groupId = getIntent().getIntExtra("groupId", 0);


            title.setText(NAME);
        }
    }


    @OnClick({R.id.tv_collective_attendance, R.id.iv_three})
    @Override
    public void onClick(View v) {
        // The annotation binds only tv_collective_attendance and iv_three; the iv case is reached
        // through the hint image, whose listener is set to this activity in initData, noData and
        // noError.
        switch (v.getId()) {
            //集体考勤
            case R.id.tv_collective_attendance:
                // Checks only the last fetched page, so a group whose first page came back empty
                // cannot open collective attendance.
                if (returnData != null && returnData.size() > 0) {
                    Intent inten = new Intent(DepartmentAttendanceActivity.this, CollectiveAttendanceActivity.class);
                    inten.putExtra("groupId", groupId);
                    startActivity(inten);
                } else {
                    toast("该班组没有成员，请新增");
                }
                break;

            //添加成员
            case R.id.iv_three:
                Intent inten = new Intent(DepartmentAttendanceActivity.this, AddMemberActivity.class);
                inten.putExtra("groupId", groupId);
                startActivityForResult(inten, 301);
                break;
            case R.id.iv:
                // Retry from the hint image: mList is created if no page has loaded yet, then the
                // list restarts at page 1.
                if (mList == null) {
                    mList = new ArrayList();
                }
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                initData();
                break;
            default:
                break;
        }
    }


    private void getData() {
        LogPrint.FT(groupId + ":3333333333333333333333333333");
        // The token, group id and mCurrentPageNo are read when the call is built, so the page must
        // be set before getData runs; the call is kept in a field so onDestroy can hand it to
        // NetUtils.cancelNet.
        showProgressBar();
        call = NetUtils.getRetrofit()
                .create(ProjectApi.class)
                .getGroupMemberList(GlobalVariable.getAccessToken()
                        , groupId
                        , mCurrentPageNo);
        call.enqueue(new retrofit2.Callback<GroupMemberListBean>() {


            @Override
            public void onResponse(Call<GroupMemberListBean> call, Response<GroupMemberListBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            returnData = (ArrayList<GroupMemberListBean.ReturnDataBean>) response.body().returnData;

                            // With no hint view yet, an empty page inflates the no-data image and
                            // returns before the adapter is created. If the hint already exists,
                            // it is shown and processing continues, and processingData leaves it
                            // visible because the page is empty.
                            if (returnData.size() == 0) {
                                if (hintView == null) {
                                    noData();
                                    stopLoading();
                                    return;
                                }
                                hintView.setVisibility(View.VISIBLE);
                            }
                            // The adapter and mList are created together on the first non-empty
                            // page and reused afterwards.
                            if (adapter == null) {
                                adapter = new GetGroupMemberListAdapter();
                                mList = new ArrayList();
                                adapter.setItemClickListener(mItemClickListener);
                                if (mRecyclerView != null) {
                                    mRecyclerView.setAdapter(adapter);
                                }
                            }
                            processingData(response.body().pager, returnData, adapter);

                        } else {
                            // A body without returnData shows the server's statusDesc and, when no
                            // hint exists yet, the no-data image.
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                            stopLoading();
                            if (hintView == null) {
                                noData();
                            }
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                        stopLoading();
                        if (hintView == null) {
                            noError();
                        }
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                    stopLoading();
                    if (hintView == null) {
                        noError();

                    }
                }
            }

            @Override
            public void onFailure(Call<GroupMemberListBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                stopLoading();

                // noError runs only when nothing is inflated yet; an existing hint view keeps
                // whatever image it has and is just made visible.
                if (hintView == null) {
                    noError();
                }
                hintView.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Only the result code is checked, so any request that comes back with 799 triggers the
     * reload, including the add-member screen started with 301.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clears the list and refetches from page 1. The page counters go back to 1.
        if (resultCode == 799) {
            if (mList != null) {
                mList.clear();
            }
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adopts the server's page numbers when a pager is present; for example, pageNo 2 with
     * pageCount 5 allows three more load-more requests. Without a pager the local counters stay as
     * they were. The new items are then appended, the adapter redrawn, and any indicator reporting
     * type 3 stopped.
     */
    public void processingData(PagerBean pager, List listbean, StandardAdapter adapter) {
        if (pager != null) {
            mCurrentPageNo = pager.pageNo;
            mTotalPageNo = pager.pageCount;
        }
        mList.addAll(listbean);

        adapter.setData(mList);
        adapter.notifyDataSetChanged();
        if (mHeader.getType() == 3) {
            mHeader.stopRefresh();
        }
        if (mFooter.getType() == 3) {
            mFooter.stopLoad();
        }
        if (hintView != null && listbean.size() > 0) {
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the indicators after an unsuccessful load; when the footer was loading, the page
     * advanced in onLoad is stepped back so the same page is requested again.
     */
    private void stopLoading() {
        if (mHeader.getType() == 3) {
            mHeader.stopRefresh();
        }
        if (mFooter.getType() == 3) {
            mCurrentPageNo--;
            mFooter.stopLoad();
        }
    }

    /**
     * Inflates the stub without checking, so callers test hintView == null first, because the stub
     * is gone from the layout once inflated.
     */
    public void noData() {
        ViewStub mNoNetworkView = (ViewStub) findViewById(R.id.hint_view);
        hintView = mNoNetworkView.inflate();
        ImageView imageView = (ImageView) hintView.findViewById(R.id.iv);
        imageView.setBackgroundResource(R.mipmap.pic_nodata);
        imageView.setOnClickListener(this);
    }

    /**
     * Same as noData but with the server-error image.
     */
    public void noError() {
        ViewStub mNoNetworkView = (ViewStub) findViewById(R.id.hint_view);
        hintView = mNoNetworkView.inflate();
        ImageView imageView = (ImageView) hintView.findViewById(R.id.iv);
        imageView.setBackgroundResource(R.mipmap.pic_seviceerror);
        imageView.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the counters and hands the pending member-list request to NetUtils.cancelNet.
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
        NetUtils.cancelNet(call);
    }

    /**
     * 回调
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            //处理点击回调事件
            Intent intent = new Intent(DepartmentAttendanceActivity.this, StaffDetailsActivity.class);
            // Reads the clicked item from the adapter's data, which is mList, so the position
            // indexes across all loaded pages.
            intent.putExtra("id", ((GroupMemberListBean.ReturnDataBean) adapter.getData().get(position)).kqrId);
            intent.putExtra("title", ((GroupMemberListBean.ReturnDataBean) adapter.getData().get(position)).memberName);
            intent.putExtra("groupId", groupId);
            startActivity(intent);
        }
    };
}
