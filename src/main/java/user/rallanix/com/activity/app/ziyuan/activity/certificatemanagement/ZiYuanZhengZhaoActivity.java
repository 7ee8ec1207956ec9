/*
 * Shows the details of one license record along the same path as the certificate screen. onCreate
 * reads an int "licId" from the intent and requestZhengZhaoDetail sends an asynchronous call with
 * it and the access token. parseJson fills twelve bound text views and initPictureChoose loads
 * attachment URLs into a picture grid that opens CheckPictureActivity on tap. The pending call is
 * stored so onDestroy can cancel it, and the bound views must exist before any response is
 * handled.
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
import user.rallanix.com.activity.app.ziyuan.bean.ZhengZhaoDetailBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CertificateManageApi;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

/*
* 证照详情
* */
public class ZiYuanZhengZhaoActivity extends BaseActivity {

  @BindView(R.id.tv_license_level)
  TextView tv_license_level;
  @BindView(R.id.tv_license_type)
  TextView tv_license_type;
  @BindView(R.id.tv_license_lenders)
  TextView tv_license_lenders;
  @BindView(R.id.tv_license_endtime)
  TextView tv_license_endtime;
  @BindView(R.id.tv_license_fazhengjiguan)
  TextView tv_license_fazhengjiguan;
  @BindView(R.id.tv_license_pizhunwenhao)
  TextView tv_license_pizhunwenhao;
  @BindView(R.id.tv_license_name)
  TextView tv_license_name;
  @BindView(R.id.tv_license_pihao)
  TextView tv_license_pihao;
  @BindView(R.id.tv_license_nianjianriqi)
  TextView tv_license_nianjianriqi;
  @BindView(R.id.tv_license_fazhengriqi)
  TextView tv_license_fazhengriqi;
  @BindView(R.id.tv_license_savedepartment)
  TextView tv_license_savedepartment;
  @BindView(R.id.tv_license_status)
  TextView tv_license_status;

  /**
   * Latest detail call, kept so onDestroy can cancel it; overwritten on each request.
   */
  private Call<ZhengZhaoDetailBean> requestZhengZhaoDetail;
  /**
   * Starts at -1 and is replaced by the intent value in getIntentData; -1 means no id.
   */
  private int licId = -1;

  @Override
  protected void onClick() {

  }

