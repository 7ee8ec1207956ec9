/*
 * Runs the form for a new approval, with a title, content, one type tag, up to three pictures and
 * a list of auditors. The title and content are kept as a draft in MyLogSpUtil under two keys:
 * initData restores them, leaving by the back icon or the back button saves them, and a successful
 * submit clears them. Submitting validates the form, uploads the pictures through OssManager,
 * builds a NewApproveBean from the returned object keys and the auditor ids in commitApproveInfo,
 * and posts it with Retrofit in addApprove. The submit button stays disabled from the upload until
 * a callback re-enables it. Pictures and auditors chosen in other screens come back through
 * onActivityResult.
 */
package user.rallanix.com.activity.office.approve.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.interfaces.AuditorChooseItemListener;
import user.rallanix.com.activity.office.approve.adapter.AuditTypeAdapter;
import user.rallanix.com.activity.office.approve.bean.AuditTypeBean;
import user.rallanix.com.activity.office.approve.bean.NewApproveBean;
import user.rallanix.com.activity.office.approve.bean.NewApproveCallbackBean;
import user.rallanix.com.activity.office.approve.retrofit.ApproveManageApi;
import user.rallanix.com.activity.other.SelectStaffMulActivity;
import user.rallanix.com.activity.other.bean.SelectStaffBean;
import user.zhuku.com.adapter.AuditorChooseAdapter;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.AuditorChooseBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.UploadImagesCallbackBean;
import user.rallanix.com.receiver.UploadCallBack;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.MyLogSpUtil;
import user.rallanix.com.utils.OssManager;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.TagCloudLayout;

public class ApproveNew extends BaseActivity {

    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;


    @BindView(R.id.acv_addapprove_audit)
    AuditorChooseView acv_addapprove_audit;
    /**
     * Shared with auditorChooseAdapter, which renders it. Entries flagged isAddIcon are skipped
     * when ids are joined, and staff picker results are appended only when contains finds no
     * match.
     */
    private List<AuditorChooseBean> auditorChooseBeanList;
    private AuditorChooseAdapter auditorChooseAdapter;

    @BindView(R.id.gvp_add_approve)
    GridViewPicSelect gvp_add_approve;
    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    /**
     * Local paths of the chosen pictures, handed to OssManager as the upload list. They are
     * refilled in place from the image selector or replaced by the list the picture viewer
     * returns.
     */
    private ArrayList<String> picDatas;

    @BindView(R.id.tcl_audit_type)
    TagCloudLayout tclAuditType;
    private AuditTypeAdapter auditTypeAdapter;
    private List<AuditTypeBean> auditTypeBeanList;
    private String[] approveType;
    /**
     * Holds the display string of the selected type from R.array.approveType, which defaults to
     * the first entry, and is sent as approvalTypeId.
     */
    private String approveTypeId;

    @BindView(R.id.tv_add_approve)
    TextView tvAddApprove;

    @BindView(R.id.et_audit_title)
    EditText etAuditTitle;
    @BindView(R.id.et_audit_content)
    EditText etAuditContent;

    private MyLogSpUtil mMyLogSpUtil;
    private String mSpContent;
    private String mSpTitle;

