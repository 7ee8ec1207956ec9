/*
 * Connects a NewAssetsActivity to the views of its layout and later releases them. The constructor
 * finds each required view under a root view, stores it in the activity's matching field, and
 * gives five of those views a click listener that calls the activity's onClick. unbind reverses
 * this: it clears every field and detaches the five listeners. The two calls must come in that
 * order, and the constructor must run once the layout exists, since a missing view makes a lookup
 * fail.
 */
package user.rallanix.com.activity.app.ziyuan.activity.zichanmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

public class NewAssetsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
     * bindings were already released.
     */
    private NewAssetsActivity target;

    /**
     * These five views are kept here only so unbind can remove their listeners after the
     * activity's own fields have been set to null.
     */
    private View view2131756653;
    private View view2131755732;
    private View view2131755735;
    private View view2131755742;
    private View view2131755746;

    @UiThread
    public NewAssetsActivity_ViewBinding(NewAssetsActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole activity
        // layout; call this after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAssetsActivity_ViewBinding(final NewAssetsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent, and the quoted
        // description is used in that error message; castView then checks the view against
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_appexa_back' and method 'onClick'");
        target.iv_appexa_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_appexa_back'", ImageView.class);
        view2131756653 = view;
        // The anonymous listener captures the final target, and DebouncingOnClickListener drops
        // rapid repeat clicks before doClick runs. All five listeners call the same onClick, so
        // the activity has to tell the views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that get no listener are looked up and cast in a single call, with the same
        // failure on a missing id or a wrong type.
        target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
        target.et_zichan_name = Utils.findRequiredViewAsType(source, R.id.et_zichan_name, "field 'et_zichan_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_zichan_type, "field 'tv_zichan_type' and method 'onClick'");
        target.tv_zichan_type = Utils.castView(view, R.id.tv_zichan_type, "field 'tv_zichan_type'", TextView.class);
        view2131755732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_zichan_zhejiunianxian = Utils.findRequiredViewAsType(source, R.id.et_zichan_zhejiunianxian, "field 'et_zichan_zhejiunianxian'", EditText.class);
        target.et_zichan_make = Utils.findRequiredViewAsType(source, R.id.et_zichan_make, "field 'et_zichan_make'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_zichan_date, "field 'tv_zichan_date' and method 'onClick'");
        target.tv_zichan_date = Utils.castView(view, R.id.tv_zichan_date, "field 'tv_zichan_date'", TextView.class);
        view2131755735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_zichan_price = Utils.findRequiredViewAsType(source, R.id.et_zichan_price, "field 'et_zichan_price'", MoneyEditText.class);
        target.et_zichan_number = Utils.findRequiredViewAsType(source, R.id.et_zichan_number, "field 'et_zichan_number'", EditText.class);
        target.tv_zichan_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_zichan_totalprice, "field 'tv_zichan_totalprice'", TextView.class);
        target.et_zichan_bennianzhejiu = Utils.findRequiredViewAsType(source, R.id.et_zichan_bennianzhejiu, "field 'et_zichan_bennianzhejiu'", TextView.class);
        target.tv_zichan_leijizhejiu = Utils.findRequiredViewAsType(source, R.id.tv_zichan_leijizhejiu, "field 'tv_zichan_leijizhejiu'", TextView.class);
        target.tv_zichan_currentprice = Utils.findRequiredViewAsType(source, R.id.tv_zichan_currentprice, "field 'tv_zichan_currentprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zichan_dept, "field 'tv_zichan_dept' and method 'onClick'");
        target.tv_zichan_dept = Utils.castView(view, R.id.tv_zichan_dept, "field 'tv_zichan_dept'", TextView.class);
        view2131755742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_zichan_useaddress = Utils.findRequiredViewAsType(source, R.id.et_zichan_useaddress, "field 'et_zichan_useaddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_addasset, "field 'tv_addasset' and method 'onClick'");
        target.tv_addasset = Utils.castView(view, R.id.tv_addasset, "field 'tv_addasset'", TextView.class);
        view2131755746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last two fields hold the app's own widget types; the lookup fails the same way if
        // the layout has something else under these ids.
        target.auditorchoose_assets = Utils.findRequiredViewAsType(source, R.id.auditorchoose_assets, "field 'auditorchoose_assets'", AuditorChooseView.class);
        target.gvp_add_assets = Utils.findRequiredViewAsType(source, R.id.gvp_add_assets, "field 'gvp_add_assets'", GridViewPicSelect.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAssetsActivity target = this.target;
        // A second unbind throws here, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field lets the activity drop its references to the views once it is
        // unbound.
        target.iv_appexa_back = null;
        target.tv_project_title = null;
        target.et_zichan_name = null;
        target.tv_zichan_type = null;
        target.et_zichan_zhejiunianxian = null;
        target.et_zichan_make = null;
        target.tv_zichan_date = null;
        target.et_zichan_price = null;
        target.et_zichan_number = null;
        target.tv_zichan_totalprice = null;
        target.et_zichan_bennianzhejiu = null;
        target.tv_zichan_leijizhejiu = null;
        target.tv_zichan_currentprice = null;
        target.tv_zichan_dept = null;
        target.et_zichan_useaddress = null;
        target.tv_addasset = null;
        target.auditorchoose_assets = null;
        target.gvp_add_assets = null;

        // Removing each listener ends the view's link to the activity through the listener's
        // captured target; the views are reached through the saved fields because the target's
        // fields are already null at this point.
        view2131756653.setOnClickListener(null);
        view2131756653 = null;
        view2131755732.setOnClickListener(null);
        view2131755732 = null;
        view2131755735.setOnClickListener(null);
        view2131755735 = null;
        view2131755742.setOnClickListener(null);
        view2131755742 = null;
        view2131755746.setOnClickListener(null);
        view2131755746 = null;
    }
}
