/*
 * Shows the organisation structure as two tabs, staff and department, under a shared search box.
 * The tab host and its adapter come from IndicatorFragmentActivity; each fragment is fetched from
 * myAdapter once, when first needed, and cached in a field. mCurrentTab decides which fragment
 * gets each action. Pressing enter with text calls that fragment's searchData. Clearing the box,
 * resuming the screen or scrolling the pager calls that fragment's hideListView instead.
 */
package user.rallanix.com.activity.other;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.bean.TabInfo;
import user.zhuku.com.fragment.OSDepartmentFragment;
import user.rallanix.com.fragment.OSStaffFragment;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 组织架构
 */
public class OSFragmentActivity extends IndicatorFragmentActivity {

    /**
     * Tab indexes; they match the order in which supplyTabs adds the tabs, so they are also the
     * positions passed to myAdapter.getItem.
     */
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = 1;

    private EditText mEtSearch;
    private OSStaffFragment mStaffFragment;
    private OSDepartmentFragment mDepartmentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the window first opens, before the search box can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogPrint.w("--onResume");
        //重走onResume时让SoftKeyBoard隐藏
        hideKeyboard();
        // The fragment is fetched from the adapter only on first use, so the cast must match the
        // class registered for that index in supplyTabs.
        if (mCurrentTab == FRAGMENT_ONE) {
            if (mStaffFragment == null) {
                mStaffFragment = ((OSStaffFragment) myAdapter.getItem(FRAGMENT_ONE));
            }
            mStaffFragment.hideListView();
        } else {
            if (mDepartmentFragment == null) {
                mDepartmentFragment = ((OSDepartmentFragment) myAdapter.getItem(FRAGMENT_TWO));
            }
            mDepartmentFragment.hideListView();
        }
    }

    public void hideKeyboard() {
        // The keyboard is hidden after a 300 ms delay rather than at once; run cancels the timer
        // so its thread ends after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The request to hide is sent only when the input method manager reports active.
                if (m.isActive()){
                    m.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
                }
            }
        }, 300);
    }

    private void initView() {

        TextView tvTitle = ((TextView) findViewById(R.id.tv_project_title));
        tvTitle.setText("组织架构");
        ((TextView) findViewById(R.id.tv_project_title_left)).setVisibility(View.GONE);
        findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        mEtSearch = ((EditText) findViewById(R.id.et_search));
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box is handled: the current tab's list is hidden; typing text does
                // not search until enter is pressed.
                if (TextUtils.isEmpty(s.toString())) {
                    if (mCurrentTab == FRAGMENT_ONE) {
                        if (mStaffFragment == null) {
                            mStaffFragment = ((OSStaffFragment) myAdapter.getItem(FRAGMENT_ONE));
                        }
                        mStaffFragment.hideListView();
                    } else {
                        if (mDepartmentFragment == null) {
                            mDepartmentFragment = ((OSDepartmentFragment) myAdapter.getItem(FRAGMENT_TWO));
                        }
                        mDepartmentFragment.hideListView();
                    }
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an enter key-down event triggers a search; when the action arrives with no
                // key event, the method returns false and the system handles it.
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        String mStr = mEtSearch.getText().toString();
                        LogPrint.w("------s:" + mStr);
                        if (TextUtils.isEmpty(mStr)) {
                            ToastUtils.showToast(OSFragmentActivity.this, "搜索内容不能为空");
                        } else {
                            if (mCurrentTab == FRAGMENT_ONE) {
                                if (mStaffFragment == null) {
                                    mStaffFragment = ((OSStaffFragment) myAdapter.getItem(FRAGMENT_ONE));
                                }
                                mStaffFragment.searchData(mStr);
                            } else {
                                if (mDepartmentFragment == null) {
                                    mDepartmentFragment = ((OSDepartmentFragment) myAdapter.getItem(FRAGMENT_TWO));
                                }
                                mDepartmentFragment.searchData(mStr);
                            }
                        }
                        // The enter press is consumed even when the box is empty and only the
                        // warning toast is shown.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        tabs.add(new TabInfo(FRAGMENT_ONE, "按员工", OSStaffFragment.class));
        tabs.add(new TabInfo(FRAGMENT_TWO, "按部门", OSDepartmentFragment.class));
        // Returns FRAGMENT_ONE, the index of the staff tab added first.
        return FRAGMENT_ONE;
    }

    /**
     * Returns true when the search text is empty or only whitespace, so "  " counts as empty.
     */
    public boolean isSeaNull() {
        String trim = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            return true;
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Any pager scroll hides the list in whichever tab mCurrentTab names at that moment, so a
        // search result list does not stay open across a tab swipe.
        if (mCurrentTab == FRAGMENT_ONE) {
            if (mStaffFragment == null) {
                mStaffFragment = ((OSStaffFragment) myAdapter.getItem(FRAGMENT_ONE));
            }
            mStaffFragment.hideListView();
        } else {
            if (mDepartmentFragment == null) {
                mDepartmentFragment = ((OSDepartmentFragment) myAdapter.getItem(FRAGMENT_TWO));
            }
            mDepartmentFragment.hideListView();
        }
    }
}
