/*
 * Binds views from an inflated layout into SuperviseMyFragment's fields with ButterKnife helpers,
 * and wires seven clickable rows to the fragment's single onClick handler. The constructor must
 * run after the layout exists, because every lookup searches source. unbind then undoes the whole
 * binding in one pass: it clears the fragment's fields first, then detaches the listeners through
 * the private View fields kept for that purpose.
 */
package user.rallanix.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;
import user.rallanix.com.widget.CircleImageView;

public class SuperviseMyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets it to null, which marks the binding as
   * cleared, so a second unbind throws.
   */
  private SuperviseMyFragment target;

  /**
   * These clickable views are held only so unbind can remove their listeners after the fragment's
   * own fields have been nulled.
   */
  private View superviseHeadView;
  private View mySuperviseView;
  private View myBangzhuView;
  private View myYijianView;
  private View myTuijianView;
  private View rkServiceView;
  private View myShezhiView;

  /**
   * Must run on the UI thread with source as the inflated root. A missing id or a view of the
   * wrong class throws, and the description string names the field and method in that error.
   */
  @UiThread
  public SuperviseMyFragment_ViewBinding(final SuperviseMyFragment target, View source) {
    this.target = target;

    // view is reused for each clickable row: it is found once, cast into the fragment field,
    // stored for unbind and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_superviseHead, "field 'ivSuperviseHead' and method 'onClick'");
    target.ivSuperviseHead = Utils.castView(view, R.id.iv_superviseHead, "field 'ivSuperviseHead'", CircleImageView.class);
    superviseHeadView = view;
    // All seven listeners forward to the same target.onClick, so the fragment must tell rows apart
    // by the clicked view. The debouncing base class ignores further debounced clicks until its
    // posted re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use the one-step typed lookup, so no reference is kept for
    // unbind.
    target.tvSuperviseName = Utils.findRequiredViewAsType(source, R.id.tv_superviseName, "field 'tvSuperviseName'", TextView.class);
    target.llSuperviseMy = Utils.findRequiredViewAsType(source, R.id.ll_superviseMy, "field 'llSuperviseMy'", AutoLinearLayout.class);
    target.ivMySupervise = Utils.findRequiredViewAsType(source, R.id.iv_my_supervise, "field 'ivMySupervise'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_supervise, "field 'rlMySupervise' and method 'onClick'");
    target.rlMySupervise = Utils.castView(view, R.id.rl_my_supervise, "field 'rlMySupervise'", AutoRelativeLayout.class);
    mySuperviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyXinshou = Utils.findRequiredViewAsType(source, R.id.iv_my_xinshou, "field 'ivMyXinshou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_bangzhu, "field 'rlMyBangzhu' and method 'onClick'");
    target.rlMyBangzhu = Utils.castView(view, R.id.rl_my_bangzhu, "field 'rlMyBangzhu'", AutoRelativeLayout.class);
    myBangzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyYijian = Utils.findRequiredViewAsType(source, R.id.iv_my_yijian, "field 'ivMyYijian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_yijian, "field 'rlMyYijian' and method 'onClick'");
    target.rlMyYijian = Utils.castView(view, R.id.rl_my_yijian, "field 'rlMyYijian'", AutoRelativeLayout.class);
    myYijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyTuijian = Utils.findRequiredViewAsType(source, R.id.iv_my_tuijian, "field 'ivMyTuijian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_tuijian, "field 'rlMyTuijian' and method 'onClick'");
    target.rlMyTuijian = Utils.castView(view, R.id.rl_my_tuijian, "field 'rlMyTuijian'", AutoRelativeLayout.class);
    myTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyServie = Utils.findRequiredViewAsType(source, R.id.iv_my_servie, "field 'ivMyServie'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rk_service, "field 'rkService' and method 'onClick'");
    target.rkService = Utils.castView(view, R.id.rk_service, "field 'rkService'", AutoRelativeLayout.class);
    rkServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.ivMyShezhi = Utils.findRequiredViewAsType(source, R.id.iv_my_shezhi, "field 'ivMyShezhi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_shezhi, "field 'rlMyShezhi' and method 'onClick'");
    target.rlMyShezhi = Utils.castView(view, R.id.rl_my_shezhi, "field 'rlMyShezhi'", AutoRelativeLayout.class);
    myShezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The first call nulls target, so calling this twice throws IllegalStateException instead of
   * touching the fragment again.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before this.target is cleared, so the assignments below still reach the
    // fragment.
    SuperviseMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSuperviseHead = null;
    target.tvSuperviseName = null;
    target.llSuperviseMy = null;
    target.ivMySupervise = null;
    target.rlMySupervise = null;
    target.ivMyXinshou = null;
    target.rlMyBangzhu = null;
    target.ivMyYijian = null;
    target.rlMyYijian = null;
    target.ivMyTuijian = null;
    target.rlMyTuijian = null;
    target.ivMyServie = null;
    target.rkService = null;
    target.ivMyShezhi = null;
    target.rlMyShezhi = null;

    // The anonymous listeners capture target, so removing them stops the views from referencing
    // the fragment. Each view field is then nulled.
    superviseHeadView.setOnClickListener(null);
    superviseHeadView = null;
    mySuperviseView.setOnClickListener(null);
    mySuperviseView = null;
    myBangzhuView.setOnClickListener(null);
    myBangzhuView = null;
    myYijianView.setOnClickListener(null);
    myYijianView = null;
    myTuijianView.setOnClickListener(null);
    myTuijianView = null;
    rkServiceView.setOnClickListener(null);
    rkServiceView = null;
    myShezhiView.setOnClickListener(null);
    myShezhiView = null;
  }
}
