/*
 * Binds an AddTeamActivity's title, the tv_view text and a list to its fields, and sends tv_view
 * taps to the activity's onClick. The one-argument constructor searches the window's decor view,
 * so the content view must be set first. unbind nulls the three fields, detaches the listener, and
 * throws if called again.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class AddTeamActivity_ViewBinding implements Unbinder {
  private AddTeamActivity target;

  /**
   * Keeps the tv_view view so its listener can be removed after target.tvView is nulled.
   */
  private View tvViewView;

  @UiThread
  public AddTeamActivity_ViewBinding(AddTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeamActivity_ViewBinding(final AddTeamActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    tvViewView = view;
    // Quick repeated taps on tv_view reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field recyclerView holds a ListView found under the id recycler_view; the layout must
    // give that id a ListView or this throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeamActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvView = null;
    target.recyclerView = null;

    // Detaching drops the listener's reference to the activity.
    tvViewView.setOnClickListener(null);
    tvViewView = null;
  }
}
