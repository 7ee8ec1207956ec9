/*
 * Lets the signed-in user look up another user by the text typed in the search box and send a
 * friend request, both to the app's server through Retrofit and to the Hyphenate contact manager.
 * A successful search fills a list adapter. Tapping a row's add button opens an input dialog, and
 * its text becomes the request remark before both requests go out. The screen can also open a QR
 * scanner and an SMS invitation. Each of those is gated by a runtime permission check whose answer
 * returns through onRequestPermissionsResult under request code 110 for the camera and SMS for
 * text messages.
 */
package user.rallanix.com.activity.contacts;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.security.mobile.module.commonutils.Dbg;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.exceptions.HyphenateException;
import com.zhy.autolayout.AutoRelativeLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.other.InviteColleaguesActivity;
import user.rallanix.com.activity.other.ScanQRActivity;
import user.zhuku.com.activity.other.StaffDetailActivity;
import user.rallanix.com.base.HXBaseActivity;
import user.rallanix.com.bean.AddFriendBean;
import user.rallanix.com.bean.AddFriendCallbackBean;
import user.rallanix.com.bean.SearchFriendCallbackBean;
import user.rallanix.com.retrofit.ContactListRetrofit;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ShowAppSetDetails;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;

/***
 * 本类中, Retrofit和环信同时请求添加对方为好友
 *
 */
public class AddContactActivity extends HXBaseActivity {

    private EditText editText;
    private ListView lv_friend;

    /**
     * Built on the first search that returns users and reused afterwards; later searches swap its
     * data list instead of creating a new adapter.
     */
    private AddContactListAdapter mAdapter;

    private String TAG = "lsj-" + AddContactActivity.class.getSimpleName();

    private RelativeLayout mRl_inviteColleagues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_add_contact);

        TextView mTextView = (TextView) findViewById(R.id.add_list_friends);
        String strAdd = getResources().getString(R.string.add_friend);
        mTextView.setText(strAdd);

        lv_friend = (ListView) findViewById(R.id.lv_friend);

        editText = (EditText) findViewById(R.id.edit_note);
        searchBtn = (Button) findViewById(R.id.search);
        rlPhone = (AutoRelativeLayout) findViewById(R.id.rl_phone);
        //显示自己的账号

        TextView access = (TextView) findViewById(R.id.tv_access);
        // Shows the signed-in user's own account so it can be shared with others who want to add
        // them.
        access.setText(GlobalVariable.getUserAccounts());
        mRl_inviteColleagues = (RelativeLayout) findViewById(R.id.rl_inviteColleagues);

        // An "accounts" extra fills the box and starts a search at once, so a caller can open the
        // screen already showing one user's result; with no extra or an empty one, the screen
        // waits for a tap.
        Intent intent = getIntent();
        if (intent != null) {
            String accounts = intent.getStringExtra("accounts");
            if (!TextUtils.isEmpty(accounts)) {
                //如果账号不为空，搜索该人
                editText.setText(accounts);
                searchFriend(accounts);
            }
        }
    }

    /**
     * 回调方法：邀请同事
     *
     * @param view
     */
    public void inviteColleagues(View view) {
        startActivity(new Intent(this, InviteColleaguesActivity.class));
    }

    /**
     * 点击进行查询
     */
    public void searchContact(View v) {
        String name = editText.getText().toString();
        // The search only runs while the button's label equals the search string resource; with
        // any other label the tap does nothing.
        String saveText = searchBtn.getText().toString();

        if (getString(R.string.button_search).equals(saveText)) {
            // An empty box shows a dialog and sends no request; whitespace-only text is not empty
            // here and is sent as typed.
            if (TextUtils.isEmpty(name)) {
                new EaseAlertDialog(this, R.string.Please_enter_a_username).show();
                return;
            } else {
                searchFriend(name);
            }
        }
    }

    /**
     * 添加contact
     *
     * @param userId
     * @param hxName
     */
    private void addContact(final int userId, final String hxName) {
        // Comparing the row's user id with the signed-in id stops a self-request before any dialog
        // or network call.
        if (GlobalVariable.getUserId() == userId) {
            T.show(this, "不能添加自己为好友");
            return;
        }
        new MaterialDialog.Builder(this)
                .content("你需要发送验证申请,等对方验证")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        //发请求
                        AddFriendBean bean = new AddFriendBean();

                        bean.userId = userId;
                        bean.loginUserId = GlobalVariable.getUserId();
                        bean.tokenCode = GlobalVariable.getAccessToken();
                        // Blank input falls back to a default remark for the server request, while
                        // the Hyphenate call below still receives the raw input, which may be
                        // empty.
                        bean.remark = input.toString().equals("")?"请求添加您为好友":input.toString();
                        L.i(" bean.userId : " + bean.userId + " : " + bean.loginUserId);
                        // Reset before this confirm so the flag only reflects this attempt.
                        // addFriend only enqueues; the Hyphenate call below runs on this thread,
                        // and Retrofit delivers its callback on the main thread afterwards, so the
                        // server callback reads the flag after this block has set it.
                        chatAddFailed = false;
                        addFriend(bean);

                        try {
                            //另外 请求环信IM的添加联系人
                            EMClient.getInstance().contactManager().addContact(hxName, input.toString());
                            L.i("请求环信添加好友接口");
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                            chatAddFailed = true;
                            T.show(AddContactActivity.this, "添加好友失败");
                        }
                    }
                }).show();
    }

    @Override
    public void back(View v) {
        finish();
    }

    /*************************二维码 *************************/
