/*
 * Binds views from an activity's layout to the activity's fields and sends clicks on four of them
 * to the activity's onClick method, then undoes all of this in unbind. The one-argument
 * constructor looks views up from the window's decor view, and the two-argument constructor finds,
 * casts and assigns each view. The four clickable views are also kept here, so unbind can remove
 * their listeners after it clears the activity's fields. Call unbind at most once, after
 * construction.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

public class TongHangFenXiNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null is how a second unbind call
   * is detected.
   */
  private TongHangFenXiNewActivity target;

  /**
   * This field and the three below keep the clickable views only so that unbind can later detach
   * their listeners.
   */
  private View viewBack;

  private View viewTvTonghangMode;

  private View viewTvZhaobiao;

  private View viewBidOpenResult;

  @UiThread
  public TongHangFenXiNewActivity_ViewBinding(TongHangFenXiNewActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found under it; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongHangFenXiNewActivity_ViewBinding(final TongHangFenXiNewActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws, and the quoted description is used in the
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // Every listener here forwards to the same target.onClick, so onClick must tell the views
    // apart by the View it receives. The debouncing listener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.add_detail_confrim = Utils.findRequiredViewAsType(source, R.id.add_detail_confrim, "field 'add_detail_confrim'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_tonghang_mode, "field 'tvTonghangMode' and method 'onClick'");
    target.tvTonghangMode = Utils.castView(view, R.id.tv_tonghang_mode, "field 'tvTonghangMode'", TextView.class);
    viewTvTonghangMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTonghangZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_tonghang_zhuangtai, "field 'tvTonghangZhuangtai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhaobiao, "field 'tv_zhaobiao' and method 'onClick'");
    target.tv_zhaobiao = Utils.castView(view, R.id.tv_zhaobiao, "field 'tv_zhaobiao'", TextView.class);
    viewTvZhaobiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields are matched to layout ids such as et5, not to their own names, so renaming an id in
    // the layout means changing it here too.
    target.tv_jingzheng_projecj = Utils.findRequiredViewAsType(source, R.id.et5, "field 'tv_jingzheng_projecj'", TextView.class);
    target.mTvAreaName = Utils.findRequiredViewAsType(source, R.id.et6, "field 'mTvAreaName'", TextView.class);
    target.following_person = Utils.findRequiredViewAsType(source, R.id.et8, "field 'following_person'", TextView.class);
    target.auditUser = Utils.findRequiredViewAsType(source, R.id.et17, "field 'auditUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et12, "field 'bidOpenResult' and method 'onClick'");
    target.bidOpenResult = Utils.castView(view, R.id.et12, "field 'bidOpenResult'", TextView.class);
    viewBidOpenResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.currentdate = Utils.findRequiredViewAsType(source, R.id.et15, "field 'currentdate'", TextView.class);
    target.loginUser = Utils.findRequiredViewAsType(source, R.id.et16, "field 'loginUser'", TextView.class);
    target.peerCompany = Utils.findRequiredViewAsType(source, R.id.et1, "field 'peerCompany'", EditText.class);
    target.qualificationGrade = Utils.findRequiredViewAsType(source, R.id.et2, "field 'qualificationGrade'", EditText.class);
    // castView and findRequiredViewAsType throw if the view in the layout is not of the stated
    // class, so the layout must use MoneyEditText for this id.
    target.scaleOutputValue = Utils.findRequiredViewAsType(source, R.id.et4, "field 'scaleOutputValue'", MoneyEditText.class);
    target.ourQuotation = Utils.findRequiredViewAsType(source, R.id.et10, "field 'ourQuotation'", MoneyEditText.class);
    target.peerQuotation = Utils.findRequiredViewAsType(source, R.id.et11, "field 'peerQuotation'", MoneyEditText.class);
    target.peerSalesman = Utils.findRequiredViewAsType(source, R.id.et13, "field 'peerSalesman'", EditText.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.et14, "field 'contactPhone'", EditText.class);
    target.gvp_add_approve = Utils.findRequiredViewAsType(source, R.id.gvp_add_approve, "field 'gvp_add_approve'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongHangFenXiNewActivity target = this.target;
    // Makes a second unbind call fail at once instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so an exception later in this method still leaves
    // the binding marked as unbound.
    this.target = null;

    target.back = null;
    target.title = null;
    target.add_detail_confrim = null;
    target.tvTonghangMode = null;
    target.tvTonghangZhuangtai = null;
    target.tv_zhaobiao = null;
    target.tv_jingzheng_projecj = null;
    target.mTvAreaName = null;
    target.following_person = null;
    target.auditUser = null;
    target.bidOpenResult = null;
    target.currentdate = null;
    target.loginUser = null;
    target.peerCompany = null;
    target.qualificationGrade = null;
    target.scaleOutputValue = null;
    target.ourQuotation = null;
    target.peerQuotation = null;
    target.peerSalesman = null;
    target.contactPhone = null;
    target.gvp_add_approve = null;

    // Removing the listener drops the view's reference to the anonymous listener, which itself
    // holds the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvTonghangMode.setOnClickListener(null);
    viewTvTonghangMode = null;
    viewTvZhaobiao.setOnClickListener(null);
    viewTvZhaobiao = null;
    viewBidOpenResult.setOnClickListener(null);
    viewBidOpenResult = null;
  }
}
