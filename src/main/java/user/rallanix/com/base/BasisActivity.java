/*
 * Base screen for activities that supply only a layout id. onCreate sets that layout, binds
 * ButterKnife, wires a shared title bar, then loads the stored token and user id. Clicks on the
 * title bar views all go to onClick, which finishes on back and hands any other id to onClickElse.
 * dispatchTouchEvent and isShouldHideInput together hide the soft keyboard when a press lands
 * outside the focused EditText. A single lazily created progress dialog is shared by
 * showProgressBar and dismissProgressBar.
 */
package user.rallanix.com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.message.PushAgent;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import user.rallanix.com.R;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.WaitProgressDialog;
import user.rallanix.com.widget.DefaultItemAnimator;

public abstract class BasisActivity extends AppCompatActivity implements View.OnClickListener {
    protected ImageView iv_appexa_back, add,xiaorili,search;
    protected TextView tv_project_title;

    protected TextView tv_right_edit;
    protected TextView tv_project_title_left;

    /**
     * Token "0" and userId 0 stand until initData reads the stored values, and they are also the
     * fallbacks passed to SPUtil.get.
     */
    protected String token = "0";
    protected int userId = 0;
    protected View hintView;
    private WaitProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass layout must be set before initOption and initView, because ButterKnife.bind
        // and the findViewById calls look up views in it.
        setContentView(getLayoutId());
        initOption();
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    /**
     * Every layout from getLayoutId must contain all six title bar ids, since setOnClickListener
     * is called on each lookup result without a null check.
     */
    protected void initView(Bundle savedInstanceState) {

        iv_appexa_back = (ImageView) findViewById(R.id.iv_appexa_back);
        tv_project_title = (TextView) findViewById(R.id.tv_project_title);
        add = (ImageView) findViewById(R.id.add);
        tv_project_title_left = (TextView) findViewById(R.id.tv_project_title_left);
        tv_right_edit = (TextView) findViewById(R.id.tv_right_edit);
        xiaorili = (ImageView) findViewById(R.id.xiaorili);
        search = (ImageView) findViewById(R.id.search);
        iv_appexa_back.setOnClickListener(this);
        add.setOnClickListener(this);
        tv_project_title_left.setOnClickListener(this);
        tv_right_edit.setOnClickListener(this);
        xiaorili.setOnClickListener(this);
        search.setOnClickListener(this);

    }

    protected void initData() {
        // The casts need SPUtil.get to return the same type as the default given; when nothing is
        // stored, token stays "0" and userId 0.
        token = (String) SPUtil.get("SP_TOKENCODE", "0");
        userId = (int) SPUtil.get("SP_USERID", 0);

    }

    private void initOption() {
        // 统计启动
        PushAgent.getInstance(this).onAppStart();
        // 注册ButterKnife
        ButterKnife.bind(this);
    }


    /**
     * On ACTION_DOWN the keyboard is hidden first and the event then takes the normal Activity
     * path; other actions go straight to the window and fall back to onTouchEvent when no view
     * consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isFlag = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            isFlag = super.dispatchTouchEvent(ev);
        } else {
            isFlag = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        return isFlag;
    }

    /**
     * 判定是否需要隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; the bounds test is strict, so with the field
        // at left 100 and width 200, a touch at x 300 is outside and returns true.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    //dialog的显示方法
    public void showProgressBar() {
        // The dialog is built on first use and reused, and the isShowing check keeps repeated
        // calls from showing it twice.
        if (progressDialog == null) {
            progressDialog = new WaitProgressDialog(this, R.style.CustomProgressDialog);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    //dialog的取消显示方法
    public void dismissProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Gives the list a vertical LinearLayoutManager and marks it fixed size, so adapter changes do
     * not resize the RecyclerView itself.
     */
    public void initRecyclerView(RecyclerView recyclerView) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(0.0f)));
        recyclerView.getItemAnimator().setAddDuration(600);
        recyclerView.getItemAnimator().setRemoveDuration(600);
        recyclerView.getItemAnimator().setMoveDuration(600);
        recyclerView.getItemAnimator().setChangeDuration(600);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here; add, search, xiaorili, the left title and the right
        // edit text all reach onClickElse.
        switch (v.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
            default:
                onClickElse(v);

        }
    }

    /**
     * No-op hook that subclasses override to react to their own title bar buttons.
     */
    public void onClickElse(View v) {
    }
}
