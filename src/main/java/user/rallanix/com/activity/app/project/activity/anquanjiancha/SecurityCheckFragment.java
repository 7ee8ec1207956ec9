/*
 * Shows the paged list of security-check records for one project, loaded through
 * ProjectApi.getSecurityCheck. initData reads the project id from the fragment arguments and
 * starts the first request when isNet() allows it. getData runs the request on an io thread and
 * hands each result to parseJson on the main thread. parseJson appends the rows to the inherited
 * mList and binds them to an adapter created on first use. Paging state from the base class is
 * refreshed from each response's pager, and tapping a row opens SecurityCheckDetailsActivity with
 * that row's scId.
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
import user.rallanix.com.activity.app.project.adapter.GetSecurCheckAdapter;
import user.rallanix.com.activity.app.project.bean.SecurityCheckBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;

/**
 * 安全检查
 */
public class SecurityCheckFragment extends RefreshBaseFragment {
    /**
     * Read from the "ProjectID" argument; it stays 0 when that argument is missing.
     */
    private int projectId;

    @Override
    protected void initData() {
        // With no arguments nothing is requested and the progress bar is never shown.
        if (getArguments() != null) {
            projectId = getArguments().getInt("ProjectID", 0);
            if (isNet()) {
                showProgressBar();
                getData();
            }
        }
    }

    public void getData() {
        // The subscription is stored in the inherited mSubscribe, and the page requested is
        // whatever mCurrentPageNo holds when this runs.
        mSubscribe = NetUtils.getRetrofit().create(ProjectApi.class)
                .getSecurityCheck(GlobalVariable.getAccessToken(), projectId, mCurrentPageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SecurityCheckBean>() {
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
                    public void onNext(SecurityCheckBean bean) {
                        parseJson(bean);
                    }
                });
    }

    public void parseJson(SecurityCheckBean chuBean) {
        // A null bean, a null list and an empty list all lead to the no-data state in the else
        // branch.
        if (chuBean!=null&&chuBean.returnData!=null&&chuBean.returnData.size()!=0) {

            mLlStateView.setVisibility(View.GONE);

            // The adapter is built only on the first non-empty response, so later pages reuse the
            // same adapter and click listener.
            if (adapter == null) {
                adapter = new GetSecurCheckAdapter();
                adapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(adapter);
            }

            if (chuBean.pager != null) {
                mCurrentPageNo = chuBean.pager.pageNo;
                mTotalPageNo = chuBean.pager.pageCount;
            }
            if (mList == null) {
                mList = new ArrayList<>();
            }
            // Rows are appended rather than replaced, so each loaded page extends what is already
            // shown.
            mList.addAll(chuBean.returnData);
            adapter.setData(mList);
            adapter.notifyDataSetChanged();

        } else {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            // This fragment becomes the click handler for the no-data view.
            mLlStateView.setOnClickListener(this);
        }
    }


    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int pos) {

            Intent intent = new Intent(getActivity(), SecurityCheckDetailsActivity.class);
            // pos indexes the adapter's data, which is mList, so the element is cast back to the
            // row bean to read its scId.
            intent.putExtra("scid",((SecurityCheckBean.ReturnDataBean) adapter.getData().get(pos)).scId);
            startActivity(intent);

        }
    };
}
