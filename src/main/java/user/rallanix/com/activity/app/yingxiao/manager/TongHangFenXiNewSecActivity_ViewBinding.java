/*
 * Binds the activity's layout views to its fields and routes clicks on four of them to the
 * activity's single onClick method. The constructor looks up each view by id under a root view and
 * casts it to the field's widget type, so a missing or mismatched view fails at bind time rather
 * than later. The four clickable views are also kept here so that unbind can remove their
 * listeners. unbind clears every bound field and listener and may run only once per binding.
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

public class TongHangFenXiNewSecActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings are already cleared.
     */
    private TongHangFenXiNewSecActivity target;

    /**
     * These four views get click listeners, so they are kept to detach those listeners in unbind
     * after the activity's own fields are nulled.
     */
    private View backView;
    private View tvTonghangModeView;
    private View tvZhaobiaoView;
    private View bidOpenResultView;

    @UiThread
    public TongHangFenXiNewSecActivity_ViewBinding(final TongHangFenXiNewSecActivity target) {
        // Uses the window's decor view as the root, so the lookups below search the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TongHangFenXiNewSecActivity_ViewBinding(final TongHangFenXiNewSecActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message raised when the id is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so one tap cannot fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onClick, so the activity must tell the views
                // apart by the view it receives.
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.add_detail_confrim = Utils.findRequiredViewAsType(source, R.id.add_detail_confrim, "field 'add_detail_confrim'", Button.class);
        view = Utils.findRequiredView(source, R.id.tv_tonghang_mode, "field 'tvTonghangMode' and method 'onClick'");
        target.tvTonghangMode = Utils.castView(view, R.id.tv_tonghang_mode, "field 'tvTonghangMode'", TextView.class);
        tvTonghangModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTonghangZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_tonghang_zhuangtai, "field 'tvTonghangZhuangtai'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zhaobiao, "field 'tv_zhaobiao' and method 'onClick'");
        target.tv_zhaobiao = Utils.castView(view, R.id.tv_zhaobiao, "field 'tv_zhaobiao'", TextView.class);
        tvZhaobiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field names do not follow the layout ids here (et5 fills tv_jingzheng_projecj, et12
        // fills bidOpenResult, and so on), so changing an id in the layout means changing the
        // matching line in this file.
        target.tv_jingzheng_projecj = Utils.findRequiredViewAsType(source, R.id.et5, "field 'tv_jingzheng_projecj'", TextView.class);
        target.mTvAreaName = Utils.findRequiredViewAsType(source, R.id.et6, "field 'mTvAreaName'", TextView.class);
        target.following_person = Utils.findRequiredViewAsType(source, R.id.et8, "field 'following_person'", TextView.class);
        target.auditUser = Utils.findRequiredViewAsType(source, R.id.et17, "field 'auditUser'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et12, "field 'bidOpenResult' and method 'onClick'");
        target.bidOpenResult = Utils.castView(view, R.id.et12, "field 'bidOpenResult'", TextView.class);
        bidOpenResultView = view;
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
        // The cast checks the runtime class, so the views at et4, et10 and et11 must be
        // MoneyEditText instances, not plain EditText.
        target.scaleOutputValue = Utils.findRequiredViewAsType(source, R.id.et4, "field 'scaleOutputValue'", MoneyEditText.class);
        target.ourQuotation = Utils.findRequiredViewAsType(source, R.id.et10, "field 'ourQuotation'", MoneyEditText.class);
        target.peerQuotation = Utils.findRequiredViewAsType(source, R.id.et11, "field 'peerQuotation'", MoneyEditText.class);
        target.peerSalesman = Utils.findRequiredViewAsType(source, R.id.et13, "field 'peerSalesman'", EditText.class);
        target.contactPhone = Utils.findRequiredViewAsType(source, R.id.et14, "field 'contactPhone'", EditText.class);
        // Views are looked up once, at construction; views added to the layout later are not
        // bound.
        target.gvp_add_approve = Utils.findRequiredViewAsType(source, R.id.gvp_add_approve, "field 'gvp_add_approve'", GridViewPicSelect.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TongHangFenXiNewSecActivity target = this.target;
        // A second unbind finds target already null and throws, making unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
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

        // Each anonymous listener captures the activity, so removing it stops these views from
        // holding the activity after unbind.
        backView.setOnClickListener(null);
        backView = null;
        tvTonghangModeView.setOnClickListener(null);
        tvTonghangModeView = null;
        tvZhaobiaoView.setOnClickListener(null);
        tvZhaobiaoView = null;
        bidOpenResultView.setOnClickListener(null);
        bidOpenResultView = null;
    }
}
