/*
 * Screen for creating a bid record. The user picks a project on a list screen, and its details are
 * fetched and shown read-only. The user then enters the bid price, paid and refunded amounts,
 * fees, date, result and auditor, and may attach up to three pictures. Picker screens report back
 * through onActivityResult: request code 100 for the project, 101 for the auditor, and result
 * codes for picture selection and review. On submit, isNull reads and validates the form into
 * string fields that postData later puts into a BidNewBean; any pictures are uploaded first and
 * their returned names joined into one comma-separated string. A server status of "0000" closes
 * the screen with result code 300.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.BidNewBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.BidNewQueryBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.BidNewResultBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.adapter.GridViewPicSelectNoAutoAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.receiver.UploadCallBack;
import user.rallanix.com.retrofit.BidManageApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.CommonPopWindow;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.OssManager;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

/**
 * des:新建投标
 */

public class TouBiaoGuanLiNewActivity extends ZKBaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_project_type)
    TextView mTvProjectType;
    @BindView(R.id.tv_build_unit)
    TextView mTvBuildUnit;
    @BindView(R.id.tv_design_units)
    TextView mTvDesignUnits;
    @BindView(R.id.tv_zhongbiao_money)
    TextView mTvZhongbiaoMoney;
    @BindView(R.id.tv_baozhengjin_monry)
    TextView mTvBaozhengjinMoney;
    @BindView(R.id.tv_toubiao_money)
    MoneyEditText mTvToubiaoMoney;
    @BindView(R.id.tv_yijiao_money)
    MoneyEditText mTvYijiaoMoney;
    @BindView(R.id.tv_yitui_jine)
    MoneyEditText mTvYituiJine;
    @BindView(R.id.tv_toubiao_zafei)
    MoneyEditText mTvToubiaoZafei;
    @BindView(R.id.tv_toubiao_time)
    TextView mTvToubiaoTime;
    @BindView(R.id.tv_toubiao_result)
    TextView mTvToubiaoResult;
    @BindView(R.id.tv_genjinren)
    TextView mTvGenjinren;
    @BindView(R.id.tv_caozuoren)
    TextView mTvCaozuoren;
    @BindView(R.id.tv_shenhe_people)
    TextView mTvShenhePeople;
    @BindView(R.id.gvp_add_approve)
    GridViewPicSelect gvp_add_approve;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    private Retrofit mRetrofit;
    private BidManageApi mApi;
    /**
     * Set from the project picker's "id" extra and used both to fetch project details and as
     * projectId on submit.
     */
    private int mProjectId;//项目Id
    private int mShenhePeoId;
    /**
     * Stays 0 until the result popup sets it; 0 is sent for "未中标" and 1 for "已中标".
     */
    private int bidResultId;//投标标识
    private int mCaozuorenId;//操作人ID
    /**
     * These strings are written by isNull just before submit and read by postData, so they always
     * hold the form as it was at the last validation.
     */
    private String mMTvProjectNameStr;
    private String mMTvToubiaoMoneyStr;
    private String mMTvYijiaoMoneyStr;
    private String mMTvYituiJineStr;
    private String mMTvToubiaoZafeiStr;
    private String mMTvToubiaoTimeStr;
    private String mMTvShenhePeopleStr;
    private String mMTvToubiaoResultStr;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    /**
     * Choices for the result popup; the click handler in onAnotherClick matches these exact
     * strings to set bidResultId.
     */
    List<String> itemString = Arrays.asList("未中标", "已中标");
    CommonPopWindow popwindow;
    /**
     * Read only once, in initView, so the date dialog always opens on this day rather than on the
     * last date picked.
     */
    private Calendar nowClaendar;
    /**
     * Shared with the grid adapter and passed to the image selector as its preselection; the
     * picture review result replaces it with a new list.
     */
    private ArrayList<String> picDatas;//选取的图片路径集合
    GridViewPicSelectNoAutoAdapter gridViewPicSelectAdapter;

    @Override
    public void initData() {
    }

    /**
     * Builds the list and adapter only when they are absent, so a repeat call keeps the chosen
     * pictures; the click listener is set on every call.
     */
    private void initPictureChoose() {
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectNoAutoAdapter(this, picDatas);
            gvp_add_approve.setAdapter(gridViewPicSelectAdapter);
        }
        gvp_add_approve.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position at or past the list size is a cell after the last picture, so it
                // opens the selector with up to three pictures (request code 30). Any other
                // position opens the viewer on that picture with request code 40.
                if (position >= picDatas.size()) {
                    L.i("Position : " + position);
                    MultiImageSelector.create()
                            .showCamera(true)// 是否显示相机
                            .count(3)// 最大选择图片数量
                            .multi() // 多选
                            .origin(picDatas)
                            .start(TouBiaoGuanLiNewActivity.this, 30);
                } else {
                    Intent in = new Intent(TouBiaoGuanLiNewActivity.this, CheckPictureActivity.class);
                    in.putStringArrayListExtra("list", picDatas);
                    in.putExtra("position", position);
                    startActivityForResult(in, 40);

                }

            }
        });
    }


    @Override
    public int setLayoutResID() {
        return R.layout.yingxiaolayout_bidapproval_new;
    }

    @Override
    public void initView() {
        mTvTitle.setText("新建投标");
        // mApi must exist before requestData or postData runs, since both call through it.
        mRetrofit = NetUtils.getRetrofit();
        mApi = mRetrofit.create(BidManageApi.class);
        //设置当前日期
        nowClaendar = Calendar.getInstance();
        // The logged-in user is fixed as the operator; the id is sent as loginUserId on submit.
        mTvCaozuoren.setText(GlobalVariable.getUserName());
        mCaozuorenId = GlobalVariable.getUserId();
        initPictureChoose();

        // Called last so the keyboard is dismissed and the scroll reset after the views are set
        // up.
        hideKeyboard();
    }

    public void hideKeyboard() {
        // The timer fires once after 300 ms and cancels itself inside run, so its thread ends
        // after that single task.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager m = (InputMethodManager) getSystemService(TouBiaoGuanLiNewActivity.this.INPUT_METHOD_SERVICE);
                // TimerTask runs off the UI thread; the window token is taken from the title view.
                if (m.isActive())
                    m.hideSoftInputFromWindow(mTvTitle.getWindowToken(), 0);    //强制隐藏键盘
                timer.cancel();
            }
        }, 300);
        // Posted at 310 ms, 10 ms after the keyboard hide, and run on the UI thread so the scroll
        // view can be moved to the top.
        mScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);        //滚到顶部
            }
        }, 310);
    }

    @Override
    public void initListener() {
        mTvProjectName.setOnClickListener(this);
        mTvToubiaoTime.setOnClickListener(this);
        mTvToubiaoResult.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mTvShenhePeople.setOnClickListener(this);
        // The same filter array is applied to all four money inputs.
        mTvToubiaoMoney.setFilters(number);
        mTvYijiaoMoney.setFilters(number);
        mTvYituiJine.setFilters(number);
        mTvToubiaoZafei.setFilters(number);
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.tv_project_name://选择所要投标的项目
                Intent intent = new Intent(this, NewTouBiaoListActivity.class);
                // Request code 100 is handled in onActivityResult, which loads the chosen
                // project's details.
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_shenhe_people://审核人
                Intent intent2 = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intent2, 101);
                break;
            case R.id.tv_toubiao_time://投标时间
                dataPick();
                break;
            case R.id.tv_toubiao_result:
                // The popup is created on first use and reused afterwards, so its listener and
                // items are set only once.
                if (popwindow == null) {
                    popwindow = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View view, int position, String itemString) {
                            // Dismissed before the text is matched; any string other than the two
                            // choices leaves the text and bidResultId unchanged.
                            popwindow.dismiss();
                            switch (itemString) {
                                case "未中标":
                                    mTvToubiaoResult.setText("未中标");
                                    bidResultId = 0;
                                    break;
                                case "已中标":
                                    mTvToubiaoResult.setText("已中标");
                                    bidResultId = 1;
                                    break;
                            }
                        }
                    }, itemString);
                }
                // The popup is anchored to the result field, at the bottom and centred
                // horizontally.
                popwindow.showAtLocation((View) findViewById(R.id.tv_toubiao_result), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns without an intent, such as a cancelled picker, are ignored entirely.
        if (data != null) {
            switch (requestCode) {
                case 100:
                    // A missing extra yields project id 0, which is still passed to requestData.
                    mProjectId = data.getIntExtra("id", 0);
                    requestData(mProjectId);
                    break;
                case 101:
                    mShenhePeoId = data.getIntExtra("staffId", 0);
                    String name = data.getStringExtra("staffName");
                    mTvShenhePeople.setText(name);
                    break;
            }

            // This second switch reads only resultCode, not requestCode, so it is checked after
            // the request-code switch on every return that carries data.
            switch (resultCode) {
                case RESULT_OK:
                    //选择图片后结果
                    List<String> path = data.getStringArrayListExtra("select_result");
                    // Cleared and refilled in place, so the adapter keeps showing the same list
                    // object. For example, returning two paths leaves two cells plus the add cell.
                    picDatas.clear();
                    for (int i = 0; i < path.size(); i++) {
                        picDatas.add(path.get(i));
                    }
                    if (gridViewPicSelectAdapter != null && picDatas != null) {
                        gridViewPicSelectAdapter.datas = picDatas;
                        gridViewPicSelectAdapter.notifyDataSetChanged();
                    }
                    break;
                case 40:
                    //图片删减后结果
                    ArrayList<String> list = data.getStringArrayListExtra("list");
                    if (list != null) {
                        // Here picDatas becomes a new list object, so the adapter's datas must be
                        // reassigned before notifying, or the grid would keep the old list.
                        picDatas = data.getStringArrayListExtra("list");
                        if (gridViewPicSelectAdapter != null && picDatas != null) {
                            gridViewPicSelectAdapter.datas = picDatas;
                            gridViewPicSelectAdapter.notifyDataSetChanged();
                        }
                    }

                    break;
            }
        }

    }

    private void requestData(int id) {
        // The project details query carries the access token alongside the id; the progress bar
        // stays up until either callback dismisses it.
        Call<BidNewQueryBean> call = mApi.queryNewToubiao(id, GlobalVariable.getAccessToken());
        showProgressBar();
        call.enqueue(new Callback<BidNewQueryBean>() {
            @Override
            public void onResponse(Call<BidNewQueryBean> call, Response<BidNewQueryBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    String json = response.body().toString();
                    LogPrint.w("response:" + json);
                    // Only a successful HTTP response reaches parseJson; HTTP errors and network
                    // failures show the same server error toast.
                    parseJson(response.body());
                } else {
                    LogPrint.w("Response errorBody:" + response.errorBody().toString());
                    ToastUtils.showToast(mContext, getString(R.string.server_error));
                    try {
                        LogPrint.w("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BidNewQueryBean> call, Throwable t) {
                LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(TouBiaoGuanLiNewActivity.this, getString(R.string.server_error));
            }
        });
    }

    /**
     * Fills the read-only detail fields from returnData. Empty department, construction unit and
     * design unit fields get "无" as a hint, so their text stays empty.
     */
    private void parseJson(BidNewQueryBean bean) {
        BidNewQueryBean.ReturnDataBean data = bean.returnData;
        mTvProjectName.setText(data.projectTitle + "");
        if (TextUtils.isEmpty(data.deptName)) {
            mTvDepartment.setHint("无");
        } else {
            mTvDepartment.setText(data.deptName + "");
        }
        mTvGenjinren.setText(data.loginUserName + "");
        mTvProjectType.setText(data.typeName + "");
        if (TextUtils.isEmpty(data.constructDept)) {
            mTvBuildUnit.setHint("无");
        } else {
            mTvBuildUnit.setText(data.constructDept + "");
        }
        if (TextUtils.isEmpty(data.designUnit)) {
            mTvDesignUnits.setHint("无");
        } else {
            mTvDesignUnits.setText(data.designUnit + "");
        }
        mTvZhongbiaoMoney.setText(FormatUtils.parseMoney(data.bidAmount));
        mTvBaozhengjinMoney.setText(FormatUtils.parseMoney(data.bidBonds));
    }

    private boolean isNull() {
        boolean flag = false;
        // Commas are stripped so formatted input parses later, for example "12,345.50" becomes
        // "12345.50" before Double.valueOf in postData.
        mMTvToubiaoMoneyStr = mTvToubiaoMoney.getText().toString().trim().replace(",", "");
        mMTvYijiaoMoneyStr = mTvYijiaoMoney.getText().toString().trim().replace(",", "");
        mMTvYituiJineStr = mTvYituiJine.getText().toString().trim().replace(",", "");
        mMTvToubiaoZafeiStr = mTvToubiaoZafei.getText().toString().trim().replace(",", "");
        mMTvToubiaoTimeStr = mTvToubiaoTime.getText().toString().trim();
        mMTvProjectNameStr = mTvProjectName.getText().toString().trim();
        mMTvShenhePeopleStr = mTvShenhePeople.getText().toString().trim();
        mMTvToubiaoResultStr = mTvToubiaoResult.getText().toString().trim();
        LogPrint.w(mMTvToubiaoTimeStr + "  " + mMTvToubiaoResultStr);
        // Returns true, with a toast, when any of the bid price, paid amount, date, project,
        // auditor or result is empty. The refunded amount and junk fee are optional, so postData
        // sets them only when present.
        if (TextUtils.isEmpty(mMTvToubiaoMoneyStr) || TextUtils.isEmpty(mMTvYijiaoMoneyStr)
                || TextUtils.isEmpty(mMTvToubiaoTimeStr) || TextUtils.isEmpty(mMTvProjectNameStr)
                || TextUtils.isEmpty(mMTvShenhePeopleStr) || TextUtils.isEmpty(mMTvToubiaoResultStr)) {
            ToastUtils.showToast(mContext, "必选必填内容不能为空");
            flag = true;
        } else {
            LogPrint.w(picDatas.toString());
        }
        return flag;
    }

    private void submit() {
        // isNull must run first because it captures the strings postData reads.
        if (isNull()) {
            return;
        } else {
            //上传数据
            if (NetUtils.isNet(mContext)) {
                showProgressBar();
                LogPrint.w(picDatas.toString());
                // When pictures exist, the bean is posted only from the upload's success callback,
                // after the files are stored.
                if (picDatas.size() > 0) {
                    OssManager mOssManager = new OssManager(this);
                    mOssManager.ossUpload(new ArrayList<String>(), picDatas, new UploadCallBack() {
                        @Override
                        public void onSuccess(List<String> fileNameList) {
                            // Joins the returned names with commas and drops the trailing one, for
                            // example ["a.jpg","b.jpg"] becomes "a,b" style "a.jpg,b.jpg".
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < fileNameList.size(); i++) {
                                sb.append(fileNameList.get(i) + ",");
                            }
                            String result = sb.toString().substring(0, sb.length() - 1);
                            LogPrint.w("----result: " + result);
                            postData(result);
                        }

                        @Override
                        public void onFailure() {
                            // Upload failure stops the flow here and postData is never called, so
                            // nothing is submitted.
                            dismissProgressBar();
                            LogPrint.w("上传图片失败");
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                        }
                    });
                } else {
                    // With no pictures, null is passed, so attaUrls is left unset in the bean.
                    postData(null);

                }
            }
        }
    }

    /**
     * Builds the bean from the fields captured by isNull plus the ids chosen earlier; the progress
     * bar shown in submit is dismissed in these callbacks.
     */
    private void postData(String picData) {
        BidNewBean bidNewBean = new BidNewBean();
        bidNewBean.auditUserId = mShenhePeoId;
        bidNewBean.bidDate = mMTvToubiaoTimeStr;
        if (!TextUtils.isEmpty(mMTvToubiaoZafeiStr)) {
            bidNewBean.bidJunk = Double.valueOf(mMTvToubiaoZafeiStr);//投标杂费
        }
        // The bid price and paid amount are required by isNull, so they are parsed
        // unconditionally, while the optional amounts are guarded.
        bidNewBean.bidPrice = Double.valueOf(mMTvToubiaoMoneyStr);//投标价
        bidNewBean.bidResult = bidResultId;//投标结果
        bidNewBean.hasPayAmount = Double.valueOf(mMTvYijiaoMoneyStr);//已交金额
        bidNewBean.loginUserId = mCaozuorenId;//操作人ID
        if (!TextUtils.isEmpty(mMTvYituiJineStr)) {
            bidNewBean.hasReturnAmount = Double.valueOf(mMTvYituiJineStr);//已退金额
        }
        bidNewBean.projectId = mProjectId;//项目ID
        bidNewBean.tokenCode = GlobalVariable.getAccessToken();
        if (!TextUtils.isEmpty(picData)) {
            bidNewBean.attaUrls = picData;//附件
        }
        Call<BidNewResultBean> call = mApi.postNewBid(bidNewBean);
        call.enqueue(new Callback<BidNewResultBean>() {
            @Override
            public void onResponse(Call<BidNewResultBean> call, Response<BidNewResultBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    String json = response.body().toString();
                    LogPrint.w("response:" + json);
                    // A successful HTTP response is further checked by status code in parseJson2
                    // before the screen closes.
                    parseJson2(response.body());
                } else {
                    LogPrint.w("Response errorBody:" + response.errorBody().toString());
                    ToastUtils.showToast(mContext, getString(R.string.server_error));
                    try {
                        LogPrint.w("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BidNewResultBean> call, Throwable t) {
                t.printStackTrace();
                dismissProgressBar();
                ToastUtils.showToast(TouBiaoGuanLiNewActivity.this, getString(R.string.server_error));
            }
        });
    }

    /**
     * 新建投标信息后的返回结果
     *
     * @param body
     */
    private void parseJson2(BidNewResultBean body) {
        // Only the status "0000" counts as success; any other code shows the generic server error
        // and keeps the form open for another submit.
        if ("0000".equals(body.statusCode)) {
            ToastUtils.showToast(mContext, "操作成功");
            Intent intent = new Intent(this, TouBiaoGuanliActivity.class);
            // Result code 300 is returned to the calling screen before finishing.
            setResult(300, intent);
            finish();
        } else {
            ToastUtils.showToast(mContext, getString(R.string.server_error));
        }
    }

    private void dataPick() {

        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                LogPrint.logILsj(TouBiaoGuanLiNewActivity.class, "year:" + year + "  (monthOfYear + 1): " + (monthOfYear + 1) + "  dayOfMonth:" + dayOfMonth);

                // monthOfYear is zero-based, hence the +1, and there is no zero padding: month
                // index 2 and day 7 produce "-3-7" after the year.
                mTvToubiaoTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, nowClaendar.get(Calendar.YEAR), nowClaendar.get(Calendar.MONTH),
                nowClaendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }


}
