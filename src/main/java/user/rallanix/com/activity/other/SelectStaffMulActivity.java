/*
 * Shows a multi-select list of staff and returns the picks to the calling activity. initData
 * fetches the full roster through UserApi, and parseJson flattens each department's staff into
 * SelectStaffBean rows for mLv. Pressing Enter in the search box fetches a filtered roster that
 * parseJsonSea puts into mSeaLv, which takes mLv's place on screen until the search text is
 * cleared. A tap in either list flips the bean's isSelect flag and adds it to or removes it from
 * mArrayList. That shared selection decides the selection icon in both lists, and the title-bar
 * action returns it with result code 111 once it holds at least one entry.
 */
package user.rallanix.com.activity.other;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.other.bean.SelectStaffBean;
import user.rallanix.com.activity.other.bean.SelectStaffMulBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class SelectStaffMulActivity extends ZKBaseActivity {

    @BindView(R.id.iv_appexa_back)
    ImageView mIvAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView mTvProjectTitle;
    @BindView(R.id.add)
    ImageView mAdd;
    @BindView(R.id.tv_project_title_left)
    TextView mTvProjectTitleLeft;
    @BindView(R.id.xiaorili)
    ImageView mXiaorili;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_search)
    AutoRelativeLayout mLlSearch;
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.sea_lv)
    ListView mSeaLv;
    @BindView(R.id.iv_sea)
    ImageView mIvSea;
    @BindView(R.id.activity_select_staff_mul)
    AutoLinearLayout mActivitySelectStaffMul;
    /**
     * Adapter for the full roster; it stays null until a roster response with data arrives.
     */
    private MyAdapter mMAdapter;
    /**
     * Rows of the full roster; parseJson clears and refills this list on each response that has
     * data.
     */
    private List<SelectStaffBean> mSelectStaffBeens;
    /**
     * The picks returned to the caller. It is typed ArrayList because putParcelableArrayListExtra
     * accepts only an ArrayList of Parcelable items.
     */
    public ArrayList<SelectStaffBean> mArrayList = new ArrayList<>();
    /**
     * Holds only the latest request, because a search overwrites the initial load's subscription.
     * onDestroy therefore unsubscribes only the most recent one.
     */
    private Subscription subscription;

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
    }

    /**
     * Hides the keyboard 300 ms later on the Timer's own thread. The task cancels the timer first,
     * so the timer runs just this one time.
     */
    public void hideKeyboard() {
        // hide the soft keyboard after a short delay
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden only while an input method is active, using the search
                // box's window token.
                if (m.isActive() == true) {
                    m.hideSoftInputFromWindow(mEtSearch.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                }
            }

        }, 300);
    }

    @Override
    public void initView() {
        // The left title-bar text acts as the confirm button. The title comes from the "title"
        // extra, or a default prompt when the extra is missing or empty.
        mTvProjectTitleLeft.setVisibility(View.VISIBLE);
        mTvProjectTitleLeft.setText("确定");
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                mTvProjectTitle.setText(title);
            } else {
                mTvProjectTitle.setText("请选择");
            }
        } else {
            mTvProjectTitle.setText("请选择");
        }
        // Both parse methods call clear() on these lists, so they must exist before any network
        // response arrives.
        mSelectStaffBeens = new ArrayList<>();
        mSelectStaffSeaBeens = new ArrayList<>();
    }

    @Override
    public void initListener() {
        mSeaLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the search adapter's current rows.
                SelectStaffBean staffBean = (SelectStaffBean) mSeaAdapter.datas.get(position);
                // A bean not yet selected is added, and the contains check stops duplicates. A
                // selected bean is removed instead. Both checks rely on SelectStaffBean's equals.
                if (!staffBean.isSelect) {
                    //添加对象
                    if (!mArrayList.contains(staffBean)) {
                        mArrayList.add(staffBean);
                    }
                } else {
                    if (mArrayList.contains(staffBean)) {
                        mArrayList.remove(staffBean);
                    }
                }
                // The flag is flipped after the list is updated, so the branch above sees the
                // state from before the tap.
                staffBean.isSelect = !staffBean.isSelect;
                mSeaAdapter.notifyDataSetChanged();
            }
        });
        // Same toggle as for the search list, applied to the full roster's rows.
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectStaffBean staffBean = (SelectStaffBean) mMAdapter.datas.get(position);
                if (!staffBean.isSelect) {
                    //添加对象
                    if (!mArrayList.contains(staffBean)) {
                        mArrayList.add(staffBean);
                    }
                } else {
                    if (mArrayList.contains(staffBean)) {
                        mArrayList.remove(staffBean);
                    }
                }
                staffBean.isSelect = !staffBean.isSelect;
                mMAdapter.notifyDataSetChanged();
            }
        });
        mTvProjectTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, the user gets a toast and the screen stays open.
                // Otherwise the selection is returned under "mul_select_list" and the activity
                // finishes.
                if (mArrayList.size() <= 0) {
                    ToastUtils.showToast(mContext, "请最少选择一位");
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("mul_select_list", mArrayList);
                    setResult(111, intent);
                    LogPrint.w("mArrayList:" + mArrayList.toString());
                    finish();
                }
            }
        });
        mIvAppexaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
                // Deleting the last character of the query brings the full list back without
                // pressing Enter.
                if (TextUtils.isEmpty(s.toString())) {
                    hideSeaListView();
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only key events are handled, so an editor action that arrives with a null event
                // returns false.
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        String mStr = mEtSearch.getText().toString();
                        // Enter-down counts as handled even when the query is empty, so the key is
                        // consumed and only a toast appears.
                        handled = true;
                        LogPrint.w("------s:" + mStr);
                        if (TextUtils.isEmpty(mStr)) {
                            ToastUtils.showToast(SelectStaffMulActivity.this, "搜索内容不能为空");
                        } else {
                            searchData(mStr);
                        }
                    }

                }
                return handled;
            }
        });

        mIvSea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the TextWatcher, which calls hideSeaListView too.
                mEtSearch.setText("");
                hideSeaListView();
            }
        });
    }

    /**
     * Caches one row's child views in the row's tag, so a recycled convertView skips the
     * findViewById lookups.
     */
    public class ViewHolder {
        public TextView staffName, orgName, topDepName;
        public ImageView avator, isSelect;
    }

    /**
     * Adapter for search results; it stays null until a search returns data.
     */
    private MyAdapter mSeaAdapter;
    private List<SelectStaffBean> mSelectStaffSeaBeens;

    /**
     * Does nothing when there is no network. The request runs on the io scheduler, and results are
     * delivered on the main thread to parseJsonSea.
     */
    public void searchData(String key) {
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            subscription = NetUtils.getRetrofit().create(UserApi.class).selectChooseSea(GlobalVariable.getAccessToken(), key)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SelectStaffMulBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            LogPrint.w("--------111");
                        }

                        @Override
                        public void onNext(SelectStaffMulBean bean) {
                            parseJsonSea(bean);
                        }
                    });
        }
    }

    /**
     * Builds one row per staff entry and copies the group's deptName, orgId and orgName into the
     * row's top fields. For example, groups A with 2 staff and B with 1 staff give 3 rows, the
     * first two with A's deptName as topDepName. A response with no data keeps the previous rows
     * and shows an error instead.
     */
    public void parseJsonSea(SelectStaffMulBean bean) {
        if (bean != null && bean.returnData != null && bean.returnData.size() > 0) {
            LogPrint.w(bean.toString());
            mSelectStaffSeaBeens.clear();
            for (SelectStaffMulBean.ReturnDataBean returnDataBean : bean.returnData) {
                if (returnDataBean != null) {
                    List<SelectStaffMulBean.ReturnDataBean.StaffListBean> list = returnDataBean.staffList;
                    if (list != null && list.size() > 0) {
                        for (SelectStaffMulBean.ReturnDataBean.StaffListBean staffListBean : list) {
                            if (staffListBean != null) {
                                SelectStaffBean staffBean = new SelectStaffBean();
                                staffBean.staffName = staffListBean.staffName;
                                staffBean.staffId = staffListBean.staffId;
                                staffBean.depName = staffListBean.deptName;
                                staffBean.staffIcon = staffListBean.staffIcon;
                                staffBean.orgName = staffListBean.orgName;
                                staffBean.orgId = staffListBean.orgId;
                                staffBean.topDepName = returnDataBean.deptName;
                                staffBean.topOrgId = returnDataBean.orgId;
                                staffBean.topOrgName = returnDataBean.orgName;
                                mSelectStaffSeaBeens.add(staffBean);
                            }
                        }
                    }
                    // This runs once per non-null group. After the last group, the adapter holds
                    // every row collected so far, and the search list is shown.
                    mSeaAdapter = new MyAdapter(mSelectStaffSeaBeens);
                    mSeaLv.setAdapter(mSeaAdapter);
                    showSeaListView();
                    hideKeyboard();
                }
            }
        } else {
            LogPrint.w("--------333");
            ToastUtils.showError(mContext, bean);
        }
    }

    /**
     * Checks for null so the method tolerates views that are not bound. Refreshing mMAdapter makes
     * picks made in the search list show up in the full list.
     */
    public void hideSeaListView() {
        LogPrint.w("hideListView");
        if (mSeaLv != null) {
            mSeaLv.setVisibility(View.GONE);
        }
        if (mLv != null) {
            mLv.setVisibility(View.VISIBLE);
        }
        if (mMAdapter != null) {
            mMAdapter.notifyDataSetChanged();
        }
    }

    public void showSeaListView() {
        if (mSeaLv != null) {
            mSeaLv.setVisibility(View.VISIBLE);
        }
        if (mLv != null) {
            mLv.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the full roster when the network is available. It follows the same flow as searchData,
     * but parseJson fills mLv.
     */
    @Override
    public void initData() {
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            subscription = NetUtils.getRetrofit().create(UserApi.class).selectChoose(GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SelectStaffMulBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            LogPrint.w("--------111");
                        }

                        @Override
                        public void onNext(SelectStaffMulBean bean) {
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * Same flattening as parseJsonSea, but it fills mSelectStaffBeens and leaves the visibility of
     * the two lists as it is.
     */
    private void parseJson(SelectStaffMulBean bean) {
        if (bean != null && bean.returnData != null && bean.returnData.size() > 0) {
            LogPrint.w(bean.toString());
            mSelectStaffBeens.clear();
            for (SelectStaffMulBean.ReturnDataBean returnDataBean : bean.returnData) {
                if (returnDataBean != null) {
                    List<SelectStaffMulBean.ReturnDataBean.StaffListBean> list = returnDataBean.staffList;
                    if (list != null && list.size() > 0) {
                        for (SelectStaffMulBean.ReturnDataBean.StaffListBean staffListBean : list) {
                            if (staffListBean != null) {
                                SelectStaffBean staffBean = new SelectStaffBean();
                                staffBean.staffName = staffListBean.staffName;
                                staffBean.staffId = staffListBean.staffId;
                                staffBean.depName = staffListBean.deptName;
                                staffBean.staffIcon = staffListBean.staffIcon;
                                staffBean.orgName = staffListBean.orgName;
                                staffBean.orgId = staffListBean.orgId;
                                staffBean.topDepName = returnDataBean.deptName;
                                staffBean.topOrgId = returnDataBean.orgId;
                                staffBean.topOrgName = returnDataBean.orgName;
                                mSelectStaffBeens.add(staffBean);
                            }
                        }
                    }
                    // Rebuilt for each non-null group, so after the loop the adapter reflects
                    // every collected row.
                    mMAdapter = new MyAdapter(mSelectStaffBeens);
                    mLv.setAdapter(mMAdapter);
                    hideKeyboard();
                }
            }
        } else {
            LogPrint.w("--------222");
            ToastUtils.showError(mContext, bean);
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_select_staff_mul;
    }

    /**
     * Row adapter shared by both lists. datas is the list of rows handed to DefaultBaseAdapter.
     */
    public class MyAdapter extends DefaultBaseAdapter {

        public MyAdapter(List datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                // A new row is inflated only when there is no recycled view to reuse.
                convertView = View.inflate(mContext, R.layout.item_select_staff_mul, null);
                vh.staffName = (TextView) convertView.findViewById(R.id.name);
                vh.orgName = (TextView) convertView.findViewById(R.id.deptName);
                vh.avator = (ImageView) convertView.findViewById(R.id.iv);
                vh.isSelect = (ImageView) convertView.findViewById(R.id.iv_right);
                vh.topDepName = (TextView) convertView.findViewById(R.id.show_letter);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            SelectStaffBean staffBean = (SelectStaffBean) datas.get(position);
            vh.staffName.setText(staffBean.staffName);
            vh.orgName.setText(staffBean.orgName);
            vh.topDepName.setText(staffBean.topDepName);
            Glide.with(mContext).load(staffBean.staffIcon).centerCrop().transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(vh.avator);
            // This visibility is overridden below by the mArrayList membership check, so the
            // selection set alone decides the icon.
            if (staffBean.isSelect) {
                vh.isSelect.setVisibility(View.VISIBLE);
            } else {
                vh.isSelect.setVisibility(View.INVISIBLE);
            }
            // The department header shows only on the first row of its department. For example,
            // rows [A, A, B] show it at positions 0 and 2. Each call scans datas from the start.
            int staff = getFirstStaff(staffBean.topDepName);
            if (staff == position) {
                vh.topDepName.setVisibility(View.VISIBLE);
            } else {
                vh.topDepName.setVisibility(View.GONE);
            }
            if (mArrayList.contains(staffBean)) {
                vh.isSelect.setVisibility(View.VISIBLE);
            } else {
                vh.isSelect.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        /**
         * Returns the first index whose topDepName equals depName (two missing names are equal), or
         * -1 if none does.
         */
        private int getFirstStaff(String depName) {
            for (int i = 0; i < datas.size(); i++) {
                SelectStaffBean staffBean = (SelectStaffBean) datas.get(i);
                if (TextUtils.equals(staffBean.topDepName, depName)) {
                    return i;
                }
            }
            return -1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending response from reaching the parse methods after the activity is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
