/*
 * Base for support-library fragments. The content view is inflated from getContentLayout and bound
 * with ButterKnife, and initView runs before the view is returned. onCreate caches the host
 * activity and the application instance for subclasses. Page tracking is opened in onResume and
 * closed in onPause, and a lazily created wait dialog can be shown and dismissed.
 */
package user.rallanix.com.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import user.rallanix.com.utils.WaitProgressDialog;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Activity mActivity;
    protected MyApplication mApplication;
    protected Unbinder unbinder;
    private WaitProgressDialog wating_dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mFragmentView = inflater.inflate(getContentLayout(), container, false);
        // The Unbinder is kept so onDestroy can release the bound views. initView runs after
        // binding, so the bound fields are already set.
        unbinder = ButterKnife.bind(this, mFragmentView);
        initView();
        return mFragmentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set once in onCreate, before onCreateView, so subclasses can use mActivity and
        // mApplication from initView onward.
        mActivity = getActivity();
        mApplication = MyApplication.getInstance();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are released in onDestroy, not onDestroyView, and this relies on onCreateView
        // having run. Otherwise unbinder is null and this call throws.
        this.unbinder.unbind();
    }

    protected abstract int getContentLayout();

    protected abstract void initView();

    @Override
    public void onResume() {
        super.onResume();
        // 统计页面
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    public void showProgressBar() {
        if (wating_dialog == null) {
            wating_dialog = new WaitProgressDialog(getActivity(), R.style.CustomProgressDialog);
        }
        // getActivity returns null once the fragment is detached, so this must only be called
        // while it is attached.
        if (!wating_dialog.isShowing() && !getActivity().isFinishing()){
            wating_dialog.show();
        }
    }

    public void dismissProgressBar() {
        if (wating_dialog != null && wating_dialog.isShowing()) {
            wating_dialog.dismiss();
        }
    }

}
