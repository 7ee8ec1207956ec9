/*
 * Binds and unbinds MyFragment's annotated view fields, in the form that ButterKnife.bind(this,
 * view) loads for that class. The constructor looks up each id in the inflated view and assigns
 * the field; unbind sets the same six fields back to null.
 */
package user.rallanix.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.ivMyXinshou = Utils.findRequiredViewAsType(source, R.id.iv_my_xinshou, "field 'ivMyXinshou'", ImageView.class);
    target.ivMyShezhi = Utils.findRequiredViewAsType(source, R.id.iv_my_shezhi, "field 'ivMyShezhi'", ImageView.class);
    target.ivMyYijian = Utils.findRequiredViewAsType(source, R.id.iv_my_yijian, "field 'ivMyYijian'", ImageView.class);
    target.ivMyServie = Utils.findRequiredViewAsType(source, R.id.iv_my_servie, "field 'ivMyServie'", ImageView.class);
    target.ivMyTuijian = Utils.findRequiredViewAsType(source, R.id.iv_my_tuijian, "field 'ivMyTuijian'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Setting target to null first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyXinshou = null;
    target.ivMyShezhi = null;
    target.ivMyYijian = null;
    target.ivMyServie = null;
    target.ivMyTuijian = null;
    target.tv_phone = null;
  }
}
