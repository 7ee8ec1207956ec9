/*
 * Shows the details of one supplier whose id arrives as the "id" intent extra. initView reads that
 * id, and initData sends it with the access token to the statistics API through an asynchronous
 * Retrofit call. parseJson then copies the first returned record into the views bound by the
 * view-binding class. Money amounts go through FormatUtils.parseMoney and get a " 元" suffix; a
 * missing body, an empty list or a null first record only shows a "no data" toast.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.SupplierDetailBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class ActivitySupplierStatisticalAnalysisDetails extends ZKBaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView mBack;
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
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.supplier_name)
    TextView mSupplierName;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_jieshuan_zhangqi)
    TextView mTvJieshuanZhangqi;
    @BindView(R.id.tv_pay_in)
    TextView mTvPayIn;
    @BindView(R.id.tv_supply_money)
    TextView mTvSupplyMoney;
    @BindView(R.id.tv_paid_money)
    TextView mTvPaidMoney;
    @BindView(R.id.tv_unpaid_money)
    TextView mTvUnpaidMoney;
    @BindView(R.id.tv_bill_margin)
    TextView mTvBillMargin;
    @BindView(R.id.tv_credit_evaluate)
    RatingBar mTvCreditEvaluate;
    @BindView(R.id.tv_people)
    TextView mTvPeople;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * Supplier id sent with the detail request; it stays 0 when the intent has no "id" extra.
     */
    private int mPssId;

    /**
     * Log tag for every message this screen writes.
     */
    private String TAG = "ActivitySupplierStatisticalAnalysisDetails";

    @Override
    public void initView() {
        title.setText("供应商统计");

        Intent intent = getIntent();
        if (intent != null) {
            mPssId = intent.getIntExtra("id", 0);
        }


    }

    @Override
    public void initListener() {

    }

    /**
     * Reads mPssId, so it relies on initView having run first. The progress bar is shown before
     * the call is enqueued and dismissed in both callbacks.
     */
    @Override
    public void initData() {
        Retrofit retrofit = NetUtils.getRetrofit();
        SatisticsAnalyzeApi api = retrofit.create(SatisticsAnalyzeApi.class);
        Call<SupplierDetailBean> call = api.selectSuppliersDetail(GlobalVariable.getAccessToken(), mPssId);

        showProgressBar();
        call.enqueue(new Callback<SupplierDetailBean>() {
            @Override
            public void onResponse(Call<SupplierDetailBean> call, Response<SupplierDetailBean> response) {
                dismissProgressBar();
                // Only 2xx responses are parsed; other codes are logged and leave the views
                // unfilled, without a toast.
                if (response.isSuccessful()) {
                    String json = String.valueOf(response.body());
                    LogPrint.logILsj(TAG, "response:" + json);
                    parseJson(response.body());
                } else {
                    LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().toString());
                    try {
                        // string() reads the error body; an IOException here is only printed.
                        String s = response.errorBody().string();
                        LogPrint.logILsj(TAG, "Response errorBody:" + s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SupplierDetailBean> call, Throwable t) {
                LogPrint.logILsj(TAG, "失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                // Transport failures, unlike HTTP error codes, show the server_error message to
                // the user.
                ToastUtils.showToast(ActivitySupplierStatisticalAnalysisDetails.this, getString(R.string.server_error));
            }
        });
    }

    /**
     * Only the first record in returnData is displayed; any further records are ignored.
     */
    private void parseJson(SupplierDetailBean body) {
        if (body == null) {
            ToastUtils.showToast(mContext, "查询无数据");
        } else {
            List<SupplierDetailBean.ReturnDataBean> mReturnData = body.returnData;
            if (mReturnData != null && mReturnData.size() != 0) {
                SupplierDetailBean.ReturnDataBean bean = mReturnData.get(0);
                if (bean == null) {
                    ToastUtils.showToast(mContext, "查询无数据");
                } else {
                    // Concatenating with "" turns each field into text, so a null field displays
                    // as "null".
                    mTvArea.setText("" + bean.areaName);
                    mTvAddress.setText("" + bean.address);
                    mSupplierName.setText("" + bean.supplierName);
                    mTvProductName.setText("" + bean.productName);
                    mTvJieshuanZhangqi.setText("" + bean.settlementPeriod);
                    mTvPayIn.setText(FormatUtils.parseMoney(bean.loaningLines) + " 元");
                    mTvSupplyMoney.setText(FormatUtils.parseMoney(bean.supplySum) + " 元");
                    mTvPaidMoney.setText(FormatUtils.parseMoney(bean.paidSum) + " 元");
                    mTvUnpaidMoney.setText(FormatUtils.parseMoney(bean.unpaid) + " 元");
                    mTvBillMargin.setText(FormatUtils.parseMoney(bean.invoicePoor) + " 元");
                    setColorFilter(mTvCreditEvaluate);
                    mTvCreditEvaluate.setRating(bean.creditRating);
                    mTvPeople.setText(""+bean.contacts);
                    mTvPhone.setText(""+bean.contactPhone);
                }
            } else {
                ToastUtils.showToast(mContext, "查询无数据");
            }
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_tongji_supplierstatisticalanalysis_details;
    }

}