    private NewApproveBean newApproveBean;//分装新建审批数据
    /**
     * Kept in a field so onDestroy can cancel a submit that is still pending.
     */
    private Call<NewApproveCallbackBean> requestNewApprove;
    private Call<UploadImagesCallbackBean> requestUploadImage;
    /**
     * Comma-joined auditor ids built by commitApproveInfo. Because it is a field, it keeps its
     * last value if a later join fails.
     */
    private String auditors;





    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_new;
    }

    @Override
    protected void onClick() {

    }

    /**
     * Restores the draft that saveChache stored. The default is an empty string, so the fields are
     * left untouched when no draft exists.
     */
    @Override
    protected void initData(){
        //        1:获取 缓存
        mSpTitle = (String) MyLogSpUtil.get("SPLOG_APPROVAL_TITLE", "");
        mSpContent = (String) MyLogSpUtil.get("SPLOG_APPROVAL_TONTENT", "");
//        2:设置显示缓存内容
        if (!TextUtils.isEmpty(mSpTitle)) {
            etAuditTitle.setText(mSpTitle);
        }
        if (!TextUtils.isEmpty(mSpContent)) {
            etAuditContent.setText(mSpContent);
        }

    }




    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProjectTitle.setText("新建审批");
        mMyLogSpUtil = MyApplication.getInstance()
                .getMyLogSpUtil();
        // Each of these setups creates its list and adapter only when they are null, so a repeated
        // call reuses the existing state.
        initAuditType();//初始化审批类型
        initPictureChoose();//初始化照片创建
        initAuditor();//初始化审批人
    }
    @OnClick({R.id.iv_appexa_back,R.id.tv_add_approve})
    public void onClick(View view) {
        switch (view.getId()) {
            // Nothing happens unless the network check and allFieldsFilled both pass. The approval
            // is posted only from the upload's onSuccess, with the object keys the upload returns.
            case R.id.tv_add_approve://提交按钮
                //检测网络并校验输入
                if(NetUtils.isNet(mContext)&&allFieldsFilled()){
                    showProgressBar();
                    //oss 上传 ---开始
                    //        获取 ossService
                    OssManager manager = new OssManager(this);
                    //        加载上传文件数组
                    manager.ossUpload(new ArrayList<String>(), picDatas,
                            new UploadCallBack() {
                                //            上传成功
                                @Override
                                public void onSuccess(List<String> objectKeyList) {
//                 这里完成访问网络
                                    commitApproveInfo(objectKeyList);
                                }

                                // On upload failure no approval is posted. The progress bar is
                                // hidden, the button is enabled again on the main thread, and a
                                // server-error toast is shown.
                                @Override
                                public void onFailure() {
                                    dismissProgressBar();
                                    // The upload reports on its own thread, not the main one.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvAddApprove.setEnabled(true);
                                        }
                                    });
                                    LogPrint.w("上传图片失败");
                                    ToastUtils.showToast(mContext, getString(R.string.server_error));
                                }
                            });
                    //oss 上传 ---结束

                    tvAddApprove.setEnabled(false);
                }
                break;
            // The back icon saves the draft just as onBackPressed does, then closes the screen.
            case R.id.iv_appexa_back:
                //        保存草稿
                saveChache();
                finish();
                break;

        }
    }

    //    判断数据是否合法  是否足够上传
    private  boolean allFieldsFilled() {
        // Checks the title, then the content, then the auditors. Only the first missing one is
        // reported. Text made only of whitespace counts as empty because of trim.
        boolean flag = false;
        if (TextUtils.isEmpty(etAuditTitle.getText().toString().trim())) {
            toast("请输入审批标题");
        } else if (TextUtils.isEmpty(etAuditContent.getText().toString().trim())) {
            toast("请输入审批内容");
        } else if (auditorChooseBeanList == null || auditorChooseBeanList.size() == 0) {
            toast("请选择审批人");
        } else {
            flag = true;
        }
        return flag;
    }


    /**
     * Fills the reusable newApproveBean from the form, joins the auditor ids and picture keys with
     * commas, and then posts it.
     */
    private void commitApproveInfo(List<String> urls) {
        //        提交操作
        if (newApproveBean == null) {
            newApproveBean = new NewApproveBean();
        }
//      审批人的拼接
        StringBuffer sb = new StringBuffer();
        if (auditorChooseBeanList != null) {
            for (int i = 0; i < auditorChooseBeanList.size(); i++) {
                // Entries flagged isAddIcon are skipped. With ids 12 and 34, the buffer becomes
                // "12,34," and the substring below gives "12,34".
                if (!auditorChooseBeanList.get(i).isAddIcon) {
//            将list里面上的userID用","组织起来
                    sb.append(auditorChooseBeanList.get(i).auditorId);
                    sb.append(",");
                }
            }
        }
//        将尾部的  "," 去除
        try {
            // If no id was appended, the buffer is empty and substring(0, -1) throws. The catch
            // only logs, so auditors keeps its earlier value.
            auditors = sb.toString().substring(0, sb.toString().length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
            L.i("SUBSTRING ERROR! MAYBE INDEXOFOUT ! PLAYSE CHECK THIS");
        }

//      提交数据
        String approvalTitleStr = "";
        String approvalContextStr = "";
        try {
            // Title and content are sent untrimmed, unlike the checks in allFieldsFilled and the saved
            // draft.
            approvalTitleStr = etAuditTitle.getText().toString();
            approvalContextStr = etAuditContent.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The type field gets the selected type's display string, not a number. processState
        // starts at 0 and remark is empty.
        newApproveBean.approvalTypeId = approveTypeId;
        newApproveBean.approvalTitle = approvalTitleStr;
        newApproveBean.approvalContext = approvalContextStr;
        newApproveBean.loginUserId = GlobalVariable.getUserId();
        newApproveBean.remark = "";
        newApproveBean.auditUserIds = auditors;
        newApproveBean.processState = 0;
        //        上传到oss返回的图片名字

        StringBuffer picSb = new StringBuffer();
        // The object keys are joined the same way: keys a and b give "a,b".
        for (int i = 0; i < urls.size(); i++) {
            picSb.append(urls.get(i));
            picSb.append(",");
        }

        // With no pictures, picSb stays empty and atta is left as it was on the bean.
        if (picSb.length() > 0) {
            //               StringBuffer 内容输出进行 subString处理,需要将末尾的‘,’去除
            String uris = picSb.toString().substring(0, picSb.toString().length() - 1);
            L.i("urls : " + uris);
            newApproveBean.atta = uris;
        }

        addApprove(newApproveBean);
    }


    /**
     * Builds one AuditTypeBean per string in R.array.approveType and selects the first entry by
     * default. The list and adapter are built once and then reused.
     */
    private void initAuditType() {
        if (auditTypeBeanList == null) {
            auditTypeBeanList = new ArrayList<>();
            approveType = this.getResources().getStringArray(R.array.approveType);
            for (int i = 0; i < approveType.length; i++) {
                AuditTypeBean bean = new AuditTypeBean();
                bean.auditTypeName = approveType[i];
                auditTypeBeanList.add(bean);
            }
            approveTypeId = approveType[0];
        }
        if (auditTypeAdapter == null) {
            auditTypeAdapter = new AuditTypeAdapter(this, auditTypeBeanList);
        }
        tclAuditType.setAdapter(auditTypeAdapter);
        auditTypeAdapter.setItemClickListener(new AuditTypeAdapter.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Passes the tapped position to the adapter and records that entry's name as the
                // chosen type.
                auditTypeAdapter.update(position);
                approveTypeId = auditTypeBeanList.get(position).auditTypeName;
            }
        });
        auditTypeAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter is given the same picDatas list, so the grid reflects the paths held in that
     * field.
     */
    private void initPictureChoose() {
        if (picDatas == null) {
            picDatas = new ArrayList<String>();
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas);
            gvp_add_approve.setAdapter(gridViewPicSelectAdapter);
        }

        gvp_add_approve.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
//                点击添加照片，跳转至添加照片的选择框
                if (position >= picDatas.size()) {
                    L.i("Position : " + position);

                    //跳转到相册选择工具界面
                    MultiImageSelector.create()
                            .showCamera(true)
                            .count(3)
                            .multi().origin(picDatas)
                            .start(ApproveNew.this, 30);

                } else {
                    //点击查看详细照片

                    Intent intent = new Intent(ApproveNew.this, CheckPictureActivity.class);
                    // Tapping an existing picture opens the viewer at that index with the whole
                    // list, under request code 40.
                    intent.putStringArrayListExtra("list", picDatas);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 40);

                }
            }
        });
    }
    private void initAuditor() {
        if (auditorChooseBeanList == null) {
            auditorChooseBeanList = new ArrayList<>();
        }
//      这里将适配器的头像最大数设置为不限
        if (auditorChooseAdapter == null) {
            auditorChooseAdapter = new AuditorChooseAdapter(this, auditorChooseBeanList, Integer.MAX_VALUE);
            acv_addapprove_audit.setAdapter(auditorChooseAdapter);
        }
        auditorChooseAdapter.setAuditorChooseItemListener(new AuditorChooseItemListener() {
            @Override
            public void onItemClickListener(int position) {
                // Only a tap past the end of the list, on the add cell, opens the multi-select
                // staff picker under request code 101.
                if (position >= auditorChooseBeanList.size()) {
                    Intent intent = new Intent(ApproveNew.this, SelectStaffMulActivity.class);
                    startActivityForResult(intent, 101);
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取返回图片
        if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
            // The selector returns its whole selection, so the list is cleared and refilled rather
            // than appended to. Re-selecting 2 of 3 paths leaves exactly those 2.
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
        // The viewer's reply is recognised by result code 40. When it carries a list, picDatas is
        // replaced by that new list object, so it is handed to the adapter again.
        if (resultCode == 40) {
            if (data == null) {
                return;
            }
            ArrayList<String> list = data.getStringArrayListExtra("list");
            if (list != null) {
                picDatas = data.getStringArrayListExtra("list");
                if (gridViewPicSelectAdapter != null && picDatas != null) {
                    gridViewPicSelectAdapter.datas = picDatas;
                    gridViewPicSelectAdapter.notifyDataSetChanged();
                }
            }
        }
        // The staff picker's reply is recognised by result code 111. Each SelectStaffBean becomes
        // an AuditorChooseBean with its id, name and icon copied over.
        if (resultCode == 111) {
            ArrayList<SelectStaffBean> list = data.getParcelableArrayListExtra("mul_select_list");
            for (int i = 0; i < list.size(); i++) {
                AuditorChooseBean itemBean = new AuditorChooseBean();
                itemBean.auditorId = list.get(i).staffId;
                itemBean.auditorName = list.get(i).staffName;
                itemBean.auditorImgUrl = list.get(i).staffIcon;
                // A person already in the list, as judged by contains, is not added again, so
                // picking the same staff member twice leaves one entry.
                if (!auditorChooseBeanList.contains(itemBean))
                    auditorChooseBeanList.add(itemBean);
            }

            if (auditorChooseAdapter != null && auditorChooseBeanList != null) {
                auditorChooseAdapter.datas = auditorChooseBeanList;
                auditorChooseAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Posts the bean with the access token. Retrofit on Android runs these callbacks on the main
     * thread, so views are touched directly here.
     */
    private void addApprove(NewApproveBean newApproveBean) {
        Retrofit retrofit = NetUtils.getRetrofit();
        ApproveManageApi projectApi = retrofit.create(ApproveManageApi.class);
        //      参数（accessToken,newApproveBean）
        requestNewApprove = projectApi.requestNewApprove(GlobalVariable.getAccessToken(), newApproveBean);
        requestNewApprove.enqueue(new Callback<NewApproveCallbackBean>() {
            @Override
            public void onResponse(Call<NewApproveCallbackBean> call, Response<NewApproveCallbackBean> response) {
                if (response.isSuccessful()) {
                    String s = response.body().toString();
                    // Success needs both an HTTP success and statusCode "0000". Only then is the
                    // draft cleared and the screen closed.
                    if ("0000".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "提交成功");
                        cleanChache();
                        finish();
                    } else {
                        // A business failure shows the server's statusDesc and statusCode, and the
                        // form stays open for another try.
                        T.show(mContext, "新建审批失败," + response.body().statusDesc + " 错误码：" + response.body().statusCode);
                        if (response.errorBody() != null) {
                            L.i(response.errorBody().toString());
                        }
                    }
                } else {
                    ToastUtils.showToast(ApproveNew.this, getString(R.string.server_error));
                    L.i("Response errorBody:" + response.errorBody().toString());
                }

                // Every response, whether success or failure, ends by hiding the progress bar and
                // enabling submit again.
                dismissProgressBar();
                tvAddApprove.setEnabled(true);

            }

            @Override
            public void onFailure(Call<NewApproveCallbackBean> call, Throwable t) {
                // Network or conversion failures re-enable the button, so the user can submit
                // again.
                dismissProgressBar();
                t.printStackTrace();
                ToastUtils.showToast(ApproveNew.this, getString(R.string.server_error));
                tvAddApprove.setEnabled(true);
            }
        });
    }
    /**
     * Clears both draft keys, so the next new approval opens with empty fields.
     */
    private void cleanChache() {
        MyLogSpUtil.put("SPLOG_APPROVAL_TITLE", "");
        MyLogSpUtil.put("SPLOG_APPROVAL_TONTENT", "");
    }

    /**
     * Stores the trimmed title and content under the same two keys that initData reads.
     */
    private void saveChache() {
        LogPrint.w("--保存草稿");
        String strFinish = etAuditTitle.getText().toString().trim();
        String strfuturePlan = etAuditContent.getText().toString().trim();
        MyLogSpUtil.put("SPLOG_APPROVAL_TITLE", strFinish);
        MyLogSpUtil.put("SPLOG_APPROVAL_TONTENT", strfuturePlan);
    }

    /**
     * The draft is saved before super.onBackPressed closes the activity.
     */
    @Override
    public void onBackPressed() {
        //        保存草稿
        saveChache();

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // An enqueued call reports isExecuted as true, so a submit still in flight is cancelled
        // when the screen is destroyed.
        if (requestNewApprove != null && requestNewApprove.isExecuted()) {
            requestNewApprove.cancel();
        }
        if (requestUploadImage != null && requestUploadImage.isExecuted()) {
            requestUploadImage.cancel();
        }
    }
}
