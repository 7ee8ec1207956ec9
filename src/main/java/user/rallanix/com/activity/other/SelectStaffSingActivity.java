/*
 * Lets the user pick one staff member, either by drilling down through an organization tree or by
 * searching by name, and hands the pick back to the caller through setResult with code 112. While
 * browsing, mRogId names the current organization node: getData fetches that node's
 * sub-departments and staff, and parseJson rebuilds the list with departments first and staff
 * after. parseJson also updates the horizontal breadcrumb in mRv, adding a level on drill-down or
 * cutting back to a tapped crumb. Pressing Enter in the search box runs searchData, and
 * parseJsonSea sorts the hits by pinyin initial and swaps the browse views for the search list.
 * Clearing the box swaps the browse views back.
 */
package user.rallanix.com.activity.other;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.other.adater.OSDepartmentAdapter;
import user.rallanix.com.activity.other.adater.SelectStaffSingAdapter;
import user.rallanix.com.activity.other.bean.OSDepartAdapterBean;
import user.rallanix.com.activity.other.bean.OSDepartBean;
import user.rallanix.com.activity.other.bean.OSDepartmentBean;
import user.rallanix.com.activity.other.bean.OSStaffBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.ChineseToPinyinHelper;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CircleImageView;
import user.rallanix.com.widget.OnItemClickListener;

