/*
 * Connects MembersInformationActivity's text views, title and layout to the views of its layout,
 * and routes clicks on tv_view to the activity's onClick. Every field except tvView is bound with
 * no listener. The constructor binds all eleven fields. unbind nulls them and detaches the single
 * listener.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

public class MembersInformationActivity_ViewBinding implements Unbinder {
  private MembersInformationActivity target;

  /**
   * The only view given a listener here. It is kept so unbind can detach that listener after
   * clearing target.tvView.
   */
  private View tvViewView;

  @UiThread
  public MembersInformationActivity_ViewBinding(MembersInformationActivity target) {
    // Uses the window's decor view, so the views are found only once the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembersInformationActivity_ViewBinding(final MembersInformationActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // The field here is named ll_gangwei, not llGangwei as in the add and edit member bindings, so
    // each binding must match its own activity's field name.
    target.ll_gangwei = Utils.findRequiredViewAsType(source, R.id.ll_gangwei, "field 'll_gangwei'", AutoLinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvBumen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'tvBumen'", TextView.class);
    target.tvGangwei = Utils.findRequiredViewAsType(source, R.id.tv_gangwei, "field 'tvGangwei'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_QQ, "field 'tvQQ'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_weChat, "field 'tvWeChat'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    tvViewView = view;
    // The debounced listener ignores a click that arrives before the main thread has finished
    // dispatching the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MembersInformationActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_gangwei = null;
    target.title = null;
    target.tvBumen = null;
    target.tvGangwei = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvQQ = null;
    target.tvWeChat = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvView = null;

    // Removing the listener stops the view from holding the unbound activity through the captured
    // target.
    tvViewView.setOnClickListener(null);
    tvViewView = null;
  }
}
