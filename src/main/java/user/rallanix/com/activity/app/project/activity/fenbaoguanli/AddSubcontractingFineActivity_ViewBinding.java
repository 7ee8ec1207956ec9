/*
 * Wires AddSubcontractingFineActivity to its layout. It looks up each bound view by id under a
 * root view and stores it in the activity's matching field. The five clickable views get debounced
 * listeners, and all of them forward to the activity's onClick(View). unbind clears the activity's
 * fields, removes those listeners and drops the stored views. After that any further unbind
 * throws.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

public class AddSubcontractingFineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is how a second unbind is detected.
   */
  private AddSubcontractingFineActivity target;

  /**
   * References to the five clickable views, kept only so unbind can remove their listeners.
   */
  private View etAddfineHetongView;
  private View etAdddebitFenleiView;
  private View etAddfineFakuanriqiView;
  private View shenherenView;
  private View tvCommitView;

  @UiThread
  public AddSubcontractingFineActivity_ViewBinding(AddSubcontractingFineActivity target) {
    // With no root view given, the search starts at the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSubcontractingFineActivity_ViewBinding(final AddSubcontractingFineActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view is the wrong type. The quoted text
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etAddfineMingcheng = Utils.findRequiredViewAsType(source, R.id.et_addfine_mingcheng, "field 'etAddfineMingcheng'", TextView.class);
    target.tvAddfineJingli = Utils.findRequiredViewAsType(source, R.id.tv_addfine_jingli, "field 'tvAddfineJingli'", TextView.class);
    // Clickable views are found and cast in two steps, because the plain View is also needed for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.et_addfine_hetong, "field 'etAddfineHetong' and method 'onClick'");
    target.etAddfineHetong = Utils.castView(view, R.id.et_addfine_hetong, "field 'etAddfineHetong'", TextView.class);
    etAddfineHetongView = view;
    // The debouncing listener drops clicks that arrive in rapid succession before it calls the
    // activity's onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddfineBianhao = Utils.findRequiredViewAsType(source, R.id.et_addfine_bianhao, "field 'etAddfineBianhao'", TextView.class);
    target.etAddfineDanwei = Utils.findRequiredViewAsType(source, R.id.et_addfine_danwei, "field 'etAddfineDanwei'", TextView.class);
    target.etAddfineFuzeren = Utils.findRequiredViewAsType(source, R.id.et_addfine_fuzeren, "field 'etAddfineFuzeren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_addfine_fenlei, "field 'etAdddebitFenlei' and method 'onClick'");
    target.etAdddebitFenlei = Utils.castView(view, R.id.et_addfine_fenlei, "field 'etAdddebitFenlei'", TextView.class);
    etAdddebitFenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddfineYuanyin = Utils.findRequiredViewAsType(source, R.id.et_addfine_yuanyin, "field 'etAddfineYuanyin'", EditText.class);
    target.etAddfineJine = Utils.findRequiredViewAsType(source, R.id.et_addfine_jine, "field 'etAddfineJine'", MoneyEditText.class);
    target.etAddfineFukuan = Utils.findRequiredViewAsType(source, R.id.et_addfine_fukuan, "field 'etAddfineFukuan'", MoneyEditText.class);
    view = Utils.findRequiredView(source, R.id.et_addfine_fakuanriqi, "field 'etAddfineFakuanriqi' and method 'onClick'");
    target.etAddfineFakuanriqi = Utils.castView(view, R.id.et_addfine_fakuanriqi, "field 'etAddfineFakuanriqi'", TextView.class);
    etAddfineFakuanriqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shenheren, "field 'shenheren' and method 'onClick'");
    target.shenheren = Utils.castView(view, R.id.shenheren, "field 'shenheren'", TextView.class);
    shenherenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The attachment grid is bound last. It has no click handler here.
    target.gvp_add = Utils.findRequiredViewAsType(source, R.id.gvp_add, "field 'gvp_add'", GridViewPicSelect.class);
  }

  /**
   * Meant to be called once while the activity is being torn down. Subclasses that override it
   * must call this one too.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddSubcontractingFineActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set to null here, including gvp_add.
    target.title = null;
    target.etAddfineMingcheng = null;
    target.tvAddfineJingli = null;
    target.etAddfineHetong = null;
    target.etAddfineBianhao = null;
    target.etAddfineDanwei = null;
    target.etAddfineFuzeren = null;
    target.etAdddebitFenlei = null;
    target.etAddfineYuanyin = null;
    target.etAddfineJine = null;
    target.etAddfineFukuan = null;
    target.etAddfineFakuanriqi = null;
    target.userName = null;
    target.shenheren = null;
    target.tvCommit = null;
    target.gvp_add = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    etAddfineHetongView.setOnClickListener(null);
    etAddfineHetongView = null;
    etAdddebitFenleiView.setOnClickListener(null);
    etAdddebitFenleiView = null;
    etAddfineFakuanriqiView.setOnClickListener(null);
    etAddfineFakuanriqiView = null;
    shenherenView.setOnClickListener(null);
    shenherenView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
