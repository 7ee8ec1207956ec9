/*
 * Fragment that lists a project's subcontract fines page by page; tapping a row opens that fine's
 * detail screen. initData takes the project id from the "ProjectID" argument. When isNet() allows,
 * it shows the progress bar and calls getData. getData subscribes an RxJava request on the io
 * scheduler, observed on the main thread. Each emitted page is passed to parseJson, which appends
 * to mList and stores the pager's page numbers. Completion and errors are handed to the base class
 * hooks.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetSubcontractsPenltysAdapter;
import user.rallanix.com.activity.app.project.bean.SubcontractingPenaltysBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;

public class SubPackageFineFragment extends RefreshBaseFragment {
    private int projectId;
    List<SubcontractingPenaltysBean.ReturnDataBean> returnData;

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // With no arguments bundle no request is made; a bundle without "ProjectID" leads to a
        // request for project id 0.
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
        // Kept in the inherited mSubscribe field. The page requested is whatever mCurrentPageNo
        // holds when this runs.
        mSubscribe =  NetUtils.getRetrofit()
                .create(ProjectApi.class)
                .getSubPackageFineList(GlobalVariable.getAccessToken(),projectId,mCurrentPageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubcontractingPenaltysBean>() {
                    @Override
                    public void onCompleted() {
                        // The progress bar is dismissed in both terminal callbacks, so success and
                        // failure both clear it.
                        onCompletedBase();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorBase();
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(SubcontractingPenaltysBean subcontractingPenaltysBean) {
                        parseJson(subcontractingPenaltysBean);
                    }
                });

    }
    private void parseJson(SubcontractingPenaltysBean beanSub) {
        // A null bean, a null list or an empty list switches to the clickable no-data view and
        // returns, without changing mList or the adapter.
        if (beanSub == null || beanSub.returnData == null || beanSub.returnData.size() == 0) {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            mLlStateView.setOnClickListener(this);
            return;
        }
        mLlStateView.setVisibility(View.GONE);
        // The adapter is created once, on the first page that has rows, and it is given the shared
        // click listener.
        if (adapter == null) {
            adapter = new GetSubcontractsPenltysAdapter();
            adapter.setItemClickListener(mItemClickListener);
            mRecyclerView.setAdapter(adapter);
        }

        // A missing pager leaves the current and total page numbers unchanged. A pager with pageNo
        // 1 and pageCount 4 sets them to 1 and 4.
        if (beanSub.pager != null) {
            mCurrentPageNo = beanSub.pager.pageNo;
            mTotalPageNo = beanSub.pager.pageCount;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Appending means rows accumulate across pages; a reload that does not clear mList would
        // show the old rows again.
        mList.addAll(beanSub.returnData);
        adapter.setData(mList);
        adapter.notifyDataSetChanged();
    }
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent =new Intent(getActivity(), ActivityFenBaofakuanDetails.class);
            // The detail screen receives only the row's fbfkid, looked up by the tapped position
            // in adapter.getData().
            intent.putExtra("fbfkid",((SubcontractingPenaltysBean.ReturnDataBean) adapter.getData().get(position)).fbfkid);
            SubPackageFineFragment.this.startActivity(intent);
        }
    };
}
