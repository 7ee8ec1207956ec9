/*
 * Shows the details of one certificate. onCreate reads an int "certID" from the launching intent
 * and passes it to requestCertificateDetail. That method sends an asynchronous Retrofit call with
 * the id as a string plus the access token, and shows a progress bar while it runs. On a usable
 * response, parseJson copies the record into the bound text views and initPictureChoose fills a
 * picture grid whose taps open CheckPictureActivity. The pending call is kept in a field so
 * onDestroy can cancel it, and the @BindView fields must already be bound when a response arrives
 * because parseJson writes to them.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.bean.CertificateDetailBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CertificateManageApi;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 证件详情
 */
public class ZiYuanZhengJianActivity extends BaseActivity {

  /**
   * Id of the certificate to load; -1 when the intent carried none.
   */
  private int certID;
  private static final String TAG = "TAG";
  @BindView(R.id.tv_certificate_num)
  TextView tv_certificate_num;
  @BindView(R.id.tv_certificate_name)
  TextView tv_certificate_name;
  @BindView(R.id.tv_certificate_pihao)
  TextView tv_certificate_pihao;
  @BindView(R.id.tv_certificate_username)
  TextView tv_certificate_username;
  @BindView(R.id.tv_certificate_licensingorganizations)
  TextView tv_certificate_licensingorganizations;
  @BindView(R.id.tv_certificate_contract_dateofissue)
  TextView tv_certificate_contract_dateofissue;
  @BindView(R.id.tv_certificate_contract_enddate)
  TextView tv_certificate_contract_enddate;
  @BindView(R.id.tv_certificate_contractenddate)
  TextView tv_certificate_contractenddate;
  @BindView(R.id.tv_certificate_retestdate)
  TextView tv_certificate_retestdate;
  @BindView(R.id.tv_certificate_continualeducationdate)
  TextView tv_certificate_continualeducationdate;
  @BindView(R.id.tv_certificate_lastworkunit)
  TextView tv_certificate_lastworkunit;
  @BindView(R.id.tv_certificate_archivestatus)
  TextView tv_certificate_archivestatus;
  @BindView(R.id.tv_certificate_savedeptname)
  TextView tv_certificate_savedeptname;
  @BindView(R.id.tv_certificate_borrowdeptname)
  TextView tv_certificate_borrowdeptname;
  @BindView(R.id.tv_certificate_borrowusername)
  TextView tv_certificate_borrowusername;
  @BindView(R.id.gvp_cert_detail)
  GridViewPicSelect gvp_cert_detail;

  @Override
  protected void onClick() {

  }

