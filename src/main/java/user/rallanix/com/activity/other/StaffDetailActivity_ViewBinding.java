/*
 * Fills the staff detail screen's view fields by looking each one up by id in a root view and
 * casting it to the field's widget type, then clears them all again on unbind. The constructor
 * does every lookup at once, so each id listed must exist in the inflated layout. Unbind may be
 * called only once and leaves the activity with null view fields.
 */
package user.rallanix.com.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;
import user.rallanix.com.widget.CircleImageView;

/**
 * Binds views into one StaffDetailActivity instance and holds it only until unbind, so any later
 * use of the activity's view fields sees null.
 */
public class StaffDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private StaffDetailActivity target;

  /**
   * Searches the window's decor view, so this form works only after the activity's content view is
   * set; before that the lookups below find nothing and fail.
   */
  @UiThread
  public StaffDetailActivity_ViewBinding(StaffDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for each id. The quoted field text goes into the error the binding library
   * throws when an id is absent or its view has another type, so a layout change shows up here as
   * an exception naming the field.
   */
  @UiThread
  public StaffDetailActivity_ViewBinding(StaffDetailActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    // Looked up without a type check because the field is kept as a plain View.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // Cast to the app's CircleImageView, so the layout must use that class for this id and not a
    // plain ImageView.
    target.mIvAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'mIvAvator'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mLlSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'mLlSendMessage'", AutoLinearLayout.class);
    target.mIvCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'mIvCall'", ImageView.class);
    target.mLlCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'mLlCall'", AutoLinearLayout.class);
    target.mIvEmaile = Utils.findRequiredViewAsType(source, R.id.iv_emaile, "field 'mIvEmaile'", ImageView.class);
    target.mLlSendEmail = Utils.findRequiredViewAsType(source, R.id.ll_send_email, "field 'mLlSendEmail'", AutoLinearLayout.class);
    target.mTvCompanyTop = Utils.findRequiredViewAsType(source, R.id.tv_company_top, "field 'mTvCompanyTop'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", AutoRelativeLayout.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mTvPost'", TextView.class);
    target.mLlPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'mLlPost'", AutoRelativeLayout.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvAddUser = Utils.findRequiredViewAsType(source, R.id.tv_add_user, "field 'mTvAddUser'", TextView.class);
    target.mActivityStaffDetail = Utils.findRequiredViewAsType(source, R.id.activity_staff_detail, "field 'mActivityStaffDetail'", AutoLinearLayout.class);
    target.mLlDepart = Utils.findRequiredViewAsType(source, R.id.ll_depart, "field 'mLlDepart'", AutoLinearLayout.class);
    target.mIvRili = Utils.findRequiredViewAsType(source, R.id.iv_rili, "field 'mIvRili'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    target.mLlQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'mLlQq'", AutoLinearLayout.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mLlWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'mLlWechat'", AutoLinearLayout.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", AutoLinearLayout.class);
  }

  /**
   * Subclasses that override this must call super so the activity's fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    StaffDetailActivity target = this.target;
    // A second call throws rather than returning quietly, which makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy keeps the activity reachable for the field resets below.
    this.target = null;

    // Dropping each view reference lets the view tree be collected even while the activity object
    // lives on.
    target.mBack = null;
    target.mTitle = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mIvThree = null;
    target.mTvOne = null;
    target.mTvView = null;
    target.mView = null;
    target.mIvAvator = null;
    target.mTvName = null;
    target.mIvMessage = null;
    target.mLlSendMessage = null;
    target.mIvCall = null;
    target.mLlCall = null;
    target.mIvEmaile = null;
    target.mLlSendEmail = null;
    target.mTvCompanyTop = null;
    target.mTvDepartment = null;
    target.mLlCompany = null;
    target.mTvPost = null;
    target.mLlPost = null;
    target.mTvEmail = null;
    target.mTvAddUser = null;
    target.mActivityStaffDetail = null;
    target.mLlDepart = null;
    target.mIvRili = null;
    target.mTvPhone = null;
    target.mTvQq = null;
    target.mLlQq = null;
    target.mTvWechat = null;
    target.mLlWechat = null;
    target.mTvAdd = null;
    target.mTvAddress = null;
    target.mLlAddress = null;
  }
}
