/*
 * Shows one customer's details fetched by id, lets the user edit a set of locked fields and post
 * them back, and lets them add visit records. initView reads the id from the intent and locks the
 * editable fields. initData then loads the record through getData, which fills the views, the
 * visit list, the picture grid and the audit comments fragment. The title-bar button toggles edit
 * mode through the shared edit flag: the first tap unlocks the fields, the second posts them via
 * postData, and parseJsonPost relocks them on success. The add button toggles the visit panel
 * through editAdd, and a saved visit closes the panel and reloads the whole record.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.yingxiao.manager.bean.CustDetailBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.CustomDetailPostBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.CustomDetailPostResultBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.SaveVisitBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.VisitBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.adapter.GridViewPicSelectNoAutoAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.fragment.CommentsListFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.ProjectInfoApi;
import user.rallanix.com.utils.CommonPopWindow;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SelectDateUtils;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

public class KeHuKanBanDetailsActivity extends BaseActivity {
    private String TAG = "KeHuKanBanDetailsActivity";
    /**
     * Last record from getData; replaced on every successful load, including the reload after a
     * visit is saved.
     */
    CustDetailBean.ReturnDataBean returnData;
    @BindView(R.id.listView)
    ListViewForScrollView listView;
    @BindView(R.id.add)
    TextView add;
    /**
     * True while the visit entry panel is open; setEdit flips it, and the save button is visible
     * only in that state.
     */
    boolean editAdd;
    @BindView(R.id.visitContent)
    EditText visitContent;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_view)
    TextView tvView;
    /**
     * True while the customer fields are unlocked; the title-bar button reads it to choose between
     * unlocking and posting.
     */
    boolean edit;
    @BindView(R.id.custName)
    TextView custName;
    @BindView(R.id.custNatureName)
    TextView custNatureName;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.et_outputbValueTotal)
    EditText etOutputbValueTotal;
    @BindView(R.id.paybackTotal)
    TextView paybackTotal;
    @BindView(R.id.orderCost)
    TextView orderCost;
    @BindView(R.id.orderGrossProfit)
    TextView orderGrossProfit;
    @BindView(R.id.orderNetProfit)
    TextView orderNetProfit;
    @BindView(R.id.custLoyaltyName)
    TextView custLoyaltyName;
    @BindView(R.id.custTypeName)
    TextView custTypeName;
    @BindView(R.id.areaName)
    TextView areaName;
    @BindView(R.id.custAddress)
    TextView custAddress;
    @BindView(R.id.linkman)
    TextView linkman;
    @BindView(R.id.custDuty)
    EditText custDuty;
    @BindView(R.id.custPhone)
    TextView custPhone;
    @BindView(R.id.custEmail)
    EditText custEmail;
    @BindView(R.id.custWeixin)
    EditText custWeixin;
    @BindView(R.id.familyMembers)
    EditText familyMembers;
    @BindView(R.id.birthDate)
    TextView birthDate;
    @BindView(R.id.birthPlace)
    EditText birthPlace;
    @BindView(R.id.custFocus)
    EditText custFocus;
    @BindView(R.id.custBenefit)
    EditText custBenefit;
    @BindView(R.id.custHobby)
    EditText custHobby;
    @BindView(R.id.custSymbiosis)
    TextView custSymbiosis;
    @BindView(R.id.custManager)
    EditText custManager;
    /**
     * Customer id sent with every fetch and update; it stays 0 when the intent lacks it, and
     * initData then fetches nothing.
     */
    int custId;
    @BindView(R.id.auditBean)
    TextView auditBean;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.creditRating)
    EditText creditRating;
    @BindView(R.id.gvp_lic_detail)
    GridViewPicSelect gvp_lic_detail;
    /**
     * Attachment URLs shared with the grid adapter and the picture viewer; created on the first
     * load and refilled in place afterwards.
     */
    private ArrayList<String> picDatas;
    GridViewPicSelectNoAutoAdapter gridViewPicSelectAdapter;
    /**
     * Set from the intent in initView, then overwritten by setAuditData from the loaded
     * auditState, and passed on to the comments fragment.
     */
    private boolean isAudit;
    /**
     * Item order here is the order the popup lists them, and the listener matches the chosen text
     * against the same literals, so changing a label here needs the matching case changed too.
     */
    List<String> customerLoyaity = Arrays.asList("高", "中", "低");
    List<String> customerLevel = Arrays.asList("优", "中", "差");
    CommonPopWindow popWindow_CustomerLoyaity;
    CommonPopWindow popWindow_CustomerLevel;
    /**
     * Id posted as custLoyaltyId; seeded from the loaded record and changed by the loyalty popup.
     */
    int custLoyaltyId;
    CommentsListFragment commentsListFragment;
    /**
     * Held only for the latest comments fragment commit; each initComments call replaces both
     * references.
     */
    FragmentTransaction transaction ;
    FragmentManager manager;

    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {
        // Fetches only with a network and a non-zero custId; postSave calls this again after a
        // visit is saved so the new visit shows up in the list.
        if (NetUtils.isNet(mContext) && custId != 0) {
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yingxiaolayout_new_customers_two;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("客户详情");
        tvView.setText("编辑");
        // The accumulated-value field is locked here and never unlocked, unlike the fields handled
        // in initLock.
        lock(etOutputbValueTotal);
        if (getIntent() == null) {
            toast("无法获取数据");

        } else {
            // When isAudit is set, the record is looked up by recordId instead; e.g. custId 5,
            // isAudit true and recordId 9 leave custId at 9, and a missing recordId leaves it at
            // 0.
            custId = getIntent().getIntExtra("custId", 0);

            isAudit = getIntent().getBooleanExtra("isAudit", false);
            if (isAudit) {
                custId = getIntent().getIntExtra("recordId", 0);
            }
            // Fields start read-only; initUnLock opens them when the title-bar button is tapped.
            initLock();
        }


    }

    /**
     * Each field here is matched in initUnLock; a field added to one list but not the other stays
     * locked or open after a save.
     */
    private void initLock() {
        setCanNotClick(custLoyaltyName);
        lock(custDuty);
        lock(custEmail);
        lock(custWeixin);
        lock(familyMembers);
        lock(birthPlace);
        setCanNotClick(birthDate);
        lock(custFocus);
        lock(custBenefit);
        lock(custHobby);
        setCanNotClick(custSymbiosis);
        lock(custManager);
        lock(creditRating);
    }

    private void initUnLock() {
        setCanClick(custLoyaltyName);
        Unlock(custDuty);
        Unlock(custEmail);
        Unlock(custWeixin);
        Unlock(familyMembers);
        Unlock(birthPlace);
        setCanClick(birthDate);
        Unlock(custFocus);
        Unlock(custBenefit);
        Unlock(custHobby);
        setCanClick(custSymbiosis);
        Unlock(custManager);
        Unlock(creditRating);

    }

    /**
     * Clearing the clickable flag keeps taps on these picker views from reaching onClick, so the
     * popups and the date picker open only in edit mode.
     */
    private void setCanNotClick(TextView view) {
        view.setClickable(false);
    }

    private void setCanClick(TextView view) {
        view.setClickable(true);
    }

    @OnClick({R.id.add, R.id.tv_view, R.id.custLoyaltyName, R.id.birthDate, R.id.custSymbiosis, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_view:

                // While editing, a tap posts instead of toggling; the break skips the flip below
                // so edit stays true until the reply arrives, and with no network nothing happens
                // at all.
                if (edit) {
                    if (NetUtils.isNet(mContext)) {
                        postData();
                    }
                    break;

                } else {
                    tvView.setText("保存");
                    initUnLock();
                    toast("你现在可以对红色条目进行编辑");
                }
                // edit turns on here and is cleared only in parseJsonPost on a "0000" reply, along
                // with the label and the field locks going back to "编辑" and locked.
                edit = !edit;
                break;


            case R.id.add:
                setEdit();
                break;

            case R.id.custLoyaltyName:
                // The popup is built once and reused. Its listener writes both the label and the
                // id so postData sends the matching id; e.g. choosing "中" shows 中 and sets
                // custLoyaltyId to 32.
                if (popWindow_CustomerLoyaity == null) {
                    popWindow_CustomerLoyaity = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View view, int position, String itemString) {
                            popWindow_CustomerLoyaity.dismiss();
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
                // SelectDateUtils gets the birthDate view, and postData reads the chosen date back
                // from that view's text.
                SelectDateUtils selectDateUtils = new SelectDateUtils(mContext, birthDate);
                selectDateUtils.dataPickLast();
                break;
            case R.id.custSymbiosis:
                // Same lazy build as the loyalty popup, but a choice only sets the label text,
                // which postData sends as custSymbiosis.
                if (popWindow_CustomerLevel == null) {
                    popWindow_CustomerLevel = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View view, int position, String itemString) {
                            popWindow_CustomerLevel.dismiss();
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
                popWindow_CustomerLevel.showAtLocation(custTypeName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.save:
                // A visit is posted only with a network and non-empty visit content. visitContentFilled
                // shows the prompt itself when the content is empty.
                if (NetUtils.isNet(mContext)) {
                    if (visitContentFilled()) {
                        postSave();

                    }
                }

                break;
        }
    }

    /**
     * Toggles the visit panel. When it is open, this hides the content box and the save button and
     * drops the keyboard; when it is closed, this shows them. postSave calls this after a
     * successful save, which always closes the panel because save is visible only while it is
     * open.
     */
    private void setEdit() {

        if (editAdd) {
            add.setText("新增拜访记录");
            visitContent.setVisibility(View.GONE);
            save.setVisibility(View.GONE);
            // Hiding the keyboard needs the window token of an attached view; add is used because
            // it stays visible in both states.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(add.getWindowToken(), 0);
        } else {
            add.setText("取消新增");
            visitContent.setVisibility(View.VISIBLE);
            save.setVisibility(View.VISIBLE);
        }
        editAdd = !editAdd;
    }

    /**
     * Collects the trimmed text of the editable fields and posts only the non-empty ones; empty
     * fields keep the bean's defaults rather than being sent as blank strings.
     */
    private void postData() {
        showProgressBar();
        String custLoyaltyNameStr = custLoyaltyName.getText().toString().trim();
        String custDutyStr = custDuty.getText().toString().trim();
        String birthPlaceStr = birthPlace.getText().toString().trim();
        String custEmailStr = custEmail.getText().toString().trim();
        String custWeixinStr = custWeixin.getText().toString().trim();
        String familyMembersStr = familyMembers.getText().toString().trim();
        String birthDateStr = birthDate.getText().toString().trim();
        String custFocusStr = custFocus.getText().toString().trim();
        String custBenefitStr = custBenefit.getText().toString().trim();
        String custSymbiosisStr = custSymbiosis.getText().toString().trim();
        String custManagerStr = custManager.getText().toString().trim();
        String custHobbyStr = custHobby.getText().toString().trim();
        String creditRatingStr = creditRating.getText().toString().trim();


        CustomDetailPostBean customDetailPostBean = new CustomDetailPostBean();
        customDetailPostBean.tokenCode = GlobalVariable.getAccessToken();
        customDetailPostBean.custId = custId;
        // The id is sent only when the loyalty label has text; it comes from the loaded record or
        // from the last popup choice.
        if (!TextUtils.isEmpty(custLoyaltyNameStr)) {
            customDetailPostBean.custLoyaltyId = custLoyaltyId;
        }
        if (!TextUtils.isEmpty(custDutyStr)) {
            customDetailPostBean.custDuty = custDutyStr;
        }
        if (!TextUtils.isEmpty(birthPlaceStr)) {
            customDetailPostBean.birthPlace = birthPlaceStr;
        }
        if (!TextUtils.isEmpty(custEmailStr)) {
            customDetailPostBean.custEmail = custEmailStr;
        }
        if (!TextUtils.isEmpty(custWeixinStr)) {
            customDetailPostBean.custWeixin = custWeixinStr;
        }
        if (!TextUtils.isEmpty(familyMembersStr)) {
            customDetailPostBean.familyMembers = familyMembersStr;
        }
        if (!TextUtils.isEmpty(birthDateStr)) {
            customDetailPostBean.birthDate = birthDateStr;
        }
        if (!TextUtils.isEmpty(custFocusStr)) {
            customDetailPostBean.custFocus = custFocusStr;
        }
        if (!TextUtils.isEmpty(custBenefitStr)) {
            customDetailPostBean.custBenefit = custBenefitStr;
        }
        if (!TextUtils.isEmpty(custSymbiosisStr)) {
            customDetailPostBean.custSymbiosis = custSymbiosisStr;
        }
        if (!TextUtils.isEmpty(custManagerStr)) {
            customDetailPostBean.custManager = custManagerStr;
        }
        if (!TextUtils.isEmpty(custHobbyStr)) {
            customDetailPostBean.custHobby = custHobbyStr;
        }
        if (!TextUtils.isEmpty(creditRatingStr)) {
            customDetailPostBean.creditRating = creditRatingStr;
        }
        // The request runs on the io scheduler and results arrive on the main thread, so onNext
        // can touch views; the progress bar is dismissed in onCompleted or onError.
        NetUtils.getRetrofit()
                .create(ProjectInfoApi.class)
                .updataPost(customDetailPostBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomDetailPostResultBean>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressBar();
                        LogPrint.logILsj(TAG, "----onCompleted");

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                        LogPrint.logILsj(TAG, "----onError");

                    }

                    @Override
                    public void onNext(CustomDetailPostResultBean stringBaseBean) {

                        // Every reply, success or not, goes to parseJsonPost, which decides the
                        // outcome by statusCode.
                        LogPrint.logILsj(TAG, stringBaseBean.toString());
                        parseJsonPost(stringBaseBean);
                    }
                });
    }

    /**
     * Only statusCode "0000" counts as success: it relabels the button, relocks the fields and
     * clears edit. Any other reply, or a null one, leaves edit mode on so the user can tap save
     * again.
     */
    private void parseJsonPost(CustomDetailPostResultBean stringBaseBean) {

        if (stringBaseBean != null && stringBaseBean.statusCode != null && "0000".equals(stringBaseBean.statusCode)) {
            ToastUtils.showToast(mContext, "修改成功");
            tvView.setText("编辑");
            initLock();
            edit = false;
        } else {
            ToastUtils.showToast(mContext, "修改失败,请退出重试");
        }
    }

    /**
     * Returns false and shows a prompt when the trimmed content is empty, so text made only of
     * spaces also counts as empty.
     */
    private boolean visitContentFilled() {
        if (TextUtils.isEmpty(visitContent.getText().toString().trim())) {
            toast("请输入拜访内容");
            return false;
        } else {
            return true;
        }
    }

    private boolean noNull() {
        if (TextUtils.isEmpty(etOutputbValueTotal.getText().toString().trim())) {
            toast("请输入累计收益");
            return false;
        } else {
            return true;
        }
    }


    /**
     * TYPE_CLASS_TEXT restores a normal text keyboard, while lock sets TYPE_NULL so the field
     * takes no soft keyboard input; neither changes the text already in the field.
     */
    private void Unlock(EditText et) {
        et.setInputType(InputType.TYPE_CLASS_TEXT);

    }

    private void lock(EditText et) {
        et.setInputType(InputType.TYPE_NULL);
    }

    private void getData() {
        LogPrint.FT("getIntent().getIntExtra(\"custId\", 0):" + getIntent().getIntExtra("custId", 0));
        ProjectInfoApi requestSerives = NetUtils.getRetrofit().create(ProjectInfoApi.class);
        // The request uses the custId field, which initView may have replaced with recordId; the
        // log line above reads the raw custId extra instead.
        Call<CustDetailBean> call = requestSerives.getStringInfo(custId, GlobalVariable.getAccessToken());
        showProgressBar();
        // Retrofit on Android delivers these callbacks on the main thread, so views are updated
        // directly. Each failure path, whether an HTTP error, an empty body or no returnData, ends
        // in the same server_error toast.
        call.enqueue(new Callback<CustDetailBean>() {
            @Override
            public void onResponse(Call<CustDetailBean> call, Response<CustDetailBean> response) {

                dismissProgressBar();

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getReturnData() != null) {
                            LogPrint.logILsj(TAG, "response.body():" + String.valueOf(response.body()));
                            returnData = response.body().getReturnData();
                            if (returnData != null) {
                                // This is the only place the edit button is made visible, so it
                                // appears once a record has loaded.
                                tvView.setVisibility(View.VISIBLE);
                                custName.setText(getContent(returnData.getCustName()));
                                custNatureName.setText(getContent(returnData.getCustNatureName()));
                                orderNum.setText(getContent(returnData.getOrderNum()));
                                // Money fields are formatted with FormatUtils.parseMoney; the text
                                // fields go through getContent.
                                etOutputbValueTotal.setText(FormatUtils.parseMoney(returnData.getOutputbValueTotal()));
                                paybackTotal.setText(FormatUtils.parseMoney(returnData.getPaybackTotal()));
                                orderGrossProfit.setText(FormatUtils.parseMoney(returnData.getOrderGrossProfit()));
                                orderNetProfit.setText(FormatUtils.parseMoney(returnData.getOrderNetProfit()));
                                orderCost.setText(FormatUtils.parseMoney(returnData.getOrderCost()));

                                custLoyaltyName.setText(getContent(returnData.getCustLoyaltyName()));
                                // Keeps the loaded id so an update that never opens the loyalty
                                // popup still posts the current value.
                                custLoyaltyId = returnData.custLoyaltyId;
                                custTypeName.setText(getContent(returnData.getCustTypeName()));
                                areaName.setText(getContent(returnData.getAreaName()));
                                custAddress.setText(getContent(returnData.getCustAddress()));
                                linkman.setText(getContent(returnData.getLinkman()));
                                custDuty.setText(getContent(returnData.getCustDuty()));
                                custPhone.setText(getContent(returnData.getCustPhone()));
                                custEmail.setText(getContent(returnData.getCustEmail()));
                                custWeixin.setText(getContent(returnData.getCustWeixin()));
                                familyMembers.setText(getContent(returnData.getFamilyMembers()));
                                creditRating.setText(getContent(returnData.creditRating));

                                birthDate.setText(getContent(returnData.getBirthDate()));
                                birthPlace.setText(getContent(returnData.getBirthPlace()));
                                custFocus.setText(getContent(returnData.getCustFocus()));
                                custBenefit.setText(getContent(returnData.getCustBenefit()));
                                custManager.setText(getContent(returnData.getCustManager()));
                                custHobby.setText(getContent(returnData.getCustHobby()));


                                custSymbiosis.setText(getContent(returnData.getCustSymbiosis()
                                ));
                                if (returnData.getAuditBean() != null) {
                                    auditBean.setText(getContent(returnData.getAuditBean().getAuditUserName()));

                                }
                                if (returnData.getVisitBeanList() != null) {
                                    // A new adapter is built on each load, so a reload after
                                    // postSave replaces the old visit rows.
                                    CustDetailAdapter adapter = new CustDetailAdapter(returnData.getVisitBeanList());
                                    listView.setAdapter(adapter);
                                }

                                // Pictures are set before the audit fragment, and
                                // initPictureChoose also scrolls the page back to the top once
                                // layout settles.
                                initPictureChoose(returnData);
                                if (returnData.auditBean != null) {
                                    setAuditData(returnData.auditBean);

                                }
                            } else {
                                toast(getString(R.string.server_error));
                            }

                        } else {
                            toast(getString(R.string.server_error));
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<CustDetailBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    /**
     * Fills the shared picDatas list with trimmed attachment URLs. The grid adapter is made only
     * on the first load, around this same list, so later loads refill the list the adapter already
     * holds.
     */
    private void initPictureChoose(CustDetailBean.ReturnDataBean returnData) {
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        // drop pictures of an earlier load so a reload does not list them twice
        picDatas.clear();
        for (int i = 0; i < returnData.getAttaList().size(); i++) {
            picDatas.add(returnData.getAttaList().get(i).attachmentUrl.toString().trim());
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectNoAutoAdapter(this, picDatas, false);
            gvp_lic_detail.setAdapter(gridViewPicSelectAdapter);
        }
        // The tap listener passes the full list and the tapped position to CheckPictureActivity
        // with deletion turned off, under request code 40.
        gvp_lic_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(KeHuKanBanDetailsActivity.this, CheckPictureActivity.class);
                intent.putStringArrayListExtra("list", picDatas);
                intent.putExtra("position", position);
                intent.putExtra("isShowDelete", false);
                startActivityForResult(intent, 40);

            }
        });
        // Posting the scroll runs it after the pending layout pass, once the filled views have
        // their size, so the page opens at the top.
        scroll_view.post(new Runnable() {
            @Override
            public void run() {
                scroll_view.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Builds a visit from the token, custId, the trimmed content and the logged-in user id;
     * visitContentFilled has already rejected empty content before this runs.
     */
    private void postSave() {
        VisitBean info = new VisitBean();
        info.tokenCode = GlobalVariable.getAccessToken();
        info.custId = custId;
        info.visitContent = visitContent.getText().toString().trim();
        info.loginUserId = GlobalVariable.getUserId();
        Retrofit retrofit = NetUtils.getRetrofit();
        ProjectInfoApi savevisitAPi = retrofit.create(ProjectInfoApi.class);
        Call<SaveVisitBean> saveVisit = savevisitAPi.postSavevisit(info);
        showProgressBar();
        saveVisit.enqueue(new Callback<SaveVisitBean>() {
            @Override
            public void onResponse(Call<SaveVisitBean> call, Response<SaveVisitBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        toast(getString(R.string.server_error));
                        LogPrint.FT(response.message());
                    } else {
                        // On "0000" the panel closes via setEdit and initData reloads the record
                        // so the list includes the new visit; other codes log statusDesc.
                        if ("0000".equals(response.body().statusCode)) {
                            toast("新增拜访记录成功");
                            setEdit();
                            initData();
                        } else {
                            toast(getString(R.string.server_error));
                            LogPrint.FT(response.body().statusDesc);
                        }
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT(response.message() + " ----- " + response.code());

                }
            }

            @Override
            public void onFailure(Call<SaveVisitBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    /**
     * Rows for the visit list; each shows the visitor's head image, name, date and visit text.
     */
    private class CustDetailAdapter extends DefaultBaseAdapter<CustDetailBean.ReturnDataBean.VisitBeanListBean> {
        public CustDetailAdapter(List datas) {
            super(datas);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // ViewHolder.get takes the recycled row view when one is passed in, and the child
            // views are looked up through the returned holder.
            ViewHolder viewHolder = ViewHolder
                    .get(mContext, view, viewGroup, R.layout.lv_item_visitdetaili,
                            i);
            TextView tv_company_name = (TextView) viewHolder.getView(R.id.tv_company_name);
            TextView date = (TextView) viewHolder.getView(R.id.date);
            TextView contact = (TextView) viewHolder.getView(R.id.contact);
            ImageView img = (ImageView) viewHolder.getView(R.id.iv_left);

            // Glide shows the default head portrait when the image fails to load, and cross-fades
            // the image in when it succeeds.
            Glide.with(mContext).load(datas.get(i).userHeadImg)
                    .centerCrop()
                    .error(R.drawable.default_head_portrait)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(img);

            date.setText(getContent(datas.get(i).getAddDateTime()));
            tv_company_name.setText(getContent(datas.get(i).getLoginUserName()));
            contact.setText(getContent(datas.get(i).getVisitContent()));
            return viewHolder.getConvertView();
        }
    }


    /**
     * Turns the audit record into the comment list for the fragment: the audit's own text first
     * when it is non-empty, then each reply in order. Example: non-empty audit text with two
     * replies gives three items, while empty text with two replies gives two.
     */
    private void setAuditData(CustDetailBean.ReturnDataBean.AuditBeanBean auditBeanBean) {
        List<CustDetailBean.ReturnDataBean.AuditBeanBean.ReplyListBean> replyList = auditBeanBean.replyList;
        List<CommentListBean.CommentItem> commentList;
        CommentListBean bean = new CommentListBean();
        // auditState 0 sets isAudit and any other value clears it, overriding the intent flag read
        // in initView.
        if (auditBeanBean.auditState == 0) {
            isAudit = true;
        } else {
            isAudit = false;
        }

        commentList = new ArrayList<>();
        if (!TextUtils.isEmpty(auditBeanBean.auditContext)) {
            CommentListBean.CommentItem item = new CommentListBean.CommentItem(auditBeanBean.userHeadImg, auditBeanBean.auditUserName, auditBeanBean.addDateTime, auditBeanBean.auditContext);
            commentList.add(item);
        }

        int auditId = auditBeanBean.auditId;
        int auditUserId = auditBeanBean.auditUserId;
        if (replyList != null) {
            for (int j = 0; j < replyList.size(); j++) {
                CustDetailBean.ReturnDataBean.AuditBeanBean.ReplyListBean replyItem = replyList.get(j);
                CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyUserName, replyItem.addDateTime, replyItem.replayContext);
                commentList.add(commentReplyItem);
            }
        }
        Bundle bundle = new Bundle();
        bean.setCommentList(commentList);

        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        bean.setAuditId(auditId);
        // The fragment reads the bean back from its arguments under the GlobalVariable.DATAS key.
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        initComments(bundle);
    }

    /**
     * The fragment gets the bundle as its arguments and replaces any fragment in fragment_container.
     */
    private void initComments(Bundle bundle) {

        manager = getFragmentManager();

        commentsListFragment = new CommentsListFragment();
        if (bundle != null) {
            commentsListFragment.setArguments(bundle);
        }
        if (commentsListFragment != null) {
            // Each load builds a fresh fragment, and replace swaps out the previous one so reloads
            // do not stack comment lists; commit schedules the change instead of running it at
            // once.
            transaction = manager.beginTransaction();
            transaction.replace(R.id.fragment_container, commentsListFragment);
            transaction.commit();
        }

    }


}