//打开二维码扫描界面
    public void gotoScan() {
        Intent openCameraIntent = new Intent(AddContactActivity.this,
                ScanQRActivity.class);
        // Request code 0 is not checked later; onActivityResult only looks at resultCode.
        startActivityForResult(openCameraIntent, 0);
    }

    private AlertDialog mDialog;


    /**
     * Without camera permission, a prior denial (rationale true) first shows an explanatory dialog
     * whose positive button re-requests under code 110; otherwise the request is made directly.
     * With permission already granted, the scanner opens immediately.
     */
    public void scan(View view) {
        //判断是否已授予相机权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //权限还没有授予,进行授权
            //申请权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                mDialog = new AlertDialog.Builder(AddContactActivity.this).setTitle("友好提醒").setMessage("您已拒绝‘相机’权限,此功能需要开启,是否开启?").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(AddContactActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                110);
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setCancelable(true).create();
                mDialog.show();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        110);
            }
        } else {
            gotoScan();
        }
    }

    public void phone(View view) {
        requestSms();
    }

    /**
     * Builds the invitation text message and hands it to whatever app handles the intent.
     */
    public void gotoSendSms() {

        // From KitKat on, a plain-text ACTION_SEND is pinned to the default SMS app's package when
        // the system reports one; if none is reported, any ACTION_SEND handler may take it. Older
        // versions use ACTION_VIEW on an "sms:" URI with the body in the "sms_body" extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {   //4.4以上系统

            String myPackageName = Telephony.Sms.getDefaultSmsPackage(this);

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "我正在使用建联App,你也来加入吧-http://a.app.qq.com/o/simple/jsp?pkgname=user.rallanix.com");
            if (myPackageName != null) {
                sendIntent.setPackage(myPackageName);
            }
            startActivity(sendIntent);
        } else {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("sms:"));
            sendIntent.putExtra("sms_body", "我正在使用建联App,你也来加入吧-http://a.app.qq.com/o/simple/jsp?pkgname=user.rallanix.com");
            startActivity(sendIntent);
        }

    }

    /**
     * Kept so onDestroy can cancel a search still in flight; each new search replaces it.
     */
    private Call<SearchFriendCallbackBean> requestSearchFriend;
    private ProgressDialog progressDialog;
    private AutoRelativeLayout rlPhone;
    private Button searchBtn;

    /***
     * 查找好友
     * @param username 用户名
     */
    private void searchFriend(String username) {

        Retrofit retrofit = NetUtils.getRetrofit();

        ContactListRetrofit api = retrofit.create(ContactListRetrofit.class);
        // The search sends the access token, the signed-in user id and the typed text.
        requestSearchFriend = api.requestSearchFriend(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), username);

        requestSearchFriend.enqueue(new Callback<SearchFriendCallbackBean>() {
            @Override
            public void onResponse(Call<SearchFriendCallbackBean> call, Response<SearchFriendCallbackBean> response) {

                if (response.isSuccessful()) {
                    // A successful HTTP response is only treated as a hit when statusCode is
                    // "0000"; the rows are logged before being handed on.
                    if (response.body().statusCode.equals("0000")) {

                        if (response.body().returnData != null) {
                            for (int i = 0; i < response.body().returnData.size(); i++) {
                                L.i("userId : " + response.body().returnData.get(i).userId);
                                L.i("hxUserName : " + response.body().returnData.get(i).hxUName);
                                L.i("UserName : " + response.body().returnData.get(i).userName);
                            }
                        }
                        // A null or empty result list reports that the user does not exist and
                        // leaves any earlier list on screen unchanged.
                        if (response.body().returnData == null || response.body().returnData.size() == 0) {
                            T.show(AddContactActivity.this, "用户不存在");
                        } else {
                            parseJson(response.body());
                        }
                    } else {
                        L.i("error message :" + response.errorBody());
                        T.show(AddContactActivity.this, "搜索返回失败");
                    }
                } else {
                    // A non-2xx HTTP status gets its own message, separate from a transport
                    // failure in onFailure.
                    T.show(AddContactActivity.this, "搜索请求失败");
                }

            }

            @Override
            public void onFailure(Call<SearchFriendCallbackBean> call, Throwable t) {
                t.printStackTrace();
                T.show(AddContactActivity.this, getString(R.string.server_error));
            }
        });
    }


    /**
     * 解析结果
     *
     * @param bean
     */
    private void parseJson(final SearchFriendCallbackBean bean) {
        // The first result creates the adapter. Later results clear the old list and point the
        // adapter at the new one, then the adapter is set again and notified so the ListView
        // redraws.
        if (bean != null) {

            if (mAdapter == null) {
                mAdapter = new AddContactListAdapter(this, bean.returnData);
            } else {
                mAdapter.data.clear();
                mAdapter.data = bean.returnData;
            }
            lv_friend.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            // The listener is replaced on every search so that it captures this bean; position
            // indexes bean.returnData, which is the list the adapter now shows.
            mAdapter.setAddButtonOnclickListener(new AddContactListAdapter.AddButtonOnclickListener() {
                @Override
                public void addBtnOnclick(int position) {
                    //添加好友, 发起请求
                    L.i("bean.returnData.get(position).userId : " + bean.returnData.get(position).userId);
                    addContact(bean.returnData.get(position).userId, bean.returnData.get(position).hxUName);
                }
            });

        }
    }

    /**
     * Holds the last add request so onDestroy can cancel it; a new confirm overwrites it.
     */
    private Call<AddFriendCallbackBean> requsetAddFriend;
    /** The chat contact request of the last confirm failed, so the server's answer reports no success. */
    private boolean chatAddFailed;

    /**
     * 添加好友( 申请好友)
     *
     * @param bean
     */
    private void addFriend(AddFriendBean bean) {

        // The AddFriendBean carries the target user id, the signed-in user id, the token and the
        // remark.
        Retrofit retrofit = NetUtils.getRetrofit();

        ContactListRetrofit api = retrofit.create(ContactListRetrofit.class);
        requsetAddFriend = api.requsetAddFriend(bean);

        requsetAddFriend.enqueue(new Callback<AddFriendCallbackBean>() {
            @Override
            public void onResponse(Call<AddFriendCallbackBean> call, Response<AddFriendCallbackBean> response) {

                if (response.isSuccessful()) {
                    // A "0000" status shows the sent message unless the Hyphenate call failed for
                    // the same attempt. Any other status shows the failure text, and a non-2xx
                    // HTTP status shows nothing.
                    if (response.body().statusCode.equals("0000")) {
                        L.i("申请好友操作已发送");
                        T.show(AddContactActivity.this, chatAddFailed ? "添加好友失败" : "请求已发送");
                    } else {
                        L.i("error message :" + response.errorBody());
                        T.show(AddContactActivity.this, "添加好友失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<AddFriendCallbackBean> call, Throwable t) {
                t.printStackTrace();
                T.show(AddContactActivity.this, getString(R.string.server_error));
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogPrint.w("------返回数据");
        // Only RESULT_OK is handled; a cancelled scan falls through the switch and nothing
        // happens. A result is expected in the "result" extra of the returned intent.
        switch (resultCode) {
            // 结果码与扫描结果activity传过来的结果码一致，说明是正确的
            case RESULT_OK: // 很据返回来的extra内容判断扫描的结果是什么 判断是文本 还是 联系人
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("result");
                // A text with the "woyinsi_" prefix is treated as a user: the prefix is cut, the
                // rest trimmed, and passed as "username" to the staff detail screen, so
                // "woyinsi_abc " becomes "abc".
                LogPrint.w(scanResult);
                // 如果是联系人，跳转到联系人信息界面
                if (scanResult.startsWith("woyinsi_")) {
                    // 去掉前缀 ："woyinsi_"
                    scanResult = scanResult.substring("woyinsi_".length(),
                            scanResult.length());
                    //跳转到联系人信息界面
                    Intent intent = new Intent(AddContactActivity.this, StaffDetailActivity.class);
                    intent.putExtra("username", scanResult.trim());
                    startActivity(intent);
                    LogPrint.w(scanResult);
                } else if (scanResult.startsWith("http")|| scanResult.startsWith("https") || scanResult.startsWith("www")){
                    //系统默认网页
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(scanResult.startsWith("www") ? "http://" + scanResult : scanResult));
                    LogPrint.w("二维码："+scanResult);
                    startActivity(intent);


                } else {
                    // 显示扫描结果
                    ToastUtils.showToast(AddContactActivity.this, "扫描结果:"
                            + scanResult);
                }
                break;
        }
    }

    /*************************短信 *************************/

    private final int SMS = 2;

    /**
     * Checks SEND_SMS before sending. Where a runtime check applies, the checking API depends on
     * Utils.checkTargetSdkVersion, and a granted permission goes straight to gotoSendSms.
     */
    private void requestSms() {
        //判断该版本是否大于Android6.0
        int result;
        if (Utils.checkVersion()) {
            if (Utils.checkTargetSdkVersion(this)) {
                result = ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS);
            } else {
                result = PermissionChecker.checkSelfPermission(this, Manifest.permission.SEND_SMS);
            }
            if (result == PackageManager.PERMISSION_GRANTED) {
                LogPrint.w("短信授权成功");
                gotoSendSms();
            } else {
                boolean answer = ActivityCompat.shouldShowRequestPermissionRationale(this
                        , Manifest.permission.SEND_SMS);
                Dbg.log("shouldShowRequestPermissionRationale :" + answer);
                // When no rationale is due, which covers a first request and a "don't ask again"
                // denial, an explanatory dialog is shown first and its button makes the request;
                // when a rationale is due, the request is made directly. In both cases the answer
                // comes back under code SMS.
                if (!answer) {

                    new android.support.v7.app.AlertDialog.Builder(this)
                            .setTitle("权限说明")
                            .setMessage("此功能需要短信相关的权限，没有权限无法使用此功能。请在授权后使用")
                            .setNegativeButton("确定", new DialogInterface
                                    .OnClickListener() {

                                @Override
                                @RequiresApi(api = Build.VERSION_CODES.M)
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {

                                    ActivityCompat.requestPermissions(AddContactActivity.this, new
                                                    String[]{Manifest.permission.SEND_SMS},
                                            SMS);
                                }
                            })
                            .show();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS},
                            SMS);
                }
            }
        } else {
            // Without the runtime check, the intent is sent with no prompt.
            LogPrint.w("无需短信授权");
            gotoSendSms();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For both codes, an empty grantResults array or a first entry that is not granted counts
        // as refusal and offers the app's settings page. A grant continues into the action that
        // was waiting for it.
        switch (requestCode) {
            case SMS:
                if (!(grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED)) {
                    mDialog = new AlertDialog.Builder(AddContactActivity.this).setTitle("友好提醒").setMessage("您已拒绝访问短信权限,请开启！").setPositiveButton("开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ShowAppSetDetails.showInstalledAppDetails(AddContactActivity.this, "user.rallanix.com");
                            LogPrint.w("开启权限设置");
                        }
                    }).setCancelable(true).create();
                    mDialog.show();
                } else {
                    LogPrint.w("短信授权成功");
                    gotoSendSms();
                }
                break;
            case 110:
                if (!(grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED)) {
                    mDialog = new AlertDialog.Builder(AddContactActivity.this).setTitle("友好提醒").setMessage("您已拒绝‘相机’权限,请开启！").setPositiveButton("开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ShowAppSetDetails.showInstalledAppDetails(AddContactActivity.this, "user.rallanix.com");
                            LogPrint.w("开启权限设置");
                        }
                    }).setCancelable(true).create();
                    mDialog.show();
                } else {
                    gotoScan();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isExecuted turns true once enqueue has been called, so only calls that were actually
        // started are cancelled here.
        if (requestSearchFriend!=null&&requestSearchFriend.isExecuted()){
            requestSearchFriend.cancel();
        }
        if (requsetAddFriend!=null&&requsetAddFriend.isExecuted()){
            requsetAddFriend.cancel();
        }
    }


}
