/*
 * Shows a searchable list of project titles passed in through the launching intent under "list",
 * and returns the one the user taps. initData stores that list in mList and hands it to setData,
 * which fills listView2 and wires up the row clicks. searchData filters mList into a new list and
 * passes that to setData instead. Clearing the search box or tapping the search icon puts the full
 * mList back. The chosen item goes back to the caller with RESULT_OK, as a Serializable extra
 * under "bean".
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectInfoListBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class ProjectNameInforPopupWindow extends ZKBaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.person)
    ImageView mPerson;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_sea)
    ImageView mIvSea;
    @BindView(R.id.ll_search)
    AutoRelativeLayout mLlSearch;
    @BindView(R.id.listView2)
    ListView mListView2;
    @BindView(R.id.pop_layout)
    AutoLinearLayout mPopLayout;
    /**
     * Full, unfiltered list from the intent. Searches always filter this list, not the subset on
     * screen, so successive searches do not narrow each other.
     */
    private List<ProjectInfoListBean.ReturnDataBean> mList;

    @Override
    public void initView() {
        mTitle.setText("选择竞争项目");

    }

    @Override
    public void initListener() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a key-down Enter event starts a search. When the editor action comes with a
                // null event, this returns false and the action is left to default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String s = mEtSearch.getText().toString().trim();
                    LogPrint.w("------s:" + s);
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        searchData(s);
                    }
                    // Consumed whether or not the search ran, so an empty query only shows the
                    // toast.
                    return true;
                } else {
                    return false;
                }
            }
        });
        mIvSea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also fires the watcher below, which restores mList too.
                mEtSearch.setText("");
                setData(mList);
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box resets the list; typing filters nothing until Enter is
                // pressed.
                if (s.toString().length() == 0) {
                    setData(mList);
                }
            }
        });
    }

    /**
     * Does a case-sensitive substring match on projectTitle and keeps the order of mList. Example:
     * titles "A1", "B1", "A2" with query "A" give ["A1", "A2"]. A query that matches nothing
     * yields an empty list, which setData reports with the no-data toast while the previous rows
     * stay on screen.
     */
    private void searchData(String s) {
        List<ProjectInfoListBean.ReturnDataBean> strList = new ArrayList<>();

        for (ProjectInfoListBean.ReturnDataBean bean : mList) {
            if (bean.projectTitle.contains(s)) {
                strList.add(bean);
            }
        }


        setData(strList);
    }

    @Override
    public void initData() {
        mList = (List<ProjectInfoListBean.ReturnDataBean>) getIntent().getSerializableExtra("list");
        setData(mList);

    }

    /**
     * Rejects null or empty input with a toast and leaves the list view untouched. Click positions
     * index into the list passed here, so after a search the returned bean comes from the filtered
     * list, not from mList.
     */
    public void setData(final List<ProjectInfoListBean.ReturnDataBean> list) {
        if (list == null || list.size() == 0) {
            ToastUtils.showToast(mContext, getString(R.string.server_no_data));
            return;
        }
        // Titles keep the same indices as list, so adapter row i maps back to list.get(i).
        String[] strs = new String[list.size()];
        for (int i = 0; i < strs.length; i++) {
            strs[i] = list.get(i).projectTitle;
            ListView lv = (ListView) findViewById(R.id.listView2);
            ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, strs);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", (Serializable) list.get(position));
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.popuwindow_addyingxiao1;
    }

}
