/*
 * Binds lv_approve of FragmentApproveWaitMeProcess: the constructor finds the ListView by id in
 * the inflated view, and unbind sets the field back to null.
 */
package user.rallanix.com.activity.office.approve.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class FragmentApproveWaitMeProcess_ViewBinding implements Unbinder {
    private FragmentApproveWaitMeProcess target;

    @UiThread
    public FragmentApproveWaitMeProcess_ViewBinding(FragmentApproveWaitMeProcess target, View source) {
        this.target = target;

        // Throws if R.id.lv_approve is absent or is not a ListView. The quoted text names the
        // field in that error.
        target.lv_approve = Utils.findRequiredViewAsType(source, R.id.lv_approve, "field 'lv_approve'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentApproveWaitMeProcess target = this.target;
        // unbind works only once. After target is set to null, a repeat call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_approve = null;
    }
}
