/*
 * Binds OfficeAdapter.TitleViewHolder's heading TextView and its root LinearLayout to views in the
 * row through ButterKnife, and unbind clears both fields again.
 */
package user.zhuku.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.zhuku.com.R;

public class OfficeAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private OfficeAdapter.TitleViewHolder target;

  @UiThread
  public OfficeAdapter$TitleViewHolder_ViewBinding(OfficeAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the stated type, with the field
    // name in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_oazone_title, "field 'tv_title'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.item_title_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeAdapter.TitleViewHolder target = this.target;
    // Releasing twice is rejected: once target is null, a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_root = null;
  }
}
