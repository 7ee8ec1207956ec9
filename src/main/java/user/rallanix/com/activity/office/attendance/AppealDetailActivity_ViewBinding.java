/*
 * Connects AppealDetailActivity to its layout. The constructor fills the activity's view fields
 * from a root view and sends clicks on the back icon, the rejected layout and the agreed layout to
 * the activity's single onClick. unbind can run once; it nulls each field it set and detaches the
 * three listeners. After that, every bound field reads null.
 */
package user.rallanix.com.activity.office.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.MyListView;
import user.rallanix.com.widget.CircleImageView;

public class AppealDetailActivity_ViewBinding implements Unbinder {
  private AppealDetailActivity target;

  /**
   * A view that carries a listener is kept here as well as in the activity, because unbind nulls
   * the activity field before it removes the listener.
   */
  private View ivAppexaBackView;

  private View layoutRejectedView;

  private View layoutAgreedView;

  @UiThread
  public AppealDetailActivity_ViewBinding(AppealDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found;
    // the content must already be set, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealDetailActivity_ViewBinding(final AppealDetailActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // The quoted text names the field and the method, and it appears in the exception thrown when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the re-enable step posted by the last accepted click. This holds across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick has to tell the back icon and both layouts
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    // These views are only looked up and cast; no listener is set, so unbind has nothing to detach
    // for them.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tvTimeFlag = Utils.findRequiredViewAsType(source, R.id.tv_time_flag, "field 'tvTimeFlag'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAppealContent = Utils.findRequiredViewAsType(source, R.id.tv_appeal_content, "field 'tvAppealContent'", TextView.class);
    target.tv_audit_content = Utils.findRequiredViewAsType(source, R.id.tv_audit_content, "field 'tv_audit_content'", TextView.class);
    target.tv_audit_date = Utils.findRequiredViewAsType(source, R.id.tv_audit_date, "field 'tv_audit_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_rejected, "field 'layout_rejected' and method 'onClick'");
    target.layout_rejected = Utils.castView(view, R.id.layout_rejected, "field 'layout_rejected'", AutoLinearLayout.class);
    layoutRejectedView = view;
    // The rejected and agreed layouts feed the same onClick as the back icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_agreed, "field 'layout_agreed' and method 'onClick'");
    target.layout_agreed = Utils.castView(view, R.id.layout_agreed, "field 'layout_agreed'", AutoLinearLayout.class);
    layoutAgreedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_audit = Utils.findRequiredViewAsType(source, R.id.layout_audit, "field 'layout_audit'", AutoLinearLayout.class);
    target.layout_audit_comment = Utils.findRequiredViewAsType(source, R.id.layout_audit_comment, "field 'layout_audit_comment'", AutoLinearLayout.class);
    target.lv_time_line = Utils.findRequiredViewAsType(source, R.id.lv_time_line, "field 'lv_time_line'", MyListView.class);
    target.iv_userhead_icon = Utils.findRequiredViewAsType(source, R.id.iv_userhead_icon, "field 'iv_userhead_icon'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call stop at the guard above.
    this.target = null;

    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.tvTimeFlag = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.tvAppealContent = null;
    target.tv_audit_content = null;
    target.tv_audit_date = null;
    target.layout_rejected = null;
    target.layout_agreed = null;
    target.layout_audit = null;
    target.layout_audit_comment = null;
    target.lv_time_line = null;
    target.iv_userhead_icon = null;
    target.tv_name = null;

    // Removing the listeners drops the views' link to the activity, which each anonymous listener
    // holds through target.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    layoutRejectedView.setOnClickListener(null);
    layoutRejectedView = null;
    layoutAgreedView.setOnClickListener(null);
    layoutAgreedView = null;
  }
}
