/*
 * Looks up each view of a YingXiaoBianJi screen by its resource id and stores it in the matching
 * field of that object, then clears those fields again on unbind. The constructor does all the
 * lookups at once, so every listed id must exist in the layout before it runs; one missing or
 * mistyped view fails the whole binding. The target kept in this binder is the only state it
 * holds; unbind needs it to still be set, so the binder can be used for exactly one
 * bind-then-unbind cycle.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class YingXiaoBianJi_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null here means the fields of the target
     * have already been released.
     */
    private YingXiaoBianJi target;

    @UiThread
    public YingXiaoBianJi_ViewBinding(YingXiaoBianJi target) {
        // Uses the window's decor view as the search root, so this form only works once the
        // target's content view has been set and its window exists.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YingXiaoBianJi_ViewBinding(YingXiaoBianJi target, View source) {
        // Stored before the lookups so unbind can reach the same object later.
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException, naming the field in the
        // message, if the id is absent from source or the view found cannot be cast to the
        // requested class; later fields are then left unassigned.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.mPerson = Utils.findRequiredViewAsType(source, R.id.person, "field 'mPerson'", ImageButton.class);
        target.mTitleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'mTitleRightBtn'", ImageView.class);
        target.mProjectBianma = Utils.findRequiredViewAsType(source, R.id.project_bianma, "field 'mProjectBianma'", TextView.class);
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mTvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'mTvProjectAddress'", TextView.class);
        target.mTvBumen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'mTvBumen'", TextView.class);
        target.mTvProjectState = Utils.findRequiredViewAsType(source, R.id.tv_project_state, "field 'mTvProjectState'", TextView.class);
        target.mTvClientLocation = Utils.findRequiredViewAsType(source, R.id.tv_client_location, "field 'mTvClientLocation'", TextView.class);
        target.mTvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'mTvProjectType'", TextView.class);
        target.mTvGenjinren = Utils.findRequiredViewAsType(source, R.id.tv_genjinren, "field 'mTvGenjinren'", TextView.class);
        target.mTvToubiaoWay = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_way, "field 'mTvToubiaoWay'", TextView.class);
        target.mTvWanwei2 = Utils.findRequiredViewAsType(source, R.id.tv_wanwei2, "field 'mTvWanwei2'", TextView.class);
        target.mTvToubiaoMomey = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_momey, "field 'mTvToubiaoMomey'", TextView.class);
        target.mTvToubiaoMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_money2, "field 'mTvToubiaoMoney2'", TextView.class);
        target.mTvToubiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_money, "field 'mTvToubiaoMoney'", TextView.class);
        target.mTvHetongMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_hetong_money1, "field 'mTvHetongMoney1'", TextView.class);
        target.mTvHetongMoney = Utils.findRequiredViewAsType(source, R.id.tv_hetong_money, "field 'mTvHetongMoney'", TextView.class);
        target.mTvZhongbiaoMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_zhongbiao_money1, "field 'mTvZhongbiaoMoney1'", TextView.class);
        target.mTvZhongbiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_zhongbiao_money, "field 'mTvZhongbiaoMoney'", TextView.class);
        // These three fields are requested as TextView, so any subclass of TextView placed at
        // these ids, such as an EditText, passes the type check.
        target.mEtJiansheDanwei = Utils.findRequiredViewAsType(source, R.id.et_jianshe_danwei, "field 'mEtJiansheDanwei'", TextView.class);
        target.mEtContactsPeople = Utils.findRequiredViewAsType(source, R.id.et_contacts_people, "field 'mEtContactsPeople'", TextView.class);
        target.mEtContactsPhone = Utils.findRequiredViewAsType(source, R.id.et_contacts_phone, "field 'mEtContactsPhone'", TextView.class);
        target.mTvShejiDanwei = Utils.findRequiredViewAsType(source, R.id.tv_sheji_danwei, "field 'mTvShejiDanwei'", TextView.class);
        target.mTvCaozuoren = Utils.findRequiredViewAsType(source, R.id.tv_caozuoren, "field 'mTvCaozuoren'", TextView.class);
        target.mTvShenhePeople = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_people, "field 'mTvShenhePeople'", TextView.class);
        // Requested as GridViewPicSelect, so the layout must hold that exact widget class, or a
        // subclass of it, at this id.
        target.gvp_lic_detail = Utils.findRequiredViewAsType(source, R.id.gvp_lic_detail, "field 'gvp_lic_detail'", GridViewPicSelect.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YingXiaoBianJi target = this.target;
        // A second unbind on the same binder reaches this check and throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binder keeps no reference to the target even while the
        // field resets run.
        this.target = null;

        // Every field set in the constructor is reset here so the target no longer holds its views
        // after unbinding.
        target.title = null;
        target.back = null;
        target.tvRightTitle = null;
        target.mPerson = null;
        target.mTitleRightBtn = null;
        target.mProjectBianma = null;
        target.mTvProjectName = null;
        target.mTvArea = null;
        target.mTvProjectAddress = null;
        target.mTvBumen = null;
        target.mTvProjectState = null;
        target.mTvClientLocation = null;
        target.mTvProjectType = null;
        target.mTvGenjinren = null;
        target.mTvToubiaoWay = null;
        target.mTvWanwei2 = null;
        target.mTvToubiaoMomey = null;
        target.mTvToubiaoMoney2 = null;
        target.mTvToubiaoMoney = null;
        target.mTvHetongMoney1 = null;
        target.mTvHetongMoney = null;
        target.mTvZhongbiaoMoney1 = null;
        target.mTvZhongbiaoMoney = null;
        target.mEtJiansheDanwei = null;
        target.mEtContactsPeople = null;
        target.mEtContactsPhone = null;
        target.mTvShejiDanwei = null;
        target.mTvCaozuoren = null;
        target.mTvShenhePeople = null;
        target.gvp_lic_detail = null;
        target.mScrollView = null;
    }
}
