/*
 * Shows the paged list of safety technical disclosure records for one project, fetched with
 * ProjectApi.getSecurityDisclosure. The flow matches the security-check list. initData takes the
 * project id from the arguments and fires the first request when a network is available. getData
 * delivers results on the main thread to parseJson, which merges each page into the shared mList
 * and the lazily made GetSafetyJdisAdapter. A row tap launches SafetytestsActivity and passes the
 * row's sscId under the key "sscId".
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
import user.rallanix.com.activity.app.project.adapter.GetSafetyJdisAdapter;
import user.rallanix.com.activity.app.project.bean.AnQuanSafetyJdisBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;

/**
 * 安全技术交底
 */
public class SecurityDisclosureFragment extends RefreshBaseFragment {

    /**
     * Taken from the "ProjectID" argument and defaults to 0 if that key is absent.
     */
    private int projectId;

    @Override
    protected void initData() {
        // Loading happens only when arguments exist and isNet() returns true.
        if (getArguments() != null) {
            projectId = getArguments().getInt("ProjectID", 0);
            if (isNet()) {
                showProgressBar();
                getData();
            }
        }
    }

    public void getData() {
        // The request carries the access token, projectId and the current page number. Results are
        // observed on the main thread because parseJson touches views.
        mSubscribe = NetUtils.getRetrofit().create(ProjectApi.class)
                .getSecurityDisclosure(GlobalVariable.getAccessToken(), projectId, mCurrentPageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AnQuanSafetyJdisBean>() {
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
                    public void onNext(AnQuanSafetyJdisBean bean) {
                        parseJson(bean);
                    }
                });
    }

    public void parseJson(AnQuanSafetyJdisBean chuBean) {
        // Any of a null response, a null list or an empty list shows the no-data view instead.
        if (chuBean!=null&&chuBean.returnData!=null&&chuBean.returnData.size()!=0) {

            mLlStateView.setVisibility(View.GONE);

            // Creating the adapter once keeps a single instance across pages, with the listener
            // attached before it is set on the RecyclerView.
            if (adapter == null) {
                adapter = new GetSafetyJdisAdapter();
                adapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(adapter);
            }

            // When pager is missing, the previous page counters are kept unchanged.
            if (chuBean.pager != null) {
                mCurrentPageNo = chuBean.pager.pageNo;
                mTotalPageNo = chuBean.pager.pageCount;
            }

            if (mList == null) {
                mList = new ArrayList<>();
            }

            // The new page is added to the end of mList, so earlier pages stay visible.
            mList.addAll(chuBean.returnData);

            adapter.setData(mList);
            adapter.notifyDataSetChanged();
        } else {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            // Taps on the no-data view are handled by this fragment.
            mLlStateView.setOnClickListener(this);
        }

    }

    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int pos) {

            Intent intent = new Intent(getActivity(), SafetytestsActivity.class);
            // The clicked row is read from the adapter's data by position and cast to the
            // disclosure row bean for its sscId.
            intent.putExtra("sscId",((AnQuanSafetyJdisBean.ReturnDataBean) adapter.getData().get(pos)).sscId);
            startActivity(intent);

        }
    };
}
