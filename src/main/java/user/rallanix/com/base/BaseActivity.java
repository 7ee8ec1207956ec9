/*
 * Gives every screen activity a common setup and shared helpers. onCreate sets the layout from
 * getLayoutId, starts the push agent, binds views, wires an optional back button to finish, and
 * then calls initView, initData and onClick in that order, so each of these can use bound views.
 * The static mContext is shared by all activities: it is set in onCreate and onResume, and
 * onDestroy clears it only if it still points at the activity being destroyed. Other helpers cover
 * toasts, a wait dialog, hiding the keyboard on outside taps, list setup and an embedded audit
 * fragment.
 */
package user.rallanix.com.base;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import user.rallanix.com.R;
import user.rallanix.com.fragment.AuditFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.CashierInputFilter;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.utils.WaitProgressDialog;
import user.rallanix.com.widget.DefaultItemAnimator;
import user.rallanix.com.widget.RecyclerViewDivider;

public abstract class BaseActivity extends AppCompatActivity {

	private FragmentTransaction transaction;
	private FragmentManager manager;
	private AuditFragment auditFragment;


	/**
	 * Static, so it refers to the most recently created or resumed activity, not necessarily this one.
	 * It is cleared when that activity is destroyed.
	 */
	public static Context mContext;
	private WaitProgressDialog wating_dialog;

	/**
	 * A single static filter array built around CashierInputFilter, so every field it is applied
	 * to shares the same filter instance.
	 */
	public static InputFilter[] number = new InputFilter[]{new CashierInputFilter()};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(getLayoutId());

		PushAgent.getInstance(this).onAppStart();

		// Binding must follow setContentView, because the views have to be in the window before
		// they can be found.
		ButterKnife.bind(this);
		mContext = this;
		// Layouts without an R.id.back view get no back handler.
		ImageView back = (ImageView) findViewById(R.id.back);
		if (back != null) {
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		initView(savedInstanceState);
		initData();
		onClick();
	}
	public void doPostData(String atta){

	}

	/**
	 * Layout id used by setContentView before binding and before initView runs.
	 */
	protected abstract int getLayoutId();

	protected abstract void initView(Bundle savedInstanceState);

	protected abstract void initData();

	protected abstract void onClick();

	/**
	 * Uses the static mContext, which may belong to a different, later activity. It can also be
	 * null once that activity has been destroyed.
	 */
	public void toast(String msg) {
		ToastUtils.showToast(mContext, msg);
	}

	public void toastNoData() {
		toast(getResources().getString(R.string.no_data));
	}

	public void toastOnFailure() {
		toast(getResources().getString(R.string.server_error));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mContext == this) {
			mContext = null;
		}
		// Passes Utils.uploadImages to NetUtils.cancelNet on every destroy of any subclass.
		NetUtils.cancelNet(Utils.uploadImages);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only a finger-down event can hide the keyboard. The event is still dispatched normally
		// afterwards, so the tap reaches its target.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			//获得当前得到焦点的view
			View v = getCurrentFocus();
			// v is null when nothing has focus. isShouldHideInput then returns false, so v is not
			// dereferenced below.
			if (isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
	}

	/**
	 * 根据EditText所在坐标和用户点击的坐标相对比来判断是否隐藏键盘
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && v instanceof EditText) {
			int[] leftTop = {0, 0};
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// For an EditText at (100, 200) sized 300 by 80, the field spans x 100 to 400 and y
			// 200 to 280. A tap at (150, 300) lies below it, so this returns true and the keyboard
			// hides. Because the comparisons are strict, a tap exactly on an edge counts as
			// outside.
			return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
		}
		// 如果焦点不是EditText则忽略
		return false;
	}

	public void showProgressBar() {
		if (wating_dialog == null) {
			// The dialog is created lazily and reused. show is skipped while the dialog is already
			// visible or the activity is finishing, since showing a dialog on a finishing activity
			// can throw.
			wating_dialog = new WaitProgressDialog(this, R.style.CustomProgressDialog);
		}
		if (!wating_dialog.isShowing() && !this.isFinishing()){
			wating_dialog.show();
		}
	}

	public void dismissProgressBar() {
		if (wating_dialog != null && wating_dialog.isShowing()) {
			wating_dialog.dismiss();
		}
	}

	//修改RatingBar颜色
	public void setColorFilter(RatingBar ratingBar) {
		// The rating bar's progress drawable must be a LayerDrawable or the cast throws. In the
		// standard layout, layer 2 is the filled-star layer, so only selected stars turn yellow.
		LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
		stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.common_yellow), PorterDuff.Mode.SRC_ATOP);
	}

	//设置TextView  -- for string
	public String getContent(String content) {
		// Null or empty strings become GlobalVariable.NULL, so a TextView given this result is not
		// left blank.
		return TextUtils.isEmpty(content) ? GlobalVariable.NULL : content;
	}

	//设置TextView  --- for int
	public String getContent(int content) {
		return String.valueOf(content);
	}

	public void initRecyclerView(RecyclerView mRecyclerView) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutManager);
		// Declares that adapter changes do not alter the RecyclerView's own size, which lets it
		// skip remeasuring itself on updates.
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(0f)));
		mRecyclerView.getItemAnimator().setAddDuration(600);
		mRecyclerView.getItemAnimator().setRemoveDuration(600);
		mRecyclerView.getItemAnimator().setMoveDuration(600);
		mRecyclerView.getItemAnimator().setChangeDuration(600);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
	}
	public void initRecyclerView(RecyclerView mRecyclerView,boolean isShowDivider) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(0f)));
		mRecyclerView.getItemAnimator().setAddDuration(600);
		mRecyclerView.getItemAnimator().setRemoveDuration(600);
		mRecyclerView.getItemAnimator().setMoveDuration(600);
		mRecyclerView.getItemAnimator().setChangeDuration(600);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		if (isShowDivider) {
			// When requested, adds a 30-unit divider in layout_item_bg colour, built with the
			// static mContext rather than this activity.
			mRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30, ContextCompat.getColor(mContext, R.color.layout_item_bg)));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resetting mContext on resume makes it follow whichever activity is in front again after
		// returning from another one.
		mContext = this;
		// 统计时长
		MobclickAgent.onResume(this);
		// Pages are reported under the runtime subclass's simple name, and onPause ends the same
		// page.
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

	/**
	 * 公用评论
	 */
	public void initComment(Bundle bundle) {
		// Uses the framework FragmentManager, so AuditFragment is an android.app.Fragment. The
		// layout must contain R.id.fragment_container.
		manager = getFragmentManager();
		auditFragment = new AuditFragment();
		if (bundle!=null){
			auditFragment.setArguments(bundle);
		}
		if (auditFragment != null) {
			transaction = manager.beginTransaction();
			// Each call adds another AuditFragment to the container, so calling this twice leaves
			// two fragments there.
			transaction.add(R.id.fragment_container, auditFragment);
			transaction.commit();
		}
	}


}
