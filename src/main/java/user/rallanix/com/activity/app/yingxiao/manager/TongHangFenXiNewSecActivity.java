/*
 * Builds a form for adding a peer (competitor) analysis record for a company passed in the
 * launching intent. initView fills in the company, qualification grade, business mode and output
 * value and locks them, while getProjectList fetches that company's projects so the user can pick
 * the competing one. The project picker, auditor picker, image selector and picture viewer all
 * report back through onActivityResult, keyed by request codes 120, 101, 30 and 40. Those results
 * fill the shared fields be, auditUserId and picDatas. Submitting runs isNull, then uploads any
 * pictures and only afterwards calls postData; a "0000" reply returns result code 300 and closes
 * the screen.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.DetailAddCreate;
import user.rallanix.com.activity.app.yingxiao.manager.bean.PeerSelectProBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.adapter.GridViewPicSelectNoAutoAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.receiver.UploadCallBack;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.ChooseCityUtil;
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
 * 新增同行分析
 */
public class TongHangFenXiNewSecActivity extends BaseActivity {
    private String TAG = "TongHangFenXiNewSecActivity";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et12)
    TextView bidOpenResult;//开标结果
    @BindView(R.id.add_detail_confrim)
    Button add_detail_confrim;
    @BindView(R.id.tv_tonghang_zhuangtai)
    TextView tvTonghangZhuangtai;//状态
    @BindView(R.id.et8)
    TextView following_person;//跟进人
    @BindView(R.id.tv_zhaobiao)
    TextView tv_zhaobiao;//招标方式
    @BindView(R.id.et14)
    EditText contactPhone;//联系电话
    @BindView(R.id.et16)
    TextView loginUser;//当前登录用户
    @BindView(R.id.et17)
    TextView auditUser;//审核用户
    @BindView(R.id.et15)
    TextView currentdate;//当前日期
    @BindView(R.id.tv_tonghang_mode)
    TextView tvTonghangMode;//同行经营模式
    @BindView(R.id.et1)
    EditText peerCompany;//同行企业
    @BindView(R.id.et2)
    EditText qualificationGrade;//资质等级
    @BindView(R.id.et6)
    TextView mTvAreaName;//区域
    /**
     * Full "yyyy-MM-dd HH:mm:ss" timestamp taken once in initView. The date view shows a shortened
     * form, and postData sends the whole string as addDateTime, so the record carries the time the
     * screen opened rather than the time of submit.
     */
    private String mRetStrFormatNowDate;
    @BindView(R.id.et4)
    MoneyEditText scaleOutputValue;//规模产值
    @BindView(R.id.et10)
    MoneyEditText ourQuotation;//我方报价
    @BindView(R.id.et11)
    MoneyEditText peerQuotation;//同行报价
    @BindView(R.id.et13)
    EditText peerSalesman;//负责业务员
    @BindView(R.id.et5)
    TextView tv_jingzheng_projecj;//竞争项目

    @BindView(R.id.gvp_add_approve)
    GridViewPicSelect gvp_add_approve;

    /**
     * Project list returned for the prefilled company. It stays null until getProjectList
     * succeeds, and the project picker passes its returnData on.
     */
    private PeerSelectProBean bean;
    /**
     * Project the user chose in the picker (request 120); postData reads its projectId.
     */
    PeerSelectProBean.ReturnDataBean be;
    private Gson mGson;
    /**
     * Local paths of the selected pictures. The grid adapter, the selector's preselection and the
     * upload in submit all use this one list.
     */
    private ArrayList<String> picDatas;
    private String company;
    private String mWay;
    private String mDengji;
    /**
     * Output value from the intent; it is 0 when the "chanzhi" extra is absent.
     */
    private double mChanzhi;
    /**
     * Business-mode popup, built on the first tap and reused after that.
     */
    CommonPopWindow commonPopWindow;
    GridViewPicSelectNoAutoAdapter gridViewPicSelectAdapter;
    CommonPopWindow commonPopWindow_Result;


    /**
     * Set from the picked project; postData takes the id from be instead of this field.
     */
    private int projectId;
    /**
     * Filled from the staff picker's "staffId" extra (0 when absent) and sent as auditUserId.
     */
    private int auditUserId;
    private int userId;

    private int areaId;
    private String contact;
    private String imageUrl;
    private String contactPhones;


    //开标结果内容
    List<String> commonPopWindow_item = Arrays.asList(new String[]{"中标", "未中标"});

    private void initPictureChoose() {
        // Both the list and the adapter are created only on the first call, so the adapter keeps
        // holding the same list instance.
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectNoAutoAdapter(this, picDatas);
            gvp_add_approve.setAdapter(gridViewPicSelectAdapter);
        }
        //Item点击监听
        gvp_add_approve.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position past the last stored picture starts the multi-image selector: camera
                // allowed, at most 3 pictures, current paths preselected, result under request 30.
                // Tapping an existing picture opens the viewer with the list and index under
                // request 40.
                if (position >= picDatas.size()) {
                    L.i("Position : " + position);
                    MultiImageSelector.create()
                            .showCamera(true) // 显示相机
                            .count(3) // 最大选择图片数量
                            .multi() // 多选模式
                            .origin(picDatas)
                            .start(TongHangFenXiNewSecActivity.this, 30);

                } else {
                    Intent intent = new Intent(TongHangFenXiNewSecActivity.this, CheckPictureActivity.class);
                    intent.putStringArrayListExtra("list", picDatas);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 40);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the project fetch; the request sends the company name that initView reads from
        // the intent.
        getProjectList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yingxiaolayout_peeranalysis_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增同行分析");
        Date nowTime = new Date(System.currentTimeMillis());
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mRetStrFormatNowDate = sdFormatter.format(nowTime);
        // substring(0, 16) keeps the 19-character timestamp only up to the minutes, so the ":ss"
        // part is not displayed.
        currentdate.setText(mRetStrFormatNowDate.substring(0, 16));
        mGson = new Gson();

        loginUser.setText(GlobalVariable.getUserName());

        Intent intent = getIntent();
        if (intent != null) {
            company = intent.getStringExtra("company");
            mDengji = intent.getStringExtra("dengji");
            mWay = intent.getStringExtra("way");
            mChanzhi = intent.getDoubleExtra("chanzhi", 0);

            // String concatenation means a missing "company" extra shows as the text "null". The
            // field is disabled, so the value cannot be edited.
            peerCompany.setText("" + company);
            peerCompany.setEnabled(false);

            // An empty or missing grade is shown as "无", and postData sends that text as
            // qualificationGrade.
            if (TextUtils.isEmpty(mDengji)) {
                qualificationGrade.setText("无");
            } else {
                qualificationGrade.setText("" + mDengji);
            }
            qualificationGrade.setEnabled(false);

            tvTonghangMode.setText("" + mWay);
            tvTonghangMode.setEnabled(false);

            // Shows the output value as formatted money; postData removes commas before it parses
            // this text back into a double.
            scaleOutputValue.setText(FormatUtils.parseMoney(mChanzhi));
            scaleOutputValue.setEnabled(false);
        }

        initPictureChoose();

        // The same filter array is applied to all three money fields.
        scaleOutputValue.setFilters(number);
        ourQuotation.setFilters(number);
        peerQuotation.setFilters(number);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard each time the screen comes back, for example after returning from a
        // picker.
        hideKeyboard();
        LogPrint.w("onResume");
    }

    public void hideKeyboard() {// 让键盘隐藏的方法
        // The one-shot Timer waits 300 ms and hides the soft input for the title's window if the
        // input method is active. It then cancels itself so its thread stops.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (m.isActive()) {
                    m.hideSoftInputFromWindow(title.getWindowToken(), 0);
                }
                timer.cancel();
            }
        }, 300);
    }

    @Override
    protected void onClick() {
        // Registers the submit button plus the auditor picker (request 101) and the project picker
        // (request 120). Both pickers report back through onActivityResult.
        add_detail_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();//点击提交
            }
        });

        //审核人
        auditUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectStaffSingActivity.class);
                startActivityForResult(intent, 101);
            }
        });

        //竞争项目
        tv_jingzheng_projecj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean stays null until getProjectList succeeds. If the request failed or is still
                // running, the user gets the server error toast instead of the project list.
                if (bean == null) {
                    ToastUtils.showToast(mContext, getString(R.string.server_error));
                } else {
                    Intent intent = new Intent(mContext, ProjectNameInforSecPopupWindow.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) bean.returnData);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 120);
                }
            }
        });
    }

    public void chooseCityDialog() {
        ChooseCityUtil cityUtil = new ChooseCityUtil();
        // The current area text is split on "-" so the dialog can preselect the old choice. The
        // callback joins the first three entries of the new array with "-" and writes them back to
        // the area view.
        String[] oldCityArray = mTvAreaName.getText().toString().split("-");
        cityUtil.createDialog(this, oldCityArray, new ChooseCityInterface() {
            @Override
            public void sure(String[] newCityArray) {
                mTvAreaName.setText(newCityArray[0] + "-" + newCityArray[1] + "-" + newCityArray[2]);
                LogPrint.w(newCityArray[0] + "-" + newCityArray[1] + "-" + newCityArray[2]);
            }
        });
    }

    //调接口获取数据
    private void getProjectList() {
        // The progress bar stays visible until a callback ends it. A successful response goes
        // through parseJson, which stores bean and hides the bar. A non-successful HTTP reply only
        // hides it, and a failure also shows the server error toast.
        showProgressBar();
        SatisticsAnalyzeApi api = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class);
        Call<PeerSelectProBean> call = api.save(company, GlobalVariable.getAccessToken());
        call.enqueue(new retrofit2.Callback<PeerSelectProBean>() {
            @Override
            public void onResponse(Call<PeerSelectProBean> call, Response<PeerSelectProBean> response) {
                if (response.isSuccessful()) {
                    // The body's toString result is used only for logging after parsing.
                    String json = response.body().toString();
                    parseJson(response.body());
                    LogPrint.w(json);
                } else {
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<PeerSelectProBean> call, Throwable t) {
                dismissProgressBar();
                ToastUtils.showToast(TongHangFenXiNewSecActivity.this, getString(R.string.server_error));
            }
        });
    }

    private void parseJson(PeerSelectProBean json) {
        // Storing the response here is what lets the project picker open; until then a tap on the
        // project field only shows an error toast.
        bean = json;
        dismissProgressBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch needs a non-null intent, so a picker closed without returning data changes
        // nothing.
        if (data != null) {
            if (101 == requestCode) {
                auditUserId = data.getIntExtra("staffId", 0);
                String name = data.getStringExtra("staffName");
                auditUser.setText(name);
            } else if (120 == requestCode) {
                // Copies the chosen project's title, area, state, follower and bid type into
                // display views; an empty bid type is shown as "无".
                be = (PeerSelectProBean.ReturnDataBean) data.getSerializableExtra("bean");
                tv_jingzheng_projecj.setText("" + be.projectTitle);
                mTvAreaName.setText("" + be.areaName);

                tvTonghangZhuangtai.setText("" + be.stateName);
                following_person.setText("" + be.userName);
                if (TextUtils.isEmpty(be.bidTypeName)) {
                    tv_zhaobiao.setText("无");
                }else{
                    tv_zhaobiao.setText("" + be.bidTypeName);
                }

                projectId = be.projectId;
                imageUrl = be.projectImageUrl;
            }

            // Picture results are chosen by resultCode. RESULT_OK with request 30 refills picDatas
            // from "select_result". Result code 40 with request 40 replaces picDatas with the
            // viewer's returned "list", for example after a picture was removed there, and points
            // the adapter at it.
            switch (resultCode) {
                case RESULT_OK:
                    // 获取返回的图片列表
                    if (30 == requestCode) {
                        List<String> path = data.getStringArrayListExtra("select_result");
                        // The list is cleared and refilled in place, so the adapter's reference
                        // stays valid before its data is reassigned.
                        picDatas.clear();
                        for (int i = 0; i < path.size(); i++) {
                            picDatas.add(path.get(i));
                        }
                        if (gridViewPicSelectAdapter != null && picDatas != null) {
                            gridViewPicSelectAdapter.datas = picDatas;
                            gridViewPicSelectAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 40:
                    if (40 == requestCode) {
                        // A missing "list" extra leaves the current pictures untouched.
                        ArrayList<String> list = data.getStringArrayListExtra("list");
                        if (list != null) {
                            picDatas = data.getStringArrayListExtra("list");
                            if (gridViewPicSelectAdapter != null && picDatas != null) {
                                gridViewPicSelectAdapter.datas = picDatas;
                                gridViewPicSelectAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
            }
        }
    }

    @OnClick({2131755684, 2131757497, 2131757503, 2131757506})
    public void onClick(View view) {
        // Back closes the screen without a result. Both option popups are anchored to the
        // business-mode view and appear at the bottom centre.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_tonghang_mode:
                if (commonPopWindow == null) {
                    commonPopWindow = new CommonPopWindow(TongHangFenXiNewSecActivity.this,
                            new PopWindowItemClickListener() {
                                @Override
                                public void OnPopClick(View view, int position, String itemString) {
                                    // The chosen label is stored as displayed text; postData later
                                    // turns these three labels into type ids.
                                    switch (itemString) {
                                        case "自建":
                                            tvTonghangMode.setText("自建");
                                            break;
                                        case "分包":
                                            tvTonghangMode.setText("分包");
                                            break;
                                        case "挂靠":
                                            tvTonghangMode.setText("挂靠");
                                            break;
                                        default:
                                            break;
                                    }
                                    // The popup is dismissed after any selection, including an
                                    // unmatched one.
                                    commonPopWindow.dismiss();
                                }
                            }, "自建", "分包", "挂靠");
                }
                commonPopWindow.showAtLocation((View) findViewById(R.id.tv_tonghang_mode),
                        Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                break;
            //开标结果
            case R.id.et12:
                // Built on the first tap from commonPopWindow_item and reused after that.
                if (commonPopWindow_Result == null) {
                    commonPopWindow_Result = new CommonPopWindow(TongHangFenXiNewSecActivity.this,
                            new PopWindowItemClickListener() {
                                @Override
                                public void OnPopClick(View view, int position, String itemString) {
                                    switch (itemString) {
                                        case "中标":
                                            bidOpenResult.setText("中标");
                                            break;
                                        case "未中标":
                                            bidOpenResult.setText("未中标");
                                            break;
                                        default:
                                            break;
                                    }
                                    commonPopWindow_Result.dismiss();
                                }
                            }, commonPopWindow_item);
                }
                commonPopWindow_Result.showAtLocation((View) findViewById(R.id.tv_tonghang_mode),
                        Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                break;
        }

    }

    /**
     * 判断是否为空
     *
     * @return 有未填写或格式不正确的项时返回 true
     */
    private boolean isNull() {
        // Checks run in a fixed order, and only the first failure shows its toast before the
        // method returns true. The method returns false only when every check passes, so the
        // caller goes on only in that case. The contact phone is optional, but when it is entered
        // it must match the pattern. An auditor is required in both branches.
        if (TextUtils.isEmpty(peerCompany.getText().toString().trim())) {
            toast("请输入同行企业");
        } else if (TextUtils.isEmpty(tvTonghangMode.getText().toString().trim())) {
            toast("请选择经营方式");
        } else if (TextUtils.isEmpty(scaleOutputValue.getText().toString().trim())) {
            toast("请输入规模产值");
        } else if (TextUtils.isEmpty(tv_jingzheng_projecj.getText().toString().trim())) {
            toast("请选择竞争项目");
        } else if (TextUtils.isEmpty(ourQuotation.getText().toString().trim())) {
            toast("请输入我方报价");
        } else if (TextUtils.isEmpty(peerQuotation.getText().toString().trim())) {
            toast("请输入同行报价");
        } else if (TextUtils.isEmpty(bidOpenResult.getText().toString().trim())) {
            toast("请选择开标结果");
        }

        // 联系电话：11位号码、7-8位号码，或3-4位区号-7-8位号码
        else if (!TextUtils.isEmpty(contactPhone.getText().toString().trim())) {
            // Accepts 11 digits, 7 to 8 digits, or a 3- or 4-digit area code, a hyphen and 7 to 8
            // digits. For example, "010-1234567" passes, while a 10-digit number with no hyphen
            // fails.
            Pattern p = Pattern.compile("(^((\\d{11})|(\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8}))$)");
            if (!p.matcher(contactPhone.getText().toString().trim()).matches()) {
                  toast("联系号码格式不正确");
          }else if (TextUtils.isEmpty(auditUser.getText().toString().trim())) {
                toast("请选择审核人");
            } else {
                LogPrint.w(picDatas.toString());
                return false;
            }
        } else if (TextUtils.isEmpty(auditUser.getText().toString().trim())) {
        toast("请选择审核人");
        } else {
        LogPrint.w(picDatas.toString());
        return false;
        }
        return true;
    }

    /**
     * 上传
     */
    private void submit() {
        // Validation failures stop here, before any progress bar or network work starts.
        if (isNull()) {
            return;
        }
        showProgressBar();

        LogPrint.w(picDatas.toString());
        // With pictures, postData runs only after the upload succeeds. With no pictures it runs at
        // once with null, so attaUrls is left unset.
        if (picDatas.size() > 0) {
            OssManager manager = new OssManager(this);
            manager.ossUpload(new ArrayList<String>(), picDatas, new UploadCallBack() {
                @Override
                public void onSuccess(List<String> fileNameList) {
                    // Joins the uploaded names with commas and then drops the trailing comma. For
                    // example, ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg".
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
                    // When the upload fails nothing is posted; the user sees the error toast and
                    // can submit again.
                    dismissProgressBar();
                    LogPrint.w("上传图片失败");
                    ToastUtils.showToast(mContext, getString(R.string.server_error));
                }
            });
        } else {
            postData(null);
        }
    }

    /**
     * 提交数据
     *
     * @param result 上传后的图片地址，逗号分隔
     */
    private void postData(String result) {
        DetailAddCreate detailAddCreate = new DetailAddCreate();
        detailAddCreate.tokenCode = GlobalVariable.getAccessToken();
        // Reads the picked project from be, which is set only by a request-120 result.
        detailAddCreate.projectId = be.projectId;//项目id
        detailAddCreate.peerCompany = peerCompany.getText().toString().trim();//同行企业
        detailAddCreate.qualificationGrade = qualificationGrade.getText().toString().trim();//资质等级
        //经营模式：25自建,26分包,27挂靠
        String tvMode = tvTonghangMode.getText().toString().trim();
        // Maps the mode label to the type id: 25 for 自建, 26 for 分包 and 27 for 挂靠. Any other text
        // assigns no pubTypeId here.
        if ("自建".equals(tvMode)) {
            detailAddCreate.pubTypeId = 25;
        } else if ("分包".equals(tvMode)) {
            detailAddCreate.pubTypeId = 26;
        } else if ("挂靠".equals(tvMode)) {
            detailAddCreate.pubTypeId = 27;
        }

        detailAddCreate.areaName = mTvAreaName.getText().toString().trim();//区域
        // Commas are removed before parsing, so "1,234.50" becomes 1234.5. isNull has already
        // rejected empty values for these three fields, so the parse gets non-empty text.
        detailAddCreate.scaleOutputValue = Double.valueOf(scaleOutputValue.getText().toString().trim().replace(",", ""));
        detailAddCreate.ourQuotation = Double.valueOf(ourQuotation.getText().toString().trim().replace(",", ""));//我方报价
        detailAddCreate.peerQuotation = Double.valueOf(peerQuotation.getText().toString().trim().replace(",", ""));//同行报价
        detailAddCreate.bidOpenResult = bidOpenResult.getText().toString().trim();//开标结果
        detailAddCreate.peerSalesman = peerSalesman.getText().toString().trim();//负责业务员
        detailAddCreate.contactPhone = contactPhone.getText().toString().trim();//电话

        detailAddCreate.loginUserId = GlobalVariable.getUserId();//登录人的
        detailAddCreate.auditUserId = auditUserId;//审核人的id
        // The time sent is the screen-open time stored in initView, not the moment of posting.
        detailAddCreate.addDateTime = mRetStrFormatNowDate;//当前时间
        // Image URLs are attached only when the upload produced a name list.
        if (!TextUtils.isEmpty(result)) {
            detailAddCreate.attaUrls = result;//上传的图片oss地址
        }
        LogPrint.w("detailAddCreate:"+detailAddCreate.toString());
        showProgressBar();
        SatisticsAnalyzeApi api = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class);
        // Calls the save overload that takes the record object, not the company/token overload
        // used by getProjectList.
        Call<BaseBean> call = api.save(detailAddCreate);
        call.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // The progress bar is hidden first, so it closes on every outcome of the response.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // Status "0000" means success: a toast is shown, result code 300 is set for
                    // the caller and the screen closes. "2114" reports that this peer company's
                    // project record already exists. Any other code shows the generic error and
                    // logs the body.
                    if ("0000".equals(response.body().getStatusCode())) {
                        ToastUtils.showToast(TongHangFenXiNewSecActivity.this, "新增成功");
                        //返回结果给详情页
                        Intent intent = new Intent(TongHangFenXiNewSecActivity.this, TongHangFenXiDetailsActivity.class);
                        setResult(300, intent);
                        finish();

                    } else if ("2114".equals(response.body().getStatusCode())) {
                        ToastUtils.showToast(TongHangFenXiNewSecActivity.this, "同行企业项目已存在");
                    } else {
                        ToastUtils.showToast(TongHangFenXiNewSecActivity.this, getString(R.string.server_error));
                        Log.i("ft", "return:" + response.body().toString());
                    }
                } else {
                    ToastUtils.showToast(TongHangFenXiNewSecActivity.this, getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Network failure keeps the form open with its entered data so the user can submit
                // again.
                dismissProgressBar();
                ToastUtils.showToast(TongHangFenXiNewSecActivity.this, getString(R.string.server_error));
            }
        });
    }




}
