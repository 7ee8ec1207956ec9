/*
 * Shows the profile of one chat user, identified by the "username" intent extra, and offers chat,
 * dial, email and add-friend actions. initView picks one of three sources for the fields: the
 * logged-in user's values from GlobalVariable, values passed as extras when "isOwner" is true, or
 * a server lookup through postData and parseJson. parseJson also saves the fetched user into the
 * DemoHelper contact list. The click handler reads the shared fields mUsername, mIsOwner, mPhone,
 * mEmail and mUserId, so the phone, email and add-friend actions depend on what initView or
 * parseJson stored.
 */
package user.zhuku.com.activity.other;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.DemoHelper;
import user.zhuku.com.R;
import user.zhuku.com.activity.message.ChatActivity;
import user.rallanix.com.activity.other.bean.StaffDetailBean;
import user.rallanix.com.activity.other.bean.StaffDetailPostBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.bean.AddFriendBean;
import user.rallanix.com.bean.AddFriendCallbackBean;
import user.rallanix.com.retrofit.ContactListRetrofit;
import user.zhuku.com.retrofit.NetUtils;
import user.zhuku.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.zhuku.com.utils.LogPrint;
import user.rallanix.com.utils.T;
import user.zhuku.com.utils.ToastUtils;
import user.rallanix.com.widget.CircleImageView;

/**
 * Every field below the bound views is filled in initView or parseJson and later read by
 * onAnotherClick, so their values depend on whether the server lookup has finished.
 */
