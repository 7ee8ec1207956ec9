/*
 * Lists incoming friend requests and lets the user accept or decline each one. On creation it
 * loads the request list through ContactListRetrofit and sets the stored unread invite count to
 * zero. Each accept or decline disables its button and posts an UpdateStateBean with state 1 or 2.
 * After any response it reloads the whole list, and it re-enables the button when the HTTP status
 * was successful. Both calls are kept in fields so that onDestroy can cancel them.
 */
package user.zhuku.com.activity.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.hyphenate.easeui.db.InviteMessgeDao;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.MyApplication;
import user.zhuku.com.R;
import user.rallanix.com.activity.contacts.bean.ApplyFriendListBean;
import user.rallanix.com.activity.contacts.bean.UpdateStateBean;
import user.rallanix.com.activity.contacts.bean.UpdateStateCallbeanBean;
import user.zhuku.com.adapter.ApplyMessageListAdapter;
import user.rallanix.com.base.HXBaseActivity;
import user.rallanix.com.retrofit.ContactListRetrofit;
import user.zhuku.com.retrofit.NetUtils;
import user.zhuku.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.T;

/**
 * 申请与通知
 */
public class NewFriendsMsgActivity extends HXBaseActivity implements ApplyMessageListAdapter.ApplyMessageAgreeOnclick {
	private ListView listView;

	private Call<ApplyFriendListBean> requestApplyFriendList;
	private Call<UpdateStateCallbeanBean> requestUpdateState;

	private ApplyMessageListAdapter mAdapter;
	private SPUtil spUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_new_friends_msg);
		initView();

	}

	private void initView() {
		spUtil = MyApplication.getInstance().getSPUtils();
		listView = (ListView) findViewById(R.id.list);
		// The list request is only queued here, so the unread count is reset without waiting for
		// its response.
		requestApplyList();
		// 设置红圈为0
		InviteMessgeDao dao = new InviteMessgeDao(this);
		dao.saveUnreadMessageCount(0);
	}

	/**
	 * 返回
	 * 
	 * @param view
	 */
	@Override
	public void back(View view) {
		finish();
	}

	private void requestApplyList() {
		Retrofit retrofit = NetUtils.getRetrofit();
		ContactListRetrofit api = retrofit.create(ContactListRetrofit.class);
		requestApplyFriendList = api.requestApplyFriendList(GlobalVariable.getAccessToken(),GlobalVariable.getUserId());
		requestApplyFriendList.enqueue(new Callback<ApplyFriendListBean>() {
			@Override
			public void onResponse(Call<ApplyFriendListBean> call, Response<ApplyFriendListBean> response) {
				if (response.isSuccessful() ){
					// Only status 0000 fills the list; an HTTP error status leaves the screen
					// unchanged and shows no message.
					if (response.body().statusCode.equals("0000")){
						parseJson(response.body());
					}else{
						L.i("error message :"+ response.errorBody());
						T.show(NewFriendsMsgActivity.this,"获取好友列表出错~");
					}
				}
			}

			@Override
			public void onFailure(Call<ApplyFriendListBean> call, Throwable t) {
				t.printStackTrace();
				T.show(NewFriendsMsgActivity.this,getString(R.string.server_error));
			}
		});
	}

	/**
	 * The first load creates the adapter. Later loads clear the old list and point the adapter's
	 * data at the new one, then set the listener and adapter again and refresh.
	 */
	private void parseJson(ApplyFriendListBean bean) {
		if (bean != null) {
			if (mAdapter == null) {
				mAdapter = new ApplyMessageListAdapter(NewFriendsMsgActivity.this, bean.returnData);
			} else {
				mAdapter.data.clear();
				mAdapter.data = bean.returnData;
			}
			mAdapter.setApplyMessageAgreeOnclick(this);
			listView.setAdapter(mAdapter);
			mAdapter.notifyDataSetChanged();

		}
	}

	/**
	 * 同意好友
	 */
	@Override
	public void agreeOnClick(int position, Button btn) {
		UpdateStateBean bean = new UpdateStateBean();
		bean.tokenCode = (String) SPUtil.get("SP_TOKENCODE", "");
		// The row's sqId identifies the request being answered, and userId and hxUName identify
		// the requester. Accept also sends the logged-in user's id and chat user name from SPUtil,
		// which default to 0 and an empty string.
		bean.id = mAdapter.data.get(position).sqId;
		bean.state = 1;
		bean.userId = mAdapter.data.get(position).userId;
		bean.loginUserId = (Integer) SPUtil.get("SP_USERID", 0);
		bean.ownerUserName = (String) SPUtil.get("SP_HX_USER_NAME","");
		bean.friendUserName = mAdapter.data.get(position).hxUName;
		// Disabling the button blocks a second tap while this request is in flight.
		btn.setClickable(false);
		btn.setEnabled(false);
		requestUpdateState(bean, btn);
	}

	/**
	 * 拒绝好友
	 * @param position
	 * @param btn
     */
	@Override
	public void cancelOnClick(int position, Button btn) {
		// Decline sends only the token, the request id and state 2, without the user fields that
		// accept fills in.
		UpdateStateBean bean = new UpdateStateBean();
		bean.tokenCode = (String) SPUtil.get("SP_TOKENCODE", "");
		bean.id = mAdapter.data.get(position).sqId;
		bean.state = 2;
		btn.setClickable(false);
		btn.setEnabled(false);
		requestUpdateState(bean, btn);
	}

	private void requestUpdateState(UpdateStateBean bean, final Button btn) {
		Retrofit retrofit = NetUtils.getRetrofit();
		ContactListRetrofit api = retrofit.create(ContactListRetrofit.class);
		requestUpdateState = api.requestUpdateState(bean);
		requestUpdateState.enqueue(new Callback<UpdateStateCallbeanBean>() {
			@Override
			public void onResponse(Call<UpdateStateCallbeanBean> call, Response<UpdateStateCallbeanBean> response) {
				if (response.isSuccessful()){
					if (!response.body().statusCode.equals("0000")){
						L.i("error message :"+response.errorBody());
						T.show(NewFriendsMsgActivity.this,"回复好友申请失败~");
					}
					btn.setClickable(true);
					btn.setEnabled(true);
				}
				// Runs after every response, successful or not, so the list is reloaded from the
				// server's current set of requests.
				requestApplyList();
			}

			@Override
			public void onFailure(Call<UpdateStateCallbeanBean> call, Throwable t) {
				t.printStackTrace();
				T.show(NewFriendsMsgActivity.this,getString(R.string.server_error));
				btn.setClickable(true);
				btn.setEnabled(true);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Calls that were started are cancelled when the screen closes, so their network requests
		// do not keep running.
		if (requestApplyFriendList != null && requestApplyFriendList.isExecuted()){
			requestApplyFriendList.cancel();
		}
		if (requestUpdateState != null && requestUpdateState.isExecuted()){
			requestUpdateState.cancel();
		}
	}
}
