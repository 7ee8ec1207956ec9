/*
 * Gives member-detail fragments shared helpers. onCreate stores the host activity as mContext and
 * then calls initPage for the subclass. getContent turns empty text into GlobalVariable.NULL for
 * display. showProgressBar and dismissProgressBar share one wait dialog that is created on first
 * use.
 */
package user.rallanix.com.activity.app.project.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import user.rallanix.com.R;
import user.rallanix.com.utils.CashierInputFilter;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.WaitProgressDialog;

/**
 * Base of a page of a member's details: the subclass inflates mMainView and sets PAGE in initPage.
 */
public class BaseProjectMainFragment extends Fragment {
    protected View mMainView;
    protected Context mContext;
    protected int PAGE;
    /**
     * Static, so one filter array is shared by every fragment; pass it to setFilters to restrict
     * an input field through CashierInputFilter.
     */
    public static InputFilter[] number = new InputFilter[]{new CashierInputFilter()};
    private WaitProgressDialog wating_dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // initPage runs inside onCreate, before onCreateView, so an override cannot touch views
        // yet.
        initPage();
    }

    protected void initPage() {
    }

    public String getContent(String content) {
        // null and "" both give GlobalVariable.NULL; the int overload gives "0" for 0, never the
        // placeholder.
        return TextUtils.isEmpty(content) ? GlobalVariable.NULL : content;
    }

    public String getContent(int content) {
        return String.valueOf(content);
    }

    public void showProgressBar() {
        if (wating_dialog == null) {
            wating_dialog = new WaitProgressDialog(getActivity(), R.style.CustomProgressDialog);
        }
        // getActivity() is null once the fragment is detached, so this must be called only while
        // attached. It skips showing if the dialog is already visible or the activity is
        // finishing.
        if (!wating_dialog.isShowing() && !getActivity().isFinishing()) {
            wating_dialog.show();
        }
    }

    public void dismissProgressBar() {
        if (wating_dialog != null && wating_dialog.isShowing()) {
            wating_dialog.dismiss();
        }
    }
}
