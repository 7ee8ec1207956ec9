/*
 * Shows certificate usage statistics in two tabs, each backed by its own fragment, with one search
 * box above them. Search input goes to whichever tab mCurrentTab names: Enter with text calls that
 * fragment's searchData, while clearing the box, resuming the screen or scrolling the pager calls
 * its hideListView. The two fragment fields are taken lazily from myAdapter the first time they
 * are needed and then reused. The soft keyboard is dismissed on a short delay each time the
 * activity resumes.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.app.tongjifenxi.fragment.FragmentZhengJian;
import user.rallanix.com.activity.app.tongjifenxi.fragment.FragmentZhengZhao;
import user.rallanix.com.bean.TabInfo;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 证书使用统计
 */

public class ActivityCertificateUse extends IndicatorFragmentActivity {

    /**
     * Tab positions; they serve as the TabInfo ids in supplyTabs and as the values compared
     * against mCurrentTab. Every branch below treats any tab other than FRAGMENT_ONE as
     * FRAGMENT_TWO.
     */
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = 1;
    private EditText mEtSearch;
    /**
     * Cached fragment instances, fetched from myAdapter by position on first use; a null field
     * only means it has not been looked up yet.
     */
    private FragmentZhengJian mFragmentZhengJian;
    private FragmentZhengZhao mFragmentZhengZhao;

    @Override
    protected void onResume() {
        super.onResume();
        LogPrint.w("--onResume");
        hideKeyboard();
        if (mCurrentTab == FRAGMENT_ONE) {
            if (mFragmentZhengJian == null) {
                mFragmentZhengJian = (FragmentZhengJian) myAdapter.getItem(FRAGMENT_ONE);
            }
            mFragmentZhengJian.hideListView();
        } else {
            if (mFragmentZhengZhao == null) {
                mFragmentZhengZhao = (FragmentZhengZhao) myAdapter.getItem(FRAGMENT_TWO);
            }
            mFragmentZhengZhao.hideListView();
        }
    }

    /**
     * Hides the soft keyboard 300 ms later on a Timer thread rather than at once. The task cancels
     * its own Timer first, so the timer does not run again after this single task. Hiding is
     * skipped when no input method is active, and it uses the search box's window token, so
     * mEtSearch must already be set by initView.
     */
    public void hideKeyboard() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (m.isActive()) {
                    m.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0); //强制隐藏键盘
                }
            }
        }, 300);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Sets up the title bar and the search box; hideKeyboard depends on the mEtSearch assigned
     * here.
     */
    private void initView() {
        ((TextView) findViewById(R.id.tv_project_title)).setText("证书使用统计");
        ((TextView) findViewById(R.id.tv_project_title_left)).setVisibility(View.GONE);
        // The search icon is made invisible, keeping its layout space, while the ll_search row is
        // shown instead.
        ImageView sousuo = (ImageView) findViewById(R.id.search);
        sousuo.setVisibility(View.INVISIBLE);
        sousuo.setImageResource(R.mipmap.sousuo);

        findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box does anything here: it hides the current tab's list view.
                // Non-empty text waits for Enter.
                if (TextUtils.isEmpty(s.toString())) {
                    if (mCurrentTab == FRAGMENT_ONE) {
                        if (mFragmentZhengJian == null) {
                            mFragmentZhengJian = (FragmentZhengJian) myAdapter.getItem(FRAGMENT_ONE);
                        }
                        mFragmentZhengJian.hideListView();
                    } else {
                        if (mFragmentZhengZhao == null) {
                            mFragmentZhengZhao = (FragmentZhengZhao) myAdapter.getItem(FRAGMENT_TWO);
                        }
                        mFragmentZhengZhao.hideListView();
                    }
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an Enter key-down that arrives with a non-null KeyEvent starts a search;
                // editor actions delivered without an event fall through and return false, so
                // default handling runs.
                if (event != null) {
                    if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        String mStr = mEtSearch.getText().toString();
                        LogPrint.w("------s:" + mStr);
                        // An empty query shows a toast and runs no search, but the key is still
                        // consumed by returning true.
                        if (TextUtils.isEmpty(mStr)) {
                            ToastUtils.showToast(ActivityCertificateUse.this, "搜索内容不能为空");
                        } else {
                            if (mCurrentTab == FRAGMENT_ONE) {
                                if (mFragmentZhengJian == null) {
                                    mFragmentZhengJian = (FragmentZhengJian) myAdapter.getItem(FRAGMENT_ONE);
                                }
                                mFragmentZhengJian.searchData(mStr);
                            } else {
                                if (mFragmentZhengZhao == null) {
                                    mFragmentZhengZhao = (FragmentZhengZhao) myAdapter.getItem(FRAGMENT_TWO);
                                }
                                mFragmentZhengZhao.searchData(mStr);
                            }

                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Every scroll callback from the pager hides the current tab's list view, after the base class
     * has handled the scroll.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (mCurrentTab == FRAGMENT_ONE) {
            if (mFragmentZhengJian == null) {
                mFragmentZhengJian = (FragmentZhengJian) myAdapter.getItem(FRAGMENT_ONE);
            }
            mFragmentZhengJian.hideListView();
        } else {
            if (mFragmentZhengZhao == null) {
                mFragmentZhengZhao = (FragmentZhengZhao) myAdapter.getItem(FRAGMENT_TWO);
            }
            mFragmentZhengZhao.hideListView();
        }
    }

    /**
     * Tabs are added in the same order as their position constants; the returned value is the
     * first tab's index.
     */
    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        tabs.add(new TabInfo(FRAGMENT_ONE, "证件", FragmentZhengJian.class));
        tabs.add(new TabInfo(FRAGMENT_TWO, "证照", FragmentZhengZhao.class));
        return FRAGMENT_ONE;
    }
}