public class StaffDetailActivity extends ZKBaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.iv_avator)
    CircleImageView mIvAvator;//头像;
    @BindView(R.id.tv_name)
    TextView mTvName;//用户名;
    @BindView(R.id.tv_company_top)
    TextView mTvCompanyTop;//--》公司
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_call)
    AutoLinearLayout mLlCall;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.ll_send_email)
    AutoLinearLayout mLlSendEmail;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    @BindView(R.id.ll_post)
    AutoRelativeLayout mLlPost;
    @BindView(R.id.iv_rili)
    ImageView mIvRili;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.activity_staff_detail)
    AutoLinearLayout mActivityStaffDetail;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_qq)
    TextView mTvQq;
    @BindView(R.id.ll_qq)
    AutoLinearLayout mLlQq;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.ll_wechat)
    AutoLinearLayout mLlWechat;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_address)
    AutoLinearLayout mLlAddress;
    @BindView(R.id.ll_company)
    AutoRelativeLayout mLlCompany;
    @BindView(R.id.ll_depart)
    AutoLinearLayout mLlDepart;
    @BindView(R.id.tv_add_user)
    TextView mTvAddUser;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.ll_send_message)
    AutoLinearLayout mLlSendMessage;
    @BindView(R.id.tv_view)
    TextView mTvView;

    private ProgressDialog dialog;//进度dialog
    /**
     * Holds the nickname resolved in parseJson: the server name, or the account when the name is
     * empty.
     */
    private String mAsyncFetchUserNick;
    /**
     * Email used by the email action when not in owner mode; set from GlobalVariable for the
     * current user or from the server response.
     */
    private String mEmail;
    /**
     * Phone used by the dial action when not in owner mode; it comes from the same sources as
     * mEmail.
     */
    private String mPhone;
    private String mUsername;
    /**
     * Stays 0 until parseJson stores the server's userId, and the add-friend click refuses to
     * proceed while it is 0.
     */
    private int mUserId;
    /**
     * True only when the caller passes "isOwner"; it selects the owner extras for display and for
     * the dial and email actions, and it skips the server lookup.
     */
    private boolean mIsOwner;
    private String mOwnerDepart;
    private String mOwnerPost;
    private String mOwnerPhone;
    private String mOwnerQq;
    private String mOwnerWechat;
    private String mOwnerEmail;
    private String mOwnerAddress;
    private String mOwnerUserName;
    private String mOwnerUserAvatar;

    @Override
    public void initView() {
        // The divider-like view is always hidden on this screen.
        mView.setVisibility(View.GONE);
        Intent intent = getIntent();
        // A missing or empty "username" extra leaves mUsername null, which falls through to the
        // "cannot view this user" toast below.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("username"))) {
            mUsername = intent.getStringExtra("username");
            // Defaults to false, so callers that omit the flag get the server lookup path.
            mIsOwner = intent.getBooleanExtra("isOwner", false);
            if (mIsOwner) {
                mOwnerDepart = intent.getStringExtra("depart");
                mOwnerPost = intent.getStringExtra("post");
                mOwnerPhone = intent.getStringExtra("phone");
                mOwnerQq = intent.getStringExtra("qq");
                mOwnerWechat = intent.getStringExtra("wechat");
                mOwnerEmail = intent.getStringExtra("email");
                mOwnerAddress = intent.getStringExtra("address");
                mOwnerUserName = intent.getStringExtra("name");
                mOwnerUserAvatar = intent.getStringExtra("userHeadImage");
            }
        }
        if (!TextUtils.isEmpty(mUsername)) {
            // Compares with the chat SDK's logged-in user to tell the current user apart from
            // others.
            if (mUsername.equals(EMClient.getInstance().getCurrentUser())) {//自己
                // When company type is 1 the department row is hidden; parseJson repeats this
                // check after the server data arrives.
                if (GlobalVariable.getCOMPANYTYPE() == 1) {
                    mLlDepart.setVisibility(View.GONE);
                    LogPrint.w("--甲方监督");
                }
                mTvAddUser.setVisibility(View.GONE);
                // The nickname set here is replaced by GlobalVariable.getUserName() a few lines
                // below, because the later setText wins.
                EaseUserUtils.setUserNick(mUsername, mTvName);
                EaseUserUtils.setUserAvatar(this, mUsername, mIvAvator);
                mEmail = GlobalVariable.getUserEmail();
                mPhone = GlobalVariable.getUserPhone();
                mTvEmail.setText(mEmail);
                mTvPhone.setText(mPhone);
                mTvDepartment.setText(GlobalVariable.getUserDepartment());
                mTvPost.setText(GlobalVariable.getUserJob());
                mTvName.setText(GlobalVariable.getUserName());
                LogPrint.w("mEmail:" + mEmail + " --mPhone:" + mPhone);
            } else {//别人
                EaseUserUtils.setUserNick(mUsername, mTvName);
                EaseUserUtils.setUserAvatar(this, mUsername, mIvAvator);
                // Owner mode makes the department, address, QQ and WeChat rows visible, fills all
                // rows from the extras and hides the add button; Glide falls back to the default
                // head image when the URL fails.
                if (mIsOwner) {
                    mLlDepart.setVisibility(View.VISIBLE);
                    mLlAddress.setVisibility(View.VISIBLE);
                    mLlQq.setVisibility(View.VISIBLE);
                    mLlWechat.setVisibility(View.VISIBLE);
                    mTvAddUser.setVisibility(View.GONE);
                    mTvEmail.setText(mOwnerEmail);
                    mTvPhone.setText(mOwnerPhone);
                    mTvDepartment.setText(mOwnerDepart);
                    mTvPost.setText(mOwnerPost);
                    mTvName.setText(mOwnerUserName);
                    mTvQq.setText(mOwnerQq);
                    mTvWechat.setText(mOwnerWechat);
                    mTvAddress.setText(mOwnerAddress);
                    Glide.with(this)
                            .load(mOwnerUserAvatar)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.default_head_portrait)
                            .into(mIvAvator);
                }
            }
            // Runs for every non-owner case, including the current user, so the self values set
            // above can be overwritten once parseJson runs.
            if (!mIsOwner)
                postData();
        } else {
            ToastUtils.showToast(this, "不支持查看此用户信息");
        }
    }

    /**
     * Does nothing when NetUtils reports no network, so mUserId stays 0 and the add button cannot
     * be used.
     */
    private void postData() {
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            // The request names both sides by chat username: the logged-in user and the one being
            // viewed.
            StaffDetailPostBean staffDetailPostBean=new StaffDetailPostBean();
            staffDetailPostBean.hxUname= GlobalVariable.getHxUsername();
            staffDetailPostBean.toHxUname=mUsername;
            Retrofit retrofit = NetUtils.getRetrofit();
            UserApi loginRetrofit = retrofit.create(UserApi.class);
            // The access token goes as a separate argument next to the body; the request runs on
            // the io scheduler and results arrive on the main thread, so parseJson can touch
            // views.
            loginRetrofit.selectUserDetailByHxUname(GlobalVariable.getAccessToken(), staffDetailPostBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StaffDetailBean>() {
                        @Override
                        public void onCompleted() {
                            // The progress bar is dismissed on both completion and error, so it
                            // never stays up after either outcome.
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            ToastUtils.showToast(mContext,getString(R.string.server_error));
                        }

                        @Override
                        public void onNext(StaffDetailBean staffDetailBean) {
                            parseJson(staffDetailBean);

                        }
                    });

        }
    }

    /**
     * Turns the server detail into an EaseUser, saves it as a contact, then updates the views if
     * the activity is still alive.
     */
    private void parseJson(StaffDetailBean staffDetailBean) {
        LogPrint.w(String.valueOf(staffDetailBean));
        // A null body or a null returnData shows the server-error toast and leaves all fields
        // unchanged.
        if (staffDetailBean != null&& staffDetailBean.returnData!=null) {
            String nick=staffDetailBean.returnData.userName;
            String avatarUrl =staffDetailBean.returnData.userHeadImage;
            String userAccount =staffDetailBean.returnData.userAccount;
            String email =staffDetailBean.returnData.userEmail;
            String userPhoneNum =staffDetailBean.returnData.userPhoneNum;
            mUserId=staffDetailBean.returnData.userId;
            // Starts from the cached contact when one exists, so cached avatar and email survive
            // when the server sends empty values.
            EaseUser user = DemoHelper.getInstance().getContactList().get(mUsername);
            if (user == null) {
                user = new EaseUser(mUsername);
            }
            // An empty name falls back to the account; for example, userName "" with userAccount
            // "zk01" sets the nick to "zk01".
            if (!TextUtils.isEmpty(nick)) {
                user.setNick(nick);
            }else {
                user.setNick(userAccount);
            }
            // Avatar and email only overwrite the cached values when non-empty; the phone below is
            // not merged this way.
            if (!TextUtils.isEmpty(avatarUrl)) {
                user.setAvatar(avatarUrl);
            }
            if (!TextUtils.isEmpty(email)) {
                user.email=email;
            }
            LogPrint.w("hxUserId:" + mUsername);
            LogPrint.w("nick:" + nick);
            LogPrint.w("userAccount:" + userAccount);
            LogPrint.w("getAvatar:" + user.getAvatar());
            LogPrint.w("getUsername-id:" + user.getUsername());
            LogPrint.w("getNickname:" + user.getNickname());
            LogPrint.w("userAccount:" + user.phone);
            LogPrint.w("email:" + user.email);
            // The contact is saved even when the activity is finishing; only the view updates
            // below are skipped.
            DemoHelper.getInstance().saveContact(user);
            LogPrint.w("DemoHelper.getInstance().getContactList().keySet()22：" + DemoHelper.getInstance().getContactList().keySet().toString());
            if (!isFinishing()) {
                mAsyncFetchUserNick = user.getNick();
                mTvName.setText(mAsyncFetchUserNick);
                // mEmail may come from the cached contact, but mPhone is taken straight from the
                // response, so an empty server phone makes the dial action show "no phone number".
                mEmail=user.email;
                mPhone=staffDetailBean.returnData.userPhoneNum;
                mTvEmail.setText(mEmail);
                mTvPhone.setText(mPhone);
                // isFriend 1 hides the add button and shows department and role; any other value
                // shows the add button and hides the department row.
                if (1==staffDetailBean.returnData.isFriend){
                    mTvAddUser.setVisibility(View.GONE);
                    mLlDepart.setVisibility(View.VISIBLE);
                    mTvDepartment.setText(staffDetailBean.returnData.deptName);
                    mTvPost.setText(staffDetailBean.returnData.roleName);
                }else {
                    mTvAddUser.setVisibility(View.VISIBLE);
                    mLlDepart.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(user.getAvatar())) { //设置用户头像
                    LogPrint.w("asyncFetchUserInfoForAppService----从自己app服务器 异步加载用户信息 user.getAvatar():" + user.getAvatar());
                    Glide.with(this)
                            .load(user.getAvatar())
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.default_head_portrait)
                            .into(mIvAvator);
                } else {
                    LogPrint.w("asyncFetchUserInfoForAppService----从自己app服务器 异步加载用户信息 else");
                    Glide.with(this).load(R.drawable.default_head_portrait).into(mIvAvator);
                }
                // Runs after the isFriend branch, so company type 1 hides the department row even
                // for friends.
                if (GlobalVariable.getCOMPANYTYPE() == 1) {
                    mLlDepart.setVisibility(View.GONE);
                    LogPrint.w("--22甲方监督");
                }
            }
        } else {
            ToastUtils.showToast(mContext, getString(R.string.server_error));
        }

    }

    @Override
    public void initListener() {
        mLlSendMessage.setOnClickListener(this);
        mLlSendEmail.setOnClickListener(this);
        mLlCall.setOnClickListener(this);
        mTvAddUser.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_staff_detail;
    }

    @Override
    public void onAnotherClick(View v) {
        // Calls the base handler first, then acts on the view id.
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.ll_send_message:
                // Chat is refused for an empty username and for the logged-in user; otherwise the
                // chat username goes to ChatActivity as the "userId" extra.
                if (TextUtils.isEmpty(mUsername)) {
                    ToastUtils.showToast(mContext, "不支持和此用户聊天");
                } else {
                    if (mUsername.equals(EMClient.getInstance().getCurrentUser())) {
                        ToastUtils.showToast(this, "不能和自己聊天");
                    } else {
                        Intent intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("userId", mUsername);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_call:
                String phoneStr;
                // Owner mode dials the phone from the extras; otherwise it uses mPhone from
                // GlobalVariable or the server. An empty value shows a toast and returns before
                // any intent is built.
                if (mIsOwner) {
                    if (TextUtils.isEmpty(mOwnerPhone)) {
                        ToastUtils.showToast(this, "无当前手机号");
                        return;
                    }
                    phoneStr = mOwnerPhone;
                } else {
                    if (TextUtils.isEmpty(mPhone)) {
                        ToastUtils.showToast(this, "无当前手机号");
                        return;
                    }
                    phoneStr = mPhone;
                }
                // ACTION_DIAL only opens the dialer with the number filled in, e.g. "12345"
                // becomes "tel:12345"; the call itself is not placed.
                Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneStr));
                intentCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentCall);
                break;
            case R.id.ll_send_email:
                String mEmailstr;
                // Picks the address with the same owner and non-owner rule as the dial action, and
                // an empty address also returns early with a toast.
                if (mIsOwner) {
                    if (TextUtils.isEmpty(mOwnerEmail)) {
                        ToastUtils.showToast(this, "无当前邮箱号");
                        return;
                    }
                    mEmailstr = mOwnerEmail;
                } else {
                    if (TextUtils.isEmpty(mEmail)) {
                        ToastUtils.showToast(this, "无当前邮箱号");
                        return;
                    }
                    mEmailstr = mEmail;
                }
                Uri uri = Uri.parse("mailto:" + mEmailstr);
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps and fills in
                // the recipient.
                Intent intentEmail = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(intentEmail);
                break;

            case R.id.tv_add_user:
                // Zero means parseJson has not stored a server userId, for example after a failed
                // or skipped lookup, so the user is asked to go back and retry.
                if (mUserId==0){
                    ToastUtils.showToast(mContext, "请返回重试");
                }else
                addContact(mUserId,mUsername);
                break;

        }
    }

    /**
     * Blocks adding oneself by comparing app user ids. Otherwise it asks for a verification remark
     * and sends it two ways: to the app server and to the chat SDK.
     */
    private void addContact(final int userId, final String hxName) {
        if (GlobalVariable.getUserId() == userId) {
            T.show(this, "不能添加自己为好友");
        } else {
            new MaterialDialog.Builder(this)
                    .content("你需要发送验证申请,等对方验证")
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input("", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // The progress bar shown here is dismissed only in the addFriend
                            // callbacks.
                            showProgressBar();
                            AddFriendBean bean = new AddFriendBean();
                            bean.userId = userId;
                            bean.loginUserId = GlobalVariable.getUserId();
                            bean.tokenCode = GlobalVariable.getAccessToken();
                            // The typed remark is sent both as the server bean's remark and as the
                            // reason in the SDK contact request.
                            bean.remark = input.toString();
                            L.i(" bean.userId : " + bean.userId + " : " + bean.loginUserId);
                            // addFriend only enqueues the server request, so the SDK call below
                            // runs right away whatever the server answers.
                            addFriend(bean);
                            try {
                                EMClient.getInstance().contactManager().addContact(hxName, input.toString());
                                L.i("请求环信添加好友接口");
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }).show();
        }
    }

    /**
     * 申请添加好友
     */
    private void addFriend(AddFriendBean bean) {

        // The call is enqueued asynchronously, and both outcomes dismiss the progress bar first.
        Retrofit retrofit = NetUtils.getRetrofit();
        ContactListRetrofit api = retrofit.create(ContactListRetrofit.class);
        Call<AddFriendCallbackBean> call = api.requsetAddFriend(bean);
        call.enqueue(new Callback<AddFriendCallbackBean>() {
            @Override
            public void onResponse(Call<AddFriendCallbackBean> call, Response<AddFriendCallbackBean> response) {
                dismissProgressBar();
                // An unsuccessful HTTP response only dismisses the progress bar and shows no
                // message.
                if (response.isSuccessful()) {
                    // Only the status code "0000" counts as sent; any other code takes the failure
                    // branch.
                    if (response.body().statusCode.equals("0000")) {
                        L.i("申请好友操作已发送");
                        T.show(StaffDetailActivity.this, "请求已发送");
                    } else {
                        L.i("error message :" + response.errorBody());
                        T.show(StaffDetailActivity.this, "添加好友失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<AddFriendCallbackBean> call, Throwable t) {
                // Network or conversion failures print the stack trace and show the server-error
                // string.
                dismissProgressBar();
                t.printStackTrace();
                T.show(StaffDetailActivity.this, getString(R.string.server_error));
            }
        });

    }
}
