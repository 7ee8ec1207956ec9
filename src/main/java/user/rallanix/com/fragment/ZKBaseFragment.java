/*
 * A base for fragments that builds each view through four abstract hooks in a fixed order and
 * gives subclasses one shared waiting dialog. The dialog is created on first use and reused, and
 * showing or hiding it is skipped when that would do nothing.
 */
package user.rallanix.com.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import user.rallanix.com.R;
import user.rallanix.com.utils.WaitProgressDialog;

/**
 * Base fragment. onCreateView inflates getLayoutResID, then calls initView, initListener and
 * initData.
 */
public abstract class ZKBaseFragment extends Fragment {
    protected Context mContext;
    private WaitProgressDialog wating_dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set only here, so mContext is null until the fragment is attached.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResID(), container, false);
        initView(view);
        initListener();
        initData();
        return view;
    }

    public abstract int getLayoutResID();

    public abstract void initView(View view);

    public abstract void initListener();

    public abstract void initData();

    public void showProgressBar() {
        if (wating_dialog == null) {
            // Created once per fragment with the CustomProgressDialog style, then reused by later
            // calls.
            wating_dialog = new WaitProgressDialog(getActivity(), R.style.CustomProgressDialog);
        }
        // Not shown twice, and not shown over an activity that is finishing.
        if (!wating_dialog.isShowing() && !getActivity().isFinishing()) {
            wating_dialog.show();
        }
    }

    public void dismissProgressBar() {
        // Safe to call when the dialog was never created or is already hidden; both cases do
        // nothing.
        if (wating_dialog != null && wating_dialog.isShowing()) {
            wating_dialog.dismiss();
        }
    }
}
