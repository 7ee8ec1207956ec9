/*
 * Binds SearchCompanyActivity's title, add-enterprise text, list, search icon, search input and
 * two layouts to its fields, and sends clicks on the add-enterprise text and the search icon to
 * the same onClick. unbind clears the seven fields and both listeners, and may run once.
 */
package user.rallanix.com.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

public class SearchCompanyActivity_ViewBinding implements Unbinder {
  private SearchCompanyActivity target;

  /**
   * Both of these view fields keep the clickable views so unbind can remove their listeners after
   * the target's fields are nulled.
   */
  private View tvAddEnterpriseView;

  private View searchView;

  @UiThread
  public SearchCompanyActivity_ViewBinding(SearchCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCompanyActivity_ViewBinding(final SearchCompanyActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Found untyped first so one reference serves the typed field, the kept view and the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_enterprise, "field 'tv_add_enterprise' and method 'onClick'");
    target.tv_add_enterprise = Utils.castView(view, R.id.tv_add_enterprise, "field 'tv_add_enterprise'", TextView.class);
    tvAddEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bindings run in declaration order, so a lookup that fails for an absent id throws before the
    // later fields are set.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    // Shares target.onClick with the add-enterprise text, so the target must branch on the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", AutoLinearLayout.class);
    target.llNoDate = Utils.findRequiredViewAsType(source, R.id.llNoDate, "field 'llNoDate'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCompanyActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_add_enterprise = null;
    target.listView = null;
    target.search = null;
    target.searchContent = null;
    target.llSearch = null;
    target.llNoDate = null;

    // Removing the listeners drops the references to the target that the anonymous listeners hold.
    tvAddEnterpriseView.setOnClickListener(null);
    tvAddEnterpriseView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
