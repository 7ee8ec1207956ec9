/*
 * Fragment that lists a project's subcontractor evaluations page by page; tapping a row opens that
 * evaluation's detail screen. initData reads the project id from the "ProjectID" argument. When
 * isNet() allows, it shows the progress bar and calls getData. getData subscribes an RxJava
 * request on the io scheduler and observes it on the main thread. Every emitted page goes to
 * parseJson, which appends rows to mList and records the pager. Completion and errors are passed
 * to the base class hooks.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetSubcontractEvaluationsAdapter;
import user.rallanix.com.activity.app.project.bean.SubcontractingEvaluationsBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;

public class SubPackageRateFragment extends RefreshBaseFragment {
    private int projectId;

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Nothing is loaded without an arguments bundle; a missing "ProjectID" key falls back to
        // project id 0.
        if (arguments != null) {
            //得到该项目的id
            projectId = arguments.getInt("ProjectID", 0);
            if (isNet()) {
                showProgressBar();
                getData();
            }
        }
    }

    public void getData() {
        // The subscription is stored in the inherited mSubscribe field and asks for the page in
        // mCurrentPageNo.
        mSubscribe =  NetUtils.getRetrofit()
                .create(ProjectApi.class)
                .getSubpackageRate(GlobalVariable.getAccessToken(),projectId,mCurrentPageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubcontractingEvaluationsBean>() {
                    @Override
                    public void onCompleted() {
                        // Dismissing the progress bar in both onCompleted and onError hides it on
                        // either outcome.
                        onCompletedBase();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorBase();
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(SubcontractingEvaluationsBean bean) {
                        parseJson(bean);
                    }
                });

    }
    private void parseJson(SubcontractingEvaluationsBean beanSub) {
        // A null bean, a null list or an empty list shows the clickable no-data view and returns
        // before any list or adapter change.
        if (beanSub == null || beanSub.returnData == null || beanSub.returnData.size() == 0) {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            mLlStateView.setOnClickListener(this);
            return;
        }
        mLlStateView.setVisibility(View.GONE);
        // The adapter is built and attached only for the first page that has rows.
        if (adapter == null) {
            adapter = new GetSubcontractEvaluationsAdapter();
            adapter.setItemClickListener(mItemClickListener);
            mRecyclerView.setAdapter(adapter);
        }

        // With a pager, the current and total page numbers follow the server, for example pageNo 3
        // and pageCount 3. Without a pager, they keep their old values.
        if (beanSub.pager != null) {
            mCurrentPageNo = beanSub.pager.pageNo;
            mTotalPageNo = beanSub.pager.pageCount;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // New rows are appended to the existing mList, which is then passed again to the adapter
        // and fully refreshed.
        mList.addAll(beanSub.returnData);
        adapter.setData(mList);
        adapter.notifyDataSetChanged();
    }
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(getActivity(), SubcontractorEvaluationBaoDetailsActivity.class);
            intent.putExtra("fbpjid", ((SubcontractingEvaluationsBean.ReturnDataBean) adapter.getData().get(position)).fbpjid);
            // Unlike the activity list, the manager name passed on is the row's own userName, sent
            // alongside the row's fbpjid.
            intent.putExtra("projectManager", ((SubcontractingEvaluationsBean.ReturnDataBean) adapter.getData().get(position)).userName);
            SubPackageRateFragment.this.startActivity(intent);
        }
    };
}
