/*
 * Connects the activity's fields to the views in its layout by resource ID, and attaches click
 * listeners that forward to onClickTitleBack and onClickChoice. The one-argument constructor uses
 * the window's decor view as the search root. unbind reverses every step: it nulls the fields,
 * detaches the listeners and clears target so a second call fails.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.AuditorChooseView;

public class LicenseApplicationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private LicenseApplicationActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View viewIvAppexaBack;
    private View viewTvBorrowApplicant;
    private View viewTvBorrowSubmit;

    @UiThread
    public LicenseApplicationActivity_ViewBinding(LicenseApplicationActivity target) {
        // Searches the whole window, so every ID below must exist somewhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LicenseApplicationActivity_ViewBinding(final LicenseApplicationActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the ID is missing or the view is not a ListView, so a layout change surfaces
        // here and not later as a null field.
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_certlist, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_appman_back' and method 'onClickTitleBack'");
        target.iv_appman_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_appman_back'", ImageView.class);
        viewIvAppexaBack = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTitleBack(Utils.castParam(p0, "doClick", 0, "onClickTitleBack", 0, ImageView.class));
            }
        });
        target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
        target.tv_borrow_department = Utils.findRequiredViewAsType(source, R.id.tv_borrow_department, "field 'tv_borrow_department'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_borrow_applicant, "field 'tv_borrow_applicant' and method 'onClickChoice'");
        target.tv_borrow_applicant = Utils.castView(view, R.id.tv_borrow_applicant, "field 'tv_borrow_applicant'", TextView.class);
        viewTvBorrowApplicant = view;
        // The applicant and submit views both forward to onClickChoice, which tells them apart by
        // view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChoice(Utils.castParam(p0, "doClick", 0, "onClickChoice", 0, TextView.class));
            }
        });
        target.et_borrow_content = Utils.findRequiredViewAsType(source, R.id.et_borrow_content, "field 'et_borrow_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_borrow_submit, "field 'tv_borrow_submit' and method 'onClickChoice'");
        target.tv_borrow_submit = Utils.castView(view, R.id.tv_borrow_submit, "field 'tv_borrow_submit'", TextView.class);
        viewTvBorrowSubmit = view;
        // A debounced submit also keeps one quick double tap from starting two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChoice(Utils.castParam(p0, "doClick", 0, "onClickChoice", 0, TextView.class));
            }
        });
        target.auditorchoose_cert = Utils.findRequiredViewAsType(source, R.id.auditorchoose_cert, "field 'auditorchoose_cert'", AuditorChooseView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LicenseApplicationActivity target = this.target;
        // A second unbind fails fast because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.iv_appman_back = null;
        target.tv_project_title = null;
        target.tv_borrow_department = null;
        target.tv_borrow_applicant = null;
        target.et_borrow_content = null;
        target.tv_borrow_submit = null;
        target.auditorchoose_cert = null;

        // Removing the listeners drops their references to target, so the views no longer hold the
        // activity.
        viewIvAppexaBack.setOnClickListener(null);
        viewIvAppexaBack = null;
        viewTvBorrowApplicant.setOnClickListener(null);
        viewTvBorrowApplicant = null;
        viewTvBorrowSubmit.setOnClickListener(null);
        viewTvBorrowSubmit = null;
    }
}
