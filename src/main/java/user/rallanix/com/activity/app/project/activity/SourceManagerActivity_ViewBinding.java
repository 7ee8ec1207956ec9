/*
 * Fills SourceManagerActivity's tab strip, content pager and title fields from its layout, and
 * empties them on unbind. Construction must come after the layout is in place, since each lookup
 * is required and fails when its id is not found.
 */
package user.rallanix.com.activity.app.project.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class SourceManagerActivity_ViewBinding implements Unbinder {
  private SourceManagerActivity target;

  @UiThread
  public SourceManagerActivity_ViewBinding(SourceManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceManagerActivity_ViewBinding(SourceManagerActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. The quoted text names the
    // field in the error raised if the view is missing or of another type.
    target.tabSourcemanager = Utils.findRequiredViewAsType(source, R.id.tab_sourcemanager, "field 'tabSourcemanager'", TabLayout.class);
    target.vpContentSource = Utils.findRequiredViewAsType(source, R.id.vp_content_source, "field 'vpContentSource'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSourcemanager = null;
    target.vpContentSource = null;
    target.title = null;
  }
}
