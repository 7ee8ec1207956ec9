/*
 * Shows one material record and submits a transfer quantity for it. initView reads the record id
 * and project id from the launching Intent. initData fetches the record by that id, and parseJson
 * copies its fields into the labels and into the fields that later go into the request. The
 * confirm button builds a MaterialsAllotNewBean from those fields plus the entered quantity, and
 * postData sends it. A text watcher keeps the entered quantity no higher than the shown remaining
 * quantity, and a successful save closes the screen.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsAllotNewBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManaNewReBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManageReceiverDetailBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.MaterialsManagementApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class MaterialsAllotDetailActivity extends ZKBaseActivity {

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
    @BindView(R.id.tv_cailiao_type)
    TextView mTvCailiaoType;
    @BindView(R.id.tv_chanpin_mingcheng)
    TextView mTvChanpinMingcheng;
    @BindView(R.id.tv_guige_xinghao)
    TextView mTvGuigeXinghao;
    @BindView(R.id.tv_danwei)
    TextView mTvDanwei;
    //未调拨数量
    @BindView(R.id.receiveNum)
    TextView receiveNum;
    //调拨数量
    @BindView(R.id.et_receiver_num)
    EditText mEtReceiverNum;
    @BindView(R.id.et_diaobo_people)
    TextView mEtDiaoboPeople;
    @BindView(R.id.ll_ok)
    TextView mLlOk;
 @BindView(R.id.activity_materials_allot_detail)
 LinearLayout mActivityMaterialsAllotDetail;
    private String TAG = "MaterialsAllotDetailActivity";
    /**
     * Record id from the Intent extra "ids", 0 when the extra is absent; it is used to fetch the
     * record and is also posted as the bean id, so it must be set before initData fires the
     * request.
     */
    private int mIds;
    /**
     * Taken from the "projectId" extra, -1 when missing, and posted unchanged as initProjectId.
     */
    private int projectId;
    /**
     * Material type code sent with the transfer: 1 or 2 copied from the fetched record, 3 for any
     * other id, and 0 until a record has been parsed.
     */
    private int mPostMateType;
    /**
     * This field and the two below are filled only in parseJson and posted as measurements,
     * unitType and productName; they stay null if the confirm button is pressed before the record
     * loads.
     */
    private String mSpecificationModel;
    private String mUnits;
    private String mProductName;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_materials_allot_detail;
    }

    @Override
    public void initView() {
        mTvProjectTitleLeft.setVisibility(View.INVISIBLE);
        mTvProjectTitle.setText("新增物资调拨");
        //调拨数量input
        mEtReceiverNum.setFilters(number);
        Intent intent = getIntent();
        if (intent != null) {
            mIds = intent.getIntExtra("ids", 0);
        }
        //登录项目id
        projectId = getIntent().getIntExtra("projectId", -1);

    }

    @Override
    public void initData() {
        // Without a network nothing is requested and no message is shown, so the labels stay
        // empty.
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            LogPrint.logILsj(TAG, "----mIds:" + mIds);
            // The request runs on the io scheduler and delivers callbacks on the main thread, so
            // onNext may touch the views directly; either onCompleted or onError hides the
            // progress bar.
            NetUtils.getRetrofit().create(MaterialsManagementApi.class)
                    .getPurchaseBodyIds(GlobalVariable.getAccessToken(), "" + mIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MaterialsManageReceiverDetailBean>() {

                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(MaterialsManageReceiverDetailBean bean) {
                            LogPrint.logILsj(TAG, bean.toString());
                            parseJson(bean);
                        }
                    });
        }
    }

    private void parseJson(MaterialsManageReceiverDetailBean bean) {
        // Only the first entry of returnData is read, so the reply is expected to hold at least
        // one entry.
        MaterialsManageReceiverDetailBean.ReturnDataBean returnDataBean = bean.returnData.get(0);
        // Type ids 1 and 2 map to their own label and code; every other id, including 0, falls
        // into the third label and is posted as 3.
        if (1 == returnDataBean.materialTypeId) {
            mTvCailiaoType.setText("主材");
            mPostMateType = 1;
        } else if (2 == returnDataBean.materialTypeId) {
            mTvCailiaoType.setText("辅材");
            mPostMateType = 2;
        } else {
            mTvCailiaoType.setText("甲供材");
            mPostMateType = 3;
        }
        mProductName = returnDataBean.productName;
        // Appending an empty string turns a null value into the text "null" instead of passing
        // null to setText.
        mTvChanpinMingcheng.setText(returnDataBean.productName + "");
        mSpecificationModel = returnDataBean.specificationModel;
        mTvGuigeXinghao.setText(returnDataBean.specificationModel + "");
        mUnits = returnDataBean.units;
        mTvDanwei.setText(returnDataBean.units + "");

        // The remaining quantity is shown here, and the quantity watcher later reads it back from
        // this view as the upper limit.
        receiveNum.setText(returnDataBean.receiveNum + "");
        // The transferring person shown is always the logged-in user name.
        mEtDiaoboPeople.setText(GlobalVariable.getUserName() + "");
    }

    @Override
    public void initListener() {
        mEtReceiverNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cap the entered quantity at the remaining quantity
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(receiveNum.getText().toString().trim())) {
                    // Both texts are parsed as ints. With 5 remaining and 12 entered, the field is
                    // reset to "5", which fires this watcher again; because 5 is not less than 5,
                    // the second pass changes nothing.
                    int notReceiverNum = Integer.parseInt(receiveNum.getText().toString().trim());
                    if (notReceiverNum < Integer.parseInt(s.toString())) {
                        mEtReceiverNum.setText(notReceiverNum+"");
                    }

                }

            }
        });
        mIvAppexaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here, because the text watcher already enforces the
                // upper bound.
                String trim = mEtReceiverNum.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.showToast(mContext, "请输入调拨数量");
                } else {
                    // The bean combines values from the fetched record, the Intent extras and the
                    // global login state.
                    MaterialsAllotNewBean bean = new MaterialsAllotNewBean();
                    bean.tokenCode = GlobalVariable.getAccessToken();
                    bean.initProjectId = projectId;
                    bean.materialTypeId = mPostMateType;
                    bean.productName = mProductName;
                    bean.measurements = mSpecificationModel;
                    bean.unitType = mUnits;
                    bean.issueQuantity = Integer.parseInt(trim);
                    bean.loginUserId = GlobalVariable.getUserId();
                    bean.id = mIds;
                    postData(bean);
                }
            }
        });
    }


    /**
     * Sends the transfer. Like initData, it does nothing without network, and the reply goes to
     * parseJson2 on the main thread.
     */
    public void postData(MaterialsAllotNewBean bean) {
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            NetUtils.getRetrofit().create(MaterialsManagementApi.class)
                    .saveIssue(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MaterialsManaNewReBean>() {

                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(MaterialsManaNewReBean bean) {
                            LogPrint.logILsj(TAG, bean.toString());
                            parseJson2(bean);
                        }
                    });
        }
    }

    private void parseJson2(MaterialsManaNewReBean bean) {
        // Only statusCode "0000" counts as success and closes the screen; any other code shows the
        // generic server error and leaves the form open for another try.
        if ("0000".equals(bean.statusCode)) {
            ToastUtils.showToast(mContext, "操作成功");
            finish();
        } else {
            ToastUtils.showToast(mContext, getString(R.string.server_error));
        }
    }
}
