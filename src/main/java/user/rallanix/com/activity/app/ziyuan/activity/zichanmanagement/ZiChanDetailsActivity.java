/*
 * Shows one asset's record fetched by id, lets the user change only this year's depreciation and
 * submit it, and lists the audit trail as comments. Startup reads the id from the intent (or the
 * audit record id), requests the detail over Retrofit, then parseJson fills the read-only fields
 * and picture grid while setAuditData turns the audit list into arguments for an embedded comments
 * fragment. The isEdit flag, flipped by the top-right button, drives editStatus, which decides
 * whether the one editable field is enabled and which of the two edit buttons shows. Date,
 * department and auditor pickers report back through onSelectedComplete or onActivityResult and
 * update the shown text and the fields addTime, deptID and auditID.
 */
package user.rallanix.com.activity.app.ziyuan.activity.zichanmanagement;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.SelectDepartmentActivity;
import user.rallanix.com.activity.app.ziyuan.bean.AssetsDetailBean;
import user.rallanix.com.activity.app.ziyuan.bean.EditAssetDetailBean;
import user.rallanix.com.activity.app.ziyuan.bean.EditAssteDetailCallbackBean;
import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.activity.app.ziyuan.retrofit.ZiChanManageApi;
import user.rallanix.com.activity.app.ziyuan.utils.DatePickerFragment;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.fragment.CommentsListFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 资产管理-资产详情除了有编辑界面和详情界面，还有审核管理界面
 */

