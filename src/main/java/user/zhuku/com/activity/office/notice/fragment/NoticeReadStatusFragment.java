/*
 * Lists the people who have, or have not, read one notice, and writes their count into the
 * matching tab of CompanyNoticeReadStatusActivity. initData takes the notice id from that activity
 * and asks selectNoticeReadList for readState. On the main thread it then refills the people list,
 * redraws and renames the tab. readState 1 fills the read tab; NoticeUnreadStatusFragment sets 0
 * for the unread one.
 */
package user.zhuku.com.activity.office.notice.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.zhuku.com.R;
import user.zhuku.com.activity.office.notice.CompanyNoticeReadStatusActivity;
import user.zhuku.com.activity.office.notice.api.CompanyNoticeApi;
import user.zhuku.com.activity.office.notice.bean.NoticeListBean;
import user.zhuku.com.retrofit.NetUtils;
import user.zhuku.com.utils.GlobalVariable;
import user.zhuku.com.utils.ToastUtils;

/**
 * The people who have read the notice shown by CompanyNoticeReadStatusActivity; their number goes
 * into the tab's name.
 */
public class NoticeReadStatusFragment extends ZKBaseFragment {
    /**
     * A subclass sets this in its instance initializer. initData reads it to choose both the
     * request and which tab gets renamed.
     */
    protected int readState = 1;
    private final List<NoticeListBean.ReturnDataBean> people = new ArrayList<>();
    private DefaultBaseAdapter<NoticeListBean.ReturnDataBean> adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_notice_list;
    }

    @Override
    public void initView(View view) {
        adapter = new DefaultBaseAdapter<NoticeListBean.ReturnDataBean>(people) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, R.layout.item_notice, position);
                ((TextView) holder.getView(R.id.tv_title)).setText(getContent(datas.get(position).userName));
                ((TextView) holder.getView(R.id.tv_time)).setText(getContent(datas.get(position).addDateTime));
                return holder.getConvertView();
            }
        };
        ((ListView) view.findViewById(R.id.lv_notice)).setAdapter(adapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // The cast means the fragment must be hosted by CompanyNoticeReadStatusActivity; any other
        // host throws ClassCastException here. The reference is final so that the callback can
        // rename the tab with it.
        final CompanyNoticeReadStatusActivity activity = (CompanyNoticeReadStatusActivity) getActivity();
        NetUtils.getRetrofit().create(CompanyNoticeApi.class)
                .selectNoticeReadList(GlobalVariable.getAccessToken(), activity.mAnnouncementId, readState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows only a toast; the rows and the tab name stay as they
                        // were.
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    }

                    @Override
                    public void onNext(NoticeListBean bean) {
                        // Clearing first makes a reload replace the rows. With a null returnData
                        // the list is empty and the count shown is 0.
                        people.clear();
                        if (bean.returnData != null) {
                            people.addAll(bean.returnData);
                        }
                        adapter.notifyDataSetChanged();
                        // Each branch names one tab and passes null in the other tab's place. For
                        // example, three readers give the text 已读(3).
                        if (readState == 1) {
                            activity.setTabName(null, "已读(" + people.size() + ")");
                        } else {
                            activity.setTabName("未读(" + people.size() + ")", null);
                        }
                    }
                });
    }
}
