/*
 * Binds ApproveManger's back image, title text and three AutoRelativeLayout buttons to its fields,
 * sending clicks on the back image and the three layouts to one onClick through debounced
 * listeners. unbind may run once; it nulls the five fields and then removes the four listeners via
 * the views it stored.
 */
package user.rallanix.com.activity.office.approve.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;

public class ApproveManger_ViewBinding implements Unbinder {
  private ApproveManger target;

  /**
   * Stored copies of the four clickable views, needed because unbind nulls the target's fields
   * before touching listeners.
   */
  private View ivAppexaBackView;

  private View btnAppmangerMyView;

  private View btnAppmangerWaitView;

  private View rlAppmanagerNewView;

  @UiThread
  public ApproveManger_ViewBinding(ApproveManger target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final since each listener captures it; source must contain every id bound below.
   */
  @UiThread
  public ApproveManger_ViewBinding(final ApproveManger target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // The back image is clickable and shares onClick with the three layouts, so onClick must
    // branch on the view it gets.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title sits between clickable bindings and gets no listener.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_appmanger_my, "field 'btnAppmangerMy' and method 'onClick'");
    // castView requires an AutoRelativeLayout; if the layout's view changes type this throws, with
    // the quoted field name in the message.
    target.btnAppmangerMy = Utils.castView(view, R.id.btn_appmanger_my, "field 'btnAppmangerMy'", AutoRelativeLayout.class);
    btnAppmangerMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_appmanger_wait, "field 'btnAppmangerWait' and method 'onClick'");
    target.btnAppmangerWait = Utils.castView(view, R.id.btn_appmanger_wait, "field 'btnAppmangerWait'", AutoRelativeLayout.class);
    btnAppmangerWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_appmanager_new, "field 'rlAppmanagerNew' and method 'onClick'");
    target.rlAppmanagerNew = Utils.castView(view, R.id.rl_appmanager_new, "field 'rlAppmanagerNew'", AutoRelativeLayout.class);
    rlAppmanagerNewView = view;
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
    // The local copy lets this call clear the old target's fields after the member is nulled.
    ApproveManger target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.btnAppmangerMy = null;
    target.btnAppmangerWait = null;
    target.rlAppmanagerNew = null;

    // Removing the listeners releases the references to the target that they captured.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    btnAppmangerMyView.setOnClickListener(null);
    btnAppmangerMyView = null;
    btnAppmangerWaitView.setOnClickListener(null);
    btnAppmangerWaitView = null;
    rlAppmanagerNewView.setOnClickListener(null);
    rlAppmanagerNewView = null;
  }
}