public class ZiChanDetailsActivity extends BaseActivity implements DatePickerCallback {
    @BindView(R.id.iv_appexa_back)
    ImageView iv_appexa_back;
    @BindView(R.id.tv_project_title)
    TextView tv_project_title;
    @BindView(R.id.tv_right_edit)
    TextView tv_right_edit;
    @BindView(R.id.et_zichan_name)
    EditText et_zichan_name;//名称
    @BindView(R.id.et_zichan_type)
    EditText et_zichan_type;//类别
    @BindView(R.id.et_zichan_zhejiunianxian)
    EditText et_zichan_zhejiunianxian;//折旧年限
    @BindView(R.id.et_zichan_make)
    EditText et_zichan_make;//生产厂家
    @BindView(R.id.et_zichan_price)
    EditText et_zichan_price;//单价
    @BindView(R.id.et_zichan_number)
    EditText et_zichan_number;//数量
    @BindView(R.id.et_zichan_totalprice)
    EditText et_zichan_totalprice;//总价
    @BindView(R.id.tv_zichan_bennianzhejiu)
    TextView tv_zichan_bennianzhejiu;
    @BindView(R.id.et_zichan_bennianzhejiu)
    EditText et_zichan_bennianzhejiu;//本年折旧
    @BindView(R.id.et_zichan_leijizhejiu)
    EditText et_zichan_leijizhejiu;//累计折旧
    @BindView(R.id.et_zichan_currentprice)
    EditText et_zichan_currentprice;//当前净值
    @BindView(R.id.et_zichan_useaddress)
    EditText et_zichan_useaddress;//使用地点
    @BindView(R.id.tv_zichan_date)
    TextView tv_zichan_date;//购/制日期
    @BindView(R.id.tv_zichan_dept)
    TextView tv_zichan_dept;//使用部门
    @BindView(R.id.tv_zichan_audit)
    TextView tv_zichan_audit;//审核人
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.gvp_assets_detail)
    GridViewPicSelect gvp_assets_detail;

    /**
     * Id sent to the detail request and sent back as the asset id on submit; when the screen is
     * opened from an audit list it holds the record id instead.
     */
    private int assetId;
    /**
     * True while the yearly depreciation field is editable; the top-right button flips it and
     * submitting resets it to false.
     */
    private boolean isEdit = false;
    private int deptID;//部门选择的id
    private int recordId;//审核id

    /**
     * Staff id returned by the auditor picker (request 121, result 112).
     */
    private int auditID;
    /**
     * First read from the intent, then overwritten by setAuditData: true when the first audit
     * entry is pending (state 0). The final value is passed to the comments fragment.
     */
    private boolean isAudit;
    /**
     * Purchase date in milliseconds from the last picked date; 0 means nothing picked yet, so the
     * picker opens on the current time.
     */
    private long addTime;
    /**
     * Detail request, kept so onDestroy can cancel it.
     */
    private Call<AssetsDetailBean> call;
    /**
     * Submit request, kept so onDestroy can cancel it.
     */
    private Call<EditAssteDetailCallbackBean> list;
    /**
     * Attachment URLs; the same list object backs the grid adapter and is handed to the picture
     * viewer, so it is appended to rather than replaced.
     */
    private ArrayList<String> picDatas;
    GridViewPicSelectAdapter gridViewPicSelectAdapter;

    FragmentManager manager;
    FragmentTransaction transaction;
    CommentsListFragment commentsListFragment;


    @Override
    protected void onClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ziyuanactivity_zichan_xiangqing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_project_title.setText("资产详情");
        getIntentData();
        editStatus();
        // editStatus in read mode makes the top-right button visible, so it is hidden again here;
        // the screen therefore starts read-only with neither edit button shown.
        tv_right_edit.setVisibility(View.GONE);//隐藏右上的编辑按钮
    }

    private void getIntentData() {
        // A missing extra yields 0, which skips the request below and leaves every field empty.
        assetId = getIntent().getIntExtra("id", 0);
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        // On this path the record id is what the detail request receives and what a later submit
        // sends as asetId.
        if (isAudit) {//如果是跳转过来是审核列表条目，id就换取recordId。为了获取配置你详情接口
            recordId = getIntent().getIntExtra("recordId", 0);
            assetId = recordId;
        }

        if (assetId != 0) {
            initAssetsData(String.valueOf(assetId));
        }
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_zichan_date, R.id.tv_zichan_dept, R.id.iv_appexa_back, R.id.tv_right_edit, R.id.tv_zichan_audit, R.id.tv_edit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_zichan_date:
                // The picker opens on the last chosen date or on now; its tag must match the one
                // checked in onSelectedComplete.
                DatePickerFragment dateOfissueFragment = new DatePickerFragment(addTime == 0 ? System.currentTimeMillis() : addTime, false);
                dateOfissueFragment.show(getSupportFragmentManager(), "assetaddtime");
                dateOfissueFragment.setDatePickerCallback(this);
                break;
            case R.id.tv_zichan_dept:
                // The result comes back with resultCode 300; onActivityResult does not check
                // requestCode 99.
                startActivityForResult(new Intent(this, SelectDepartmentActivity.class), 99);
                break;
            case R.id.iv_appexa_back:
                finish();
                break;
            case R.id.tv_right_edit:
                // Each tap switches between read and edit mode, and editStatus applies the change
                // to the views.
                if (isEdit) {
                    isEdit = false;
                } else {
                    isEdit = true;
                }
                editStatus();
                break;
            case R.id.tv_zichan_audit:
                Intent intentAudit = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intentAudit, 121);
                break;
            case R.id.tv_edit:
                // Edit mode is left first, disabling the field and hiding the submit button, even
                // if the parse below then fails.
                isEdit = false;
                tv_edit.setVisibility(View.GONE);
                editStatus();

                EditAssetDetailBean bean = new EditAssetDetailBean();
                bean.asetId = assetId;
                bean.tokenCode = GlobalVariable.getAccessToken();
                bean.loginUserId = GlobalVariable.getUserId();
                try {
                    // Commas are stripped before parsing, so "1,234.50" becomes 1234.5; an empty
                    // or non-numeric value throws, and the break skips the request after a toast.
                    bean.yearDepreciation = Double.valueOf(et_zichan_bennianzhejiu.getText().toString().replace(",", "").trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(mContext, "请输入正确的本年折旧");
                    break;
                }
                editAssetDetail(bean);
                break;
        }
    }

    private void initAssetsData(String assetID) {
        Retrofit retrofit = NetUtils.getRetrofit();
        ZiChanManageApi api = retrofit.create(ZiChanManageApi.class);
        // The id travels as a string together with the access token; the request is stored in call
        // for cancellation.
        call = api.requestAssetDetail(assetID, GlobalVariable.getAccessToken());
        // Every path closes this: parseJson's finally or else branch, or the error branches here.
        showProgressBar();
        call.enqueue(new Callback<AssetsDetailBean>() {
            @Override
            public void onResponse(Call<AssetsDetailBean> call, Response<AssetsDetailBean> response) {
                if (response.isSuccessful()) {
                    parseJson(response.body());
                    // The audit list is handled separately from parseJson; when it is absent,
                    // setAuditData is not called and no comments fragment is added.
                    if(response.body().returnData!=null&&response.body().returnData.pubAuditList!=null){
                        setAuditData(response.body().returnData.pubAuditList);
                    }

                } else {
                    T.show(ZiChanDetailsActivity.this, getString(R.string.server_error));
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<AssetsDetailBean> call, Throwable t) {
                T.show(ZiChanDetailsActivity.this, getString(R.string.server_error));
                t.printStackTrace();
                dismissProgressBar();
            }
        });
    }

    private void parseJson(AssetsDetailBean bean) {
        if (bean != null && bean.returnData != null) {

            try {
                AssetsDetailBean.ReturnDataBean data = bean.returnData;

                et_zichan_name.setText(data.assets);
                et_zichan_type.setText(data.assetsType);
                // The cast drops the fraction, so 5.9 years shows as "5".
                et_zichan_zhejiunianxian.setText("" + (int) data.depreciableLives);
                et_zichan_make.setText(data.producer);
                et_zichan_price.setText(FormatUtils.parseMoney(data.unitPrice));
                et_zichan_number.setText(String.valueOf(data.quantity));
                // The total is computed here from unit price times quantity, not read from the
                // response; for example 1200 × 2 gives 2400.
                et_zichan_totalprice.setText(FormatUtils.parseMoney(data.unitPrice * data.quantity));
                et_zichan_bennianzhejiu.setText(FormatUtils.parseMoney(data.yearDepreciation));
                et_zichan_leijizhejiu.setText(FormatUtils.parseMoney(data.accumulatedDepreciation));

                DecimalFormat df = new DecimalFormat("#.0");
                // Net value is total minus accumulated depreciation: 1200 × 2 − 350.5 = 2049.5,
                // shown with one decimal place as "2049.5".
                double currentPrice = data.unitPrice * data.quantity - data.accumulatedDepreciation;
                et_zichan_currentprice.setText(df.format(currentPrice));//当前净值

                et_zichan_useaddress.setText(data.usePlace);
                tv_zichan_date.setText(data.purchaseDate);//购/制日期
                tv_zichan_dept.setText(data.deptName);//使用部门


                List<AssetsDetailBean.ReturnDataBean.PubAuditListBean> auditList = data.pubAuditList;//得到审核列表数据list
                if (auditList != null) {
                    // Each auditor name is followed by a space, so two auditors show as "Li Wang "
                    // with a trailing space.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < auditList.size(); i++) {
                        sb.append(auditList.get(i).auditUserName);
                        sb.append(" ");
                    }

                    tv_zichan_audit.setText(sb.toString());//审核人
                }

                // Pictures are loaded whether or not the audit list is present.
                initPictureChoose(data);
            } catch (Exception e) {
                // Any exception while filling fields, including from the picture setup, is only
                // printed; fields set before it keep their values.
                e.printStackTrace();
            } finally {
                // The progress bar closes whether filling succeeds or fails.
                dismissProgressBar();
            }
        } else {
            L.i("暂无数据");
            dismissProgressBar();
        }
    }

    private void editStatus() {
        // Edit mode enables only the yearly depreciation field and colours it, its hint and its
        // label red; every other field and picker stays disabled in both modes.
        if (isEdit) {
            et_zichan_name.setEnabled(false);
            et_zichan_type.setEnabled(false);
            et_zichan_zhejiunianxian.setEnabled(false);
            et_zichan_make.setEnabled(false);
            et_zichan_price.setEnabled(false);
            et_zichan_number.setEnabled(false);
            et_zichan_totalprice.setEnabled(false);
            et_zichan_bennianzhejiu.setEnabled(true);
            et_zichan_bennianzhejiu.setTextColor(Color.RED);
            et_zichan_bennianzhejiu.setHintTextColor(Color.RED);
            tv_zichan_bennianzhejiu.setTextColor(Color.RED);
            et_zichan_leijizhejiu.setEnabled(false);
            et_zichan_currentprice.setEnabled(false);
            et_zichan_useaddress.setEnabled(false);
            tv_zichan_date.setClickable(false);
            tv_zichan_dept.setClickable(false);
            tv_zichan_audit.setClickable(false);
            // The two buttons swap: in edit mode the toggle hides and the submit button appears,
            // and read mode reverses this.
            tv_right_edit.setVisibility(View.GONE);
            tv_edit.setVisibility(View.VISIBLE);
        } else {
            et_zichan_name.setEnabled(false);
            et_zichan_type.setEnabled(false);
            et_zichan_zhejiunianxian.setEnabled(false);
            et_zichan_make.setEnabled(false);
            et_zichan_price.setEnabled(false);
            et_zichan_number.setEnabled(false);
            et_zichan_totalprice.setEnabled(false);
            et_zichan_bennianzhejiu.setEnabled(false);
            // Read mode restores the standard text colour from resources.
            et_zichan_bennianzhejiu.setTextColor(ContextCompat.getColor(mContext, R.color.certificate_item_text_color));
            et_zichan_bennianzhejiu.setHintTextColor(ContextCompat.getColor(mContext, R.color.certificate_item_text_color));
            tv_zichan_bennianzhejiu.setTextColor(ContextCompat.getColor(mContext, R.color.certificate_item_text_color));
            et_zichan_leijizhejiu.setEnabled(false);
            et_zichan_currentprice.setEnabled(false);
            et_zichan_useaddress.setEnabled(false);
            tv_zichan_date.setClickable(false);
            tv_zichan_dept.setClickable(false);
            tv_zichan_audit.setClickable(false);
            tv_right_edit.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.GONE);


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still in flight are cancelled when the screen is destroyed; isExecuted skips
        // requests that were created but never enqueued.
        if (call != null && call.isExecuted()) {
            L.i("call Cancel");
            call.cancel();
        }
        if (list != null && list.isExecuted()) {
            list.cancel();
        }
    }

    private void editAssetDetail(EditAssetDetailBean bean) {
        Retrofit retrofit = NetUtils.getRetrofit();
        ZiChanManageApi api = retrofit.create(ZiChanManageApi.class);
        // Stored in list so onDestroy can cancel it.
        list = api.requestEditAsste(bean);
        list.enqueue(new Callback<EditAssteDetailCallbackBean>() {
            @Override
            public void onResponse(Call<EditAssteDetailCallbackBean> call, Response<EditAssteDetailCallbackBean> response) {
                // The progress bar is dismissed first on every outcome.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    String json = response.body().toString();
                    L.i("response:" + json);
                    // "0000" means success, which shows a toast and closes the screen; "2101" and
                    // any other code show the same failure toast.
                    if ("0000".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "提交成功");
                        finish();
                    } else if ("2101".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "新增证书失败");
                    } else {
                        ToastUtils.showToast(mContext, "新增证书失败");
                    }

                } else {
                    try {
                        // A non-2xx response only logs the error body, and the user sees no
                        // message.
                        L.i("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<EditAssteDetailCallbackBean> call, Throwable t) {
                dismissProgressBar();
                ToastUtils.showToast(ZiChanDetailsActivity.this, getString(R.string.server_error));
                t.printStackTrace();
            }
        });

    }

    @Override
    public void onSelectedComplete(String tag, String date) {
        // Only the date picker's tag is handled; the picked text is shown and also parsed into
        // milliseconds so the next picker opens on that date.
        if (tag.equals("assetaddtime")) {
            tv_zichan_date.setText(date);
            addTime = FormatUtils.formatDateField(date);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The auditor is accepted only when resultCode 112 and requestCode 121 arrive together.
        if (resultCode == 112) {
            if (requestCode == 121) {//审核人
                auditID = data.getIntExtra("staffId", 0);
                tv_zichan_audit.setText(data.getStringExtra("staffName"));
            }
        }

        // The department result is recognised by resultCode 300 alone, and the returned Intent
        // must carry depId and depName.
        if (resultCode == 300) {
            deptID = data.getIntExtra("depId", 0);
            tv_zichan_dept.setText(data.getStringExtra("depName"));
        }
    }

    private void initPictureChoose(final AssetsDetailBean.ReturnDataBean returnData) {
        // The list is created lazily, and repeated calls add URLs to the existing list without
        // clearing it.
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        // pubAttachmentList must be non-null; a null list throws here, and parseJson's catch
        // absorbs it.
        for (int i = 0; i < returnData.pubAttachmentList.size(); i++) {
            picDatas.add(returnData.pubAttachmentList.get(i).attachmentUrl);
        }

        // The adapter is built only once, over the same list object that later calls keep
        // appending to.
        if (gridViewPicSelectAdapter == null) {

            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas, false);
            gvp_assets_detail.setAdapter(gridViewPicSelectAdapter);
        }
        // The listener is set again on each call; a tap opens the viewer at the tapped position
        // with delete hidden, using request code 40.
        gvp_assets_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {//图片的点击监听
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ZiChanDetailsActivity.this, CheckPictureActivity.class);
                intent.putStringArrayListExtra("list", picDatas);
                intent.putExtra("position", position);
                intent.putExtra("isShowDelete", false);
                startActivityForResult(intent, 40);

            }
        });
    }

    private void initComments(Bundle bundle) {
        // This uses the platform fragment manager, unlike the support manager used for the date
        // picker; each call adds another fragment to fragment_container.
        manager = getFragmentManager();
        commentsListFragment = new CommentsListFragment();

        if (bundle != null) {
            commentsListFragment.setArguments(bundle);
        }

        if (commentsListFragment != null) {
            transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, commentsListFragment);
            transaction.commit();
        }
    }


    /**
     * Flattens audit entries and their replies into one ordered comment list and bundles it, with
     * the pending flag and ids, for the comments fragment.
     */
    private void setAuditData(List<AssetsDetailBean.ReturnDataBean.PubAuditListBean> datas) {
        CommentListBean bean = new CommentListBean();

        int auditUserId = 0;
        int auditId = 0;
        // The pending state comes from the first entry only; an empty list leaves isAudit as it
        // was read from the intent.
        if (datas.size() > 0) {
            if (datas.get(0).auditState == 0) {//待审核
                isAudit = true;
            } else {
                isAudit = false;
            }
        }
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {

             LogPrint.logILsj("lsj", "ljkljljkllkjkjljklj-------");
            // An entry with null or empty text adds no item but still updates the ids; its replies
            // are added after it, keeping their order.
            if (datas.get(i).auditContext != null && !datas.get(i).auditContext.equals("")) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(datas.get(i).userHeadImg,datas.get(i).auditUserName,datas.get(i).addDateTime,datas.get(i).auditContext);
                listBean.add(item);
            }
            // These are overwritten on each pass, so the final values come from the last entry.
            auditId = datas.get(i).auditId;
            auditUserId = datas.get(i).auditUserId;

            List<AssetsDetailBean.ReturnDataBean.PubAuditListBean.ReplyListBean> commentList = datas.get(i).replyList;
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    AssetsDetailBean.ReturnDataBean.PubAuditListBean.ReplyListBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg,replyItem.replyUserName,replyItem.addDateTime,replyItem.replayContext);
                    listBean.add(commentReplyItem);
                }
            }

        }
        Bundle bundle = new Bundle();

        bean.setCommentList(listBean);
        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        bean.setAuditId(auditId);
        // The bean is stored as a Serializable under GlobalVariable.DATAS and becomes the
        // fragment's arguments in initComments.
        bundle.putSerializable(GlobalVariable.DATAS, bean);

        initComments(bundle);
    }
}
