/*
 * Runs an Android form for entering a new asset and submitting it for approval. Text watchers on
 * unit price, quantity and depreciation years, plus the purchase-date callback, cache their latest
 * values in fields and call mathCalculate. mathCalculate fills in total price, yearly
 * depreciation, accumulated depreciation and current value. On submit, formValidation reads every
 * field into string fields, checks the required ones and joins the auditor IDs. It then uploads
 * the picked images through OssManager, and only in the upload success callback does
 * commitAssetsInfo build an AddAssetBean and post it with Retrofit. onActivityResult feeds the
 * auditor, department and image lists from the screens this one starts.
 */
package user.rallanix.com.activity.app.ziyuan.activity.zichanmanagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.SelectDepartmentActivity;
import user.rallanix.com.activity.app.ziyuan.bean.AddAssetBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddAssetCallbackBean;
import user.rallanix.com.activity.app.ziyuan.interfaces.AuditorChooseItemListener;
import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.activity.app.ziyuan.retrofit.ZiChanManageApi;
import user.rallanix.com.activity.app.ziyuan.utils.DatePickerFragment;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.zhuku.com.adapter.AuditorChooseAdapter;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.AuditorChooseBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.UploadImagesCallbackBean;
import user.rallanix.com.receiver.UploadCallBack;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.OssManager;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

/**
 * 新增资产
 */
