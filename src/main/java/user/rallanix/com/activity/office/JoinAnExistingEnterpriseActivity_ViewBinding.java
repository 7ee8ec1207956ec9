/*
 * Binds JoinAnExistingEnterpriseActivity's commit, back and enterprise-code text views to its
 * fields, all three clickable and all forwarding to one onClick. unbind nulls the three fields,
 * then removes each listener through the view this binding kept, and throws if called again.
 */
package user.rallanix.com.activity.office;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class JoinAnExistingEnterpriseActivity_ViewBinding implements Unbinder {
  private JoinAnExistingEnterpriseActivity target;

  /**
   * Kept so unbind can reach the views after the target's fields are nulled.
   */
  private View tvCommitView;

  private View tvBackView;

  private View tvEnterpriseCodeView;

  /**
   * The one-argument form searches the activity's whole decor view.
   */
  @UiThread
  public JoinAnExistingEnterpriseActivity_ViewBinding(JoinAnExistingEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinAnExistingEnterpriseActivity_ViewBinding(final JoinAnExistingEnterpriseActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // The quoted description names the field and the handler for the error raised if the id is
    // absent or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The enterprise code text is itself clickable, with the same onClick as the commit and back
    // texts, so onClick has to branch on the view passed to it.
    view = Utils.findRequiredView(source, R.id.tv_enterpriseCode, "field 'tvEnterpriseCode' and method 'onClick'");
    target.tvEnterpriseCode = Utils.castView(view, R.id.tv_enterpriseCode, "field 'tvEnterpriseCode'", TextView.class);
    tvEnterpriseCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinAnExistingEnterpriseActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
    target.tvBack = null;
    target.tvEnterpriseCode = null;

    // Dropping the listeners releases the target each anonymous listener captured.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvEnterpriseCodeView.setOnClickListener(null);
    tvEnterpriseCodeView = null;
  }
}