public class SelectStaffSingActivity extends ZKBaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.iv_rili)
    ImageView mIvRili;
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_sea)
    ImageView mIvSea;
    @BindView(R.id.ll_search)
    AutoRelativeLayout mLlSearch;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.activity_select_staff_sing)
    AutoLinearLayout mActivitySelectStaffSing;
    @BindView(R.id.lv_sea)
    ListView mLvSea;

    /**
     * Organization id sent to getDepStaff; 0 is the root, matching the seeded root crumb. getData
     * reads this field rather than taking it as a parameter, so callers must set it before calling
     * getData.
     */
    private int mRogId = 0;

    /**
     * Holds the request most recently started by getData or searchData, so that onDestroy can
     * unsubscribe it.
     */
    private Subscription subscription;
    /**
     * Rows of the browse list, departments first and then staff, cleared and refilled on every
     * getData response.
     */
    private ArrayList<OSDepartBean> mArrayLists;
    /**
     * mArrayTopLists is the breadcrumb trail shown in mRv, with the root crumb at index 0;
     * mArrayTopSaveLists is scratch space used while cutting the trail back after a crumb tap.
     */
    private ArrayList<OSDepartAdapterBean> mArrayTopLists,mArrayTopSaveLists;

    /**
     * Sorted search results; positions in the search list index directly into this list because
     * the adapter is built on it.
     */
    private List<OSStaffBean.ReturnDataBean> mSeaList;
    private SelectStaffSingAdapter mSeaAdapter;
    private MyAdapter mAdapter;
    private OSDepartmentAdapter mTopAdapter;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_select_staff_sing;
    }

    @Override
    public void initView() {
        Intent intent = getIntent(); //获取上一个界面传过来的数据
        // Falls back to the default title when the extra is missing or empty.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("title"))) {
            String title = intent.getStringExtra("title");
            mTitle.setText(title);
        } else {
            mTitle.setText("请选择");
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // A horizontal layout makes the breadcrumb read left to right, from root to the current
        // level.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRv.setLayoutManager(manager);
        mRv.setHasFixedSize(true);
        mRv.setItemAnimator(new DefaultItemAnimator());
        mArrayLists = new ArrayList<>();
        mArrayTopLists = new ArrayList<>();
        mArrayTopSaveLists = new ArrayList<>();
        mSeaList = new ArrayList<>();

        // The root crumb uses orgId 0, the same as the initial mRogId, so tapping it reloads the
        // top level.
        OSDepartAdapterBean bean = new OSDepartAdapterBean();
        bean.name = "组织架构";
        bean.orgId = 0;
        mArrayTopLists.add(bean);

        mTopAdapter = new OSDepartmentAdapter(mContext, mArrayTopLists);
        mTopAdapter.setOnItemClickListener(onItemClickListener);
        mRv.setAdapter(mTopAdapter);
    }

    /**
     * Breadcrumb taps jump back to an earlier level.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // The last crumb is the level already shown, so tapping it does nothing. With crumbs
            // [root, A, B], tapping position 2 is ignored, while position 0 loads org 0 and later
            // cuts the trail to [root].
            if (position + 1 != mArrayTopLists.size()) {
                OSDepartAdapterBean bean = mArrayTopLists.get(position);
                mRogId = bean.orgId;
                // No new crumb is passed; isTopClick and position tell parseJson how far to cut
                // the trail once the response arrives.
                getData(null,true, position);
            }
        }
    };

    @Override
    public void initListener() {

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's data is the same mArrayLists instance handed to it in parseJson,
                // so row positions match that list.
                OSDepartBean bean = (OSDepartBean) mAdapter.datas.get(position);
                // A staff row ends the screen with result 112 and the staff extras; a department
                // row drills down instead.
                if (bean.isStaff) {
                    Intent intent = new Intent();
                    intent.putExtra("staffName", bean.name);
                    intent.putExtra("staffId", bean.staffId);
                    intent.putExtra("staffDepId", bean.orgId);
                    intent.putExtra("staffDepName", bean.deptName);
                    intent.putExtra("staffAvator", bean.pic);
                    intent.putExtra("staffPhone", bean.staffPhone);
                    setResult(112, intent);
                    finish();
                    LogPrint.w("bean.staffId:" + bean.staffId + "  bean.name:" + bean.name + "  bean.orgId:" + bean.orgId);
                } else {
                    // A department is opened if it has child departments or any staff. Both
                    // branches build the same crumb, and parseJson appends it only after the
                    // response arrives. An empty department just shows a toast and the view stays
                    // where it is.
                    if (bean.hasChild == 1) {
                        mRogId = bean.orgId;
                        OSDepartAdapterBean saveOsDepart = new OSDepartAdapterBean();
                        saveOsDepart.name = bean.deptName;
                        saveOsDepart.orgId = bean.orgId;
                        getData(saveOsDepart,false, 0);
                    } else {
                        if (bean.staffCount > 0) {
                            mRogId = bean.orgId;
                            OSDepartAdapterBean saveOsDepart = new OSDepartAdapterBean();
                            saveOsDepart.name = bean.deptName;
                            saveOsDepart.orgId = bean.orgId;
                            getData(saveOsDepart,false, 0);
                        } else {
                            ToastUtils.showToast(mContext, "下级无数据");
                        }

                    }
                }
            }
        });

        // Search hits return the same extra keys as browse picks, but the values come from the
        // search bean's fields.
        mLvSea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OSStaffBean.ReturnDataBean returnDataBean = mSeaList.get(position);

                Intent intent = new Intent();
                intent.putExtra("staffName", returnDataBean.staffName);
                intent.putExtra("staffId", returnDataBean.staffId);
                intent.putExtra("staffDepId", returnDataBean.orgId);
                intent.putExtra("staffDepName", returnDataBean.deptName);
                intent.putExtra("staffAvator", returnDataBean.staffIcon);
                intent.putExtra("staffPhone", returnDataBean.staffPhone);
                setResult(112, intent);
                finish();

            }
        });

        // The search icon clears the box and returns to browse mode. Setting the text to empty
        // also fires afterTextChanged, which calls hideListView again.
        mIvSea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtSearch.setText("");
                hideListView();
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
                // Emptying the box returns to browse mode; typing does not search until Enter is
                // pressed.
                if (TextUtils.isEmpty(s.toString())) {
                    hideListView();
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an Enter ACTION_DOWN key event is handled and consumed. Editor actions
                // delivered without a KeyEvent return false and start no search.
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        String mStr = mEtSearch.getText().toString();
                        LogPrint.w("------s:" + mStr);
                        if (TextUtils.isEmpty(mStr)) {
                            ToastUtils.showToast(SelectStaffSingActivity.this, "搜索内容不能为空");
                        } else {
                            searchData(mStr);
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // The back arrow goes through onBackPressed so it sets the same result as the system back
        // key.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
    /**
     * The first load uses the initial mRogId of 0 and passes no crumb and no crumb tap, so the
     * breadcrumb keeps only its root.
     */
    @Override
    public void initData() {
        getData(null,false, 0);
    }

    /**
     * The three parameters are not used for the request; they are carried through to parseJson to
     * decide how to update the breadcrumb. With no network nothing is sent and no message is
     * shown. The progress bar is dismissed in onCompleted or onError.
     */
    public void getData(final OSDepartAdapterBean saveOsDepart, final  boolean isTopClick, final int position) {
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            subscription = NetUtils.getRetrofit().create(UserApi.class).getDepStaff(mRogId, GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())//请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                    .subscribe(new Subscriber<OSDepartmentBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                        }

                        @Override
                        public void onNext(OSDepartmentBean bean) {
                            parseJson(bean, saveOsDepart, isTopClick,position);
                        }
                    });
        }
    }

    private void parseJson(OSDepartmentBean bean, OSDepartAdapterBean saveOsDepart, boolean isTopClick, int position) {
        // The list is cleared before the null check, so an empty response leaves an empty list
        // rather than the previous level's rows.
        mArrayLists.clear();
        if (bean == null || bean.returnData == null) {
            ToastUtils.showToast(mContext, "无数据");
        } else {
            OSDepartmentBean.ReturnDataBean data = bean.returnData;
            if (data.orgList != null) {
                // Department rows come first, labelled with their head count; for example,
                // deptName "Sales" with staffCount 5 shows as "Sales(5)".
                for (OSDepartmentBean.ReturnDataBean.OrgListBean orgBean : data.orgList) {
                    OSDepartBean osDepartBean = new OSDepartBean();
                    osDepartBean.isStaff = false;
                    osDepartBean.hasChild = orgBean.hasChild;
                    osDepartBean.orgId = orgBean.orgId;
                    osDepartBean.staffCount = orgBean.staffCount;
                    osDepartBean.deptName = orgBean.deptName;
                    osDepartBean.name = orgBean.deptName + "(" + orgBean.staffCount + ")";
                    mArrayLists.add(osDepartBean);
                }
            }

            if (data.staffList != null) {
                // Staff rows follow the departments, which is the order that getFirstStaff and
                // getFirstDepart rely on to place the group headers.
                for (OSDepartmentBean.ReturnDataBean.StaffListBean orgBean : data.staffList) {
                    OSDepartBean osDepartBean = new OSDepartBean();
                    osDepartBean.name = orgBean.staffName;
                    osDepartBean.isStaff = true;
                    osDepartBean.staffPhone = orgBean.staffPhone;
                    osDepartBean.staffId = orgBean.staffId;
                    osDepartBean.pic = orgBean.staffIcon;
                    osDepartBean.hxUName = orgBean.hxUName;
                    osDepartBean.deptName = orgBean.deptName;
                    osDepartBean.orgId = orgBean.orgId;
                    osDepartBean.pic = orgBean.staffIcon;
                    mArrayLists.add(osDepartBean);
                }
            }
        }
        // A new adapter is created on every response over the same list instance that the row
        // click handler reads.
        mAdapter = new MyAdapter(mArrayLists,mContext);
        mLv.setAdapter(mAdapter);
        hideKeyboard();

        // On drill-down the crumb is appended only now, after the data has arrived, so a failed
        // request leaves the trail unchanged.
        if (saveOsDepart != null) {
            mArrayTopLists.add(saveOsDepart);
            mTopAdapter.notifyDataSetChanged();
        }

        // Keeps crumbs 0..position and drops the rest. With [root, A, B] and position 1, the saved
        // list becomes [root, A] and replaces the trail. The loop stops at i == position, so every
        // index it visits satisfies i <= position.
        if (isTopClick) {
            mArrayTopSaveLists.clear();
            for (int i = 0; i < mArrayTopLists.size(); i++) {
                if (i <= position) {
                    OSDepartAdapterBean osDepartAdapterBean = mArrayTopLists.get(i);
                    mArrayTopSaveLists.add(osDepartAdapterBean);
                    LogPrint.w("positon:" + position+"----i:"+i+"  --mArrayTopSaveLists:" + mArrayTopSaveLists.toString());
                }
                if (i == position) {
                    break;
                }
            }
            mArrayTopLists.clear();
            mArrayTopLists.addAll(mArrayTopSaveLists);
            LogPrint.w("mArrayTopLists:" + mArrayTopLists.toString()+"  --mArrayTopSaveLists:" + mArrayTopSaveLists.toString());
            mTopAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns the index of the first row whose isStaff equals the argument, or -1 if there is
     * none. Because departments are listed first, the first staff row's index equals the number of
     * departments.
     */
    private int getFirstStaff(boolean position) {
        for (int i = 0; i < mArrayLists.size(); i++) {
            if (mArrayLists.get(i).isStaff == position) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search as getFirstStaff. getView calls it with false, so while any departments exist it
     * returns 0.
     */
    private int getFirstDepart(boolean position) {
        for (int i = 0; i < mArrayLists.size(); i++) {
            if (mArrayLists.get(i).isStaff == position) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sends the access token and the keyword; with no network nothing is sent and no message is
     * shown.
     */
    public void searchData(String s) {
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            subscription = NetUtils.getRetrofit().create(UserApi.class).staffListSea(GlobalVariable.getAccessToken(), s)
                    .subscribeOn(Schedulers.io())//请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                    .subscribe(new Subscriber<OSStaffBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                        }

                        @Override
                        public void onNext(OSStaffBean bean) {
                            parseJsonSea(bean);
                        }
                    });
        }
    }

    public void parseJsonSea(OSStaffBean bean) {
        // A null or empty result shows a toast and returns to browse mode.
        if (bean != null && bean.returnData != null && bean.returnData.size() > 0) {
            if (mSeaList != null) {
                mSeaList.clear();
            }
            showListView();
            LogPrint.w(bean.toString());
            for (OSStaffBean.ReturnDataBean returnDataBean : bean.returnData) {
                // Each name's pinyin is upper-cased, and its first character becomes firstLetter
                // only if it is A–Z; otherwise firstLetter is "#". For example, "ZHANG…" gives
                // "Z", and a name whose pinyin starts with a digit gives "#".
                String convert = ChineseToPinyinHelper.getInstance().getPinyin(returnDataBean.staffName).toUpperCase();
                returnDataBean.pinyin = convert;

                String substring = convert.length() > 0 ? convert.substring(0, 1) : "#";
                if (substring.matches("[A-Z]")){
                    returnDataBean.firstLetter = substring;
                } else {
                    returnDataBean.firstLetter = "#";
                }

                mSeaList.add(returnDataBean);
            }

            //根据a-z进行排序源数据
            Collections.sort(mSeaList, new Comparator<OSStaffBean.ReturnDataBean>() {
                @Override
                public int compare(OSStaffBean.ReturnDataBean lhs, OSStaffBean.ReturnDataBean rhs) {
                    if (lhs.firstLetter.contains("#")) {
                        return rhs.firstLetter.contains("#") ? 0 : 1;
                    } else if (rhs.firstLetter.contains("#")) {
                        return -1;
                    }
                    return lhs.firstLetter.compareTo(rhs.firstLetter);
                }
            });


            mSeaAdapter = new SelectStaffSingAdapter(mContext, mSeaList);
            mLvSea.setAdapter(mSeaAdapter);
            hideKeyboard();
        } else {
            ToastUtils.showToast(mContext, "无数据");
            hideListView();
        }
    }

    /**
     * Browse mode shows the organization list and breadcrumb and hides search results. The null
     * checks cover calls made when the views are not bound.
     */
    public void hideListView() {
        LogPrint.w("hideListView");
        if (mLvSea != null) {
            mLvSea.setVisibility(View.GONE);
        }

        if (mLv != null) {
            mLv.setVisibility(View.VISIBLE);
        }

        if (mRv != null) {
            mRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Search mode is the reverse of hideListView: it shows only the search results.
     */
    public void showListView() {
        if (mLvSea != null) {
            mLvSea.setVisibility(View.VISIBLE);
        }

        if (mLv != null) {
            mLv.setVisibility(View.GONE);
        }

        if (mRv != null) {
            mRv.setVisibility(View.GONE);
        }
    }

    /**
     * Every return to this screen starts in browse mode with the keyboard hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideListView();
        hideKeyboard();
        LogPrint.w("onResume");
    }

    /**
     * Hides the soft keyboard after a 300 ms delay. The task runs on the Timer's own thread and
     * cancels the Timer so that thread ends after the single run. It returns silently if the
     * manager is inactive or the search box is unbound.
     */
    public void hideKeyboard() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                //得到InputMethodManager的实例
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (m != null && m.isActive() && mEtSearch != null) {
                    m.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
                }
            }
        }, 300);
    }


    /**
     * Stops the latest request so its callbacks do not touch a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Sets result 112 with an empty intent, so the caller gets the same code as a pick but without
     * any staff extras.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent();
        setResult(112, intent);
        finish();//结束当前activity
    }


    /**
     * Renders browse rows: departments without an avatar, staff with one, and a group header on
     * the first row of each group.
     */
    public class MyAdapter extends DefaultBaseAdapter {

        public Context context;

        public MyAdapter(List datas) {
            super(datas);
        }
        public MyAdapter(List datas, Context context) {
            super(datas);
            this.context = context;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OSDepartBean bean = (OSDepartBean) datas.get(position);
            ViewHolde vh;
            // Views are inflated once per recycled row and their children are cached in the tag.
            if (convertView == null) {
                vh = new ViewHolde();
                convertView = View.inflate(mContext, R.layout.item_select_staff_sing, null);

                vh.tvName = (TextView) convertView.findViewById(R.id.name);
                vh.show_letter = (TextView) convertView.findViewById(R.id.show_letter);
                vh.pic = (CircleImageView) convertView.findViewById(R.id.iv);
                convertView.setTag(vh);

                // Scaling runs only on newly inflated views; recycled views are already scaled.
                AutoUtils.autoSize(convertView);
            } else {
                vh = (ViewHolde) convertView.getTag();
            }

            if (bean.isStaff) {
                vh.pic.setVisibility(View.VISIBLE);
                // Loads the avatar URL, falling back to the default head image if loading fails.
                Glide.with(mContext)
                        .load(bean.pic)
                        .centerCrop()
                        .error(R.drawable.default_head_portrait)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(vh.pic);

                // The header shows only on the first staff row. With 2 departments and 3 staff,
                // headers appear on rows 0 and 2.
                int staff = getFirstStaff(bean.isStaff);
                if (staff == position) {
                    vh.show_letter.setVisibility(View.VISIBLE);
                } else {
                    vh.show_letter.setVisibility(View.GONE);
                }
            } else {
                vh.pic.setVisibility(View.GONE);

                int staff = getFirstDepart(bean.isStaff);
                if (staff == position) {
                    vh.show_letter.setVisibility(View.VISIBLE);
                } else {
                    vh.show_letter.setVisibility(View.GONE);
                }
            }

            vh.tvName.setText(bean.name);
            return convertView;
        }
    }

    /**
     * Child views cached per row so getView does not look them up again.
     */
    public class ViewHolde {
        public TextView tvName,show_letter;
        public CircleImageView pic;//头像
    }

}
