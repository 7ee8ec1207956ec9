/*
 * Binds OfficeAdapter.ItemViewHolder's fields to views inside its row through ButterKnife: the
 * constructor finds the grid RecyclerView and the included title view in source, and unbind clears
 * both fields.
 */
package user.zhuku.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.zhuku.com.R;

public class OfficeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OfficeAdapter.ItemViewHolder target;

  @UiThread
  public OfficeAdapter$ItemViewHolder_ViewBinding(OfficeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of the wrong type, naming the field in
    // its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recv_only, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredView(source, R.id.include_title, "field 'titleView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeAdapter.ItemViewHolder target = this.target;
    // A binding can be released only once; after target is set to null a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleView = null;
  }
}
