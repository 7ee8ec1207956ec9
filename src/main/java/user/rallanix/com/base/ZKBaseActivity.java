/*
 * A base screen whose onCreate sets the subclass's layout, binds annotated views, stores the
 * context, then calls initView, dealCommon, initListener and initData in that order. Every click
 * it receives as a listener goes to onAnotherClick. It also lazily creates one progress dialog per
 * activity and reuses it, and offers text and rating bar helpers.
 */
package user.rallanix.com.base;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import user.rallanix.com.R;
import user.rallanix.com.utils.CashierInputFilter;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.WaitProgressDialog;

/**
 * Base screen. onCreate sets the layout, binds views, then calls initView, dealCommon,
 * initListener and initData. Clicks on views that use this activity as listener go to onAnotherClick.
 */
public abstract class ZKBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Refers to this activity. It is set right after view binding, so it can be used from initView
     * on.
     */
    public Context mContext;
    /**
     * Static, so every screen shares this one array holding a single CashierInputFilter.
     */
    public static InputFilter[] number = new InputFilter[]{new CashierInputFilter()};
    /**
     * Created on the first showProgressBar and reused afterwards.
     */
    private WaitProgressDialog wating_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutResID());
        // Must follow setContentView, because binding looks the views up in the content just set.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        dealCommon();
        initListener();
        initData();
    }

    public abstract int setLayoutResID();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    /**
     * Empty hook, run after initView and before initListener.
     */
    public void dealCommon() {
    }

    @Override
    public void onClick(View v) {
        onAnotherClick(v);
    }

    public void onAnotherClick(View v) {
    }

    public void showProgressBar() {
        if (wating_dialog == null) {
            wating_dialog = new WaitProgressDialog(this, R.style.CustomProgressDialog);
        }
        // Shows the dialog only if it is not already showing and the activity is not finishing.
        if (!wating_dialog.isShowing() && !this.isFinishing()) {
            wating_dialog.show();
        }
    }

    public void dismissProgressBar() {
        // Does nothing when showProgressBar was never called or the dialog is hidden.
        if (wating_dialog != null && wating_dialog.isShowing()) {
            wating_dialog.dismiss();
        }
    }

    public String getContent(String content) {
        return TextUtils.isEmpty(content) ? GlobalVariable.NULL : content;
    }

    public String getContent(int content) {
        return String.valueOf(content);
    }

    public void setColorFilter(RatingBar ratingBar) {
        // Needs a LayerDrawable with at least three layers. Layer 2, which in the standard rating
        // bar drawable is the filled stars, is tinted common_yellow with SRC_ATOP.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.common_yellow), PorterDuff.Mode.SRC_ATOP);
    }
}
