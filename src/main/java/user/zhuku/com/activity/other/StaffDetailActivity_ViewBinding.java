/*
 * Fills StaffDetailActivity's view fields from its layout and clears them again. The one-argument
 * constructor looks the views up in the activity window's decor view, so it needs the content view
 * to be set first. The two-argument constructor fills each field from the given root by id,
 * checked against the field's type. unbind nulls every field and the stored target, so the
 * activity no longer holds its views, and it may run only once.
 */
package user.zhuku.com.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import user.zhuku.com.R;
import user.rallanix.com.widget.CircleImageView;

public class StaffDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind nulls it; unbind then uses that null to
   * detect a second call.
   */
  private StaffDetailActivity target;

  @UiThread
  public StaffDetailActivity_ViewBinding(StaffDetailActivity target) {
    // Run before the activity's content view is set, the lookups find no views and the first
    // required one throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffDetailActivity_ViewBinding(StaffDetailActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    // Fields are filled one at a time in this order. If one lookup fails, its exception names the
    // field, the fields before it stay set and the ones after it stay null.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // mView is looked up as a plain View, so a view of any class with this id satisfies it.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    // The view under iv_avator must be a CircleImageView, not just any ImageView, or binding stops
    // here.
    target.mIvAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'mIvAvator'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCompanyTop = Utils.findRequiredViewAsType(source, R.id.tv_company_top, "field 'mTvCompanyTop'", TextView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The rows are bound as AutoLinearLayout, except mLlPost and mLlCompany, which are
    // AutoRelativeLayout. Changing a row's class in the layout needs the matching type here.
    target.mLlCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'mLlCall'", AutoLinearLayout.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mLlSendEmail = Utils.findRequiredViewAsType(source, R.id.ll_send_email, "field 'mLlSendEmail'", AutoLinearLayout.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mTvPost'", TextView.class);
    target.mLlPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'mLlPost'", AutoRelativeLayout.class);
    target.mIvRili = Utils.findRequiredViewAsType(source, R.id.iv_rili, "field 'mIvRili'", ImageView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mActivityStaffDetail = Utils.findRequiredViewAsType(source, R.id.activity_staff_detail, "field 'mActivityStaffDetail'", AutoLinearLayout.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    target.mLlQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'mLlQq'", AutoLinearLayout.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mLlWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'mLlWechat'", AutoLinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", AutoLinearLayout.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", AutoRelativeLayout.class);
    target.mLlDepart = Utils.findRequiredViewAsType(source, R.id.ll_depart, "field 'mLlDepart'", AutoLinearLayout.class);
    target.mTvAddUser = Utils.findRequiredViewAsType(source, R.id.tv_add_user, "field 'mTvAddUser'", TextView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mLlSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'mLlSendMessage'", AutoLinearLayout.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the fields below can still be reached on the activity after the
    // stored reference is nulled.
    StaffDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity stops holding its views. Code that reads these fields
    // after unbind gets null.
    target.mBack = null;
    target.mTitle = null;
    target.mView = null;
    target.mTvDepartment = null;
    target.mIvAvator = null;
    target.mTvName = null;
    target.mTvCompanyTop = null;
    target.mIvThree = null;
    target.mTvPhone = null;
    target.mLlCall = null;
    target.mIvOne = null;
    target.mTvEmail = null;
    target.mLlSendEmail = null;
    target.mIvTow = null;
    target.mTvPost = null;
    target.mLlPost = null;
    target.mIvRili = null;
    target.mTvAdd = null;
    target.mActivityStaffDetail = null;
    target.mIvMessage = null;
    target.mTvQq = null;
    target.mLlQq = null;
    target.mTvWechat = null;
    target.mLlWechat = null;
    target.mTvAddress = null;
    target.mLlAddress = null;
    target.mLlCompany = null;
    target.mLlDepart = null;
    target.mTvAddUser = null;
    target.mTvOne = null;
    target.mLlSendMessage = null;
    target.mTvView = null;
  }
}
