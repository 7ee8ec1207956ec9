/*
 * Connects AddMembersActivity's input fields, spinners, layout and title to the views of its
 * layout, and routes clicks on tv_commit and et_name to the activity's onClick. The constructor
 * must finish before the activity uses any of these fields. unbind returns them to null and
 * detaches both listeners. If a view is missing or has another type, the constructor stops with an
 * exception, and the fields bound before it stay set.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

public class AddMembersActivity_ViewBinding implements Unbinder {
  private AddMembersActivity target;

  private View tvCommitView;

  private View etNameView;

  @UiThread
  public AddMembersActivity_ViewBinding(AddMembersActivity target) {
    // Looks in the window's decor view, so this only works after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMembersActivity_ViewBinding(final AddMembersActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", EditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", EditText.class);
    // findRequiredView comes first and castView second, because the same view both fills a field
    // and gets a listener; tvCommitView keeps the plain View.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinner_gangwei = Utils.findRequiredViewAsType(source, R.id.spinner_gangwei, "field 'spinner_gangwei'", Spinner.class);
    target.spinnerBumen = Utils.findRequiredViewAsType(source, R.id.spinner_bumen, "field 'spinnerBumen'", Spinner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llGangwei = Utils.findRequiredViewAsType(source, R.id.ll_gangwei, "field 'llGangwei'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onClick'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", TextView.class);
    etNameView = view;
    // The listener captures the final target parameter, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line is bound as a plain View, so a view of any type with that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_QQ, "field 'tvQQ'", EditText.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_weChat, "field 'tvWeChat'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMembersActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTel = null;
    target.tvEmail = null;
    target.tvCommit = null;
    target.spinner_gangwei = null;
    target.spinnerBumen = null;
    target.title = null;
    target.llGangwei = null;
    target.etName = null;
    target.line = null;
    target.tvQQ = null;
    target.tvWeChat = null;
    target.tvAddress = null;

    // Listeners are removed through the binding's own references, because the activity's copies
    // were nulled just above.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    etNameView.setOnClickListener(null);
    etNameView = null;
  }
}
