/*
 * Binds the create-attendance fragment's layout views to its fields and sends clicks on six of
 * those views to one `onViewClicked` handler on the fragment. The constructor looks up each view
 * by id, casts it to the expected widget type and stores it on `target`. It keeps every view that
 * has a click listener in a private field, so `unbind` can detach the listener later. `unbind`
 * undoes all of this and clears `target`, so the binding can be used once and then released.
 */
package com.rallanix.module.saas.projectmanage.attendance.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class CreateAttendanceFragment_ViewBinding<T extends CreateAttendanceFragment> implements Unbinder {
    /**
     * The fragment being bound. It is set once in the constructor and nulled at the end of
     * `unbind`, which is what makes a second `unbind` fail.
     */
    protected T target;
    /**
     * These private copies exist only so `unbind` can remove the click listeners. The two
     * checkboxes and the bottom layout get no listener and have no copy.
     */
    private View viewDate;
    private View viewAm;
    private View viewPm;
    private View viewNight;
    private View viewOk;
    private View viewCommit;

    @UiThread
    public CreateAttendanceFragment_ViewBinding(final T target, View view) {
        this.target = target;
        // `findRequiredView` throws if the id is missing from the layout, using this description
        // to name the field and method. Layout ids and fragment fields must therefore stay in
        // step.
        View date = Utils.findRequiredView(view, R.id.date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(date, R.id.date, "field 'tvDate'", TextView.class);
        viewDate = date;
        // `DebouncingOnClickListener` drops a click that arrives before an earlier one has been
        // handled. All six views share `onViewClicked`, so the fragment must tell them apart by
        // the clicked view's id.
        date.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View am = Utils.findRequiredView(view, R.id.am, "field 'am' and method 'onViewClicked'");
        target.am = Utils.castView(am, R.id.am, "field 'am'", TextView.class);

        viewAm = am;
        am.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View pm = Utils.findRequiredView(view, R.id.pm, "field 'pm' and method 'onViewClicked'");
        target.pm = Utils.castView(pm, R.id.pm, "field 'pm'", TextView.class);

        viewPm = pm;
        pm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View night = Utils.findRequiredView(view, R.id.night, "field 'night' and method 'onViewClicked'");
        target.night = Utils.castView(night, R.id.night, "field 'night'", TextView.class);

        viewNight = night;
        night.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These three views are only type-checked and assigned. They never reach the click
        // handler.
        target.cbAll = Utils.findRequiredViewAsType(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        target.cbReverse = Utils.findRequiredViewAsType(view, R.id.cb_reverse, "field 'cbReverse'", CheckBox.class);
        target.bottomView = Utils.findRequiredViewAsType(view, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        // `ok` and `commit` are not stored on the fragment. That is why their descriptions mention
        // only the method; they are wired to the handler and nothing else.
        View ok = Utils.findRequiredView(view, R.id.ok, "method 'onViewClicked'");
        viewOk = ok;
        ok.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View commit = Utils.findRequiredView(view, R.id.commit, "method 'onViewClicked'");
        viewCommit = commit;
        commit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second call, or a call after `target` was cleared. Without it the field
        // writes below would throw a less clear `NullPointerException`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvDate = null;
        target.am = null;
        target.pm = null;
        target.night = null;
        target.cbAll = null;
        target.cbReverse = null;
        target.bottomView = null;

        // Listeners are removed through the private copies, because the fragment's fields above
        // are already null and `ok`/`commit` never had fragment fields.
        viewDate.setOnClickListener(null);
        viewDate = null;
        viewAm.setOnClickListener(null);
        viewAm = null;
        viewPm.setOnClickListener(null);
        viewPm = null;
        viewNight.setOnClickListener(null);
        viewNight = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;

        // Cleared last, so a failure partway through leaves `target` set and a retry would not be
        // misread as already unbound.
        this.target = null;
    }
}