  @Override
  protected void initData() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.ziyuanactivity_zhengzhao_xiangqing;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getIntentData();
  }

  /**
   * An intent without licId, or with -1, shows a server_error toast and skips the request.
   */
  private void getIntentData() {
    licId = getIntent().getIntExtra("licId", -1);
    if (licId == -1) {
      ToastUtils.showToast(this, getString(R.string.server_error));
    } else {
      requestZhengZhaoDetail(licId);
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    ScrollView scroll_zhengzhao_item = (ScrollView) findViewById(R.id.scroll_zhengzhao_item);
    // Animates the scroll view to a vertical offset of 20 pixels at setup.
    scroll_zhengzhao_item.smoothScrollTo(0, 20);
    ImageView iv_appexa_back = (ImageView) findViewById(R.id.iv_appexa_back);
    iv_appexa_back.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            ZiYuanZhengZhaoActivity.this.finish();
          }
        });
    TextView tv_project_title = (TextView) findViewById(R.id.tv_project_title);
    tv_project_title.setText("证照详情");
  }

  private void requestZhengZhaoDetail(int licId) {
    Retrofit retrofit = NetUtils.getRetrofit();
    CertificateManageApi certificateManageApi = retrofit.create(CertificateManageApi.class);
    requestZhengZhaoDetail =
        certificateManageApi.requestZhengZhaoDetail(
            String.valueOf(licId), GlobalVariable.getAccessToken());
    // Both callbacks dismiss this, so it is cleared on success, error status, failure and cancel.
    showProgressBar();
    requestZhengZhaoDetail.enqueue(
        new Callback<ZhengZhaoDetailBean>() {
          @Override
          public void onResponse(
              Call<ZhengZhaoDetailBean> call, Response<ZhengZhaoDetailBean> response) {
            dismissProgressBar();
            if (response.isSuccessful()) {
              // The body goes to parseJson unchecked; parseJson handles both a null body and a
              // missing returnData.
              parseJson(response.body());
            } else {
              // Non-2xx replies are only logged through L.i; no toast is shown and the fields stay
              // empty.
              try {
                L.i("Response errorBody:" + response.errorBody().string());
              } catch (IOException e) {
                e.printStackTrace();
              }
            }
          }

          @Override
          public void onFailure(Call<ZhengZhaoDetailBean> call, Throwable t) {
            t.printStackTrace();
            dismissProgressBar();
            // A call cancelled by onDestroy returns here without a toast.
            if (call.isCanceled()) {
              return;
            }
            ToastUtils.showToast(mContext, getString(R.string.server_error));
          }
        });
  }

  private void parseJson(ZhengZhaoDetailBean zhengZhaoDetailBean) {
    // For example, a 200 reply with an empty body, or JSON without returnData, takes this branch
    // and shows the failure toast.
    if (zhengZhaoDetailBean == null || zhengZhaoDetailBean.returnData == null) {
      ToastUtils.showToast(this, "获取证书信息失败");
    } else {
      ZhengZhaoDetailBean.ReturnDataBean bean = zhengZhaoDetailBean.returnData;

      tv_license_pihao.setText(bean.certificateNumber);
      tv_license_name.setText(bean.certificateName);
      tv_license_level.setText(bean.certificateLevel);
      tv_license_pizhunwenhao.setText(bean.approvalNumber);
      tv_license_type.setText(bean.certType);
      tv_license_fazhengjiguan.setText(bean.licensingOrganizations);
      tv_license_fazhengriqi.setText(bean.dateOfIssue);
      tv_license_nianjianriqi.setText(bean.renewalDate);
      tv_license_endtime.setText(bean.endDate);
      tv_license_savedepartment.setText(bean.placementDeptName);
      // 0 shows "lent out" and 1 shows "archived"; any other status leaves the view unchanged.
      if (bean.archiveStatus == 0) {
        tv_license_status.setText("借出");
      } else if (bean.archiveStatus == 1) {
        tv_license_status.setText("归档");
      }

      tv_license_lenders.setText(bean.borrowUserName);
      initPictureChoose(bean);
      dismissProgressBar();
    }
  }
  /**
   * Attachment URLs shared by the adapter and the picture viewer intent.
   */
  private ArrayList<String> picDatas;
  GridViewPicSelectAdapter gridViewPicSelectAdapter;
  /**
   * Bound like the text views, so it must be bound before parseJson reaches initPictureChoose.
   */
  @BindView(R.id.gvp_lic_detail)
  GridViewPicSelect gvp_lic_detail;
  /**
   * Appends to picDatas on each call and creates the adapter only once, over the same list.
   */
  private void initPictureChoose(ZhengZhaoDetailBean.ReturnDataBean returnData) {
    if (picDatas == null) {
      picDatas = new ArrayList<>();
    }
    // attaList must be non-null; an empty list adds no pictures.
    for (int i = 0; i <returnData.attaList.size() ; i++) {
      picDatas.add(returnData.attaList.get(i).attachmentUrl);
    }

    if (gridViewPicSelectAdapter == null) {
      gridViewPicSelectAdapter =
          new GridViewPicSelectAdapter(ZiYuanZhengZhaoActivity.this, picDatas, false);
      gvp_lic_detail.setAdapter(gridViewPicSelectAdapter);
    }
    // Opens the viewer on the tapped picture with the full URL list, deletion hidden and request
    // code 40.
    gvp_lic_detail.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(
              AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(ZiYuanZhengZhaoActivity.this, CheckPictureActivity.class);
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
    // Only an enqueued call is cancelled; the resulting onFailure sees isCanceled and returns
    // quietly.
    if (requestZhengZhaoDetail != null && requestZhengZhaoDetail.isExecuted()) {
      requestZhengZhaoDetail.cancel();
    }
  }
}
