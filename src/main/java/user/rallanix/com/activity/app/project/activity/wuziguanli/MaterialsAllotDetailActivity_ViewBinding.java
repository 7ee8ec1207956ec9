/*
 * Fills the activity's view fields by looking each one up by id and casting it to the field's
 * type, then releases them on unbind. The one-argument constructor searches the window's decor
 * view, so the layout must already be installed in the window; the two-argument constructor
 * searches whatever root it is given. Unbinding clears the stored target first and then nulls
 * every field, so a second call finds no target and throws IllegalStateException.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class MaterialsAllotDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set only between binding and unbind and null afterwards, which is how a repeated unbind is
     * detected.
     */
    private MaterialsAllotDetailActivity target;

    @UiThread
    public MaterialsAllotDetailActivity_ViewBinding(MaterialsAllotDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaterialsAllotDetailActivity_ViewBinding(MaterialsAllotDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is absent from
        // source or the view has another type, so the layout must contain every one of these ids.
        target.mIvAppexaBack = Utils.findRequiredViewAsType(source, R.id.iv_appexa_back, "field 'mIvAppexaBack'", ImageView.class);
        target.mTvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'mTvProjectTitle'", TextView.class);
        target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", ImageView.class);
        target.mTvProjectTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_project_title_left, "field 'mTvProjectTitleLeft'", TextView.class);
        target.mXiaorili = Utils.findRequiredViewAsType(source, R.id.xiaorili, "field 'mXiaorili'", ImageView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
        target.mTvCailiaoType = Utils.findRequiredViewAsType(source, R.id.tv_cailiao_type, "field 'mTvCailiaoType'", TextView.class);
        target.mTvChanpinMingcheng = Utils.findRequiredViewAsType(source, R.id.tv_chanpin_mingcheng, "field 'mTvChanpinMingcheng'", TextView.class);
        target.mTvGuigeXinghao = Utils.findRequiredViewAsType(source, R.id.tv_guige_xinghao, "field 'mTvGuigeXinghao'", TextView.class);
        target.mTvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'mTvDanwei'", TextView.class);
        target.receiveNum = Utils.findRequiredViewAsType(source, R.id.receiveNum, "field 'receiveNum'", TextView.class);
        target.mEtReceiverNum = Utils.findRequiredViewAsType(source, R.id.et_receiver_num, "field 'mEtReceiverNum'", EditText.class);
        target.mEtDiaoboPeople = Utils.findRequiredViewAsType(source, R.id.et_diaobo_people, "field 'mEtDiaoboPeople'", TextView.class);
        target.mLlOk = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'mLlOk'", TextView.class);
        target.mActivityMaterialsAllotDetail = Utils.findRequiredViewAsType(source, R.id.activity_materials_allot_detail, "field 'mActivityMaterialsAllotDetail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialsAllotDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view reference is set to null so the activity no longer holds its views after
        // unbinding.
        target.mIvAppexaBack = null;
        target.mTvProjectTitle = null;
        target.mAdd = null;
        target.mTvProjectTitleLeft = null;
        target.mXiaorili = null;
        target.mSearch = null;
        target.mTvCailiaoType = null;
        target.mTvChanpinMingcheng = null;
        target.mTvGuigeXinghao = null;
        target.mTvDanwei = null;
        target.receiveNum = null;
        target.mEtReceiverNum = null;
        target.mEtDiaoboPeople = null;
        target.mLlOk = null;
        target.mActivityMaterialsAllotDetail = null;
    }
}
