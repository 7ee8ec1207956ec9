/*
 * Lists the user's notices of one read state and opens a tapped notice in
 * CompanyNoticeDetailActivity. initView binds an adapter and a click handler to the notices list.
 * initData asks selectNoticeList for readState, refills that same list on the main thread, then
 * redraws. readState is 1 here, and NoticeUnreadFragment sets it to 0 to reuse the whole flow for
 * unread notices. Because the handler reads the same list the adapter was given, a tapped position
 * maps to the notice drawn there.
 */
package user.zhuku.com.activity.office.notice.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import user.zhuku.com.activity.office.notice.CompanyNoticeDetailActivity;
import user.zhuku.com.activity.office.notice.api.CompanyNoticeApi;
import user.zhuku.com.activity.office.notice.bean.NoticeListBean;
import user.zhuku.com.retrofit.NetUtils;
import user.zhuku.com.utils.GlobalVariable;
import user.zhuku.com.utils.ToastUtils;

/**
 * The notices the user has read; a tap opens the notice.
 */
public class NoticeReadFragment extends ZKBaseFragment {
    /**
     * Protected so that a subclass can set it in an instance initializer. That initializer runs
     * during construction, before initData reads the value.
     */
    protected int readState = 1;
    /**
     * Given to the adapter and read by the click handler. onNext refills it in place rather than
     * replacing it, so both keep seeing the same object.
     */
    private final List<NoticeListBean.ReturnDataBean> notices = new ArrayList<>();
    private DefaultBaseAdapter<NoticeListBean.ReturnDataBean> adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_notice_list;
    }

    @Override
    public void initView(View view) {
        ListView listView = (ListView) view.findViewById(R.id.lv_notice);
        adapter = new DefaultBaseAdapter<NoticeListBean.ReturnDataBean>(notices) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, R.layout.item_notice, position);
                ((TextView) holder.getView(R.id.tv_title)).setText(getContent(datas.get(position).title));
                ((TextView) holder.getView(R.id.tv_time)).setText(getContent(datas.get(position).addDateTime));
                return holder.getConvertView();
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CompanyNoticeDetailActivity.class);
                // Passes the ids of the notice and of the user's reading record of it; the detail
                // screen needs both to find the notice.
                intent.putExtra("announcementId", notices.get(position).announcementId);
                intent.putExtra("readId", notices.get(position).readId);
                intent.putExtra("refresh", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // The request runs on an io thread and the reply is delivered on the main thread, where
        // the list and the adapter may be touched.
        NetUtils.getRetrofit().create(CompanyNoticeApi.class)
                .selectNoticeList(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), readState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure the list is left as it was, and only a server-error toast
                        // shows.
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    }

                    @Override
                    public void onNext(NoticeListBean bean) {
                        // Clearing first makes a reload replace the rows instead of appending to
                        // them. A null returnData leaves the list empty.
                        notices.clear();
                        if (bean.returnData != null) {
                            notices.addAll(bean.returnData);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
