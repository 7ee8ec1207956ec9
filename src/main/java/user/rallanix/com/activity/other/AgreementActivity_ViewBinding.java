/*
 * Binds AgreementActivity's title bar, an AutoRelativeLayout, to the view with id
 * layout_base_title, and clears it on unbind.
 */
package user.rallanix.com.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    // The lookup is required: if layout_base_title is absent or is not an AutoRelativeLayout,
    // construction throws with a message naming layoutBaseTitle.
    target.layoutBaseTitle = Utils.findRequiredViewAsType(source, R.id.layout_base_title, "field 'layoutBaseTitle'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes unbind one-shot.
    this.target = null;

    target.layoutBaseTitle = null;
  }
}
