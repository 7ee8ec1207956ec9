/*
 * Screen that fetches a paged list of projects and appends each page to one RecyclerView. initData
 * requests the page held in mCurrentPageNo off the main thread. parseJson gets the result on the
 * main thread and either shows the empty state or builds the adapter once, stores the paging
 * numbers and appends the rows.
 */
package user.rallanix.com.test;

import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class TestActivity extends RefreshBaseActivity {

    private String TAG = "TestActivity";
    private TestAdapter mAdapter;
    /**
     * Rows are cast back to TestBean.ReturnDataBean, so the adapter data must hold only that type;
     * the listener is attached only after parseJson creates mAdapter.
     */
    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            TestBean.ReturnDataBean listBean = (TestBean.ReturnDataBean) mAdapter.getData().get(position);
            ToastUtils.showToast(mContext, "Title:" + listBean.projectTitle + "   ----position:"+position);

        }
    };
    @Override
    public String setTitle() {
        return "全部立项列表";
    }

    @Override
    public void initListener() {
        mIvThree.setVisibility(View.VISIBLE);
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);

    }

    @Override
    public void initData() {
        super.initData();

        // The request uses whatever mCurrentPageNo holds at call time, with the global access
        // token and user id as path values.
        NetUtils.getRetrofit().create(TestApi.class)
                .projectListAll(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), mCurrentPageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TestBean>() {
                    @Override
                    public void onCompleted() {
                        // Both terminal callbacks end the base class's loading state and hide the
                        // progress bar; onError leaves the rows already shown untouched.
                        onCompletedBase();
                        dismissProgressBar();
                        LogPrint.logILsj(TAG, "----onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorBase();
                        dismissProgressBar();
                        LogPrint.logILsj(TAG, "----onError");
                    }

                    @Override
                    public void onNext(TestBean bean) {
                        LogPrint.logILsj(TAG, bean.toString());
                        parseJson(bean);
                    }

                });


    }

    private void parseJson(TestBean bean) {
        // A null bean, a null list or an empty page shows the no-data image and leaves the
        // adapter, the list and the paging numbers unchanged.
        if (bean == null || bean.returnData == null || bean.returnData.size() == 0) {
            noData(R.mipmap.not_data);
            return;
        }
        mLlStateView.setVisibility(View.GONE);


        // The adapter and mList are created together only on the first non-empty page, so later
        // pages append to the same list: a first page of 10 rows and a second of 10 give 20 rows.
        if (mAdapter == null) {
            mAdapter = new TestAdapter();
            mList = new ArrayList<>();
            mAdapter.setItemClickListener(mItemClickListener);
            mRecyclerView.setAdapter(mAdapter);
        }

        // Paging numbers are taken from the server's pager, not from the requested page.
        mCurrentPageNo = bean.pager.pageNo;
        mTotalPageNo = bean.pager.pageCount;

        mList.addAll(bean.returnData);
        mAdapter.setData(mList);

        mAdapter.notifyDataSetChanged();

        LogPrint.logILsj(TAG, "当前页:" + mCurrentPageNo + " --总记录数:" + bean.pager.totalCount + "---总页数:" + mTotalPageNo + " ---mList:" + mList.toString());
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);

        switch (v.getId()) {
            case R.id.iv_three:
                ToastUtils.showToast(mContext, "新建-----");
                break;
        }
    }


}
