/*
 * Binds OwnerDataQueryDetailActivity's eight fields from the view tree, including the custom
 * GridViewPicSelect and ListViewForScrollView widgets and an EditText. Clicks on the back image
 * and tvOk go to the shared onClick. unbind nulls all eight fields and detaches the two listeners
 * through the View fields held here.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.widget.GridViewPicSelect;

public class OwnerDataQueryDetailActivity_ViewBinding implements Unbinder {
  private OwnerDataQueryDetailActivity target;

  /**
   * Only the two clickable views are kept, because unbind clears the activity's fields before it
   * removes the listeners.
   */
  private View ivAppexaBackView;

  private View tvOkView;

  @UiThread
  public OwnerDataQueryDetailActivity_ViewBinding(OwnerDataQueryDetailActivity target) {
    // Uses the window decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerDataQueryDetailActivity_ViewBinding(final OwnerDataQueryDetailActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'mIvAppexaBack' and method 'onClick'");
    target.mIvAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'mIvAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The back image and tvOk share one onClick, which gets the clicked view as its only way to
      // tell them apart.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'mTvProjectTitle'", TextView.class);
    target.mActivityOwnerDataQueryDetail = Utils.findRequiredViewAsType(source, R.id.activity_owner_data_query_detail, "field 'mActivityOwnerDataQueryDetail'", LinearLayout.class);
    target.mTvKaigongZiliao = Utils.findRequiredViewAsType(source, R.id.tv_kaigong_ziliao, "field 'mTvKaigongZiliao'", TextView.class);
    // Typed lookups against app widget classes: a layout that uses another class under these ids
    // makes binding throw rather than put the wrong type in the field.
    target.mGvpAddApprove = Utils.findRequiredViewAsType(source, R.id.gvp_add_approve, "field 'mGvpAddApprove'", GridViewPicSelect.class);
    target.mEtHuifu = Utils.findRequiredViewAsType(source, R.id.et_huifu, "field 'mEtHuifu'", EditText.class);
    // findRequiredView plus castView keeps the untyped View for the listener and for unbind,
    // unlike the typed lookups above.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is taken before the field is cleared, so the nulling below can still reach
    // the activity.
    OwnerDataQueryDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppexaBack = null;
    target.mTvProjectTitle = null;
    target.mActivityOwnerDataQueryDetail = null;
    target.mTvKaigongZiliao = null;
    target.mGvpAddApprove = null;
    target.mEtHuifu = null;
    target.mTvOk = null;
    target.listView = null;

    // Without these two calls, clicks on the back image or tvOk would still reach onClick after
    // unbinding.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
