/*
 * Base for the resource fragments. It owns one wait dialog, created on first use, that subclasses
 * show and dismiss around network calls. It reports page start and end to the Umeng analytics
 * agent from onResume and onPause. It also gives a shared vertical RecyclerView setup and a
 * company check that opens NullActivity when no owner company is set.
 */
package user.rallanix.com.activity.app.ziyuan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.OvershootInterpolator;

import com.umeng.analytics.MobclickAgent;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import user.rallanix.com.R;
import user.rallanix.com.activity.my.NullActivity;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.WaitProgressDialog;

/**
 * <pre>
 *     desc   : 基类
 * </pre>
 */

public class BaseFragment extends Fragment {

    protected Context mContext;
    private WaitProgressDialog wating_dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 显示进度条
     */
    public void showProgressBar() {
        // The dialog is built once and reused. It is shown only when it is not already visible and
        // the host activity is not finishing.
        if (wating_dialog == null) {
            wating_dialog = new WaitProgressDialog(getActivity(), R.style.CustomProgressDialog);
        }
        if (!wating_dialog.isShowing() && !getActivity().isFinishing()) {
            wating_dialog.show();
        }
    }

    /**
     * The page name comes from the runtime class, so each subclass is reported under its own
     * simple name, and onPause ends that same name.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 集成友盟统计时， 统计页面
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        //集成友盟统计时， 统计页面
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    /**
     * 取消进度条
     */
    public void dismissProgressBar() {
        if (wating_dialog != null && wating_dialog.isShowing()) {
            wating_dialog.dismiss();
        }
    }

    /**
     * 初始化recyclerView
     */
    public void initRecyclerView(RecyclerView recyclerView, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // With tension 0 the OvershootInterpolator reduces to the cubic ease-out (t-1)^3+1, so
        // rows slide up without passing their end position. Add, remove, move and change
        // animations then each run for 600 ms.
        recyclerView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(0f)));
        recyclerView.getItemAnimator().setAddDuration(600);
        recyclerView.getItemAnimator().setRemoveDuration(600);
        recyclerView.getItemAnimator().setMoveDuration(600);
        recyclerView.getItemAnimator().setChangeDuration(600);
    }

    /**
     * Returns true and starts NullActivity when the global owner company id is null or -1, and
     * returns false otherwise.
     */
    public boolean companyIsNull() {
        boolean mark = true;
        if (GlobalVariable.getOwnerCompanyid() == null || GlobalVariable.getOwnerCompanyid().intValue() == -1) {
            Intent intent = new Intent(getActivity(), NullActivity.class);
            startActivity(intent);
        } else {
            mark = false;

        }
        return mark;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The application context outlives the activity, so code holding it does not keep the
        // activity alive.
        mContext = activity.getApplicationContext();
    }
}
