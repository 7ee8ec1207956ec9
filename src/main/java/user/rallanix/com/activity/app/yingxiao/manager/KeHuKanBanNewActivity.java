/*
 * Shows a form for adding one customer record and sends it to the server through ProjectApi.save.
 * Free-text fields are typed in, while nature, type, loyalty, cooperation, region, birth date and
 * auditor are picked from popups, dialogs or other activities, which also set the matching numeric
 * ids. Tapping commit first runs allFieldsFilled(); if pictures were chosen, submit() uploads them
 * through OssManager and passes the joined file names to postData(), otherwise postData("") runs
 * directly. postData() builds a SaveCustBean from the current widget texts and ids, and on a
 * "0000" status code it sets result 300 and finishes. onActivityResult() feeds the picture list,
 * the picture-check result and the picked auditor back into the shared fields that postData()
 * reads.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.activity.app.yingxiao.manager.ChooseCityInterface;
import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.yingxiao.manager.bean.SaveCustBean;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.adapter.GridViewPicSelectNoAutoAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.receiver.UploadCallBack;
import user.rallanix.com.retrofit.NetUtils;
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

/*
* 客户看板 新增
* */
public class KeHuKanBanNewActivity extends BaseActivity{
    /**
     * Log tag built from the class's simple name.
     */
    private String TAG=KeHuKanBanNewActivity.class.getSimpleName();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.auditBean)
    TextView auditBean;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.creditRating)
    EditText creditRating;
    @BindView(R.id.familyMembers)
    EditText familyMembers;
    @BindView(R.id.custEmail)
    EditText custEmail;
    @BindView(R.id.custWeixin)
    EditText custWeixin;
    @BindView(R.id.linkman)
    EditText linkman;
    @BindView(R.id.custPhone)
    EditText custPhone;
    @BindView(R.id.custAddress)
    EditText custAddress;
    @BindView(R.id.custTypeName)
    TextView custTypeName;  // 客户类型
    @BindView(R.id.areaName)
    TextView areaName;       // 所属地区
    @BindView(R.id.custName)
    EditText custName; // 客户名称
    @BindView(R.id.custNatureName) // 客户性质
    TextView custNatureName;
    @BindView(R.id.custDuty)
    EditText custDuty;

    @BindView(R.id.et_outputbValueTotal)
    MoneyEditText etOutputbValueTotal;
    @BindView(R.id.paybackTotal)
    MoneyEditText paybackTotal;
    @BindView(R.id.orderNum)
    EditText orderNum;
    @BindView(R.id.orderGrossProfit)
    MoneyEditText orderGrossProfit;   //毛利润
    @BindView(R.id.orderCost)
    MoneyEditText orderCost;
    @BindView(R.id.orderNetProfit)
    MoneyEditText orderNetProfit;   //净利润

    @BindView(R.id.custLoyaltyName)
    TextView custLoyaltyName;
    @BindView(R.id.birthDate)  //生日
    TextView birthDate;
    @BindView(R.id.birthPlace)  //籍贯
            EditText birthPlace;
    @BindView(R.id.custFocus)
    EditText custFocus;
    @BindView(R.id.custHobby)
    EditText custHobby;
    @BindView(R.id.custBenefit)
    EditText custBenefit;
    @BindView(R.id.custSymbiosis)
    TextView custSymbiosis;
    @BindView(R.id.custManager)
    EditText custManager;

    @BindView(R.id.gvp_add_approve)
    GridViewPicSelect gvp_add_approve;

    /**
     * Each list is the item source of one CommonPopWindow, and its strings must match the case
     * labels in the matching OnPopClick switch exactly; a string with no matching case closes the
     * popup without changing the label or id.
     */
    List<String> natureType = Arrays.asList("国营企业", "私营企业", "外资企业","合资企业","其它");
    List<String> customerType = Arrays.asList("小客户", "中客户", "大客户","核心客户");
    List<String> customerLoyaity = Arrays.asList("高", "中", "低");
    List<String> customerLevel = Arrays.asList("优", "中", "差");

    @Override
    protected int getLayoutId() {
        return R.layout.yingxiaolayout_newcustomers;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The region label starts at a fixed three-part value, so it is never empty when validated
        // unless the city dialog sets it so, and chooseCityDialog() uses it as the dialog's first
        // selection.
        title.setText("新增客户");
        areaName.setText("北京-北京-东城");
        initPictureChoose();
        // The same number filters go on all five money fields; postData() later strips thousands
        // commas from their text before sending.
        etOutputbValueTotal.setFilters(number);
        paybackTotal.setFilters(number);
        orderGrossProfit.setFilters(number);
        orderNetProfit.setFilters(number);
        orderCost.setFilters(number);
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the picture list and adapter only once, so later calls reuse the same list object
     * that the adapter was created with, and then wires taps on the grid.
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
                // A position at or past the list size means the tap was not on an existing
                // picture. For example, with two pictures a tap at position 2 opens the selector,
                // while a tap at 0 or 1 opens the viewer.
                if (position >= picDatas.size()) {
                    L.i("Position : " + position);
                    // Opens a multi-select picker, with camera, that allows up to 3 images and
                    // starts with the current paths selected; its result comes back with request
                    // code 30.
                    MultiImageSelector.create()
                            .showCamera(true)
                            .count(3)
                            .multi()
                            .origin(picDatas)
                            .start(KeHuKanBanNewActivity.this, 30);
                } else {
                    // Sends the whole list and the tapped index to the viewer, which can return an
                    // edited list under request code 40.
                    Intent intent = new Intent(KeHuKanBanNewActivity.this, CheckPictureActivity.class);
                    intent.putStringArrayListExtra("list", picDatas);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 40);
                }
            }
        });
    }

    @Override
    protected void onClick() {

    }

    /**
     * Uses the current region label as the dialog's starting choice and writes the three chosen
     * parts back on confirm.
     */
    public void chooseCityDialog() {
        ChooseCityUtil cityUtil = new ChooseCityUtil();
        // Splitting on "-" turns the starting label "北京-北京-东城" into three parts, which match the
        // province, city and district order that sure() joins back together.
        String[] oldCityArray=areaName.getText().toString().split("-");
        cityUtil.createDialog(this,oldCityArray,new ChooseCityInterface(){

            @Override
            public void sure(String[] newCityArray) {
                // Always reads exactly three entries, so the dialog is expected to return
                // province, city and district in that order.
                areaName.setText(newCityArray[0]+"-"+newCityArray[1]+"-"+newCityArray[2]);
                LogPrint.w(newCityArray[0]+"-"+newCityArray[1]+"-"+newCityArray[2]);
            }
        });
    }

    /**
     * Local paths of the chosen images; they are uploaded in submit() and replaced in
     * onActivityResult().
     */
    private ArrayList<String> picDatas;
    GridViewPicSelectNoAutoAdapter gridViewPicSelectAdapter;
    /**
     * Staff id of the chosen auditor, filled from the staff picker's "staffId" extra.
     */
    private int mAuditUserId;
    /**
     * Reassigned each time the birth date dialog opens, so the dialog always starts on the current
     * day.
     */
    private Calendar nowClaendar;

    /**
     * 上传图片后提交数据
     */
    private void submit() {
        // The progress bar stays visible through both the upload and the save request; it is
        // dismissed in onFailure here or in postData()'s callbacks.
        showProgressBar();
        LogPrint.w(picDatas.toString());
        OssManager manager = new OssManager(this);
        List<String> listFileId = new ArrayList<>();
        // ossUpload receives an empty id list along with the local paths; only the file names
        // handed to onSuccess are used afterwards.
        manager.ossUpload(listFileId, picDatas, new UploadCallBack() {
            @Override
            public void onSuccess(List<String> fileNameList) {
                // Joins the uploaded names with commas and cuts the trailing one, so ["a.jpg",
                // "b.jpg"] becomes "a.jpg,b.jpg,", which is trimmed to "a.jpg,b.jpg" and sent as
                // attaUrls.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < fileNameList.size(); i++) {
                    sb.append(fileNameList.get(i) + ",");
                }
                String result = sb.toString().substring(0, sb.length() - 1);
                LogPrint.w( "----result: " + result);
                postData(result);
            }

            @Override
            public void onFailure() {
                // Upload failure ends the flow here: the progress bar is hidden and postData() is
                // never called, so nothing is saved.
                dismissProgressBar();
                LogPrint.w("上传图片失败");
                ToastUtils.showToast(BaseActivity.mContext, getString(R.string.server_error));
            }
        });
    }


    /**
     * Copies every form value into a new SaveCustBean at call time and posts it. The result
     * argument is the comma-joined upload list, or "" when no pictures were chosen.
     */
    private void postData(String result) {
        SaveCustBean SaveBean = new SaveCustBean();
        SaveBean.tokenCode = GlobalVariable.getAccessToken();
        SaveBean.custName = this.custName.getText().toString().trim();
        SaveBean.custNatureId = custNatureId;
        SaveBean.orderNum = this.orderNum.getText().toString().trim();
        // Commas are removed so a formatted amount such as "1,234.50" is sent as "1234.50".
        SaveBean.outputbValueTotal = etOutputbValueTotal.getText().toString().trim().replace(",", "");
        SaveBean.paybackTotal = paybackTotal.getText().toString().trim().replace(",", "");
        SaveBean.orderGrossProfit = orderGrossProfit.getText().toString().trim().replace(",", "");
        SaveBean.orderNetProfit = orderNetProfit.getText().toString().trim().replace(",", "");
        SaveBean.orderCost = orderCost.getText().toString().trim().replace(",", "");
        SaveBean.custLoyaltyId = custLoyaltyId;
        SaveBean.custTypeId = custTypeId;
        SaveBean.areaName = this.areaName.getText().toString().trim();
        SaveBean.custAddress = this.custAddress.getText().toString().trim();
        SaveBean.linkman = this.linkman.getText().toString().trim();
        SaveBean.custDuty = this.custDuty.getText().toString().trim();
        SaveBean.custPhone = this.custPhone.getText().toString().trim();
        SaveBean.custEmail = this.custEmail.getText().toString().trim();
        SaveBean.custWeixin = this.custWeixin.getText().toString().trim();
        SaveBean.familyMembers = this.familyMembers.getText().toString().trim();
        SaveBean.birthPlace = this.birthPlace.getText().toString().trim();
        SaveBean.creditRating = this.creditRating.getText().toString().trim();
        // An empty birth date label is sent as null rather than as an empty string.
        if (!TextUtils.isEmpty(this.birthDate.getText().toString().trim())) {
            SaveBean.birthDate = this.birthDate.getText().toString().trim();
        } else {
            SaveBean.birthDate = null;
        }
        SaveBean.custFocus = this.custFocus.getText().toString().trim();
        SaveBean.custBenefit = this.custBenefit.getText().toString().trim();
        SaveBean.custHobby = this.custHobby.getText().toString().trim();
        // Cooperation level has no numeric id; the chosen label text ("优", "中" or "差") is sent
        // as-is.
        SaveBean.custSymbiosis = this.custSymbiosis.getText().toString().trim();
        SaveBean.custManager = this.custManager.getText().toString().trim();
        // Stays 0 until a staff member is picked, but allFieldsFilled() blocks submission until the auditor
        // label is set.
        SaveBean.auditUserId = mAuditUserId;
        SaveBean.loginUserId = GlobalVariable.getUserId();
        // Either the joined upload names or "" from the no-picture path.
        SaveBean.attaUrls = result;
        //  新增
        LogPrint.w("SaveCustBean:" + SaveBean);
        // Runs asynchronously; every branch of both callbacks hides the progress bar before
        // showing a toast.
        NetUtils.getRetrofit().create(ProjectApi.class).save(SaveBean).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                // Success requires all four checks in order: HTTP success, a non-null body, a
                // non-null status code, and a status code equal to "0000". Any other case shows a
                // toast and keeps the form open.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增成功");
                                Intent intent=new Intent(KeHuKanBanNewActivity.this,KeHuKanBanActivity.class);
                                // Result code 300 is what the starting screen receives on return;
                                // the form is closed only on this branch.
                                setResult(300,intent);
                                finish();
                            } else {
                                toast("新增失败:" + response.body().statusDesc);
                                LogPrint.w("-新增失败:" + response.body().statusDesc);
                            }
                        } else {
                            toast(getString(R.string.server_error));
                            LogPrint.w("===" + response.body().statusDesc);
                        }

                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.w("---服务器出错:" + response.message());
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.w("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Network-level failures such as no connection or a timeout land here, and the
                // form stays open so the user can retry.
                dismissProgressBar();
                toast(getString(R.string.server_error));
                LogPrint.w("--服务器出错");
            }
        });
    }

    /**
     * These ids stay 0 until the matching popup item is chosen. allFieldsFilled() checks the labels, which
     * are set together with the ids.
     */
    int  custNatureId, custTypeId, custLoyaltyId;
    /**
     * Each popup is created on the first tap of its field and then reused, so its listener and
     * title are set only once.
     */
    CommonPopWindow popWindow_Nature, popWindow_customerType, popWindow_CustomerLoyaity, popWindow_CustomerLevel;

    @OnClick({R.id.commit, R.id.custTypeName, R.id.custLoyaltyName, R.id.birthDate, R.id.custSymbiosis, R.id.areaName, R.id.auditBean, R.id.custNatureName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // Both checks must pass. allFieldsFilled() runs first, so validation toasts appear even
                // when offline.
                if (allFieldsFilled() && NetUtils.isNet(mContext)) {
                    // Pictures present means the upload runs first and its callback posts the
                    // data; with none, the progress bar is shown here because submit(), which
                    // normally shows it, is skipped.
                    if (picDatas != null && picDatas.size() > 0) {
                        submit();
                    } else {
                        showProgressBar();
                        postData("");
                    }
                }
                break;
            case R.id.areaName:
                chooseCityDialog();
                break;
            case R.id.custNatureName:
                //  客户性质
                if (popWindow_Nature == null) {
                    popWindow_Nature = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View v, int position, String itemString) {
                            popWindow_Nature.dismiss();
                            // Choosing by item text rather than position ties each label to its
                            // id, for example "私营企业" gives label "私营企业" and id 29.
                            switch (itemString) {
                                case "国营企业":
                                    custNatureName.setText("国营企业");
                                    custNatureId = 28;
                                    break;
                                case "私营企业":
                                    custNatureName.setText("私营企业");
                                    custNatureId = 29;
                                    break;
                                case "外资企业":
                                    custNatureName.setText("外资企业");
                                    custNatureId = 30;
                                    break;
                                case "合资企业":
                                    custNatureName.setText("合资企业");
                                    custNatureId = 39;
                                    break;
                                case "其它":
                                    custNatureName.setText("其它");
                                    custNatureId = 40;
                                    break;

                            }

                        }
                    }, natureType);
                }
                // The popup is anchored at the bottom centre of the window, with the tapped field
                // as the view that supplies the window.
                popWindow_Nature.showAtLocation(custNatureName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.custTypeName:
                //  客户类型
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the soft keyboard that an earlier EditText may have opened, before the
                // popup appears.
                imm1.hideSoftInputFromWindow(custTypeName.getWindowToken(), 0);
                if (popWindow_customerType == null) {
                    popWindow_customerType = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View v, int position, String itemString) {
                            popWindow_customerType.dismiss();
                            // Like the nature popup, the label and custTypeId are set in the same
                            // case, for example "大客户" sets id 10.
                            switch (itemString) {
                                case "小客户":
                                    custTypeName.setText("小客户");
                                    custTypeId = 8;
                                    break;
                                case "中客户":
                                    custTypeName.setText("中客户");
                                    custTypeId = 9;
                                    break;
                                case "大客户":
                                    custTypeName.setText("大客户");
                                    custTypeId = 10;
                                    break;
                                case "核心客户":
                                    custTypeName.setText("核心客户");
                                    custTypeId = 11;
                                    break;
                            }

                        }
                    }, customerType);
                    popWindow_customerType.setTitle("请选择客户类型");
                }
                popWindow_customerType.showAtLocation(custTypeName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.custLoyaltyName:
                //  客户忠诚度
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Same keyboard hiding as for customer type, using the loyalty label's window
                // token.
                imm.hideSoftInputFromWindow(custLoyaltyName.getWindowToken(), 0);
                if (popWindow_CustomerLoyaity == null) {
                    popWindow_CustomerLoyaity = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View v, int position, String itemString) {
                            popWindow_CustomerLoyaity.dismiss();
                            // Loyalty ids follow the list order: "高" 31, "中" 32, "低" 33.
                            switch (itemString) {
                                case "高":
                                    custLoyaltyName.setText("高");
                                    custLoyaltyId = 31;
                                    break;
                                case "中":
                                    custLoyaltyName.setText("中");
                                    custLoyaltyId = 32;
                                    break;
                                case "低":
                                    custLoyaltyId = 33;
                                    custLoyaltyName.setText("低");
                                    break;
                            }

                        }
                    }, customerLoyaity);
                    popWindow_CustomerLoyaity.setTitle("请选择客户忠诚度");
                }
                popWindow_CustomerLoyaity.showAtLocation(custLoyaltyName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.birthDate:
                //  弹出日期选择对话框
                InputMethodManager imm4 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm4.hideSoftInputFromWindow(birthDate.getWindowToken(), 0);
                // Refreshing the calendar here makes each opening of the dialog default to the
                // current date, not to the last date picked.
                nowClaendar = Calendar.getInstance();
                DatePickerDialog datePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1, and no zero padding is added,
                        // so month index 2 and day 5 show as "<year>-3-5".
                        birthDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, nowClaendar.get(Calendar.YEAR), nowClaendar.get(Calendar.MONTH), nowClaendar.get(Calendar.DAY_OF_MONTH));
                datePicker.show();
                break;
            case R.id.custSymbiosis:
                //  合作关系
                InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Uses the customer type label's window token, which belongs to the same window as
                // this field.
                imm2.hideSoftInputFromWindow(custTypeName.getWindowToken(), 0);
                if (popWindow_CustomerLevel == null) {
                    popWindow_CustomerLevel = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View v, int position, String itemString) {
                            popWindow_CustomerLevel.dismiss();
                            // Only the label changes here; no id variable is set, because
                            // postData() sends this label text directly.
                            switch (itemString) {
                                case "优":
                                    custSymbiosis.setText("优");
                                    break;
                                case "中":
                                    custSymbiosis.setText("中");
                                    break;
                                case "差":
                                    custSymbiosis.setText("差");
                                    break;
                            }

                        }
                    }, customerLevel);
                    popWindow_CustomerLevel.setTitle("请选择合作关系");
                }
                // Anchored through the customer type view, which belongs to the same window as the
                // cooperation field, so the popup still appears at the bottom centre.
                popWindow_CustomerLevel.showAtLocation(custTypeName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.auditBean:
                // The staff picker's answer comes back with request code 204 and is read in
                // onActivityResult() under result code 112.
                Intent intent2 = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intent2, 204);


                break;
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first one that fails, showing exactly one
     * toast. It returns true only after the name, nature, type, region, address, contact and phone
     * are present, the phone and any email match their patterns, and an auditor is shown.
     */
    private boolean allFieldsFilled() {
        boolean result = false;
        if (TextUtils.isEmpty(custName.getText().toString().trim())) {
            toast("请输入客户名称");
            return result;
        } else if (TextUtils.isEmpty(custNatureName.getText().toString().trim())) {
            toast("请选择客户性质");
            return result;
        } else if (TextUtils.isEmpty(custTypeName.getText().toString().trim())) {
            toast("请选择客户类型");
            return result;
        } else if (TextUtils.isEmpty(areaName.getText().toString().trim())) {
            toast("请选择省份城市");
            return result;
        } else if (TextUtils.isEmpty(custAddress.getText().toString().trim())) {
            toast("请输入客户地址");
            return result;
        } else if (TextUtils.isEmpty(linkman.getText().toString().trim())) {
            toast("请输入联系人");
            return result;
        } else if (TextUtils.isEmpty(custPhone.getText().toString().trim())) {
            toast("请输入联系电话");
            return result;
        }
        //验证手机号正确性
        if (!TextUtils.isEmpty(custPhone.getText().toString().trim())) {
            // Accepts 11 digits, a 7–8 digit number, or a 3–4 digit area code, a hyphen, then 7–8
            // digits. For example, "01012345678" and "010-12345678" pass, while "12345" fails.
            String regex = "(^((\\d{11})|(\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8}))$)";
            Pattern p = Pattern.compile(regex);
            if (!p.matcher(custPhone.getText().toString().trim()).matches()) {
                toast("联系电话格式不正确");
                return result;
            }
        }

        // 验证邮箱正确性
        if (!TextUtils.isEmpty(custEmail.getText().toString().trim())) {
            // Email is optional and is checked only when typed. It needs word characters, an "@",
            // a word-character domain, then one to three dot-separated parts of at least two word
            // characters each.
            String regex = "\\w+(\\.\\w+)*@\\w+(\\.\\w{2,}){1,3}";
            Pattern p = Pattern.compile(regex);
            if (!p.matcher(custEmail.getText().toString().trim()).matches()) {
                toast("邮箱格式不正确");
                return result;
            }
        }

        // The auditor label is set only from the staff picker's result, so a non-empty label means
        // a staff member was chosen.
        if (TextUtils.isEmpty(auditBean.getText().toString().trim())) {
            toast("请选择审核人");
            return result;
        } else {
            return true;
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent, for example when a picker is cancelled, leaves every field unchanged.
        if (data != null) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // The picker result is copied into the existing list in place, so the list
                    // object that the adapter and later uploads use stays the same one.
                    if (30 == requestCode) {
                        List<String> path = data.getStringArrayListExtra("select_result");
                        // Clearing first makes the selector's list the full new selection; since
                        // the picker was started with the current paths preselected, earlier picks
                        // stay only if they were kept.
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
                // The picture viewer answers with result code 40, and the request code is checked
                // again so that only a reply to the viewer request is accepted.
                case 40:
                    if (40 == requestCode) {
                        ArrayList<String> list = data.getStringArrayListExtra("list");
                        if (list != null) {
                            // Here picDatas is replaced by a new list object, so the adapter's
                            // datas is pointed at it again before refreshing.
                            picDatas = data.getStringArrayListExtra("list");
                            if (gridViewPicSelectAdapter != null && picDatas != null) {
                                gridViewPicSelectAdapter.datas = picDatas;
                                gridViewPicSelectAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                case 112:
                    // Result code 112 with request 204 is the staff picker's answer. If "staffId"
                    // is absent, the id falls back to 0 while the label still takes the name.
                    if (204 == requestCode) {
                        mAuditUserId = data.getIntExtra("staffId", 0);
                        String name = data.getStringExtra("staffName");
                        auditBean.setText(name);
                        LogPrint.w(mAuditUserId +" ======= "+name);
                    }

                    break;
            }
        }

    }
}
