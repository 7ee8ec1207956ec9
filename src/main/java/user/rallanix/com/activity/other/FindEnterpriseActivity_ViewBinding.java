/*
 * Binds the enterprise search screen. The back text gets a field and a click listener that calls
 * the screen's onClick(View). The enterprise code input and result list are plain fields. unbind
 * clears the three fields and detaches the one listener.
 */
package user.rallanix.com.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class FindEnterpriseActivity_ViewBinding implements Unbinder {
  private FindEnterpriseActivity target;

  /**
   * Kept only so unbind can remove the back text's listener.
   */
  private View tvBackView;

  @UiThread
  public FindEnterpriseActivity_ViewBinding(FindEnterpriseActivity target) {
    // Without a root, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindEnterpriseActivity_ViewBinding(final FindEnterpriseActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Input and list take no clicks, so each is found and cast in one call.
    target.etEnterpriseCode = Utils.findRequiredViewAsType(source, R.id.et_enterpriseCode, "field 'etEnterpriseCode'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindEnterpriseActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.etEnterpriseCode = null;
    target.listView = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
