/*
 * Lists the current user's attendance appeals for one day and opens the detail of a tapped one.
 * The text in tv_date is the date every request uses: initView fills it with today, onResume
 * requests it, and the date picker rewrites it before requesting again. Coming back from the
 * detail or add screen therefore reloads the day that was last shown. Each request replaces the
 * previous RxJava subscription, and parseJson switches between the empty view and the list,
 * creating the adapter once and replacing its data afterwards.
 */
package user.rallanix.com.activity.office.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoRelativeLayout;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.activity.app.ziyuan.utils.DatePickerFragment;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.office.attendance.adapter.AppealListAdapter;
import user.rallanix.com.activity.office.attendance.bean.AppealListBean;
import user.rallanix.com.activity.office.attendance.retrofit.AttendanceRetrofit;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;

public class AppealListActivity extends BaseActivity {
    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.layout_base_title)
    AutoRelativeLayout layoutBaseTitle;
    @BindView(R.id.layout_null_view)
    AutoRelativeLayout layoutNullView;
    @BindView(R.id.recycler_view_appeal)
    RecyclerView recyclerViewAppeal;
    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * Holds the list request in flight so a newer request or onDestroy can unsubscribe it.
     */
    private Subscription subscription;
    private AppealListAdapter mAdapter;
    /**
     * Millis of the last picked date; it stays 0 until the user picks one, and the picker then
     * opens on the current time.
     */
    private long listItemDate;

    @Override
    protected int getLayoutId() {
        return R.layout.appeal_list_layout;
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProjectTitle.setText("申述");
        ivAdd.setVisibility(View.VISIBLE);
        initRecyclerView(recyclerViewAppeal, true);
        // This text is passed as the date argument on every onResume.
        tv_date.setText(FormatUtils.formatMillDay(System.currentTimeMillis()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to the screen, so an appeal added or audited
        // elsewhere appears after coming back.
        requestAppealList(tv_date.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * An error dismisses the progress bar and hides the list, so no other day's appeals stay shown.
     */
    private void requestAppealList(String date) {
        // Dropping the earlier subscription keeps a slower response for a previous date from
        // replacing the list of the newly picked one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = NetUtils.getRetrofit().create(AttendanceRetrofit.class)
                .requestAppealList(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppealListBean>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                        layoutNullView.setVisibility(View.VISIBLE);
                        recyclerViewAppeal.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(AppealListBean bean) {
                        parseJson(bean);
                    }
                });

    }

    private void parseJson(AppealListBean bean) {
        // An empty returnData shows the empty view and hides the list.
        if (bean.getReturnData().size() <= 0) {
            layoutNullView.setVisibility(View.VISIBLE);
            recyclerViewAppeal.setVisibility(View.GONE);
        } else {
            layoutNullView.setVisibility(View.GONE);
            recyclerViewAppeal.setVisibility(View.VISIBLE);
            // The adapter and its click listener are set up only once; later results just replace
            // the adapter's data.
            if (mAdapter == null) {
                mAdapter = new AppealListAdapter(this, bean.getReturnData());
                if (recyclerViewAppeal != null) {
                    recyclerViewAppeal.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
                mAdapter.setOnClickItemListener(new AppealListAdapter.OnClickItemListener() {
                    @Override
                    public void onItemClickListener(View view, int position) {
                        // Reads the adapter's current data at click time, so positions still match
                        // after setDatas has replaced the list.
                        int appealId = mAdapter.datas.get(position).getAppealId();
                        Intent intent = new Intent(AppealListActivity.this, AppealDetailActivity.class);
                        // AppealDetailActivity reads this key and skips loading when the value is
                        // 0.
                        intent.putExtra("id", appealId);
                        startActivity(intent);
                    }
                });
            } else {
                mAdapter.setDatas(bean.getReturnData());
            }
        }
    }

    @OnClick({R.id.iv_appexa_back, R.id.iv_add,R.id.tv_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
            case R.id.iv_add:
                startActivity(new Intent(this, AddAppealActivity.class));
                break;
            case R.id.tv_date:
                // Opens on the last picked date, or on now if nothing has been picked yet.
                DatePickerFragment buyDateFragment = new DatePickerFragment((listItemDate == 0) ? System.currentTimeMillis()
                        : listItemDate, false);
                buyDateFragment.show(getSupportFragmentManager(), "appeallistdate");
                buyDateFragment.setDatePickerCallback(new DatePickerCallback() {
                    @Override
                    public void onSelectedComplete(String tag, String date) {
                        // FormatUtils.formatDateField turns the picked string into the long the
                        // picker opens on next time, while the string itself is shown and sent as
                        // the request date.
                        listItemDate = FormatUtils.formatDateField(date);
                        tv_date.setText(date);
                        requestAppealList(date);
                    }
                });
                break;
        }
    }
}