public class NewAssetsActivity extends BaseActivity implements
        DatePickerCallback, AuditorChooseItemListener {

    /**
     * Options shown by the asset-type dialog; the chosen text goes into tv_zichan_type and is
     * later sent unchanged as assetsType.
     */
    private static String[] type = new String[]{"固定资产", "低值易耗品"};

    @BindView(R.id.gvp_add_assets)
    GridViewPicSelect gvp_add_assets;
    @BindView(R.id.tv_addasset)
    TextView tv_addasset;
    @BindView(R.id.tv_project_title)
    TextView tv_project_title;
    @BindView(R.id.iv_appexa_back)
    ImageView iv_appexa_back;

    //资产类型
    @BindView(R.id.tv_zichan_type)
    TextView tv_zichan_type;
    //资产名称
    @BindView(R.id.et_zichan_name)
    EditText et_zichan_name;
    //折旧年限
    @BindView(R.id.et_zichan_zhejiunianxian)
    EditText et_zichan_zhejiunianxian;
    //生产厂商
    @BindView(R.id.et_zichan_make)
    EditText et_zichan_make;
    //购置时间
    @BindView(R.id.tv_zichan_date)
    TextView tv_zichan_date;
    //物品单价
    @BindView(R.id.et_zichan_price)
    MoneyEditText et_zichan_price;
    //数量
    @BindView(R.id.et_zichan_number)
    EditText et_zichan_number;
    //总价
    @BindView(R.id.tv_zichan_totalprice)
    TextView tv_zichan_totalprice;
    //本年折旧
    @BindView(R.id.et_zichan_bennianzhejiu)
    TextView et_zichan_bennianzhejiu;
    //累计折旧
    @BindView(R.id.tv_zichan_leijizhejiu)
    TextView tv_zichan_leijizhejiu;
    //当前现值
    @BindView(R.id.tv_zichan_currentprice)
    TextView tv_zichan_currentprice;
    //使用地点
    @BindView(R.id.et_zichan_useaddress)
    EditText et_zichan_useaddress;
    //所属部门
    @BindView(R.id.tv_zichan_dept)
    TextView tv_zichan_dept;

    //审核人
    @BindView(R.id.auditorchoose_assets)
    AuditorChooseView auditorchoose_assets;

    /**
     * Created lazily on the first commit and reused, so a second submit overwrites the same
     * object's fields.
     */
    private AddAssetBean addAssetBean;

    /**
     * Shared by reference with auditorChooseAdapter; entries flagged isAddIcon are skipped when
     * auditor IDs are collected.
     */
    private List<AuditorChooseBean> auditorChooseBeanList;
    private AuditorChooseAdapter auditorChooseAdapter;

    /**
     * Local image paths shown by the grid adapter; a non-empty list is required before submitting
     * and is uploaded before the form is posted.
     */
    private ArrayList<String> picDatas;//添加的图片路径集合
    GridViewPicSelectAdapter gridViewPicSelectAdapter;

    private Call<UploadImagesCallbackBean> uploadimages;

    //审核人的id
    private String auditorID = "";
    //所属部门的ID
    private int deptID;
    //时间
    private long addTime;

    /**
     * Last parsed unit price; each watcher passes the cached values of the other inputs, so these
     * must stay current for mathCalculate to see all inputs together.
     */
    private double unit_price = 0;
    private double sum_count = 0;
    private double bennianzhejiu = 0;
    private double total = 0;
    //折旧年限
    private int zhejiuYears = 0;
    //购买年限
    private int buyYear = 0;

    /**
     * Captured once when the activity is constructed; its YEAR is the "current year" used for the
     * elapsed-years count in mathCalculate.
     */
    Calendar calendar = Calendar.getInstance();
    //累计折旧额[使用时间*（总值/折旧年限））]
    //1. 资产值大于资产折旧
    //2. 资产值<资产折旧
    double leijizhejiu = 0;
    //当前现值
    double curretprice = 0;

    /**
     * Snapshot of the form taken by formValidation; commitAssetsInfo reads these later, from the
     * upload callback, rather than re-reading the views.
     */
    String assetName;
    String assetType;
    String assetdepreclableLives;
    String assetProducer;
    String assetPrice;
    String assetQuantity;
    String assetTotalPrice;
    String assetYearDepreciation;
    String assetAccumulatedDepreciation;
    String assetCurrentPrice;
    String assetUsePlace;
    String assetDate;
    String deptName;

    /**
     * Sets the title, applies input filters to the amount views, then wires up the auditor list,
     * the image grid and the recalculation watchers.
     */
    @Override
    protected void initData() {
        tv_project_title.setText("新增资产");

        // 金额输入格式限制
        et_zichan_price.setFilters(number);
        et_zichan_bennianzhejiu.setFilters(number);
        tv_zichan_currentprice.setFilters(number);
        tv_zichan_totalprice.setFilters(number);
        tv_zichan_leijizhejiu.setFilters(number);

        initAuditorView();
        initPictureChoose();
        inputListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_assets;
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * 初始化审核人
     */
    private void initAuditorView() {
        // Both the list and the adapter are created only if absent, so calling this again keeps
        // the existing list and adapter.
        if (auditorChooseBeanList == null) {
            auditorChooseBeanList = new ArrayList<>();
        }

        if (auditorChooseAdapter == null) {
            auditorChooseAdapter = new AuditorChooseAdapter(this, auditorChooseBeanList);
            auditorchoose_assets.setAdapter(auditorChooseAdapter);

        }
        auditorChooseAdapter.setAuditorChooseItemListener(this);
    }

    /**
     * Routes taps on the type, date, department, submit and back views bound by ButterKnife.
     */
    @OnClick({R.id.tv_zichan_type, R.id.tv_zichan_date, R.id.tv_zichan_dept, R.id.tv_addasset, R.id.iv_appexa_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zichan_type:
                new MaterialDialog.Builder(this)
                        .title("选择资产类型")
                        .items(type)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                tv_zichan_type.setText(type[position]);
                            }
                        })
                        .show();
                break;
            case R.id.tv_zichan_date:
                // Opens the picker at the previously chosen purchase time, or at the present if
                // none has been chosen yet (addTime still 0).
                DatePickerFragment dateOfissueFragment = new DatePickerFragment(addTime == 0 ? System.currentTimeMillis() : addTime, false);

                // Caps the selectable date at the present moment, so a purchase date in the future
                // cannot be picked.
                dateOfissueFragment.setMaxData(System.currentTimeMillis());
                // The tag "assetaddtime" must match the check in onSelectedComplete, or the chosen
                // date is ignored.
                dateOfissueFragment.show(getSupportFragmentManager(), "assetaddtime");
                dateOfissueFragment.setDatePickerCallback(this);
                break;
            case R.id.tv_zichan_dept:
                Intent deptIntent = new Intent(NewAssetsActivity.this, SelectDepartmentActivity.class);
                // The department result is recognised in onActivityResult by resultCode 300 alone;
                // this request code 99 is not checked there.
                startActivityForResult(deptIntent, 99);
                break;
            case R.id.tv_addasset:
                // Only starts validation; upload and submission follow asynchronously from inside
                // formValidation.
                formValidation();
                break;
            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }

    /**
     * 验证表单
     */
    private void formValidation() {
        //名称
        assetName = et_zichan_name.getText().toString();
        //类型
        assetType = tv_zichan_type.getText().toString();
        //折旧年限
        assetdepreclableLives = et_zichan_zhejiunianxian.getText().toString().replace(",", "").trim();
        //厂商
        assetProducer = et_zichan_make.getText().toString();
        //物品单价
        assetPrice = et_zichan_price.getText().toString().replace(",", "").trim();
        //数量
        assetQuantity = et_zichan_number.getText().toString().replace(",", "").trim();
        //总价
        assetTotalPrice = tv_zichan_totalprice.getText().toString();
        //本年折旧
        assetYearDepreciation = et_zichan_bennianzhejiu.getText().toString().replace(",", "").trim();
        //累计折旧
        assetAccumulatedDepreciation = tv_zichan_leijizhejiu.getText().toString().replace(",", "").trim();
        //当前现值
        assetCurrentPrice = tv_zichan_currentprice.getText().toString().replace(",", "").trim();
        //使用地点
        assetUsePlace = et_zichan_useaddress.getText().toString();
        //购置时间
        assetDate = tv_zichan_date.getText().toString();
        //所属部门
        deptName = tv_zichan_dept.getText().toString();

        // Commas are stripped from the numeric fields above because the amount views may show
        // grouped digits; Double.valueOf would reject them otherwise.
        L.i("assetPrice : " + assetPrice);

        // Checks run in a fixed order and only the first empty field is reported. Name, type,
        // producer and date are not required by this chain.
        if (assetdepreclableLives.equals("")) {
            T.show(this, "请填写折旧年限");
        } else if (assetPrice.equals("")) {
            T.show(this, "请填写物品单价");
        } else if (assetQuantity.equals("")) {
            T.show(this, "请填写数量");
        } else if (assetTotalPrice.equals("")) {
            T.show(this, "请填写总价");
        } else if (assetYearDepreciation.equals("")) {
            T.show(this, "请填写本年折旧金额");
        } else if (assetAccumulatedDepreciation.equals("")) {
            T.show(this, "请填写累计折旧金额");
        } else if (assetCurrentPrice.equals("")) {
            T.show(this, "请填写资产现值");
        } else if (deptName.equals("")) {
            T.show(this, "请选择所属部门");
        } else if (assetUsePlace.equals("")) {
            T.show(this, "请填写使用地点");
        } else if (picDatas.size() <= 0) {
            T.show(this, "请添加附件");
        } else {

            // Joins the real auditors' IDs with commas, skipping the add-icon entry. For example,
            // IDs 12 and 34 give "12,34," and the trailing comma is cut off below.
            StringBuffer sbAuditor = new StringBuffer();
            if (null != auditorChooseBeanList) {
                for (int i = 0; i < auditorChooseBeanList.size(); i++) {
                    if (!auditorChooseBeanList.get(i).isAddIcon) {
                        sbAuditor.append(auditorChooseBeanList.get(i).auditorId);
                        sbAuditor.append(",");
                    }
                }
            }

            if (sbAuditor.toString().length() <= 0) {
                T.show(this, "请选择审核人");
            } else {
                auditorID = sbAuditor.toString().substring(0, sbAuditor.toString().length() - 1);

                if (picDatas.size() > 0) {
                    // The progress bar stays up across both the upload and the Retrofit call. It
                    // is dismissed by the upload failure callback or by either network callback in
                    // addAsset.
                    showProgressBar();
                    OssManager manager = new OssManager(this);
                    // The uploader receives an empty first list plus the local paths; on success
                    // it returns the stored file names, which become the attachment URLs.
                    manager.ossUpload(new ArrayList<>(), picDatas, new UploadCallBack() {
                        @Override
                        public void onSuccess(List<String> fileNameList) {
                            commitAssetsInfo(fileNameList);
                        }

                        @Override
                        public void onFailure() {
                            dismissProgressBar();
                            toast("上传附件失败");
                        }
                    });
                } else {
                    T.show(this, "请选择附件");
                }
            }
        }
    }

    /**
     * 提交资产信息
     *
     * @param list 已上传附件的文件名
     */
    private void commitAssetsInfo(List<String> list) {
        // Converts the validated strings into typed fields. Quantity goes through Integer.valueOf,
        // so a decimal such as "2.5" throws NumberFormatException here.
        if (addAssetBean == null) {
            addAssetBean = new AddAssetBean();
        }
        addAssetBean.tokenCode = GlobalVariable.getAccessToken();
        addAssetBean.loginUserId = GlobalVariable.getUserId();
        addAssetBean.assets = assetName;
        addAssetBean.assetsType = assetType;
        addAssetBean.depreciableLives = Double.valueOf(assetdepreclableLives);
        addAssetBean.producer = assetProducer;
        addAssetBean.purchaseDate = assetDate;
        //物品单价
        addAssetBean.unitPrice = Double.valueOf(assetPrice);
        //数量
        addAssetBean.quantity = Integer.valueOf(assetQuantity);
        //本年折旧
        addAssetBean.yearDepreciation = Double.valueOf(assetYearDepreciation);
        //累计折旧
        addAssetBean.accumulatedDepreciation = Double.valueOf(assetAccumulatedDepreciation);
        // deptID is whatever the department picker returned, or 0 if it supplied no "depId" extra.
        addAssetBean.deptId = deptID;
        addAssetBean.usePlace = assetUsePlace;
        addAssetBean.auditUserIds = auditorID;
        // Joins uploaded file names with commas. For example, ["a.jpg", "b.jpg"] gives
        // "a.jpg,b.jpg,", trimmed to "a.jpg,b.jpg"; an empty list leaves urls as "".
        StringBuffer picSb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            picSb.append(list.get(i));
            picSb.append(",");
        }
        String urls = "";
        if (list.size() > 0) {
            urls = picSb.toString().substring(0, picSb.toString().length() - 1);
        }

        addAssetBean.attaUrls = urls;
        addAsset(addAssetBean);
    }

    /**
     * 时间选择回调
     */
    @Override
    public void onSelectedComplete(String tag, String date) {
        // Handles the purchase date from DatePickerFragment. The date string must start with a
        // four-digit year, because characters 0–3 are parsed as buyYear for the depreciation
        // maths.
        if (tag.equals("assetaddtime")) {
            tv_zichan_date.setText(date);
            buyYear = Integer.parseInt(date.substring(0, 4));
            // addTime keeps the chosen moment in milliseconds so reopening the picker starts from
            // it.
            addTime = FormatUtils.formatDateField(date);

            //开启计算
            mathCalculate(unit_price, sum_count, buyYear, zhejiuYears);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Staff picker result: the auditor list is replaced by the single staff member returned.
        // staffId falls back to 0 if it is missing.
        if (resultCode == 112 && requestCode == 101) {
            // Cleared in place rather than reassigned, so the adapter's reference to the list
            // stays valid.
            auditorChooseBeanList.clear();
            AuditorChooseBean itemBean = new AuditorChooseBean(
                    data.getStringExtra("staffAvator"), data.getStringExtra("staffName"), data.getIntExtra("staffId", 0), false);
            auditorChooseBeanList.add(itemBean);

            if (auditorChooseAdapter != null && auditorChooseBeanList != null) {
                auditorChooseAdapter.datas = auditorChooseBeanList;
                auditorChooseAdapter.notifyDataSetChanged();
            }
        }

        // Department picker result, matched only by resultCode 300. It stores the ID used in the
        // bean and shows the name that validation requires.
        if (resultCode == 300) {
            deptID = data.getIntExtra("depId", 0);
            tv_zichan_dept.setText(data.getStringExtra("depName"));

        }

        // Result of MultiImageSelector (request 30). The paths are copied into the existing
        // picDatas instance, replacing the previous selection.
        if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            picDatas.clear();
            for (int i = 0; i < path.size(); i++) {
                picDatas.add(path.get(i));
            }

            if (gridViewPicSelectAdapter != null && picDatas != null) {
                gridViewPicSelectAdapter.datas = picDatas;
                gridViewPicSelectAdapter.notifyDataSetChanged();
            }
        }
        // Result of the picture preview (request 40). picDatas is replaced by the returned list,
        // so the adapter's datas is re-pointed to the new list.
        if (resultCode == 40) {
            if (data != null) {
                ArrayList<String> list = data.getStringArrayListExtra("list");
                if (list != null) {
                    picDatas = data.getStringArrayListExtra("list");

                    if (gridViewPicSelectAdapter != null && picDatas != null) {
                        gridViewPicSelectAdapter.datas = picDatas;
                        gridViewPicSelectAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Kept as a field so onDestroy can cancel a request that is still in flight when the screen
     * closes.
     */
    private Call<AddAssetCallbackBean> addAsset;

    /**
     * 新增资产
     */
    private void addAsset(AddAssetBean bean) {
        // Builds the API proxy on each submission from the shared Retrofit instance in NetUtils.
        Retrofit retrofit = NetUtils.getRetrofit();
        ZiChanManageApi api = retrofit.create(ZiChanManageApi.class);
        addAsset = api.requestAddAsset(bean);
        addAsset.enqueue(new Callback<AddAssetCallbackBean>() {
            @Override
            public void onResponse(Call<AddAssetCallbackBean> call, Response<AddAssetCallbackBean> response) {
                dismissProgressBar();
                // An HTTP success still carries an application status: "0000" means the asset was
                // saved and the screen closes; any other code shows the generic server error.
                if (response.isSuccessful()) {
                    String json = response.body().toString();
                    L.i("response:" + json);
                    if ("0000".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "提交成功");
                        finish();
                    } else if ("2101".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    }
                } else {
                    ToastUtils.showToast(NewAssetsActivity.this, getString(R.string.server_error));
                    // Logs the error body object and then its string content; reading string()
                    // consumes the body stream, so it can only be done once.
                    L.i("Response errorBody:" + response.errorBody().toString());
                    try {
                        L.i("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddAssetCallbackBean> call, Throwable t) {
                // Network or conversion failure: the progress bar is hidden and the same generic
                // error is shown.
                t.printStackTrace();
                dismissProgressBar();
                ToastUtils.showToast(NewAssetsActivity.this, getString(R.string.server_error));
            }
        });
    }

    /**
     * Auditor grid tap. Positions at or beyond the list size are the trailing add tile, which
     * opens the single-staff picker whose result arrives as request 101.
     */
    @Override
    public void onItemClickListener(int position) {
        if (position >= auditorChooseBeanList.size()) {
            Intent intent = new Intent(NewAssetsActivity.this, SelectStaffSingActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    /**
     * 初始化图片选择
     */
    private void initPictureChoose() {
        // Same lazy pattern as initAuditorView; the adapter holds the picDatas reference, so later
        // in-place changes show after notifyDataSetChanged.
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }

        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas);
            gvp_add_assets.setAdapter(gridViewPicSelectAdapter);
        }

        gvp_add_assets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position at or beyond the path count is the add tile. It opens the selector
                // for up to 3 images, with the current paths preselected, returning as request 30.
                if (position >= picDatas.size()) {
                    L.i("Position : " + position);
                    MultiImageSelector.create()
                            .showCamera(true)
                            .count(3)
                            .multi()
                            .origin(picDatas)
                            .start(NewAssetsActivity.this, 30);
                } else {
                    // Tapping an existing image opens the preview at that index; the preview may
                    // return an edited list as resultCode 40.
                    Intent intent = new Intent(NewAssetsActivity.this, CheckPictureActivity.class);
                    intent.putStringArrayListExtra("list", picDatas);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 40);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only calls that have been started; a call object that was never enqueued is left
        // alone.
        if ((uploadimages != null) && uploadimages.isExecuted()) {
            uploadimages.cancel();
        }

        if ((addAsset != null && addAsset.isExecuted())) {
            addAsset.cancel();
        }
    }

    /**
     * 折旧计算 【总价 当前价格】 【本年折旧】 【累计折旧】
     *
     * @param unitPrice 资产单价
     * @param sumCount  数量
     */
    private void mathCalculate(double unitPrice, double sumCount, int buyYear, int years) {

        //总价
        total = unitPrice * sumCount;
        // Total = unit price × quantity. For example, 1000 × 2 gives 2000. It is shown even when
        // no depreciation years are set.
        tv_zichan_totalprice.setText(FormatUtils.formatDouble4(total));

        // With zero years, yearly depreciation, accumulated depreciation and current value are not
        // recalculated and keep their previous text.
        if (years > 0) {
            //本年折旧=总值/折旧年限
            et_zichan_bennianzhejiu.setText(FormatUtils.formatDouble4(total / years));

            //累计折旧额[使用时间*（总值/折旧年限））]
            //1. 资产值大于资产折旧
            //2. 资产值<资产折旧

            if (buyYear <= calendar.get(Calendar.YEAR) && buyYear > 0) {
                //当前现值
                curretprice = (total - (calendar.get(Calendar.YEAR) - buyYear + 1) * (total / years)) > 0
                        ? (total - (calendar.get(Calendar.YEAR) - buyYear + 1) * (total / years)) : 0;
                // With total 2000 over 5 years (400 a year) bought in Y−1, accumulated is 2×400 =
                // 800 and current value 2000−800 = 1200. Bought in Y−6, 7×400 exceeds the total,
                // so current value is floored at 0.
                tv_zichan_currentprice.setText(FormatUtils.formatDouble4(curretprice));

                //累计折旧
                leijizhejiu = (((calendar.get(Calendar.YEAR) - buyYear + 1) * (total / years)) > 0)
                        ? ((calendar.get(Calendar.YEAR) - buyYear + 1) * (total / years)) : 0;

                // Caps accumulated depreciation at the total, so in the Y−6 case above it becomes
                // 2000 rather than 2800.
                if (leijizhejiu >= total) {
                    leijizhejiu = total;
                }
                tv_zichan_leijizhejiu.setText(FormatUtils.formatDouble4(leijizhejiu));
            }

            //当年折旧额=总值/折旧年限
            bennianzhejiu = total / years;
        }

        // Stores the inputs used so that the next trigger, from another watcher or the date
        // picker, reuses them.
        this.unit_price = unitPrice;
        this.sum_count = sumCount;

    }

    /**
     * 计算监听
     */
    private void inputListener() {
        // Price watcher: removes the grouping commas before parsing, and treats an empty field as
        // 0 so the totals fall back to zero.
        et_zichan_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!editable.toString().equals("")) {
                        unit_price = Double.valueOf(editable.toString().replace(",", "").trim());

                    } else {
                        unit_price = 0;
                    }
                    mathCalculate(unit_price, sum_count, buyYear, zhejiuYears);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        et_zichan_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!editable.toString().equals("")) {
                        // Quantity is parsed as a double here for the maths; the submit path later
                        // requires it to parse as an integer.
                        sum_count = Double.valueOf(editable.toString());

                    } else {
                        sum_count = 0;
                    }
                    mathCalculate(unit_price, sum_count, buyYear, zhejiuYears);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //折旧年限
        et_zichan_zhejiunianxian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Reads the whole field. An empty or non-integer value makes parseInt throw;
                    // the catch then leaves zhejiuYears at its last value and skips the
                    // recalculation.
                    zhejiuYears = Integer.parseInt(et_zichan_zhejiunianxian.getText().toString().trim());
                    mathCalculate(unit_price, sum_count, buyYear, zhejiuYears);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
