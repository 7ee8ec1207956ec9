/*
 * Binds eleven views of MyEnterpriseActivity's layout, a spinner, two images, a layout root and
 * seven text views, straight onto the activity's fields, with no click handling, and nulls those
 * same eleven fields in unbind. Because no listener is set, unbind has no views of its own to
 * release, and this binding keeps only the target.
 */
package user.rallanix.com.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class MyEnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * The only reference to the activity; set to null in unbind so a second unbind can be detected.
   */
  private MyEnterpriseActivity target;

  @UiThread
  public MyEnterpriseActivity_ViewBinding(MyEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEnterpriseActivity_ViewBinding(MyEnterpriseActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // The field name need not match the id: mIvAppexaBack comes from R.id.back, so renaming either
    // side means updating this line and its unbind entry.
    target.mIvAppexaBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mIvAppexaBack'", ImageView.class);
    // The layout root is found by its own id inside source, so the decor view passed by the
    // one-argument constructor must contain it.
    target.mActivityMyEnterprise = Utils.findRequiredViewAsType(source, R.id.activity_my_enterprise, "field 'mActivityMyEnterprise'", LinearLayout.class);
    target.mTvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'mTvEnterpriseName'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvFax = Utils.findRequiredViewAsType(source, R.id.tv_fax, "field 'mTvFax'", TextView.class);
    target.mTvPostcode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'mTvPostcode'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'url'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEnterpriseActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its view references once unbound, in the same order
    // they were bound.
    target.spinner = null;
    target.mIvAppexaBack = null;
    target.mActivityMyEnterprise = null;
    target.mTvEnterpriseName = null;
    target.mTvCity = null;
    target.mTvAddress = null;
    target.mTvPhone = null;
    target.mTvFax = null;
    target.mTvPostcode = null;
    target.add = null;
    target.url = null;
  }
}
