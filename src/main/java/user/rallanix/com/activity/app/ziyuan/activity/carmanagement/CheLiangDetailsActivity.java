/*
 * Shows the details of one vehicle whose id arrives as the "vehId" string extra. initView triggers
 * the fetch: the Retrofit call is enqueued and its success path feeds parseJson, which fills the
 * text fields and the attachment image grid. Tapping an image opens CheckPictureActivity on the
 * full list of image URLs. The call is kept in a field so onDestroy can cancel it, and the failure
 * callback ignores canceled calls.
 */
package user.rallanix.com.activity.app.ziyuan.activity.carmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.bean.CarDetailBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CarManageApi;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

public class CheLiangDetailsActivity extends BaseActivity {

    /**
     * ButterKnife-bound views: each id must exist in the layout returned by getLayoutId. They are
     * used only after initView starts.
     */
    @BindView(R.id.tv_project_title)
    TextView tv_project_title;
    @BindView(R.id.iv_appexa_back)
    ImageView iv_appexa_back;
    @BindView(R.id.tv_cardetail_name)
    TextView tv_cardetail_name;
    @BindView(R.id.tv_cardetail_type)
    TextView tv_cardetail_type;
    @BindView(R.id.tv_cardetail_dept)
    TextView tv_cardetail_dept;
    @BindView(R.id.tv_cardetail_platenumber)
    TextView tv_cardetail_platenumber;
    @BindView(R.id.tv_cardetail_vehiclenumber)
    TextView tv_cardetail_vehiclenumber;
    @BindView(R.id.gvp_car_detail)
    GridViewPicSelect gvp_car_detail;
    @BindView(R.id.tv_cardetail_status)
    TextView tv_cardetail_status;
    @BindView(R.id.tv_cardetail_usedept)
    TextView tv_cardetail_usedept;
    @BindView(R.id.tv_cardetail_use_user)
    TextView tv_cardetail_use_user;

    /**
     * Built once, on the first details response, over the picDatas list.
     */
    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    @BindView(R.id.tv_cardetail_yearsurvey)
    TextView tv_cardetail_yearsurvey;
    @BindView(R.id.tv_cardetail_insurancetime)
    TextView tv_cardetail_insurancetime;
    @BindView(R.id.tv_cardetail_price)
    TextView tv_cardetail_price;
    @BindView(R.id.tv_cardetail_entryprice)
    TextView tv_cardetail_entryprice;
    @BindView(R.id.tv_cardetail_buytime)
    TextView tv_cardetail_buytime;

    private String carId;
    /**
     * Kept so onDestroy can cancel it while it is still pending.
     */
    private Call<CarDetailBean> requestCarDetail;
    /**
     * Attachment URLs in attaList order. The same list object is given to the adapter and to the
     * picture viewer.
     */
    private ArrayList<String> picDatas;


