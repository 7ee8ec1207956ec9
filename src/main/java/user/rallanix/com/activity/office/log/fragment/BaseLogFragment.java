/*
 * Shared Fragment base for the log and approval screens: it keeps the inflated root view and the
 * application context, and offers a lazily created waiting dialog. Subclasses override
 * onCreateView and call showProgressBar before a request and dismissProgressBar when it ends.
 */
package user.rallanix.com.activity.office.log.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import user.rallanix.com.R;
import user.rallanix.com.utils.WaitProgressDialog;

public class BaseLogFragment extends Fragment{

    protected View mMainView;
    protected Context mContext;

    protected int PAGE;

    @Override
    public void onAttach (Context activity) {
        super.onAttach(activity);
        // Keeps the application context rather than the activity, so it stays valid for toasts
        // after the activity goes away.
        this.mContext = activity.getApplicationContext();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Default layout, used only when a subclass does not inflate its own.
        mMainView = inflater.inflate(R.layout.fragment_one, container, false);
        return mMainView;
    }

    /**
     * Empty hook that subclasses may override; nothing here calls it.
     */
    protected void initPage() {
    }

    /*
    * 显示进度条
    * */

    private WaitProgressDialog wating_dialog;
    /**
     * Builds the dialog on first use, then shows it only if it is not already up and the activity
     * is not finishing; call it only while attached, since getActivity() is dereferenced.
     */
    public void showProgressBar() {
        if (null == wating_dialog) {
            wating_dialog = new WaitProgressDialog(getActivity(), R.style.CustomProgressDialog);
        }
        if (!wating_dialog.isShowing()) {
            if (!getActivity().isFinishing()) {
                wating_dialog.show();
            }
        }
    }

    /**
     * 隐藏进度条
     */

    public void dismissProgressBar() {
        // Does nothing if the dialog was never created or is already hidden, so calling it more
        // than once is allowed.
        if (wating_dialog != null) {
            if (wating_dialog.isShowing()) {
                wating_dialog.dismiss();
            }
        }
    }
}
