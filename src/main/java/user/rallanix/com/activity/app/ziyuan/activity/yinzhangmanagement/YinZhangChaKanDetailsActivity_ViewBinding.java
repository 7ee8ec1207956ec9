/*
 * Binds the detail activity's views for ButterKnife. The constructor looks up each bound field by
 * its resource id inside the source view and casts it to the declared type. It also connects the
 * back button to onClickBack through a debouncing listener. unbind reverses all of this: it nulls
 * every field and detaches the click listener, and it can run only once per binding.
 */
package user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class YinZhangChaKanDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the binding as already cleared.
     */
    private YinZhangChaKanDetailsActivity target;

    /**
     * The back view is kept so unbind can remove its click listener later.
     */
    private View backView;

    @UiThread
    public YinZhangChaKanDetailsActivity_ViewBinding(YinZhangChaKanDetailsActivity target) {
        // Using the window's decor view lets every id in the activity's layout be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YinZhangChaKanDetailsActivity_ViewBinding(final YinZhangChaKanDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. Its message names the field so the failing binding is easy to spot.
        target.tv_signet_name = Utils.findRequiredViewAsType(source, R.id.tv_signet_name, "field 'tv_signet_name'", TextView.class);
        target.tv_signet_number = Utils.findRequiredViewAsType(source, R.id.tv_signet_number, "field 'tv_signet_number'", TextView.class);
        target.tv_signet_depname = Utils.findRequiredViewAsType(source, R.id.tv_signet_depname, "field 'tv_signet_depname'", TextView.class);
        target.tv_signet_shape = Utils.findRequiredViewAsType(source, R.id.tv_signet_shape, "field 'tv_signet_shape'", TextView.class);
        target.tv_signet_material = Utils.findRequiredViewAsType(source, R.id.tv_signet_material, "field 'tv_signet_material'", TextView.class);
        target.tv_signet_savedate = Utils.findRequiredViewAsType(source, R.id.tv_signet_savedate, "field 'tv_signet_savedate'", TextView.class);
        target.tv_signet_maker = Utils.findRequiredViewAsType(source, R.id.tv_signet_maker, "field 'tv_signet_maker'", TextView.class);
        target.tv_signet_keeper = Utils.findRequiredViewAsType(source, R.id.tv_signet_keeper, "field 'tv_signet_keeper'", TextView.class);
        target.tv_signet_audituser = Utils.findRequiredViewAsType(source, R.id.tv_signet_audituser, "field 'tv_signet_audituser'", TextView.class);
        target.tv_signet_savespace = Utils.findRequiredViewAsType(source, R.id.tv_signet_savespace, "field 'tv_signet_savespace'", TextView.class);
        target.tv_signet_status = Utils.findRequiredViewAsType(source, R.id.tv_signet_status, "field 'tv_signet_status'", TextView.class);
        // The back view is looked up once and serves both as the iv_appman_back field and as the
        // source of clicks for onClickBack.
        view = Utils.findRequiredView(source, R.id.back, "field 'iv_appman_back' and method 'onClickBack'");
        target.iv_appman_back = Utils.castView(view, R.id.back, "field 'iv_appman_back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap does not
        // call onClickBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        target.scrollview_yinzhangdetail = Utils.findRequiredViewAsType(source, R.id.scrollview_yinzhangdetail, "field 'scrollview_yinzhangdetail'", ScrollView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.gvp_stamp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_stamp_detail, "field 'gvp_stamp_detail'", GridViewPicSelect.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YinZhangChaKanDetailsActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_signet_name = null;
        target.tv_signet_number = null;
        target.tv_signet_depname = null;
        target.tv_signet_shape = null;
        target.tv_signet_material = null;
        target.tv_signet_savedate = null;
        target.tv_signet_maker = null;
        target.tv_signet_keeper = null;
        target.tv_signet_audituser = null;
        target.tv_signet_savespace = null;
        target.tv_signet_status = null;
        target.iv_appman_back = null;
        target.scrollview_yinzhangdetail = null;
        target.title = null;
        target.gvp_stamp_detail = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // click handler.
        backView.setOnClickListener(null);
        backView = null;
    }
}
