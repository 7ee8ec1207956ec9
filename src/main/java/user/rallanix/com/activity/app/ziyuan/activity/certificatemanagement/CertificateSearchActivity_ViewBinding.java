/*
 * Binds a search box, a cancel text view and a RecyclerView of a CertificateSearchActivity as a
 * ButterKnife Unbinder, and routes cancel clicks to the activity's onClick. Only tv_cancel is kept
 * in a field of its own, because unbind must reach it to remove its listener after the activity's
 * fields are nulled.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class CertificateSearchActivity_ViewBinding implements Unbinder {
  private CertificateSearchActivity target;

  /**
   * Non-null from construction until unbind, which relies on it to clear the listener.
   */
  private View tvCancelView;

  @UiThread
  public CertificateSearchActivity_ViewBinding(CertificateSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateSearchActivity_ViewBinding(final CertificateSearchActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // A repeat tap that arrives before the debouncing listener's re-enable step has run on the
    // main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_search = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recycler_search'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateSearchActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_cancel = null;
    target.recycler_search = null;

    // Done after nulling the fields, because tvCancelView holds its own reference to the view.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
