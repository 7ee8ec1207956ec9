/*
 * Base class for one form entry. The constructor stores the activity and config, replaces the type
 * with 1002 when config.isCanChange is false, and then calls init, which picks a request code,
 * inflates the subclass layout and may register on the event bus. Subclasses supply the layout,
 * the value and the rule check. The host forwards activity results and messages, often through
 * ItemFactory, and calls onDestroy at the end. The start helpers send each launch through the
 * fragment when one is set, and otherwise through the activity.
 */
package com.rallanix.widget.component;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.rallanix.utils.EventBusUtil;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.Random;

/**
 * 表单中的每一个条目
 *
 */
public abstract class AbsComponentItemView {
    /**
     * Set to null by onDestroy, so anything that uses it, such as showExplain, must run before
     * that call.
     */
    public AppCompatActivity activity;

    public View rootView;
    /**
     * Holds the constructor's type argument, or 1002 when the config cannot be changed.
     */
    public int type;
    /**
     * Returned by getMessage; nothing in this class assigns it.
     */
    public String message;
    public ComponentConfig config;
    /**
     * Public and never set here; assigning it makes every start helper launch through the fragment
     * instead of the activity.
     */
    public Fragment fragment;
    public int requestCode;

    public AbsComponentItemView(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config, int type) {
        this.activity = activity;
        this.config = config;
        this.type = type;
        if (!config.isCanChange){
            this.type = 1002;//不可修改时按只读模式处理
        }
        // init runs inside this constructor, so a subclass's getLayoutId runs before that
        // subclass's own field initializers and must not rely on them.
        init();
    }

    protected void init() {
        Random random = new Random();
        // nextInt(10000) gives a value from 0 to 9999 inclusive.
        requestCode = random.nextInt(10000);
        // No parent is passed, so the view is created detached and the host must add rootView to
        // its own layout.
        rootView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        if (config.registerEventBus) {
            EventBusUtil.register(this);
        }
    }


    /**
     * @return 布局
     */
    public abstract int getLayoutId();

    /**
     * @return 该条目的根视图对象
     */
    public View getRootView() {
        return rootView;
    }

    public String getProperty() {
        return config.property;
    }

    /**
     * @return 该条目代表的值
     */
    public abstract Object getValue();

    /**
     * @return 是否已处理返回键
     */
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * @return 检测该条目是否符合规则
     */
    public abstract boolean isAccordRule();

    /**
     * activity的回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public String getMessage() {
        return message;
    }

    /**
     * eventbus的回调
     */
    public void onMessage(@NonNull Message message) {

    }

    /**
     * activity的onDestroy
     */
    public void onDestroy() {
        // Reads the flag again instead of remembering the registration, so registerEventBus must
        // keep its value from construction for unregister to match the register in init.
        if (config.registerEventBus) {
            EventBusUtil.unregister(this);
        }
        activity = null;
        fragment = null;
    }

    /**
     * A set fragment starts the intent, so its result comes back to the fragment; else the
     * activity does. When both are null, nothing happens.
     */
    public void startActivity(Intent intent) {
        if (null != activity && null == fragment) {
            activity.startActivity(intent);
        }
        if (null != fragment) {
            fragment.startActivity(intent);
        }
    }

    /**
     * Uses the same routing as startActivity: through the fragment if one is set, otherwise
     * through the activity.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (null != activity && null == fragment) {
            activity.startActivityForResult(intent, requestCode);
        }
        if (null != fragment) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public void startActivity(Class<?> cls) {
        if (null != activity && null == fragment) {
            Intent intent = new Intent(activity, cls);
            activity.startActivity(intent);
        }
        if (null != fragment) {
            // The Intent's context is the fragment's host activity, while the launch itself goes
            // through the fragment.
            Intent intent = new Intent(fragment.getActivity(), cls);
            fragment.startActivity(intent);
        }
    }

    /**
     * Same as startActivityForResult(Intent, int), with the arguments in the other order.
     */
    public void startActivityForResult(int requestCode, Intent intent) {
        if (null != activity && null == fragment) {
            activity.startActivityForResult(intent, requestCode);
        }
        if (null != fragment) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        if (null != activity && null == fragment) {
            Intent intent = new Intent(activity, cls);
            activity.startActivityForResult(intent, requestCode);
        }
        if (null != fragment) {
            Intent intent = new Intent(fragment.getActivity(), cls);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The type parameter hides the field of the same name; the argument is what gets stored under
     * the extra "tag".
     */
    public void startActivityForResult(Class<?> cls, int requestCode, int type) {
        if (null != activity && null == fragment) {
            Intent intent = new Intent(activity, cls);
            intent.putExtra("tag", type);
            activity.startActivityForResult(intent, requestCode);
        }
        if (null != fragment) {
            Intent intent = new Intent(fragment.getActivity(), cls);
            intent.putExtra("tag", type);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public String getKey() {
        return config.key;
    }

    public void showExplain(){
        CenterDialog centerDialog = new CenterDialog();
        // Uses the config's explain text as the dialog title and sets an empty cancel text.
        centerDialog.setTitle(config.getExplain()).setCancelText("").show(activity.getSupportFragmentManager());
    }
}
