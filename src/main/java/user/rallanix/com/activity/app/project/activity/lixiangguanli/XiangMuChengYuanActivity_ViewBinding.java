/*
 * Connects XiangMuChengYuanActivity's back and search images, two title text views and an
 * expandable list to the views of its layout. Clicks on the back and search images go to the
 * activity's onClick, which must tell them apart by the view's id. unbind nulls the five fields
 * and detaches both listeners.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class XiangMuChengYuanActivity_ViewBinding implements Unbinder {
  private XiangMuChengYuanActivity target;

  /**
   * Held apart from target.ivAppexaBack so the listener can be detached after unbind has nulled
   * the activity's field.
   */
  private View ivAppexaBackView;

  private View searchView;

  @UiThread
  public XiangMuChengYuanActivity_ViewBinding(XiangMuChengYuanActivity target) {
    // Looks in the window's decor view, so it only succeeds after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiangMuChengYuanActivity_ViewBinding(final XiangMuChengYuanActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    // The debounced listener drops a tap that arrives before the main thread has handled the
    // previous one, so back and search cannot both fire from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_project_title_left, "field 'tvProjectTitleLeft'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The expandable list receives no listener from this binding.
    target.simpleExpandableELV = Utils.findRequiredViewAsType(source, R.id.simple_expandableELV, "field 'simpleExpandableELV'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiangMuChengYuanActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppexaBack = null;
    target.tvProjectTitleLeft = null;
    target.tvProjectTitle = null;
    target.search = null;
    target.simpleExpandableELV = null;

    // Detaching here stops the image view from keeping the unbound activity alive through the
    // captured target.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
