/*
 * Binds the QR invitation screen. The enterprise name text and QR image become plain fields. The
 * back, share and save-to-album texts become fields whose clicks all go to the screen's
 * onClick(View). Those three views are also held privately so unbind can detach their listeners
 * after clearing the screen's fields.
 */
package user.rallanix.com.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class DimensionalCodeInvitationActivity_ViewBinding implements Unbinder {
  private DimensionalCodeInvitationActivity target;

  /**
   * Private copies of the three clickable views, read only by unbind.
   */
  private View tvBackView;

  private View tvShareView;

  private View tvSaveToAlbumView;

  @UiThread
  public DimensionalCodeInvitationActivity_ViewBinding(DimensionalCodeInvitationActivity target) {
    // Without a root, lookups run on the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DimensionalCodeInvitationActivity_ViewBinding(
      final DimensionalCodeInvitationActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Back, share and save all call the same onClick(View), which must tell them apart by view id;
    // the debouncing listener drops a second click made before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Name and QR views take no clicks, so each is found and cast in one call.
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseName, "field 'tvEnterpriseName'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saveToAlbum, "field 'tvSaveToAlbum' and method 'onClick'");
    target.tvSaveToAlbum = Utils.castView(view, R.id.tv_saveToAlbum, "field 'tvSaveToAlbum'", TextView.class);
    tvSaveToAlbumView = view;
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
    DimensionalCodeInvitationActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five screen fields are nulled first; the screen must not touch them after unbind.
    target.tvBack = null;
    target.tvEnterpriseName = null;
    target.ivQr = null;
    target.tvShare = null;
    target.tvSaveToAlbum = null;

    // Listeners are removed last so the views stop referencing the screen.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvSaveToAlbumView.setOnClickListener(null);
    tvSaveToAlbumView = null;
  }
}
