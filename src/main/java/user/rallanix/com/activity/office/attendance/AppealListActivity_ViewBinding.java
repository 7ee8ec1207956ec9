/*
 * Connects AppealListActivity to its layout. The constructor fills seven view fields from a root
 * view and sends clicks on the back icon, the add icon and the date text to the activity's
 * onClick. unbind can run once; it nulls those fields and detaches the three listeners.
 */
package user.rallanix.com.activity.office.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;

public class AppealListActivity_ViewBinding implements Unbinder {
  private AppealListActivity target;

  /**
   * Each of these three fields keeps a clicked view, so unbind can detach its listener after the
   * activity's own fields are nulled.
   */
  private View ivAppexaBackView;

  private View ivAddView;

  private View tvDateView;

  @UiThread
  public AppealListActivity_ViewBinding(AppealListActivity target) {
    // Looks up views from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealListActivity_ViewBinding(final AppealListActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click, on any of the three views, reaches the same onClick along with the view
        // itself.
        target.onClick(p0);
      }
    });
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar, the empty-list layout and the RecyclerView are bound without listeners.
    target.layoutBaseTitle = Utils.findRequiredViewAsType(source, R.id.layout_base_title, "field 'layoutBaseTitle'", AutoRelativeLayout.class);
    target.layoutNullView = Utils.findRequiredViewAsType(source, R.id.layout_null_view, "field 'layoutNullView'", AutoRelativeLayout.class);
    target.recyclerViewAppeal = Utils.findRequiredViewAsType(source, R.id.recycler_view_appeal, "field 'recyclerViewAppeal'", RecyclerView.class);
    // tv_date is bound last; it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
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
    AppealListActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.ivAdd = null;
    target.layoutBaseTitle = null;
    target.layoutNullView = null;
    target.recyclerViewAppeal = null;
    target.tv_date = null;

    // Listeners are handled after the fields; each anonymous listener holds target, so detaching
    // them lets go of the activity.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
