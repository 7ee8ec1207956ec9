/*
 * Fragment that lists a project's subcontract chargebacks page by page; tapping a row opens that
 * chargeback's detail screen. initData reads the project id from the "ProjectID" argument. When
 * isNet() allows, it shows the progress bar and calls getData. getData subscribes an RxJava
 * request on the io scheduler and observes it on the main thread. Each emitted page goes to
 * parseJson, which appends the rows to mList and records the pager. Completion and errors go to
 * the base class hooks.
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
import user.rallanix.com.activity.app.project.adapter.GetSubcontractChargebackAdapter;
import user.rallanix.com.activity.app.project.bean.SubcontractingChargebackBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;

public class SubPackageChargebacksFragment extends RefreshBaseFragment {
    private int projectId;

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Without an arguments bundle nothing is loaded at all; with one but no "ProjectID" key,
        // the request goes out with project id 0.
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
        // The subscription is kept in the inherited mSubscribe field, and mCurrentPageNo picks the
        // page requested.
        mSubscribe =  NetUtils.getRetrofit()
                .create(ProjectApi.class)
                .getSubpackageChargebacks(GlobalVariable.getAccessToken(),projectId,mCurrentPageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubcontractingChargebackBean>() {
                    @Override
                    public void onCompleted() {
                        // Both terminal callbacks dismiss the progress bar, so it is hidden
                        // whether the request completes or fails.
                        onCompletedBase();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorBase();
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(SubcontractingChargebackBean subcontractingChargebackBean) {
                        parseJson(subcontractingChargebackBean);
                    }
                });

    }
    private void parseJson(SubcontractingChargebackBean beanSub) {
        // A null bean, a null list or an empty list shows the clickable no-data view and returns,
        // leaving mList and the adapter as they were.
        if (beanSub == null || beanSub.returnData == null || beanSub.returnData.size() == 0) {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            mLlStateView.setOnClickListener(this);
            return;
        }
        mLlStateView.setVisibility(View.GONE);
        // The adapter is created and attached on the first non-empty page only; later pages reuse
        // it.
        if (adapter == null) {
            adapter = new GetSubcontractChargebackAdapter();
            adapter.setItemClickListener(mItemClickListener);
            mRecyclerView.setAdapter(adapter);
        }

        // Page numbers come from the server's pager; if it is missing, mCurrentPageNo and
        // mTotalPageNo keep their previous values. For example, pageNo 2 with pageCount 3 stores 2
        // and 3.
        if (beanSub.pager != null) {
            mCurrentPageNo = beanSub.pager.pageNo;
            mTotalPageNo = beanSub.pager.pageCount;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Rows are appended, so a fresh reload has to clear mList first or the earlier rows stay
        // in the list.
        mList.addAll(beanSub.returnData);

        // The same mList instance is handed over on every page, followed by a full refresh of the
        // adapter.
        adapter.setData(mList);

        adapter.notifyDataSetChanged();
    }
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

        Intent intent =new Intent(getActivity(), ActivityKouKuanDetails.class);
        // Only the row's fbkkid is passed on, read from adapter.getData() at the tapped position.
        intent.putExtra("fbkkid",((SubcontractingChargebackBean.ReturnDataBean) adapter.getData().get(position)).fbkkid);
        SubPackageChargebacksFragment.this.startActivity(intent);
        }
    };
}
