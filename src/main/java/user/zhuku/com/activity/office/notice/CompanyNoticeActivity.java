package user.zhuku.com.activity.office.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.zhuku.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.zhuku.com.activity.office.notice.api.CompanyNoticeApi;
import user.zhuku.com.activity.office.notice.fragment.NoticeReadFragment;
import user.zhuku.com.activity.office.notice.fragment.NoticeUnreadFragment;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.TabInfo;
import user.zhuku.com.retrofit.NetUtils;
import user.zhuku.com.utils.GlobalVariable;
import user.zhuku.com.utils.LogPrint;
import user.zhuku.com.utils.ToastUtils;

/**
 * Two-tab notice list. The left title button checks with the server before it opens the compose
 * screen.
 */
public class CompanyNoticeActivity extends IndicatorFragmentActivity{
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = 1;

    public NoticeUnreadFragment mUnreadFragment;
    public NoticeReadFragment mReadFragment;

    /**
     * Set in initView and cleared in onDestroy. CompanyNoticeDetailActivity uses it to reload both
     * tabs.
     */
    public static CompanyNoticeActivity mInstance;
    private Subscription subscription;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mInstance = this;
        ((TextView) findViewById(R.id.tv_project_title)).setText("公告");
        TextView tv_project_title_left = (TextView) findViewById(R.id.tv_project_title_left);
        tv_project_title_left.setVisibility(View.VISIBLE);
        tv_project_title_left.setText("发公告");
        ((ImageView) findViewById(R.id.search)).setVisibility(View.GONE);
        tv_project_title_left.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                requestData();
            }
        });
    }


    /**
     * Tab order fixes the adapter positions: 0 is the unread list and 1 is the read list.
     * refresh() depends on these indexes.
     */
    @Override protected int supplyTabs(List<TabInfo> tabs) {
        tabs.add(new TabInfo(0, "未读", NoticeUnreadFragment.class));
        tabs.add(new TabInfo(1, "已读", NoticeReadFragment.class));
        return 0;
    }


    /**
     * Looks up each fragment by adapter position on first use and caches it. Then it reloads both
     * lists.
     */
    public void refresh() {
        if (mReadFragment == null) {
            mReadFragment = (NoticeReadFragment) myAdapter.getItem(1);
        }
        if (mUnreadFragment == null) {
            mUnreadFragment = (NoticeUnreadFragment) myAdapter.getItem(0);
        }
        mReadFragment.initData();
        mUnreadFragment.initData();
    }

    /**
     * With no network this does nothing and shows no message. The progress bar closes in
     * onCompleted or in onError.
     */
    public void requestData() {
        if (NetUtils.isNet(this)) {
            showProgressBar();
            subscription = NetUtils.getRetrofit()
                    .create(CompanyNoticeApi.class)
                    .selectUserNotice(GlobalVariable.getAccessToken(), GlobalVariable.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override public void onCompleted() {
                            LogPrint.w("----onCompleted");
                            dismissProgressBar();
                        }

                        @Override public void onError(Throwable e) {
                            LogPrint.w("----onError");
                            dismissProgressBar();
                            ToastUtils.showToast(CompanyNoticeActivity.this,getString(R.string.server_error));
                        }

                        @Override public void onNext(BaseBean bean) {
                            LogPrint.w(bean.toString());
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * Only a non-null response with status "0000" opens the compose screen. A null bean or any
     * other status goes to showError.
     */
    private void parseJson(BaseBean bean) {
        if (bean == null || !"0000".equals(bean.statusCode)) {
            ToastUtils.showError(this,bean);
            return;
        }
        //用户有发公告权限
        Intent intent = new Intent(this, NewCompanyNoticeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops a pending response from reaching parseJson and starting an activity
        // after this one is destroyed.
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