    @Override
    protected int getLayoutId() {
        return R.layout.ziyuanactivity_cheliang_xiangqing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_project_title.setText("车辆详情");
        // Runs after the title is set, so the request only starts once the views exist.
        getIntentData();
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_appexa_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                //返回
                finish();
                break;
        }
    }

    private void getIntentData() {
        carId = getIntent().getStringExtra("vehId");

        L.i("carId : " + carId);

        // A null or empty id sends no request. No progress bar is shown and the fields keep their
        // layout defaults.
        if (carId != null && !carId.equals("")) {
            requestCarDetail(carId);
        }
    }

    private void requestCarDetail(String carId) {
        Retrofit retrofit = NetUtils.getRetrofit();
        CarManageApi api = retrofit.create(CarManageApi.class);
        requestCarDetail = api.requestCarDetail(carId, GlobalVariable.getAccessToken());

        // Every finished response dismisses this progress bar. A canceled call returns before
        // touching the UI.
        showProgressBar();
        requestCarDetail.enqueue(new retrofit2.Callback<CarDetailBean>() {
            @Override
            public void onResponse(Call<CarDetailBean> call, Response<CarDetailBean> response) {
                // isSuccessful means an HTTP 2xx. Other codes log the error body and show the
                // server-error toast.
                if (response.isSuccessful()) {
                    parseJson(response.body());
                } else {
                    L.i(response.errorBody().toString());

                    T.show(CheLiangDetailsActivity.this, getString(R.string.server_error));
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<CarDetailBean> call, Throwable t) {
                // Cancellation comes from onDestroy. Returning early avoids a toast and UI calls
                // on a destroyed activity.
                if (call.isCanceled()) {
                    return;
                }

                dismissProgressBar();

                L.i(t.getMessage());
                T.show(CheLiangDetailsActivity.this, getString(R.string.server_error));
            }
        });

    }

    private void parseJson(CarDetailBean bean) {

        if (bean != null && bean.returnData != null) {
            CarDetailBean.ReturnDataBean detail = bean.returnData;

            tv_cardetail_name.setText(detail.celiaName);
            tv_cardetail_platenumber.setText(detail.licenseNumber);// 车牌号
            tv_cardetail_vehiclenumber.setText(detail.vehicleNumber); // 车辆码
            tv_cardetail_type.setText(detail.celiaType); // 车辆类型
            tv_cardetail_buytime.setText(detail.buyDate);
            tv_cardetail_yearsurvey.setText(detail.annualInspectionDate);// 年检时间
            tv_cardetail_insurancetime.setText(detail.insuranceDate);// 保险时间
            // Both prices go through FormatUtils.parseMoney before display. The other fields are
            // shown as the server sent them.
            tv_cardetail_price.setText(FormatUtils.parseMoney(detail.invoicePrice));// 开票价
            tv_cardetail_entryprice.setText(FormatUtils.parseMoney(detail.entryPrice));// 入账价
            tv_cardetail_dept.setText(detail.deptName); // 部门
            // A celiaState of 0 shows "使用中" and 1 shows "未使用". Any other value leaves the status
            // text as it was.
            if (detail.celiaState == 0) {
                tv_cardetail_status.setText("使用中");
            } else if (detail.celiaState == 1) {
                tv_cardetail_status.setText("未使用");
            }
            tv_cardetail_usedept.setText(detail.useDeptName); // 使用部门
            tv_cardetail_use_user.setText(detail.useUserName); // 使用人
            initPictureChoose(detail);

            dismissProgressBar();
        } else {
            // 暂无数据
            L.i("暂无数据");
            dismissProgressBar();
        }
    }

    //初始化附件图片
    private void initPictureChoose(CarDetailBean.ReturnDataBean returnData) {
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }

        // Appends each attachment's URL in order. The adapter below shares picDatas, so it sees
        // these entries.
        for (int i = 0; i < returnData.attaList.size(); i++) {
            picDatas.add(returnData.attaList.get(i).attachmentUrl);
        }

        if (gridViewPicSelectAdapter == null) {
            // The third argument is false. Adapter and list are reused if this method runs again.
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas, false);
            gvp_car_detail.setAdapter(gridViewPicSelectAdapter);
        }

        gvp_car_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //查看图片
                Intent intent = new Intent(CheLiangDetailsActivity.this, CheckPictureActivity.class);
                // Passes the whole URL list and the tapped position so the viewer opens at that
                // image. Deletion is turned off through "isShowDelete" false, and request code 40
                // is used.
                intent.putStringArrayListExtra("list", picDatas);
                intent.putExtra("position", position);
                intent.putExtra("isShowDelete", false);
                startActivityForResult(intent, 40);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // isExecuted is true once enqueue ran. Cancelling then routes to onFailure, which sees
        // isCanceled and returns.
        if (requestCarDetail != null && requestCarDetail.isExecuted()) {
            requestCarDetail.cancel();
        }
    }
}
