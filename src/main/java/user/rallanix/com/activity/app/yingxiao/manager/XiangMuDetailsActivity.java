/*
 * Runs a form that creates a new project: the user fills text fields, chooses values from popup
 * lists and from child screens, can attach up to three pictures, and submits. Clicks on the picker
 * views reach onAnotherClick, which opens a popup or starts a child screen for a result, and
 * onActivityResult writes the returned name into a view and the returned id into a field. On
 * submit, isNull copies every view into string fields and checks the required ones. When pictures
 * are attached, submit uploads them through OssManager and passes the comma-joined names to
 * postData; otherwise postData gets an empty string. postData turns the amounts into numbers,
 * sends the request through Retrofit, and parseJson closes the screen on status "0000".
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.NewProjectBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.NewProjectResultBean;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.adapter.GridViewPicSelectNoAutoAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.receiver.UploadCallBack;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.ProjectInfoApi;
import user.rallanix.com.utils.ChooseCityUtil;
import user.rallanix.com.utils.CommonPopWindow;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.OssManager;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

public class XiangMuDetailsActivity extends ZKBaseActivity {
    /**
     * Holds the class name as a plain string and is not used anywhere in this class.
     */
    private String TAG = "XiangMuDetailsActivity";
    @BindView(R.id.tv_project_state)
    TextView tvXmxxEntered;
    @BindView(R.id.tv_customer_location)
    TextView tvXmxxCustomer;
    @BindView(R.id.tv_toubiao_way)
    TextView tvXmxxBiddingmode;
    @BindView(R.id.tv_bumen)
    TextView mTvBumen;
    @BindView(R.id.tv_caozuoren)
    TextView mTvCaozuoren;
    @BindView(R.id.tv_project_type)
    TextView tvXmxxProjecttype;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_project_address)
    TextView mTvProjectAddress;
    @BindView(R.id.tv_genjinren)
    TextView mTvGenjinren;
    @BindView(R.id.tv_shenhe_people)
    TextView mTvShenhePeople;
    @BindView(R.id.et_project_name)
    EditText mEtProjectName;
    @BindView(R.id.tv_toubiao_momey)
    EditText mTvToubiaoMomey;
    @BindView(R.id.tv_toubiao_money)
    EditText mTvToubiaoMoney;
    @BindView(R.id.tv_zhongbiao_money)
    EditText mTvZhongbiaoMoney;
    @BindView(R.id.tv_hetong_money)
    EditText mTvHetongMoney;
    @BindView(R.id.et_jianshe_danwei)
    EditText mEtJiansheDanwei;
    @BindView(R.id.et_contacts_people)
    EditText mEtContactsPeople;
    @BindView(R.id.et_contacts_phone)
    EditText mEtContactsPhone;
    @BindView(R.id.gvp_add_approve)
    GridViewPicSelect gvp_add_approve;
    @BindView(R.id.btn_tijiao)
    Button mBtnTijiao;
    @BindView(R.id.ll_shenhe)
    LinearLayout mLlShenhe;
    @BindView(R.id.iv_accessory1)
    ImageView mIvAccessory1;
    @BindView(R.id.iv_accessory2)
    ImageView mIvAccessory2;
    @BindView(R.id.iv_accessory3)
    ImageView mIvAccessory3;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    /**
     * Ids picked through popups or child screens. Each stays 0 until the user picks a value, and
     * postData sends 0 for any that were never set.
     */
    private int mCustomerLocationId;
    private int mProjectTypeId;
    private int mTouBiaoWayId;
    private int mAreaid;
    private int mDeptid;
    private int mProjectStateId;
    private int mGenjinrenId;
    private int mAuditUserId;
    private int mLoginUserId;
    /**
     * The form strings below are filled only by isNull(). postData reads them, so
     * isNull() must run before every postData call.
     */
    private String mTvXmxxEntered;
    private String mCustomer;
    private String mProjectType;
    private String mBiddingMode;
    private String mProjectName;
    private String mArea;
    private String mProjectAddress;
    private String mDept;
    private String mGenjinren;
    private String mBidBonds;
    private String mBidFee;
    private String mBidAmount;
    private String mOperator;
    private String mAuditor;
    private String mContact;
    private String mContactPhone;
    private String mContractAmount;
    private String mConstructDept;
    private String mAttaUrls;

    @Override
    public int setLayoutResID() {
        return R.layout.yingxiaoguanli_xmxx_tj;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The activity only ever creates projects, so the title is fixed rather than taken from
        // the launching Intent.
        title.setText("新建项目");
        //初始化部门信息
        if (!TextUtils.isEmpty(GlobalVariable.getUserDepartment())) {
            mTvBumen.setText(GlobalVariable.getUserDepartment());
        }
        // The department id and the login user id are set here once; mDeptid can later be replaced
        // when a department comes back from the department picker.
        mDeptid = GlobalVariable.getUserDepartmentId();
        mLoginUserId = GlobalVariable.getUserId();
        //新建人
        mTvCaozuoren.setText(GlobalVariable.getUserName());

        //设置默认选项
        mTvArea.setText("北京-北京-东城");

        // Runs after the views are bound, because it attaches an adapter and a click listener to
        // the picture grid.
        initPictureChoose();
    }

    /**
     * Creates the picture list and its adapter only if they do not exist yet, so a second call
     * does not replace a list that already holds selections. The grid shows one cell per picture
     * plus a trailing add cell.
     */
    private void initPictureChoose() {
        if (picDatas == null)
            picDatas = new ArrayList<>();
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectNoAutoAdapter(this, picDatas);
            gvp_add_approve.setAdapter(gridViewPicSelectAdapter);
        }

        gvp_add_approve.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A position past the last picture is the add cell. With two pictures, positions 0
                // and 1 open the preview screen and position 2 opens the selector.
                if (position >= picDatas.size()) {

                    L.i("Position : " + position);
                    // The current list is passed as the starting selection, so the selector
                    // returns the whole new selection, capped at 3, and not just the added
                    // pictures. onActivityResult takes this result under RESULT_OK and does not
                    // check request code 30.
                    MultiImageSelector.create()
                            .showCamera(true) // 是否显示相机
                            .count(3) // 最大选择图片数量
                            .multi() // 多选模式
                            .origin(picDatas)
                            .start(XiangMuDetailsActivity.this, 30);

                } else {
                    // The preview screen gets the full list and the tapped index. It may return an
                    // edited list under result code 40.
                    Intent intent = new Intent(XiangMuDetailsActivity.this, CheckPictureActivity.class);
                    intent.putStringArrayListExtra("list", picDatas);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 40);
                }
            }
        });
    }


    @Override
    public void initListener() {
        // Each of these views passes the activity itself as its click listener; onAnotherClick
        // tells them apart by view id.
        tvXmxxEntered.setOnClickListener(this);
        tvXmxxCustomer.setOnClickListener(this);
        tvXmxxProjecttype.setOnClickListener(this);
        tvXmxxBiddingmode.setOnClickListener(this);
        mBtnTijiao.setOnClickListener(this);
        mTvArea.setOnClickListener(this);
        mTvProjectAddress.setOnClickListener(this);
        mTvBumen.setOnClickListener(this);
        mTvGenjinren.setOnClickListener(this);
        mTvShenhePeople.setOnClickListener(this);
        //设置超限
        mTvToubiaoMomey.setFilters(number);
        mTvToubiaoMoney.setFilters(number);
        mTvHetongMoney.setFilters(number);
        mTvZhongbiaoMoney.setFilters(number);
    }

    /**
     * The location, project type and department screens all use request code 100. Their results
     * are therefore told apart by the result code each child screen returns, not by the request
     * code.
     */
    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.tv_project_address:
                Intent mapIntent = new Intent(this, ProjectLocationActivity.class);
                startActivityForResult(mapIntent, 100);
                break;
            case R.id.tv_project_type:
                Intent parnerIntent = new Intent(this, ProjectTypeParActivity.class);
                startActivityForResult(parnerIntent, 100);
                break;
            case R.id.tv_bumen:
                Intent bumenIntent = new Intent(this, SelectDepartmentActivity.class);
                startActivityForResult(bumenIntent, 100);
                break;
            case R.id.tv_project_state:
                //选择项目状态
                if (popWindow_status == null) {
                    popWindow_status = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View view, int position, String itemString) {
                            // The popup is dismissed before the text is matched, so it closes even
                            // when the text matches no case.
                            popWindow_status.dismiss();
                            switch (itemString) {
                                case "立项":
                                    tvXmxxEntered.setText("立项");
                                    mProjectStateId = 1;
                                    break;
                                case "入围":
                                    tvXmxxEntered.setText("入围");
                                    mProjectStateId = 2;
                                    break;
                                case "中标":
                                    tvXmxxEntered.setText("中标");
                                    mProjectStateId = 3;
                                    break;
                                case "未中标":
                                    tvXmxxEntered.setText("未中标");
                                    mProjectStateId = 4;
                                    break;
                                case "开工":
                                    tvXmxxEntered.setText("开工");
                                    mProjectStateId = 5;
                                    break;
                                case "完工":
                                    tvXmxxEntered.setText("完工");
                                    mProjectStateId = 6;
                                    break;
                                case "竣工":
                                    tvXmxxEntered.setText("竣工");
                                    mProjectStateId = 7;
                                    break;
                                case "投标":
                                    tvXmxxEntered.setText("投标");
                                    mProjectStateId = 24;
                                    break;
                                // Text that matches no case leaves both the label and
                                // mProjectStateId as they were.
                                default:
                                    break;
                            }

                        }
                    }, status);
                    popWindow_status.setTitle("请选择项目状态");

                }
                // The popup is shown every time, whether it was just built or reused. It is placed
                // at the bottom centre with zero offsets.
                popWindow_status.showAtLocation((View) findViewById(R.id.tv_project_state), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.tv_area:
                chooseCityDialog();
                break;

            case R.id.tv_genjinren:
                //选择下一步跟进人
                Intent intent1 = new Intent(this, SelectStaffSingActivity.class);
                // Request code 203 marks the follow-up person. The staff screen returns result
                // code 112 for both this picker and the auditor picker, so only the request code
                // tells the two apart.
                startActivityForResult(intent1, 203);
                break;
            case R.id.tv_toubiao_way:
                //选择投标方式
                if (popWindow_bidsType == null) {
                    // Built once like the status popup, this one maps the three bidding-mode texts
                    // to ids 12, 13 and 14.
                    popWindow_bidsType = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View view, int position, String itemString) {
                            popWindow_bidsType.dismiss();
                            switch (itemString) {
                                case "公开招标":
                                    tvXmxxBiddingmode.setText("公开招标");
                                    mTouBiaoWayId = 12;
                                    break;
                                case "邀请招标":
                                    tvXmxxBiddingmode.setText("邀请招标");
                                    mTouBiaoWayId = 13;
                                    break;
                                case "询价议标":
                                    tvXmxxBiddingmode.setText("询价议标");
                                    mTouBiaoWayId = 14;
                                    break;
                                default:
                                    break;
                            }

                        }
                    }, bidsType);
                    popWindow_bidsType.setTitle("请选择投标方式");

                }
                popWindow_bidsType.showAtLocation((View) findViewById(R.id.tv_toubiao_way), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_shenhe_people:
                //选择审核人
                Intent intent2 = new Intent(this, SelectStaffSingActivity.class);
                // Request code 204 marks the auditor; its result is handled under result code 112
                // together with 203.
                startActivityForResult(intent2, 204);
                break;
            case R.id.tv_customer_location:
                //选择客户类型
                if (popWindow_customerType == null) {
                    // Built once, this popup maps the four customer-type texts to ids 8 to 11.
                    // Customer type is not a required field, so it can stay 0.
                    popWindow_customerType = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View view, int position, String itemString) {
                            popWindow_customerType.dismiss();
                            switch (itemString) {
                                case "小客户":
                                    tvXmxxCustomer.setText("小客户");
                                    mCustomerLocationId = 8;
                                    break;
                                case "中客户":
                                    tvXmxxCustomer.setText("中客户");
                                    mCustomerLocationId = 9;
                                    break;
                                case "大客户":
                                    tvXmxxCustomer.setText("大客户");
                                    mCustomerLocationId = 10;
                                    break;
                                case "核心客户":
                                    tvXmxxCustomer.setText("核心客户");
                                    mCustomerLocationId = 11;
                                    break;
                                default:
                                    break;
                            }

                        }
                    }, customerType);
                    popWindow_customerType.setTitle("请选择客户类型");

                }
                popWindow_customerType.showAtLocation((View) findViewById(R.id.tv_customer_location), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            case R.id.btn_tijiao:
                //此处先判断图片
                if (picDatas == null || picDatas.size() == 0) {
                    if (!isNull()) {
                        showProgressBar();
                        postData("");
                    }
                } else {
                    submit();
                }

                break;
            default:
                break;
        }
    }

    /*保证内容不能为空*/
    private boolean isNull() {
        mTvXmxxEntered = tvXmxxEntered.getText().toString().trim();
        mCustomer = tvXmxxCustomer.getText().toString().trim();
        mProjectType = tvXmxxProjecttype.getText().toString().trim();
        mBiddingMode = tvXmxxBiddingmode.getText().toString().trim();
        mProjectName = mEtProjectName.getText().toString().trim();
        mArea = mTvArea.getText().toString().trim();
        mProjectAddress = mTvProjectAddress.getText().toString().trim();
        mDept = mTvBumen.getText().toString().trim();
        mGenjinren = mTvGenjinren.getText().toString().trim();
        // Commas are removed so that input such as "1,200.50" becomes "1200.50", which
        // Double.valueOf in postData can parse.
        mBidBonds = mTvToubiaoMomey.getText().toString().trim().replace(",", "");
        mBidFee = mTvToubiaoMoney.getText().toString().trim().replace(",", "");
        mContractAmount = mTvHetongMoney.getText().toString().trim().replace(",", "");
        mBidAmount = mTvZhongbiaoMoney.getText().toString().trim().replace(",", "");
        mConstructDept = mEtJiansheDanwei.getText().toString().trim();
        mContact = mEtContactsPeople.getText().toString().trim();
        mContactPhone = mEtContactsPhone.getText().toString().trim();
        mOperator = mTvCaozuoren.getText().toString().trim();
        mAuditor = mTvShenhePeople.getText().toString().trim();
        // The department is checked first because it comes from the user's profile or the
        // department picker. An empty value means the user cannot fix it in this form.
        if (TextUtils.isEmpty(mDept)) {
            ToastUtils.showToast(mContext, "该用户未加入部门,请联系管理员");
            return true;
        } else if (TextUtils.isEmpty(mTvXmxxEntered)) {
            ToastUtils.showToast(mContext, "项目状态不能为空");
            return true;
        } else if (TextUtils.isEmpty(mProjectType)) {
            ToastUtils.showToast(mContext, "项目类型不能为空");
            return true;
        } else if (TextUtils.isEmpty(mConstructDept)) {
            ToastUtils.showToast(mContext, "建设单位不能为空");
            return true;
        } else if (TextUtils.isEmpty(mProjectName)) {
            ToastUtils.showToast(mContext, "项目名称不能为空");
            return true;
        } else if (TextUtils.isEmpty(mArea)) {
            ToastUtils.showToast(mContext, "所在区域不能为空");
            return true;
        } else if (TextUtils.isEmpty(mProjectAddress)) {
            ToastUtils.showToast(mContext, "项目位置不能为空");
            return true;
        } else if (TextUtils.isEmpty(mGenjinren)) {
            ToastUtils.showToast(mContext, "跟进人不能为空");
            return true;
        } else if (TextUtils.isEmpty(mAuditor)) {
            ToastUtils.showToast(mContext, "审核人不能为空");
            return true;
        } else {
            return false;
        }
    }

    /*添加项目*/
    private void submit() {
        if (!isNull()) {
            //提交
            showProgressBar();
            LogPrint.w(picDatas.toString());

            OssManager mOssManger = new OssManager(this);
            // The first argument is an empty list; the picture paths are passed in the second.
            mOssManger.ossUpload(new ArrayList<>(), picDatas, new UploadCallBack() {
                @Override
                public void onSuccess(List<String> fileNameList) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < fileNameList.size(); i++) {
                        sb.append(fileNameList.get(i) + ",");
                    }
                    // Each name was followed by a comma, so the last character is cut off. For
                    // example "a.jpg,b.jpg," becomes "a.jpg,b.jpg". postData stores this string as
                    // the attachment list.
                    String result = sb.toString().substring(0, sb.length() - 1);
                    LogPrint.w("----result: " + result);
                    //附件以逗号隔开
                    //提交表单
                    postData(result);
                }

                @Override
                public void onFailure() {
                    dismissProgressBar();
                    LogPrint.w("上传图片失败");
                    ToastUtils.showToast(mContext, getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Reads the fields filled by isNull and the ids set by the pickers, so it must run after a
     * successful isNull. Both callers already hold a visible progress bar. Every path through this
     * method dismisses it: the amount-format error path, the network response and the network
     * failure.
     */
    private void postData(String result) {
        NewProjectBean mNewProjectBean = new NewProjectBean();
        mNewProjectBean.tokenCode = GlobalVariable.getAccessToken();

        //项目名称mProjectName
        mNewProjectBean.projectTitle = mProjectName;
        //所在区域mArea
        mNewProjectBean.areaName = mArea;
        //项目位置mProjectAddress
        mNewProjectBean.projectLocation = mProjectAddress;
        //项目状态mTvXmxxEntered
        mNewProjectBean.projectSite = mTvXmxxEntered;
        //部门
        mNewProjectBean.deptId = mDeptid;
        //项目状态
        mNewProjectBean.stateId = mProjectStateId;
        //客户类型
        mNewProjectBean.customerTypeId = mCustomerLocationId;
        mNewProjectBean.typeId = mProjectTypeId;
        //投标方式
        mNewProjectBean.bidTypeId = mTouBiaoWayId;
        //跟进人
        mNewProjectBean.userId = mGenjinrenId;
        //投标保证金
        try {
            // An empty amount is sent as 0.0 and any other value is parsed, so "1200.5" is sent as
            // 1200.5 and "" as 0.0.
            if (TextUtils.isEmpty(mBidBonds)) {
                mNewProjectBean.bidBonds = 0.0;
            } else {
                mNewProjectBean.bidBonds = Double.valueOf(mBidBonds);
            }
            //投标金额
            if (TextUtils.isEmpty(mBidFee)) {
                mNewProjectBean.bidFee = 0.0;
            } else {
                mNewProjectBean.bidFee = Double.valueOf(mBidFee);
            }
            //合同金额
            if (TextUtils.isEmpty(mContractAmount)) {
                mNewProjectBean.estimatedContractAmount = 0.0;
            } else {
                mNewProjectBean.estimatedContractAmount = Double.valueOf(mContractAmount);
            }
            //中标金额
            if (TextUtils.isEmpty(mBidAmount)) {
                mNewProjectBean.bidAmount = 0.0;
            } else {
                mNewProjectBean.bidAmount = Double.valueOf(mBidAmount);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            dismissProgressBar();
            ToastUtils.showToast(mContext, "金额格式不正确");
            return;
        }

        //建设单位
        mNewProjectBean.constructDept = mConstructDept;
        //联系人
        mNewProjectBean.contact = mContact;
        //操作人id
        mNewProjectBean.loginUserId = mLoginUserId;
        //联系人电话
        mNewProjectBean.contactPhone = mContactPhone;
        //审核人id
        mNewProjectBean.auditUserId = mAuditUserId;
        //附件地址
        mNewProjectBean.attaUrls = result;
        // A new Retrofit service is created for each submission. enqueue runs the call
        // asynchronously, and the result arrives in one of the two callbacks below.
        Retrofit retrofit = NetUtils.getRetrofit();
        ProjectInfoApi projectInfoApi = retrofit.create(ProjectInfoApi.class);
        Call<NewProjectResultBean> newCall = projectInfoApi.postNewProject(mNewProjectBean);
        newCall.enqueue(new Callback<NewProjectResultBean>() {
            @Override
            public void onResponse(Call<NewProjectResultBean> call, Response<NewProjectResultBean> response) {
                // The progress bar is hidden before the response is checked, so it closes on
                // success and on an HTTP error alike.
                dismissProgressBar();

                // A non-2xx response is only logged; the user gets no toast and the form stays
                // open, so it can be submitted again.
                if (response.isSuccessful()) {
                    parseJson(response.body());
                } else {
                    //错误结果
                    try {
                        LogPrint.w("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<NewProjectResultBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                ToastUtils.showToast(XiangMuDetailsActivity.this, getString(R.string.server_error));
            }
        });
    }

    /**
     * Success is decided by the body's statusCode, not by the HTTP status. Putting the literal
     * first means a null statusCode counts as a failure instead of throwing.
     */
    private void parseJson(NewProjectResultBean body) {
        if ("0000".equals(body.statusCode)) {
            ToastUtils.showToast(mContext, "新建成功");
            //返回
            Intent intent = new Intent(this, XiangMuXinXiActivity.class);
            // Result code 300 is how the calling screen learns that a project was created; the
            // Intent carries no extras.
            setResult(300, intent);

            // The check keeps finish from being called on an activity that is already finishing.
            if (!isFinishing())
                finish();
        } else {
            ToastUtils.showToast(mContext, "新建失败，请重试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // 获取返回的图片列表
                    List<String> path = data.getStringArrayListExtra("select_result");
                    //填充 picDatas
                    picDatas.clear();
                    for (int i = 0; i < path.size(); i++) {
                        picDatas.add(path.get(i));
                    }
                    //刷新
                    if (gridViewPicSelectAdapter != null && picDatas != null) {
                        // Assigning the list again keeps the adapter pointing at the current
                        // picDatas before it is told to redraw.
                        gridViewPicSelectAdapter.datas = picDatas;
                        gridViewPicSelectAdapter.notifyDataSetChanged();
                    }
                    break;
                case 101:
                    //选择区域
                    String areaname = data.getStringExtra("areaname");
                    // A missing areaid extra gives 0; the area name shown in the view is what
                    // postData sends.
                    mAreaid = data.getIntExtra("areaid", 0);
                    mTvArea.setText(areaname);
                    break;
                case 300:
                    //选择部门
                    mDeptid = data.getIntExtra("depId", 0);
                    String deptname = data.getStringExtra("depName");
                    mTvBumen.setText(deptname);
                    break;
                case 201:
                    //项目类型
                    String projectTypeName = data.getStringExtra("projectTypeName");
                    // A missing projectTypeId extra gives 0, while the label shows whatever name
                    // came back.
                    mProjectTypeId = data.getIntExtra("projectTypeId", 0);
                    tvXmxxProjecttype.setText(projectTypeName);

                    break;
                case 104:
                    //项目位置
                    String location = data.getStringExtra("location");
                    // Only the location text is kept. It fills mTvProjectAddress, which isNull
                    // requires to be non-empty.
                    mTvProjectAddress.setText(location);
                    break;
                case 112:
                    // Both staff pickers return 112, so the request code chosen in onAnotherClick
                    // decides whether the person is the follow-up person or the auditor.
                    if (requestCode == 203) {
                        //跟进人
                        mGenjinrenId = data.getIntExtra("staffId", 0);
                        String name = data.getStringExtra("staffName");
                        mTvGenjinren.setText(name);
                    } else if (204 == requestCode) {
                        //审核人
                        mAuditUserId = data.getIntExtra("staffId", 0);
                        String name = data.getStringExtra("staffName");
                        mTvShenhePeople.setText(name);
                    }

                    break;
                case 40:
                    //此处相应返回的图片结果集后增删的结果
                    //获取选择的图片集合
                    ArrayList<String> list = data.getStringArrayListExtra("list");
                    // A result without a list leaves the current pictures as they are.
                    if (list != null) {
                        picDatas = data.getStringArrayListExtra("list");
                        if (gridViewPicSelectAdapter != null && picDatas != null) {
                            gridViewPicSelectAdapter.datas = picDatas;
                            gridViewPicSelectAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * These popups stay null until their view is first tapped; onAnotherClick creates each one
     * then and reuses it afterwards.
     */
    CommonPopWindow popWindow_status;
    CommonPopWindow popWindow_customerType;
    CommonPopWindow popWindow_bidsType;
    /**
     * Paths of the selected pictures, shared by the grid adapter, the selector, the preview screen
     * and submit. Its size decides whether a grid tap adds or previews and whether submission
     * uploads first.
     */
    private ArrayList<String> picDatas;
    GridViewPicSelectNoAutoAdapter gridViewPicSelectAdapter;
    /**
     * The display order of the status popup. Ids come from matching the text in onAnotherClick, so
     * reordering this list changes no id.
     */
    List<String> status = Arrays.asList("立项", "入围", "投标", "未中标", "中标", "开工", "完工", "竣工");
    List<String> customerType = Arrays.asList("小客户", "中客户", "大客户", "核心客户");
    List<String> bidsType = Arrays.asList("公开招标", "邀请招标", "询价议标");

    /**
     * The current "province-city-district" text is split on "-" to preselect the dialog. For
     * example the default "北京-北京-东城" becomes three parts. Confirming writes the three new parts
     * back joined by "-". mAreaid is not changed here.
     */
    public void chooseCityDialog(){
        ChooseCityUtil cityUtil = new ChooseCityUtil();
        String[] oldCityArray=mTvArea.getText().toString().split("-");
        cityUtil.createDialog(XiangMuDetailsActivity.this, oldCityArray, new ChooseCityInterface() {
            @Override
            public void sure(String[] newCityArray) {
                // Assumes the dialog returns at least three parts; only the joined text is stored,
                // and isNull later reads it as mArea.
                mTvArea.setText(newCityArray[0]+"-"+newCityArray[1]+"-"+newCityArray[2]);
                LogPrint.w(newCityArray[0]+"-"+newCityArray[1]+"-"+newCityArray[2]);
            }
        });
    }
}
