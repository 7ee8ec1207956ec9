/*
 * Gives PurchasePlan its back image, title text, lv_cg list and tv_view text from the layout, and
 * nulls all four on unbind.
 */
package user.rallanix.com.activity.app.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class PurchasePlan_ViewBinding implements Unbinder {
  private PurchasePlan target;

  @UiThread
  public PurchasePlan_ViewBinding(PurchasePlan target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasePlan_ViewBinding(PurchasePlan target, View source) {
    this.target = target;

    // back must be an ImageView. A view of another type under this id fails the cast check and
    // stops construction.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lvCg = Utils.findRequiredViewAsType(source, R.id.lv_cg, "field 'lvCg'", ListView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasePlan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the binding is spent; the activity's fields are cleared next so that it holds no
    // views.
    this.target = null;

    target.back = null;
    target.title = null;
    target.lvCg = null;
    target.tvView = null;
  }
}
