/*
 * Binds a BiddingInformationActivity's fields to its layout views and sends clicks on three of
 * them to the activity's onClick, as a ButterKnife Unbinder. For each clickable view, the second
 * constructor finds it by id, casts it to the field's type and stores it in the activity. It also
 * keeps the view in a field of its own and sets a debouncing listener on it. title is only bound.
 * unbind nulls the activity's four fields, then removes each listener through the kept views, so
 * the views stop calling into a released activity.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

public class BiddingInformationActivity_ViewBinding implements Unbinder {
  private BiddingInformationActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view to remove its listener
   * after that field has been nulled.
   */
  private View llBiddingDetailsView;

  private View backView;

  private View ivThreeView;

  @UiThread
  public BiddingInformationActivity_ViewBinding(BiddingInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingInformationActivity_ViewBinding(final BiddingInformationActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // The error message names both the field and the click method, so a missing view reports
    // everything that needed it.
    view = Utils.findRequiredView(source, R.id.ll_bidding_details, "field 'llBiddingDetails' and method 'onClick'");
    target.llBiddingDetails = Utils.castView(view, R.id.ll_bidding_details, "field 'llBiddingDetails'", AutoLinearLayout.class);
    llBiddingDetailsView = view;
    // All three listeners call the same onClick and pass the clicked view along. The debouncing
    // listener ignores a repeat click that comes before its re-enable step has run on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title takes no click, so it needs no kept view and no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onClick'");
    target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
    ivThreeView = view;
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
    BiddingInformationActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBiddingDetails = null;
    target.back = null;
    target.title = null;
    target.ivThree = null;

    // Listeners are removed through the kept views, because the target's own fields were nulled
    // just above.
    llBiddingDetailsView.setOnClickListener(null);
    llBiddingDetailsView = null;
    backView.setOnClickListener(null);
    backView = null;
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
  }
}
