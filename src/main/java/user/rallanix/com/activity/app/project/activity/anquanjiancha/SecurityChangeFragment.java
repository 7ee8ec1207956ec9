/*
 * Loads a project's rectification records page by page and shows them in the list owned by
 * RefreshBaseFragment. initData reads the project id and starts the first request. getData runs it
 * through RxJava and passes each result to parseJson, which appends the items to the shared mList
 * and updates the paging counters. Tapping a row opens RectificationDetailsActivity.
 */
package user.rallanix.com.activity.app.project.activity.anquanjiancha;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetSafetyChangesAdapter;
import user.rallanix.com.activity.app.project.bean.RectificationBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;

/**
 * 整改
 */
public class SecurityChangeFragment extends RefreshBaseFragment {

    /**
     * Taken from the "ProjectID" argument; it is 0 when the argument is absent.
     */
    private int projectId;


    @Override
    protected void initData() {
        // Without arguments no request is made and no progress bar is shown.
        if (getArguments() != null) {
            projectId = getArguments().getInt("ProjectID", 0);

            if (isNet()) {
                showProgressBar();
                getData();
            }

        }
    }

    public void getData() {
        // The request runs on the IO scheduler and its results are delivered on the main thread,
        // so parseJson can change views. The subscription is kept in mSubscribe.
        mSubscribe = NetUtils.getRetrofit().create(ProjectApi.class)
                .getSecurityChange(GlobalVariable.getAccessToken(), projectId, mCurrentPageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RectificationBean>() {
                    @Override
                    public void onCompleted() {
                        onCompletedBase();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorBase();
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(RectificationBean rectificationBean) {
                        parseJson(rectificationBean);
                    }
                });
    }

    public void parseJson(RectificationBean bean) {
        // A null or empty page shows the no-data view and returns, leaving earlier pages in mList
        // untouched.
        if (bean == null || bean.returnData == null || bean.returnData.size() == 0) {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            mLlStateView.setOnClickListener(this);
            return;
        }
        mLlStateView.setVisibility(View.GONE);
        // The adapter is created once, on the first non-empty page, and reused for every later
        // page.
        if (adapter == null) {
            adapter = new GetSafetyChangesAdapter();
            adapter.setItemClickListener(mItemClickListener);
            mRecyclerView.setAdapter(adapter);
        }
        // Paging counters come from the server; if pager is missing they keep their previous
        // values.
        if (bean.pager != null) {
            mCurrentPageNo = bean.pager.pageNo;
            mTotalPageNo = bean.pager.pageCount;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Items are appended, so page 2 follows page 1 in the same list rather than replacing it.
        mList.addAll(bean.returnData);
        adapter.setData(mList);
        adapter.notifyDataSetChanged();
    }

    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {

            Intent intent = new Intent(getActivity(), RectificationDetailsActivity.class);
            // The position indexes the adapter's data, and its srId is sent under the "srId" key.
            intent.putExtra("srId", ((RectificationBean.ReturnDataBean) adapter.getData().get(position)).srId);
            startActivity(intent);


        }
    };


}
