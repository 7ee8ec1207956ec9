/*
 * Lets the user drill down through an organisation's departments and pick one, returning its id
 * and name to the calling screen. A horizontal RecyclerView shows a breadcrumb path that starts at
 * a root entry with orgId 0, and a ListView shows the departments under the org id held in mRogId.
 * Tapping a row that has children sets mRogId, fetches that level through getData and appends a
 * breadcrumb. Tapping an earlier breadcrumb fetches its level again and trims the path back to it.
 * Requests run on an IO thread, and parseJson rebuilds the list on the main thread.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.other.adater.OSDepartmentAdapter;
import user.rallanix.com.activity.other.adater.OSStaffAdapter;
import user.rallanix.com.activity.other.bean.OSDepartAdapterBean;
import user.rallanix.com.activity.other.bean.OSDepartBean;
import user.rallanix.com.activity.other.bean.OSDepartmentBean;
import user.rallanix.com.activity.other.bean.OSStaffBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.OnItemClickListener;

public class SelectDepartmentActivity extends ZKBaseActivity {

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
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.activity_select_department)
    AutoLinearLayout mActivitySelectDepartment;
    /**
     * Rows for the level currently listed; parseJson rebuilds it on each response, and
     * getFirstDepart reads it.
     */
    private ArrayList<OSDepartBean> mArrayLists;
    /**
     * Breadcrumb path shown in mRv: index 0 is the root, and the last entry is the level currently
     * listed.
     */
    private ArrayList<OSDepartAdapterBean> mArrayTopLists;
    /**
     * Scratch list that parseJson uses to trim the path after a breadcrumb tap.
     */
    private ArrayList<OSDepartAdapterBean> mArrayTopSaveLists;
    private OSDepartmentAdapter mTopAdapter;
    private MyAdapter mAdapter;
    private ListView mSeaListView;
    private OSStaffAdapter mSeaAdapter;
    private List<OSStaffBean.ReturnDataBean> mSeaList;
    /**
     * Org id sent with each getDepStaff request. Callers set it before calling getData, and 0 is
     * the root level loaded first.
     */
    private int mRogId = 0;
    /**
     * Result code used when the saveSpace extra is absent or false.
     */
    private final int RESULTCODE = 300;

    @Override
    public void initView() {

        Intent intent = getIntent();
        // Falls back to the default title when there is no intent or the title extra is empty.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("title"))) {
            String title = intent.getStringExtra("title");
            mTitle.setText(title);
        } else {
            mTitle.setText("选择部门");
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRv.setLayoutManager(manager);
        mRv.setHasFixedSize(true);
        mRv.setItemAnimator(new DefaultItemAnimator());

        mArrayLists = new ArrayList<>();

        mArrayTopLists = new ArrayList<>();

        mArrayTopSaveLists = new ArrayList<>();

        mSeaList = new ArrayList<>();

        // Root breadcrumb with orgId 0, matching mRogId's starting value, so tapping it later
        // reloads the top level.
        OSDepartAdapterBean bean = new OSDepartAdapterBean();
        bean.name = "组织架构";
        bean.orgId = 0;
        mArrayTopLists.add(bean);

        mTopAdapter = new OSDepartmentAdapter(mContext, mArrayTopLists);
        mTopAdapter.setOnItemClickListener(onItemClickListener);
        mRv.setAdapter(mTopAdapter);


    }

    @Override
    public void initListener() {

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows come from the adapter's data, which parseJson points at mArrayLists.
                OSDepartBean bean = mAdapter.datas.get(position);
                // Only department rows react to taps; parseJson builds every row with isStaff
                // false.
                if (!bean.isStaff) {
                    if (bean.hasChild == 1) {
                        // The request reads mRogId, so it must be set before getData runs.
                        mRogId = bean.orgId;
                        //添加部门
                        OSDepartAdapterBean saveOsDepart = new OSDepartAdapterBean();
                        saveOsDepart.name = bean.deptName;
                        saveOsDepart.orgId = bean.orgId;
                        // The breadcrumb is handed to parseJson instead of being added here, so it
                        // is appended only when a response arrives, and a failed request adds
                        // none.
                        getData(saveOsDepart, false, 0);


                    } else {
                        ToastUtils.showToast(mContext, "下级无数据");
                    }
                }

            }
        });
    }

    @Override
    public void initData() {

        // The first load uses mRogId 0, adds no breadcrumb and does no trimming.
        getData(null, false, 0);

    }

    /**
     * saveOsDepart is a breadcrumb to append on success. isTopClick and position ask parseJson to
     * cut the path back to that breadcrumb index.
     */
    public void getData(final OSDepartAdapterBean saveOsDepart, final boolean isTopClick, final int position) {
        // Without a network connection nothing is requested and no progress bar is shown.
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            // The response is delivered on the main thread because parseJson replaces the list
            // adapter and updates the breadcrumb views.
            NetUtils.getRetrofit().create(UserApi.class).getDepStaff(mRogId, GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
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
                            parseJson(bean, saveOsDepart, isTopClick, position);
                        }


                    });
        }
    }

    private void parseJson(OSDepartmentBean bean, OSDepartAdapterBean saveOsDepart, boolean isTopClick, int position) {
        // The list is cleared first, so a response without an org list leaves the list empty
        // instead of showing the previous level.
        mArrayLists.clear();
        if (bean != null && bean.returnData != null) {
            OSDepartmentBean.ReturnDataBean data = bean.returnData;
            if (data.orgList != null) {
                OSDepartBean osDepartBean;
                for (OSDepartmentBean.ReturnDataBean.OrgListBean orgBean : data.orgList) {
                    osDepartBean = new OSDepartBean();
                    osDepartBean.isStaff = false;
                    osDepartBean.hasChild = orgBean.hasChild;
                    osDepartBean.orgId = orgBean.orgId;
                    osDepartBean.staffCount = orgBean.staffCount;
                    osDepartBean.deptName = orgBean.deptName;
                    // Both fields hold the department name: name is what the row displays, and
                    // deptName is what the select control returns.
                    osDepartBean.name = orgBean.deptName;
                    mArrayLists.add(osDepartBean);
                }
            }
        } else {
            // The message appears only when the bean or its returnData is null; a null orgList
            // gives an empty list without a message.
            ToastUtils.showToast(mContext, "无数据");
        }

        // A new adapter is created for every response, so getView always reads the freshly filled
        // mArrayLists.
        mAdapter = new MyAdapter(mArrayLists, mContext);
        mLv.setAdapter(mAdapter);

        if (saveOsDepart != null) {
            mArrayTopLists.add(saveOsDepart);
            mTopAdapter.notifyDataSetChanged();
        }

        // Copies entries 0 through position into the scratch list and then replaces the path with
        // them. Example: with path [root, A, B], a tap on A (position 1) copies root and A, stops
        // at i == 1, and leaves [root, A].
        if (isTopClick) {
            mArrayTopSaveLists.clear();
            OSDepartAdapterBean osDepartAdapterBean;
            for (int i = 0; i < mArrayTopLists.size(); i++) {
                if (i <= position) {
                    osDepartAdapterBean = mArrayTopLists.get(i);
                    mArrayTopSaveLists.add(osDepartAdapterBean);
                    LogPrint.w("positon:" + position + "----i:" + i + "  --mArrayTopSaveLists:" + mArrayTopSaveLists.toString());
                }
                if (i == position) {
                    break;
                }
            }
            mArrayTopLists.clear();
            mArrayTopLists.addAll(mArrayTopSaveLists);
            LogPrint.w("mArrayTopLists:" + mArrayTopLists.toString() + "  --mArrayTopSaveLists:" + mArrayTopSaveLists.toString());
            mTopAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_select_department;
    }

    public class MyAdapter extends DefaultBaseAdapter<OSDepartBean> {

        public Context context;

        public MyAdapter(List<OSDepartBean> datas) {
            super(datas);
        }


        public MyAdapter(List<OSDepartBean> datas, Context context) {
            super(datas);
            this.context = context;
        }

        /**
         * Reuses the row views held in the tag of a recycled convertView and binds the department
         * at position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final OSDepartBean bean = datas.get(position);

            ViewHolde vh;

            if (convertView == null) {
                vh = new ViewHolde();
                convertView = View.inflate(mContext, R.layout.item_select_department, null);
                vh.tvName = (TextView) convertView.findViewById(R.id.name);
                vh.select = (TextView) convertView.findViewById(R.id.select);
                vh.show_letter = (TextView) convertView.findViewById(R.id.show_letter);
                vh.iv_right = (ImageView) convertView.findViewById(R.id.iv_right);
                convertView.setTag(vh);
                // Scales a row once, when it is first inflated; recycled rows keep their size and
                // their holder.
                AutoUtils.autoSize(convertView);
            } else {
                vh = (ViewHolde) convertView.getTag();
            }

            vh.tvName.setText(bean.name);
            // The header label shows only on the first row of its kind; when every row is a
            // department, that is row 0.
            if (getFirstDepart(bean.isStaff) == position) {
                vh.show_letter.setVisibility(View.VISIBLE);
            } else {
                vh.show_letter.setVisibility(View.GONE);
            }
            if (bean.hasChild == 1) {
                vh.iv_right.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE instead of GONE keeps the arrow's space, so row text stays aligned
                // whether or not the row has children.
                vh.iv_right.setVisibility(View.INVISIBLE);
            }


            // The listener is set again on every bind, so a recycled row returns its current
            // department and not the one it showed before.
            vh.select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("depId", bean.orgId);
                    intent.putExtra("depName", bean.deptName);

                    // Result 112 is used only when the saveSpace extra is present and true;
                    // otherwise the result is RESULTCODE (300). Both carry depId and depName.
                    if (getIntent().hasExtra("saveSpace") && getIntent().getBooleanExtra("saveSpace", true)) {
                        setResult(112, intent);
                    } else {
                        setResult(RESULTCODE, intent);
                    }
                    LogPrint.w("depId:" + bean.orgId + "  depName:" + bean.deptName);
                    finish();
                }
            });
            return convertView;
        }
    }


    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Tapping the last breadcrumb does nothing because that level is already listed.
            // Example: with three entries, position 2 gives 3 == 3 and no request is made.
            if (position + 1 != mArrayTopLists.size()) {
                OSDepartAdapterBean bean = mArrayTopLists.get(position);
                mRogId = bean.orgId;
                getData(null, true, position);
            }
        }
    };


    /**
     * Returns the index of the first entry in mArrayLists whose isStaff equals the argument, or -1
     * if no entry matches; the parameter is that flag, not a position.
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
     * Holds a row's child views in the row's tag, so recycled rows skip the findViewById calls.
     */
    public class ViewHolde {
        public TextView tvName;
        public TextView show_letter;
        public TextView select;
        public ImageView iv_right;    //下次是否有数据
    }

}