  @Override
  protected void initData() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.ziyuanactivity_zhengjian_xiangqing;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getIntentData();
  }

  /**
   * The default -1 doubles as the "missing" marker, so an intent whose certID really is -1 is
   * treated as missing. In that case a server_error toast is shown and no request is made, leaving
   * every field blank.
   */
  private void getIntentData() {
    certID = getIntent().getIntExtra("certID", -1);
    if (certID == -1) {
      ToastUtils.showToast(this, getString(R.string.server_error));
    } else {
      requestCertificateDetail(certID);
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    ScrollView scroll_zhengjian_item = (ScrollView) findViewById(R.id.scroll_zhengjian_item);
    // Animates the scroll view to a vertical offset of 20 pixels as soon as the views are set up.
    scroll_zhengjian_item.smoothScrollTo(0,20);
    ImageView iv_appexa_back = (ImageView) findViewById(R.id.iv_appexa_back);
    iv_appexa_back.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            ZiYuanZhengJianActivity.this.finish();
          }
        }
    );
    TextView tv_project_title = (TextView) findViewById(R.id.tv_project_title);
    tv_project_title.setText("证件详情");
  }

  /**
   * Holds the most recent detail call so onDestroy can cancel it; each request overwrites it.
   */
  private Call<CertificateDetailBean> requestCertificateDetail;

  private void requestCertificateDetail(int certId) {
    Retrofit retrofit = NetUtils.getRetrofit();
    CertificateManageApi certificateManageApi = retrofit.create(CertificateManageApi.class);
    LogPrint.logILsj(TAG, certId + "");
    requestCertificateDetail =
        certificateManageApi.requestCertificateDetail(
            String.valueOf(certId), GlobalVariable.getAccessToken());
    // Shown before enqueueing; both onResponse and onFailure dismiss it, so it is cleared
    // whichever path the call ends on.
    showProgressBar();
    requestCertificateDetail.enqueue(
        new Callback<CertificateDetailBean>() {
          @Override
          public void onResponse(
              Call<CertificateDetailBean> call, Response<CertificateDetailBean> response) {
            dismissProgressBar();
            // isSuccessful is true only for 2xx status codes; other statuses go to the else
            // branch, not to onFailure.
            if (response.isSuccessful()) {
              CertificateDetailBean body = response.body();
              // Both the body and its returnData must be present. For example, a 200 reply whose
              // JSON lacks returnData gives hasData false, so parseJson(null) shows the failure
              // toast instead of dereferencing null.
              boolean hasData = body != null && body.returnData != null;
              parseJson(hasData ? body : null);
              if (hasData) {
                LogPrint.logILsj(TAG, body.returnData.certificateName);
              }
            } else {
              // A non-2xx reply is only logged; the user gets no toast and the fields stay empty.
              // errorBody().string() consumes the body, so it can be read once.
              try {
                LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
              } catch (IOException e) {
                e.printStackTrace();
              }
            }
          }

          @Override
          public void onFailure(Call<CertificateDetailBean> call, Throwable t) {
            t.printStackTrace();
            dismissProgressBar();
            // Cancelling from onDestroy also lands here; returning early avoids a toast for a
            // screen that is closing.
            if (call.isCanceled()) {
              return;
            }
            ToastUtils.showToast(mContext, getString(R.string.server_error));
          }
        });
  }

  /**
   * Expects either null, which shows a failure toast, or a bean with non-null returnData, as
   * checked by the caller. Each text view gets the matching string field unchanged.
   */
  private void parseJson(CertificateDetailBean bean) {
    if (bean == null) {
      ToastUtils.showToast(this, "获取证书信息失败");
    } else {

      CertificateDetailBean.ReturnDataBean returnData = bean.returnData;
      tv_certificate_num.setText(returnData.certificateNo);
      tv_certificate_name.setText(returnData.certificateName);
      tv_certificate_pihao.setText(returnData.certificateNumber);
      tv_certificate_username.setText(returnData.certificateUser);
      tv_certificate_licensingorganizations.setText(returnData.licensingOrganizations);
      tv_certificate_contract_dateofissue.setText(returnData.dateOfIssue);
      tv_certificate_contract_enddate.setText(returnData.endTime);
      tv_certificate_contractenddate.setText(returnData.contractEndDate);
      tv_certificate_retestdate.setText(returnData.retestDate);
      tv_certificate_continualeducationdate.setText(returnData.continualEducationDate);
      tv_certificate_lastworkunit.setText(returnData.lastWorkUnit);
      tv_certificate_borrowusername.setText(returnData.borrowUserName);
      // Status 0 shows "lent out" and 1 shows "archived"; any other value leaves the view's
      // previous text in place.
      if (returnData.archiveStatus == 0) {
        tv_certificate_archivestatus.setText("借出");
      } else if (returnData.archiveStatus == 1) {
        tv_certificate_archivestatus.setText("归档");
      }
      tv_certificate_savedeptname.setText(returnData.saveDeptName);
      tv_certificate_borrowdeptname.setText(returnData.borrowDeptName);
      initPictureChoose(returnData);
      dismissProgressBar();
    }
  }
  /**
   * Attachment URLs in server order; the same list is handed to the grid adapter and to the
   * picture viewer.
   */
  private ArrayList<String> picDatas;
  GridViewPicSelectAdapter gridViewPicSelectAdapter;
  /**
   * Appends to picDatas rather than replacing it, and creates the adapter only on the first call,
   * over that same list. attaList must be non-null or the loop throws a NullPointerException; an
   * empty list adds nothing.
   */
  private void initPictureChoose(CertificateDetailBean.ReturnDataBean returnData) {
    if (picDatas == null) {
      picDatas = new ArrayList<>();
    }
    for (int i = 0; i <returnData.attaList.size() ; i++) {
      picDatas.add(returnData.attaList.get(i).attachmentUrl);
    }

    if (gridViewPicSelectAdapter == null) {
      gridViewPicSelectAdapter =
          new GridViewPicSelectAdapter(ZiYuanZhengJianActivity.this, picDatas, false);
      gvp_cert_detail.setAdapter(gridViewPicSelectAdapter);
    }
    // A tap sends the whole URL list and the tapped index to CheckPictureActivity with deletion
    // hidden, using request code 40.
    gvp_cert_detail.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(
              AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(ZiYuanZhengJianActivity.this, CheckPictureActivity.class);
            intent.putStringArrayListExtra("list", picDatas);
            intent.putExtra("position", position);
            intent.putExtra("isShowDelete", false);
            startActivityForResult(intent, 40);
          }
        });

  }
  /**
   * Only an executed (enqueued) call is cancelled. Retrofit then reports it to onFailure with
   * isCanceled true, which the callback ignores.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (requestCertificateDetail != null) {
      if (requestCertificateDetail.isExecuted()) {
        requestCertificateDetail.cancel();
      }
    }
  }
}
