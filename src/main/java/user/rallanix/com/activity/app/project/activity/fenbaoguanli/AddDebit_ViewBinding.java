/*
 * Connects AddDebit's fields to the views of its layout and routes taps on five of them to
 * AddDebit.onClick(View). The constructor looks up each view by id, assigns it to the matching
 * field and, for the clickable ones, keeps the view in a field of its own and attaches a
 * debouncing listener. unbind reverses this, nulling the activity's fields and detaching those
 * listeners. Binding needs the layout already set, and unbind works once only.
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

public class AddDebit_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddDebit target;

  /**
   * This and the four fields below keep the clickable views so unbind can remove their listeners
   * after the activity's own fields are cleared.
   */
  private View view2131755248;

  private View view2131755252;

  private View view2131755256;

  private View view2131755258;

  private View view2131755259;

  @UiThread
  public AddDebit_ViewBinding(AddDebit target) {
    // Searches from the window's decor view, so every view of the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDebit_ViewBinding(final AddDebit target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another type, so a layout change fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etAdddebitMingcheng = Utils.findRequiredViewAsType(source, R.id.et_adddebit_mingcheng, "field 'etAdddebitMingcheng'", TextView.class);
    target.etAdddebitJingli = Utils.findRequiredViewAsType(source, R.id.et_adddebit_jingli, "field 'etAdddebitJingli'", TextView.class);
    // For a clickable view the plain view is found first, kept for unbind, and then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.et_adddebit_hetong, "field 'etAdddebitHetong' and method 'onClick'");
    target.etAdddebitHetong = Utils.castView(view, R.id.et_adddebit_hetong, "field 'etAdddebitHetong'", TextView.class);
    view2131755248 = view;
    // The debouncing listener drops rapid repeat taps, then forwards the view so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAdddebitBianhao = Utils.findRequiredViewAsType(source, R.id.et_adddebit_bianhao, "field 'etAdddebitBianhao'", TextView.class);
    target.etAdddebitDanwei = Utils.findRequiredViewAsType(source, R.id.et_adddebit_danwei, "field 'etAdddebitDanwei'", TextView.class);
    target.etAdddebitFuzeren = Utils.findRequiredViewAsType(source, R.id.et_adddebit_fuzeren, "field 'etAdddebitFuzeren'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_adddebit_fenlei, "field 'etAdddebitFenlei' and method 'onClick'");
    target.etAdddebitFenlei = Utils.castView(view, R.id.et_adddebit_fenlei, "field 'etAdddebitFenlei'", TextView.class);
    view2131755252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAdddebitYuanyin = Utils.findRequiredViewAsType(source, R.id.et_adddebit_yuanyin, "field 'etAdddebitYuanyin'", EditText.class);
    target.etAdddebitJine = Utils.findRequiredViewAsType(source, R.id.et_adddebit_jine, "field 'etAdddebitJine'", MoneyEditText.class);
    target.etAdddebitFukuan = Utils.findRequiredViewAsType(source, R.id.et_adddebit_fukuan, "field 'etAdddebitFukuan'", MoneyEditText.class);
    view = Utils.findRequiredView(source, R.id.et_adddebit_riqi, "field 'etAdddebitRiqi' and method 'onClick'");
    target.etAdddebitRiqi = Utils.castView(view, R.id.et_adddebit_riqi, "field 'etAdddebitRiqi'", TextView.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tibaoren = Utils.findRequiredViewAsType(source, R.id.tibaoren, "field 'tibaoren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shenheren, "field 'shenheren' and method 'onClick'");
    target.shenheren = Utils.castView(view, R.id.shenheren, "field 'shenheren'", TextView.class);
    view2131755258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_debit_commit, "field 'tvDebitCommit' and method 'onClick'");
    target.tvDebitCommit = Utils.castView(view, R.id.tv_debit_commit, "field 'tvDebitCommit'", TextView.class);
    view2131755259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The picture grid is bound last; the activity hands it to Utils.initPictureChoose in
    // initView.
    target.gvp_add = Utils.findRequiredViewAsType(source, R.id.gvp_add, "field 'gvp_add'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDebit target = this.target;
    // A second call finds target null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance no longer refers to the activity.
    this.target = null;

    target.title = null;
    target.etAdddebitMingcheng = null;
    target.etAdddebitJingli = null;
    target.etAdddebitHetong = null;
    target.etAdddebitBianhao = null;
    target.etAdddebitDanwei = null;
    target.etAdddebitFuzeren = null;
    target.etAdddebitFenlei = null;
    target.etAdddebitYuanyin = null;
    target.etAdddebitJine = null;
    target.etAdddebitFukuan = null;
    target.etAdddebitRiqi = null;
    target.tibaoren = null;
    target.shenheren = null;
    target.tvDebitCommit = null;
    target.gvp_add = null;

    // Removing the listeners stops these views from holding listeners that reference the activity.
    view2131755248.setOnClickListener(null);
    view2131755248 = null;
    view2131755252.setOnClickListener(null);
    view2131755252 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755258.setOnClickListener(null);
    view2131755258 = null;
    view2131755259.setOnClickListener(null);
    view2131755259 = null;
  }
}
