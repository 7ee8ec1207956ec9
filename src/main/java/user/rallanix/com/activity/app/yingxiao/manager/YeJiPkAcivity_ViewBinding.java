/*
 * Binds the activity's view fields and click handlers by resource ID, as ButterKnife's generated
 * bindings do. The constructor finds each required view under a root view and casts it to the
 * field's type before storing it on the target. It also attaches debounced click listeners to the
 * five detail rows, and these forward to target.onClick(View). unbind undoes all of this by
 * nulling every target field and detaching the listeners, and it may be called only once.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class YeJiPkAcivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind also uses it as its already-cleared flag.
   */
  private YeJiPkAcivity target;

  /**
   * The row views are kept here as well as on the target, so unbind can still remove their
   * listeners after it has nulled the target's fields.
   */
  private View viewDetailsLixiang;

  private View viewDetailsRuwei;

  private View viewDetailsToubiao;

  private View viewDetailsZhongbiao;

  private View viewDetailsJine;

  /**
   * Uses the activity window's decor view as the search root, so the activity's layout must
   * already be set when this runs.
   */
  @UiThread
  public YeJiPkAcivity_ViewBinding(YeJiPkAcivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YeJiPkAcivity_ViewBinding(final YeJiPkAcivity target, View source) {
    this.target = target;

    // view is reused for each clickable row: it is found as a plain View, cast into its field,
    // saved for unbind and then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the ID is absent
    // from the layout or the view has another type; the quoted description is used only in that
    // message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_details_lixiang, "field 'llDetailsLixiang' and method 'onClick'");
    target.llDetailsLixiang = Utils.castView(view, R.id.ll_details_lixiang, "field 'llDetailsLixiang'", LinearLayout.class);
    viewDetailsLixiang = view;
    // DebouncingOnClickListener ignores clicks until a runnable it posts re-enables clicking, so
    // taps that arrive before that runnable runs are dropped and a quick double tap opens one
    // detail activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details_ruwei, "field 'llDetailsRuwei' and method 'onClick'");
    target.llDetailsRuwei = Utils.castView(view, R.id.ll_details_ruwei, "field 'llDetailsRuwei'", LinearLayout.class);
    viewDetailsRuwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details_toubiao, "field 'llDetailsToubiao' and method 'onClick'");
    target.llDetailsToubiao = Utils.castView(view, R.id.ll_details_toubiao, "field 'llDetailsToubiao'", LinearLayout.class);
    viewDetailsToubiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details_zhongbiao, "field 'llDetailsZhongbiao' and method 'onClick'");
    target.llDetailsZhongbiao = Utils.castView(view, R.id.ll_details_zhongbiao, "field 'llDetailsZhongbiao'", LinearLayout.class);
    viewDetailsZhongbiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details_jine, "field 'llDetailsJine' and method 'onClick'");
    target.llDetailsJine = Utils.castView(view, R.id.ll_details_jine, "field 'llDetailsJine'", LinearLayout.class);
    viewDetailsJine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are display-only and get no listener. The department-figure fields are
    // bound to IDs textView21 to textView25, so field names and IDs do not match one to one.
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    target.mTvLixiangBumen = Utils.findRequiredViewAsType(source, R.id.tv_lixiang_bumen, "field 'mTvLixiangBumen'", TextView.class);
    target.mTextView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'mTextView9'", TextView.class);
    target.mTvLixiangNum1 = Utils.findRequiredViewAsType(source, R.id.tv_lixiang_num1, "field 'mTvLixiangNum1'", TextView.class);
    target.mTvLixiangDeptNum = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'mTvLixiangDeptNum'", TextView.class);
    target.mTvRuweiBumen = Utils.findRequiredViewAsType(source, R.id.tv_ruwei_bumen, "field 'mTvRuweiBumen'", TextView.class);
    target.mTextView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'mTextView10'", TextView.class);
    target.mTvRuweiNum1 = Utils.findRequiredViewAsType(source, R.id.tv_ruwei_num1, "field 'mTvRuweiNum1'", TextView.class);
    target.mTvRuweiDeptNum = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'mTvRuweiDeptNum'", TextView.class);
    target.mTvToubiaoBumen = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_bumen, "field 'mTvToubiaoBumen'", TextView.class);
    target.mTextView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'mTextView11'", TextView.class);
    target.mTvToubiaoNum1 = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_num1, "field 'mTvToubiaoNum1'", TextView.class);
    target.mTvToubiaoDeptNum = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'mTvToubiaoDeptNum'", TextView.class);
    target.mTvZhongbiaoBumen = Utils.findRequiredViewAsType(source, R.id.tv_zhongbiao_bumen, "field 'mTvZhongbiaoBumen'", TextView.class);
    target.mTextView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'mTextView12'", TextView.class);
    target.mTvZhongbiaoNum1 = Utils.findRequiredViewAsType(source, R.id.tv_zhongbiao_num1, "field 'mTvZhongbiaoNum1'", TextView.class);
    target.mTvZhongbiaoDeptNum = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'mTvZhongbiaoDeptNum'", TextView.class);
    target.mTvZhongbiaojineBumen = Utils.findRequiredViewAsType(source, R.id.tv_zhongbiaojine_bumen, "field 'mTvZhongbiaojineBumen'", TextView.class);
    target.mTvZhongbiaojineNum1 = Utils.findRequiredViewAsType(source, R.id.tv_zhongbiaojine_num1, "field 'mTvZhongbiaojineNum1'", TextView.class);
    target.mTvZhongbiaojineDeptNum = Utils.findRequiredViewAsType(source, R.id.textView25, "field 'mTvZhongbiaojineDeptNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared first, so a second call fails the null check and throws instead
    // of clearing twice.
    YeJiPkAcivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 31 fields assigned in the constructor are nulled here, and the activity keeps no view
    // references after unbind.
    target.back = null;
    target.title = null;
    target.llDetailsLixiang = null;
    target.llDetailsRuwei = null;
    target.llDetailsToubiao = null;
    target.llDetailsZhongbiao = null;
    target.llDetailsJine = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mIvThree = null;
    target.mTvOne = null;
    target.mTvView = null;
    target.mTvLixiangBumen = null;
    target.mTextView9 = null;
    target.mTvLixiangNum1 = null;
    target.mTvLixiangDeptNum = null;
    target.mTvRuweiBumen = null;
    target.mTextView10 = null;
    target.mTvRuweiNum1 = null;
    target.mTvRuweiDeptNum = null;
    target.mTvToubiaoBumen = null;
    target.mTextView11 = null;
    target.mTvToubiaoNum1 = null;
    target.mTvToubiaoDeptNum = null;
    target.mTvZhongbiaoBumen = null;
    target.mTextView12 = null;
    target.mTvZhongbiaoNum1 = null;
    target.mTvZhongbiaoDeptNum = null;
    target.mTvZhongbiaojineBumen = null;
    target.mTvZhongbiaojineNum1 = null;
    target.mTvZhongbiaojineDeptNum = null;

    // Listeners are removed through the saved views, because the target's fields were already
    // nulled above; this drops the link from each row view back to the binding and the activity.
    viewDetailsLixiang.setOnClickListener(null);
    viewDetailsLixiang = null;
    viewDetailsRuwei.setOnClickListener(null);
    viewDetailsRuwei = null;
    viewDetailsToubiao.setOnClickListener(null);
    viewDetailsToubiao = null;
    viewDetailsZhongbiao.setOnClickListener(null);
    viewDetailsZhongbiao = null;
    viewDetailsJine.setOnClickListener(null);
    viewDetailsJine = null;
  }
}
