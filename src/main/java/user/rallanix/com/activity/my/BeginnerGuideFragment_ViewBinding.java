/*
 * Binds a BeginnerGuideFragment's title view and seven clickable rows to its fields, routing every
 * row's click to the target's single onClick, and undoes all of it in unbind. The constructor must
 * run on the UI thread once the layout holding these ids is in place. unbind must run once, after
 * which the target's fields are null and the rows no longer call back.
 */
package user.rallanix.com.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

/**
 * Implements Unbinder so the owner can keep this object and release the views later.
 */
public class BeginnerGuideFragment_ViewBinding implements Unbinder {
  private BeginnerGuideFragment target;

  /**
   * Each of these view fields keeps a clicked row so unbind can remove its listener even though
   * the target's matching field is nulled first.
   */
  private View llRallanixView;

  private View llQiyeView;

  private View llYingxiaoView;

  private View llXiangmuView;

  private View llCaigouView;

  private View llZiyuanView;

  private View llTongjiView;

  /**
   * Binds against the target's window decor view, so every id is searched in the whole window.
   */
  @UiThread
  public BeginnerGuideFragment_ViewBinding(BeginnerGuideFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeginnerGuideFragment_ViewBinding(final BeginnerGuideFragment target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // The title gets no click handler and is only assigned.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The row is found untyped first so one reference serves the typed field, the kept view and
    // the listener; castView then checks that it is an AutoLinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_rallanix, "field 'llRallanix' and method 'onClick'");
    target.llRallanix = Utils.castView(view, R.id.ll_rallanix, "field 'llRallanix'", AutoLinearLayout.class);
    llRallanixView = view;
    // The listener captures target, which keeps the target reachable until unbind clears it; all
    // seven rows share target.onClick, which tells them apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiye, "field 'llQiye' and method 'onClick'");
    target.llQiye = Utils.castView(view, R.id.ll_qiye, "field 'llQiye'", AutoLinearLayout.class);
    llQiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yingxiao, "field 'llYingxiao' and method 'onClick'");
    target.llYingxiao = Utils.castView(view, R.id.ll_yingxiao, "field 'llYingxiao'", AutoLinearLayout.class);
    llYingxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiangmu, "field 'llXiangmu' and method 'onClick'");
    target.llXiangmu = Utils.castView(view, R.id.ll_xiangmu, "field 'llXiangmu'", AutoLinearLayout.class);
    llXiangmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_caigou, "field 'llCaigou' and method 'onClick'");
    target.llCaigou = Utils.castView(view, R.id.ll_caigou, "field 'llCaigou'", AutoLinearLayout.class);
    llCaigouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ziyuan, "field 'llZiyuan' and method 'onClick'");
    target.llZiyuan = Utils.castView(view, R.id.ll_ziyuan, "field 'llZiyuan'", AutoLinearLayout.class);
    llZiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tongji, "field 'llTongji' and method 'onClick'");
    target.llTongji = Utils.castView(view, R.id.ll_tongji, "field 'llTongji'", AutoLinearLayout.class);
    llTongjiView = view;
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
    // The local copy lets this call clear the old target's fields after this.target is nulled.
    BeginnerGuideFragment target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llRallanix = null;
    target.llQiye = null;
    target.llYingxiao = null;
    target.llXiangmu = null;
    target.llCaigou = null;
    target.llZiyuan = null;
    target.llTongji = null;

    // Removing the listeners drops the references to the target that the anonymous
    // DebouncingOnClickListener instances hold.
    llRallanixView.setOnClickListener(null);
    llRallanixView = null;
    llQiyeView.setOnClickListener(null);
    llQiyeView = null;
    llYingxiaoView.setOnClickListener(null);
    llYingxiaoView = null;
    llXiangmuView.setOnClickListener(null);
    llXiangmuView = null;
    llCaigouView.setOnClickListener(null);
    llCaigouView = null;
    llZiyuanView.setOnClickListener(null);
    llZiyuanView = null;
    llTongjiView.setOnClickListener(null);
    llTongjiView = null;
  }
}
