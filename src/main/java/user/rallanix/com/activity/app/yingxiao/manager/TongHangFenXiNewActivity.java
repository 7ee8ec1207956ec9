/*
 * Runs a form screen that creates a peer analysis record for a competing project and sends it to
 * the server. When the screen starts it fetches the user's project list. Choosing a project from
 * that list fills the project, area, state, follower and bid type fields and stores the pick in
 * `be`, which `postData` later reads for the project id. Up to three pictures, a reviewer and two
 * pop-up choices come back through `onActivityResult` or pop-up callbacks. On confirm, `isNull`
 * validates the form. Any pictures are then uploaded with `OssManager` first, and only after that
 * is the `DetailAddCreate` request posted; on success the screen finishes with result 300.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.yingxiao.manager.bean.DetailAddCreate;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectInfoListBean;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.adapter.GridViewPicSelectNoAutoAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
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
import user.rallanix.com.widget.MoneyEditText;

/**
 * 同行分析新增
 */
public class TongHangFenXiNewActivity extends BaseActivity {
    private String TAG = "TongHangFenXiNewActivity";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et1)
    EditText peerCompany;
    @BindView(R.id.et2)
    EditText qualificationGrade;
    @BindView(R.id.tv_tonghang_mode)
    TextView tvTonghangMode;
    @BindView(R.id.et4)
    MoneyEditText scaleOutputValue;
    @BindView(R.id.tv_tonghang_zhuangtai)
    TextView tvTonghangZhuangtai;
    @BindView(R.id.et6)
    TextView mTvAreaName;
    @BindView(R.id.et8)
    TextView following_person;
    @BindView(R.id.et5)
    TextView tv_jingzheng_projecj;
    @BindView(R.id.et10)
    MoneyEditText ourQuotation;
    @BindView(R.id.et11)
    MoneyEditText peerQuotation;
    @BindView(R.id.et12)
    TextView bidOpenResult;
    @BindView(R.id.et13)
    EditText peerSalesman;
    @BindView(R.id.et14)
    EditText contactPhone;
    @BindView(R.id.et15)
    TextView currentdate;
    @BindView(R.id.et16)
    TextView loginUser;
    @BindView(R.id.et17)
    TextView auditUser;
    @BindView(R.id.gvp_add_approve)
    GridViewPicSelect gvp_add_approve;
    /**
     * Created once in `initPictureChoose` over `picDatas`; `onActivityResult` reassigns its
     * `datas` whenever the picture list changes, so the grid and the field stay in step.
     */
    GridViewPicSelectNoAutoAdapter gridViewPicSelectAdapter;
    /**
     * Local paths of the chosen pictures; `submit` uploads exactly this list, and an empty list
     * means no attachments are sent.
     */
    private ArrayList<String> picDatas;

    @BindView(R.id.add_detail_confrim)
    Button add_detail_confrim;

    /**
     * Captured once in `initView` in full seconds format and sent as `addDateTime`, so the record
     * carries the time the screen opened, not the time of submit.
     */
    private String mRetStrFormatNowDate;
    private Gson mGson;
    /**
     * `projectId`, `areaId`, `userId` and `imageUrl` are copied from the chosen project in
     * `onActivityResult`; `postData` takes the project id from `be` instead.
     */
    private int projectId;
    private int areaId;
    private int userId;
    private String imageUrl;
    /**
     * Reviewer id from the staff picker; stays 0 if the picker returns no `staffId` extra.
     */
    private int auditUserId;
    /**
     * Each pop-up is built on its first tap and reused afterwards, so its item list is fixed at
     * creation.
     */
    CommonPopWindow commonPopWindow;
    CommonPopWindow commonPopWindow_Result;
    @BindView(R.id.tv_zhaobiao)
    TextView tv_zhaobiao;

    /**
     * Null checks make repeated calls keep the same list and adapter, while the click listener is
     * simply replaced.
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
                // Positions at or past the number of pictures open the selector; lower positions
                // are existing pictures and open the viewer.
                if (position >= picDatas.size()) {
                    L.i("Position : " + position);
                    // Allows at most 3 pictures and passes the current paths as `origin` so they
                    // start selected; the result comes back under request code 30.
                    MultiImageSelector.create()
                            .showCamera(true)
                            .count(3)
                            .multi()
                            .origin(picDatas)
                            .start(TongHangFenXiNewActivity.this, 30);
                } else {
                    //查看大图
                    Intent intent = new Intent(TongHangFenXiNewActivity.this, CheckPictureActivity.class);
                    // The viewer gets the whole list plus the tapped index and may return an
                    // edited list under request code 40.
                    intent.putStringArrayListExtra("list", picDatas);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 40);
                }
            }
        });

    }


    @Override
    protected void initData() {
        getProjectList();//请求项目列表
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yingxiaolayout_peeranalysis_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增同行分析");
        Date nowTime = new Date(System.currentTimeMillis());
        // Example: the pattern yields 19 characters such as "yyyy-MM-dd HH:mm:ss"; `substring(0,
        // 16)` shows only up to the minutes, while the full string is kept for submit.
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mRetStrFormatNowDate = sdFormatter.format(nowTime);
        currentdate.setText(mRetStrFormatNowDate.substring(0, 16));
        mGson = new Gson();
        loginUser.setText(GlobalVariable.getUserName());
        initPictureChoose();
        scaleOutputValue.setFilters(number);
        ourQuotation.setFilters(number);
        peerQuotation.setFilters(number);
    }

    @Override
    protected void onClick() {
        add_detail_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();//确认新增
            }
        });

        auditUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectStaffSingActivity.class);
                // Request code 101 is matched in `onActivityResult` to fill the reviewer name and
                // `auditUserId`.
                startActivityForResult(intent, 101);
            }
        });

        tv_jingzheng_projecj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the list request failed or has not finished, a tap starts a new fetch and
                // does nothing else; the user must tap again once `bean` is set.
                if (bean == null) {
                    getProjectList();
                    return;
                }
                Intent intent = new Intent(mContext, ProjectNameInforPopupWindow.class);
                Bundle bundle = new Bundle();
                // bean is only set after getProjectList's response is parsed in parseJson.
                bundle.putSerializable("list", (Serializable) bean.returnData);
                intent.putExtras(bundle);
                // Request code 120 brings back the chosen `ReturnDataBean` under the "bean" extra.
                startActivityForResult(intent, 120);
            }
        });
    }

    /**
     * Splits the current area text on "-" so the dialog can start at the old choice; on confirm it
     * writes the three levels back joined by "-".
     */
    public void chooseCityDialog() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        String oldCityText = mTvAreaName.getText().toString();
        String[] oldCityArray = oldCityText.split("-");
        chooseCityUtil.createDialog(this, oldCityArray, new ChooseCityInterface() {
            @Override
            public void sure(String[] newCityArray) {
                mTvAreaName.setText(newCityArray[0] + "-" + newCityArray[1] + "-" + newCityArray[2]);
                LogPrint.w(newCityArray[0] + "-" + newCityArray[1] + "-" + newCityArray[2]);
            }
        });
    }

    /**
     * Shows the progress bar before enqueueing; each callback path dismisses it, directly or
     * through `parseJson`.
     */
    private void getProjectList() {
        Retrofit retrofit = NetUtils.getRetrofit();
        ProjectInfoApi api = retrofit.create(ProjectInfoApi.class);
        Call<String> list = api.getProjectInfoList2(GlobalVariable.getUserId(), GlobalVariable.getAccessToken());
        showProgressBar();
        list.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // The service returns a raw string, which is parsed by hand with Gson rather
                    // than by a converter.
                    String json = response.body().toString();
                    parseJson(json);
                    LogPrint.w(json);
                } else {
                    // A non-2xx reply shows no message and leaves `bean` null, so the project
                    // field falls back to refetching on tap.
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgressBar();
                ToastUtils.showToast(TongHangFenXiNewActivity.this, "服务器出错");
            }
        });
    }


    private ProjectInfoListBean bean;

    /**
     * Replaces `bean` on every successful fetch, so a refetch after a tap overwrites any earlier
     * list.
     */
    private void parseJson(String json) {
        bean = mGson.fromJson(json, ProjectInfoListBean.class);
        dismissProgressBar();
    }

    /**
     * Last project chosen in the picker; holds the project id that `postData` submits.
     */
    ProjectInfoListBean.ReturnDataBean be;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != data) {
            // Request codes 101 and 120 are handled whatever the result code is, as long as data
            // is present.
            if(101==requestCode){
                auditUserId = data.getIntExtra("staffId", 0);
                String name = data.getStringExtra("staffName");
                auditUser.setText(name);
            }else if(120==requestCode) {
                be = (ProjectInfoListBean.ReturnDataBean) data.getSerializableExtra("bean");
                tv_jingzheng_projecj.setText("" + be.projectTitle);
                mTvAreaName.setText("" + be.areaName);
                tvTonghangZhuangtai.setText("" + be.stateName);
                following_person.setText("" + be.userName);
                // A project without a bid type shows a fixed placeholder text instead of an empty
                // field.
                if (TextUtils.isEmpty(be.bidTypeName)) {
                    tv_zhaobiao.setText("无");
                } else {
                    tv_zhaobiao.setText("" + be.bidTypeName);
                }
                projectId = be.projectId;
                areaId = be.areaId;
                userId = be.userId;
                imageUrl = be.projectImageUrl;
            }

            // Picture results are matched by result code first, then by request code inside each
            // case.
            switch (resultCode) {
                case RESULT_OK:
                    if (30 == requestCode) {
                        List<String> path = data.getStringArrayListExtra("select_result");
                        // The selector returns the full selection including the pictures passed as
                        // `origin`, so the old list is cleared and rebuilt rather than appended
                        // to.
                        picDatas.clear();
                        for (int i = 0; i < path.size(); i++) {
                            picDatas.add(path.get(i));
                        }
                        if (null != gridViewPicSelectAdapter && null != picDatas) {
                            gridViewPicSelectAdapter.datas = picDatas;
                            gridViewPicSelectAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // The picture viewer result is applied only when both the result code and the
                // request code are 40.
                case 40:
                    if (40 == requestCode) {
                        ArrayList<String> list = data.getStringArrayListExtra("list");
                        if (list != null) {
                            // Swaps in the returned list object; the grid click listener reads the
                            // field each time, so it sees the new list.
                            picDatas = data.getStringArrayListExtra("list");
                            if (null != gridViewPicSelectAdapter && null != picDatas) {
                                gridViewPicSelectAdapter.datas = picDatas;
                                gridViewPicSelectAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.back, R.id.tv_tonghang_mode, R.id.et12,R.id.add_detail_confrim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_tonghang_mode://同行经营模式
                if (commonPopWindow == null) {
                    commonPopWindow = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View v, int position, String item) {
                            // Each listed label is written to the field as is; the chosen text is
                            // what `postData` later maps to `pubTypeId`.
                            switch (item) {
                                case "自建":
                                    tvTonghangMode.setText("自建");
                                    break;
                                case "分包":
                                    tvTonghangMode.setText("分包");
                                    break;
                                case "挂靠":
                                    tvTonghangMode.setText("挂靠");
                                    break;
                            }
                            commonPopWindow.dismiss();
                        }
                    }, "自建", "分包", "挂靠");
                }
                commonPopWindow.showAtLocation((View) findViewById(R.id.tv_tonghang_mode), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.et12://开标结果
                if (commonPopWindow_Result == null) {
                    // The items come from `commonPopWindow_item`, so the bid result field can only
                    // be set to one of its two labels.
                    commonPopWindow_Result = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View v, int position, String item) {
                            switch (item) {
                                case "中标":
                                    bidOpenResult.setText("中标");
                                    break;
                                case "未中标":
                                    bidOpenResult.setText("未中标");
                                    break;
                            }
                            commonPopWindow_Result.dismiss();
                        }
                    }, commonPopWindow_item);
                }
                commonPopWindow_Result.showAtLocation((View) findViewById(R.id.tv_tonghang_mode), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

        }
    }

    List<String> commonPopWindow_item = Arrays.asList("中标", "未中标");

    /**
     * Returns true when validation fails, after showing a toast for the first problem found; false
     * means every check passed.
     */
    private boolean isNull() {
        boolean isNull = true;
        // Checks run in screen order and stop at the first empty required field, so only one
        // message is shown per tap.
        if (TextUtils.isEmpty(peerCompany.getText().toString().trim())) {//同行企业
            ToastUtils.showToast(this, "请输入同行企业");
        } else if (TextUtils.isEmpty(tvTonghangMode.getText().toString().trim())) {//经营方式
            ToastUtils.showToast(this, "请选择经营方式");
        } else if (TextUtils.isEmpty(scaleOutputValue.getText().toString().trim())) {//规模产值
            ToastUtils.showToast(this, "请输入规模产值");
        } else if (TextUtils.isEmpty(tv_jingzheng_projecj.getText().toString().trim())) {//项目
            ToastUtils.showToast(this, "请选择竞争项目");
        } else if (TextUtils.isEmpty(ourQuotation.getText().toString().trim())) {//我方报价
            ToastUtils.showToast(this, "请输入我方报价");
        } else if (TextUtils.isEmpty(peerQuotation.getText().toString().trim())) {//同行报价
            ToastUtils.showToast(this, "请输入同行报价");
        } else if (TextUtils.isEmpty(bidOpenResult.getText().toString().trim())) {//开标结果
            ToastUtils.showToast(this, "请选择开标结果");
        } else if (!TextUtils.isEmpty(contactPhone.getText().toString().trim())) {//联系号码
            // Accepts 11 digits, 7 or 8 digits, or a 3 or 4 digit area code, a hyphen and 7 or 8
            // digits; for example "010-12345678" passes and "12345" fails.
            Pattern p = Pattern.compile("(^((\\d{11})|(\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8}))$)");
            if (!p.matcher(contactPhone.getText().toString().trim()).matches()) {
                ToastUtils.showToast(this, "联系号码格式不正确");
            } else if (TextUtils.isEmpty(auditUser.getText().toString().trim())) {//审核人
                ToastUtils.showToast(this, "请选择审核人");
            } else {
                isNull = false;
                LogPrint.w(picDatas.toString());
            }
        } else if (TextUtils.isEmpty(auditUser.getText().toString().trim())) {//审核人
            ToastUtils.showToast(this, "请选择审核人");
        } else {
            isNull = false;
            LogPrint.w(picDatas.toString());
        }
        return isNull;
    }


    //提交新增信息
    private void submit() {
        if (!isNull()) {
            showProgressBar();
            LogPrint.w(picDatas.toString());
            if (picDatas.size() > 0) {
                /**
                 * 图片上传
                 */
                OssManager ossManager = new OssManager(this);
                // The first list is passed empty; only the local paths in `picDatas` are uploaded,
                // and the names come back in `onSuccess`.
                ossManager.ossUpload(new ArrayList<String>(), picDatas, new UploadCallBack() {
                    @Override
                    public void onSuccess(List<String> fileNameList) {

                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < fileNameList.size(); i++) {
                            sb.append(fileNameList.get(i) + ",");
                        }
                        // Drops the trailing comma left by the loop; for example names "a" and "b"
                        // build "a,b," and send "a,b".
                        String result = sb.toString().substring(0, sb.length() - 1);
                        LogPrint.w("----result: " + result);
                        postData(result);
                    }

                    @Override
                    public void onFailure() {
                        dismissProgressBar();
                        LogPrint.w("上传图片失败");
                        ToastUtils.showToast(mContext, "服务器出错");
                    }
                });
            } else {
                // With no pictures the request is posted without `attaUrls`.
                postData(null);
            }
        }
    }

    /**
     * Builds the request from the current field text plus the stored reviewer id, picked project
     * and opening time, then posts it and handles the server status.
     */
    private void postData(String result) {
        DetailAddCreate detailAddCreate = new DetailAddCreate();
        detailAddCreate.tokenCode = GlobalVariable.getAccessToken();
        // `be` is set by the project picker result (request 120); the project field it fills is
        // one of the required fields in `isNull`.
        detailAddCreate.projectId = be.projectId;
        detailAddCreate.peerCompany = peerCompany.getText().toString().trim();
        detailAddCreate.qualificationGrade = qualificationGrade.getText().toString().trim();
        String tvMode = tvTonghangMode.getText().toString().trim();
        // Maps the three mode labels to ids 25, 26 and 27; any other text leaves `pubTypeId` at
        // its default.
        if ("自建".equals(tvMode)) {
            detailAddCreate.pubTypeId = 25;
        } else if ("分包".equals(tvMode)) {
            detailAddCreate.pubTypeId = 26;
        } else if ("挂靠".equals(tvMode)) {
            detailAddCreate.pubTypeId = 27;
        }
        detailAddCreate.areaName = mTvAreaName.getText().toString().trim();
        // Money fields may show grouping commas, which are stripped before parsing; for example
        // "1,234.5" is sent as 1234.5.
        detailAddCreate.scaleOutputValue = Double.valueOf(scaleOutputValue.getText().toString().trim().replace(",", ""));
        detailAddCreate.ourQuotation = Double.valueOf(ourQuotation.getText().toString().trim().replace(",", ""));
        detailAddCreate.peerQuotation = Double.valueOf(peerQuotation.getText().toString().trim().replace(",", ""));
        detailAddCreate.bidOpenResult = bidOpenResult.getText().toString().trim();
        detailAddCreate.peerSalesman = peerSalesman.getText().toString().trim();
        detailAddCreate.contactPhone = contactPhone.getText().toString().trim();
        detailAddCreate.loginUserId = GlobalVariable.getUserId();
        detailAddCreate.auditUserId = auditUserId;
        detailAddCreate.addDateTime = mRetStrFormatNowDate;

        // `attaUrls` is set only when upload names exist, so a post without pictures leaves it at
        // its default.
        if (!TextUtils.isEmpty(result)) {
            detailAddCreate.attaUrls = result;
        }

        NetUtils.getRetrofit().create(ProjectApi.class).save(detailAddCreate).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // "0000" is handled as success and "2114" gets its own message about the peer
                    // company project already existing; any other code is logged with a generic
                    // error toast.
                    if ("0000".equals(response.body().getStatusCode())) {
                        ToastUtils.showToast(TongHangFenXiNewActivity.this, "新增成功");
                        Intent intent = new Intent(TongHangFenXiNewActivity.this, TongHangFenXiActivity.class);
                        // Result code 300 tells the calling screen a record was added, then this
                        // screen closes.
                        setResult(300, intent);
                        finish();
                    } else if ("2114".equals(response.body().getStatusCode())) {
                        ToastUtils.showToast(TongHangFenXiNewActivity.this, "同行企业项目已存在");
                    } else {
                        ToastUtils.showToast(TongHangFenXiNewActivity.this, "服务器出错，请重试");
                        Log.i("ft", "return:" + response.body().toString());
                    }
                } else {
                    // Non-2xx replies get the same generic toast as an unknown status code.
                    ToastUtils.showToast(TongHangFenXiNewActivity.this, "服务器出错，请重试");
                    LogPrint.w("Response errorBody:" + response.errorBody().toString());
                    // Retrofit leaves `body()` null for an unsuccessful response, so the status
                    // lines can throw; the catch prints the trace so the callback still returns
                    // normally.
                    try {
                        LogPrint.w("Response errorBody:" + response.message().toString());
                        LogPrint.w("Response errorBody:" + response.code());
                        LogPrint.w("Response errorBody:" + response.body().getStatusCode());
                        LogPrint.w("Response errorBody:" + response.body().getStatusDesc());
                        LogPrint.w("Response errorBody:" + response.errorBody().string());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Network or parse failures only dismiss the progress bar and toast; the form
                // stays filled so the user can submit again.
                dismissProgressBar();
                ToastUtils.showToast(TongHangFenXiNewActivity.this, "服务器出错，请重试");
            }
        });
    }
}
