/*
 * Binds OfficeItemAdapter.OfficeItemViewHolder's four fields to views in a function cell through
 * ButterKnife: the icon ImageView, the name TextView, the unread-count TextView and the root
 * RelativeLayout. The constructor finds each required view in source, and unbind sets all four
 * fields back to null.
 */
package user.zhuku.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.zhuku.com.R;

public class OfficeItemAdapter$OfficeItemViewHolder_ViewBinding implements Unbinder {
  private OfficeItemAdapter.OfficeItemViewHolder target;

  @UiThread
  public OfficeItemAdapter$OfficeItemViewHolder_ViewBinding(
      OfficeItemAdapter.OfficeItemViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not in source or the view has a different type,
    // naming the field in the error.
    target.ivFunctionicon = Utils.findRequiredViewAsType(source, R.id.iv_functionicon, "field 'ivFunctionicon'", ImageView.class);
    target.tvFunctionname = Utils.findRequiredViewAsType(source, R.id.tv_functionname, "field 'tvFunctionname'", TextView.class);
    target.tvFunctionMsgnum = Utils.findRequiredViewAsType(source, R.id.tv_function_msgnum, "field 'tvFunctionMsgnum'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_item_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeItemAdapter.OfficeItemViewHolder target = this.target;
    // Unbinding is one-shot: after target is cleared, calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFunctionicon = null;
    target.tvFunctionname = null;
    target.tvFunctionMsgnum = null;
    target.rl_root = null;
  }
}
