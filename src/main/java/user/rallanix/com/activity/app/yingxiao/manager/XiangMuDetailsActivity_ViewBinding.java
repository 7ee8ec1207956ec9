/*
 * Links the views of the project details layout to the fields of an XiangMuDetailsActivity, and
 * later clears those links, through Butter Knife's Unbinder contract. The constructor looks up
 * each view by resource id under a root view, casts it to the field's widget type and stores it on
 * the activity. unbind() sets the same fields to null and drops the activity reference. Each
 * instance serves one bind and one unbind; a second unbind throws.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class XiangMuDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. Null afterwards, which is how unbind detects a
   * repeated call.
   */
  private XiangMuDetailsActivity target;

  @UiThread
  public XiangMuDetailsActivity_ViewBinding(XiangMuDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set. Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiangMuDetailsActivity_ViewBinding(XiangMuDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field name and the id differ here and in the next three lines. When tracing which widget
    // a field refers to, search by the id.
    target.tvXmxxEntered = Utils.findRequiredViewAsType(source, R.id.tv_project_state, "field 'tvXmxxEntered'", TextView.class);
    target.tvXmxxCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer_location, "field 'tvXmxxCustomer'", TextView.class);
    target.tvXmxxProjecttype = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvXmxxProjecttype'", TextView.class);
    target.tvXmxxBiddingmode = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_way, "field 'tvXmxxBiddingmode'", TextView.class);
    target.mEtProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'mEtProjectName'", EditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'mTvProjectAddress'", TextView.class);
    target.mTvBumen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'mTvBumen'", TextView.class);
    target.mTvGenjinren = Utils.findRequiredViewAsType(source, R.id.tv_genjinren, "field 'mTvGenjinren'", TextView.class);
    target.mTvToubiaoMomey = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_momey, "field 'mTvToubiaoMomey'", EditText.class);
    target.mTvToubiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_money, "field 'mTvToubiaoMoney'", EditText.class);
    target.mTvHetongMoney = Utils.findRequiredViewAsType(source, R.id.tv_hetong_money, "field 'mTvHetongMoney'", EditText.class);
    target.mTvZhongbiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_zhongbiao_money, "field 'mTvZhongbiaoMoney'", EditText.class);
    target.mEtJiansheDanwei = Utils.findRequiredViewAsType(source, R.id.et_jianshe_danwei, "field 'mEtJiansheDanwei'", EditText.class);
    target.mEtContactsPeople = Utils.findRequiredViewAsType(source, R.id.et_contacts_people, "field 'mEtContactsPeople'", EditText.class);
    target.mEtContactsPhone = Utils.findRequiredViewAsType(source, R.id.et_contacts_phone, "field 'mEtContactsPhone'", EditText.class);
    target.mTvCaozuoren = Utils.findRequiredViewAsType(source, R.id.tv_caozuoren, "field 'mTvCaozuoren'", TextView.class);
    target.mTvShenhePeople = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_people, "field 'mTvShenhePeople'", TextView.class);
    target.mIvAccessory1 = Utils.findRequiredViewAsType(source, R.id.iv_accessory1, "field 'mIvAccessory1'", ImageView.class);
    target.mIvAccessory2 = Utils.findRequiredViewAsType(source, R.id.iv_accessory2, "field 'mIvAccessory2'", ImageView.class);
    target.mIvAccessory3 = Utils.findRequiredViewAsType(source, R.id.iv_accessory3, "field 'mIvAccessory3'", ImageView.class);
    // The class passed here must match the widget used in the layout, or the lookup fails at bind
    // time.
    target.mBtnTijiao = Utils.findRequiredViewAsType(source, R.id.btn_tijiao, "field 'mBtnTijiao'", Button.class);
    target.mLlShenhe = Utils.findRequiredViewAsType(source, R.id.ll_shenhe, "field 'mLlShenhe'", LinearLayout.class);
    target.gvp_add_approve = Utils.findRequiredViewAsType(source, R.id.gvp_add_approve, "field 'gvp_add_approve'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiangMuDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a second call hits the null check and
    // throws. Without this, a second call would silently null an already cleared activity.
    this.target = null;

    // After this point, any activity code that reads these fields gets null. Only touch them
    // between binding and unbind.
    target.back = null;
    target.title = null;
    target.tvXmxxEntered = null;
    target.tvXmxxCustomer = null;
    target.tvXmxxProjecttype = null;
    target.tvXmxxBiddingmode = null;
    target.mEtProjectName = null;
    target.mTvArea = null;
    target.mTvProjectAddress = null;
    target.mTvBumen = null;
    target.mTvGenjinren = null;
    target.mTvToubiaoMomey = null;
    target.mTvToubiaoMoney = null;
    target.mTvHetongMoney = null;
    target.mTvZhongbiaoMoney = null;
    target.mEtJiansheDanwei = null;
    target.mEtContactsPeople = null;
    target.mEtContactsPhone = null;
    target.mTvCaozuoren = null;
    target.mTvShenhePeople = null;
    target.mIvAccessory1 = null;
    target.mIvAccessory2 = null;
    target.mIvAccessory3 = null;
    target.mBtnTijiao = null;
    target.mLlShenhe = null;
    target.gvp_add_approve = null;
  }
}
