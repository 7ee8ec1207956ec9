/*
 * Binds the invite colleagues screen. The back, QR-code, phone and link invitation views are bound
 * to fields and get listeners that call the screen's onClick(View). The not-enterprise search view
 * gets the same listener but no field. The enterprise code text, the content layout and the
 * no-enterprise layout are plain fields. unbind nulls the seven screen fields, then detaches all
 * five listeners through the private copies.
 */
package user.rallanix.com.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

public class InviteColleaguesActivity_ViewBinding implements Unbinder {
  private InviteColleaguesActivity target;

  private View tvBackView;

  private View llDimensionalCodeInvitationView;

  private View llPhoneInvitationView;

  private View llLinkInvitationView;

  /**
   * Only reference to the search view, since the screen has no field for it; unbind needs it to
   * detach that listener.
   */
  private View tvNotEnterpriseSearchView;

  @UiThread
  public InviteColleaguesActivity_ViewBinding(InviteColleaguesActivity target) {
    // Without a root, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteColleaguesActivity_ViewBinding(final InviteColleaguesActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // The view is fetched untyped first so one reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Five views share onClick(View), so the screen must branch on view id; the debouncing
    // listener drops a repeat click made before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dimensionalCodeInvitation, "field 'llDimensionalCodeInvitation' and method 'onClick'");
    target.llDimensionalCodeInvitation = Utils.castView(view, R.id.ll_dimensionalCodeInvitation, "field 'llDimensionalCodeInvitation'", AutoLinearLayout.class);
    llDimensionalCodeInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phoneInvitation, "field 'llPhoneInvitation' and method 'onClick'");
    target.llPhoneInvitation = Utils.castView(view, R.id.ll_phoneInvitation, "field 'llPhoneInvitation'", AutoLinearLayout.class);
    llPhoneInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_linkInvitation, "field 'llLinkInvitation' and method 'onClick'");
    target.llLinkInvitation = Utils.castView(view, R.id.ll_linkInvitation, "field 'llLinkInvitation'", AutoLinearLayout.class);
    llLinkInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views take no clicks, so each is found and cast in one call.
    target.tvEnterpriseCode = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseCode, "field 'tvEnterpriseCode'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", AutoLinearLayout.class);
    target.mIncludeNoEnterprise = Utils.findRequiredViewAsType(source, R.id.include_not_enterprise, "field 'mIncludeNoEnterprise'", AutoLinearLayout.class);
    // The description names only the method because no field receives this view; a missing id
    // still fails here.
    view = Utils.findRequiredView(source, R.id.tv_not_enterprise_search, "method 'onClick'");
    tvNotEnterpriseSearchView = view;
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
    InviteColleaguesActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The search view has no screen field to clear; it is handled only in the listener part below.
    target.tvBack = null;
    target.llDimensionalCodeInvitation = null;
    target.llPhoneInvitation = null;
    target.llLinkInvitation = null;
    target.tvEnterpriseCode = null;
    target.mLlContent = null;
    target.mIncludeNoEnterprise = null;

    // Listeners are removed from all five clickable views, including the search view.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llDimensionalCodeInvitationView.setOnClickListener(null);
    llDimensionalCodeInvitationView = null;
    llPhoneInvitationView.setOnClickListener(null);
    llPhoneInvitationView = null;
    llLinkInvitationView.setOnClickListener(null);
    llLinkInvitationView = null;
    tvNotEnterpriseSearchView.setOnClickListener(null);
    tvNotEnterpriseSearchView = null;
  }
}
