/*
 * A screen lists the entries of one category, taking the category label from the "type" intent
 * extra and showing it as the title. creatRouter turns that label into entries. Each entry opens
 * another activity and is added only when its permission id appears in the shared
 * GlobalVariable.permissionsIdList. RouterAdapter shows the resulting list in the RecyclerView.
 * The entries therefore depend on whatever permissions are loaded when the list is built. If the
 * permission list is empty, initData fetches it, and the callback builds the list again and swaps
 * in a new adapter.
 */
package user.rallanix.com.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.AssignedIssueListActivity;
import user.rallanix.com.activity.app.purchase.PurchaseContract;
import user.rallanix.com.activity.app.project.activity.wuziguanli.AllotReceiverActivity;
import user.rallanix.com.activity.app.purchase.PurchaseProjectOrder;
import user.rallanix.com.activity.app.purchase.PurchaseSporadicOrder;
import user.rallanix.com.activity.app.tongjifenxi.ActivityCertificateUse;
import user.rallanix.com.activity.app.tongjifenxi.ActivityEngineeringManagement;
import user.rallanix.com.activity.app.tongjifenxi.ActivityMarketingStatistics2;
import user.rallanix.com.activity.app.tongjifenxi.ActivityOperationManagement;
import user.rallanix.com.activity.app.tongjifenxi.ActivityProjectManagement;
import user.rallanix.com.activity.app.tongjifenxi.ActivityProjectManagementFee;
import user.rallanix.com.activity.app.tongjifenxi.ActivityProjectMaterialsCost;
import user.rallanix.com.activity.app.tongjifenxi.ActivityProjectSchedule;
import user.rallanix.com.activity.app.tongjifenxi.ActivityStaffManagement;
import user.rallanix.com.activity.app.tongjifenxi.ActivitySupplierStatisticalAnalysis;
import user.rallanix.com.activity.app.ziyuan.activity.carmanagement.CheLiangChaKanActivity;
import user.rallanix.com.activity.app.ziyuan.activity.carmanagement.CheLiangShiGuJiLuActivity;
import user.rallanix.com.activity.app.ziyuan.activity.carmanagement.CheLiangWeiXiuJiLuActivity;
import user.rallanix.com.activity.app.ziyuan.activity.carmanagement.CheLiangWeiZhangJiLuActivity;
import user.rallanix.com.activity.app.ziyuan.activity.carmanagement.CheLiangYongCheGuiHuanActivity;
import user.rallanix.com.activity.app.ziyuan.activity.carmanagement.CheLiangYongCheJiLuActivity;
import user.rallanix.com.activity.app.ziyuan.activity.carmanagement.CheLiangYongCheShenQingActivity;
import user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement.ZhengShuJGuiHuanActivity;
import user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement.ZhengShuJieChuActivity;
import user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement.ZiYuanManagerMainActivity;
import user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement.YinZhangChaKanActivity;
import user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement.YinZhangGuiHuanActivity;
import user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement.YinZhangJieChuActivity;
import user.rallanix.com.adapter.RouterAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.OARouterBean;
import user.rallanix.com.utils.GlobalVariable;

public class RouterActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recv_only)
    RecyclerView recvOnly;
    /**
     * This is the category label from the intent. It is both the title text and the key that picks
     * the branch in creatRouter. It stays null when the extra is absent.
     */
    String type;
    /**
     * Every creatRouter call replaces this with a fresh list, so the field always points at the
     * most recently built list.
     */
    List<OARouterBean> mList;
    RouterAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.common_recy_refresh;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (this.getIntent().hasExtra("type")) {
            type = this.getIntent().getStringExtra("type");
            title.setText(type);
        }
        // This must come after type is read, because creatRouter switches on it. Without the
        // "type" extra, type is null and the String switch throws NullPointerException. If
        // permissions are not loaded yet, the list built here is empty.
        mList = creatRouter();
        mAdapter = new RouterAdapter(mList, this);
        // The LinearLayoutManager defaults to a vertical layout, so the entries appear as a single
        // column.
        recvOnly.setLayoutManager(new LinearLayoutManager(this));
        recvOnly.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The user's permitted ids may not have come when this screen opened.
        if (GlobalVariable.permissionsIdList.isEmpty()) {
            // This only runs when no permissions were loaded. When the list already has ids,
            // nothing is fetched and the list from initView stays.
            GlobalVariable.getPermission(new Runnable() {
                @Override
                public void run() {
                    // A new adapter is built because creatRouter returns a new ArrayList. The old
                    // adapter still holds the earlier list, so calling notify on it would show
                    // nothing new.
                    mAdapter = new RouterAdapter(creatRouter(), RouterActivity.this);
                    recvOnly.setAdapter(mAdapter);
                }
            });
        }
    }
    /**
     * A fresh list is built each time, with one entry per permitted feature of the current
     * category. The switch uses String.equals on type. A label matching no case falls through
     * every branch and returns an empty list. Within a case the ids are checked in a fixed order,
     * and entries appear in that order. Because contains is used, an id repeated in
     * permissionsIdList still adds its entry only once.
     */
    public List<OARouterBean> creatRouter() {
        mList = new ArrayList<>();
        // This is a String switch, so a null type throws NullPointerException before any case is
        // tested.
        switch (type) {
            case "证书":
                // Each entry is gated separately. For example, a user holding 103 and 105 but not
                // 104 sees 证书查看 and 证书归还, and no lending entry.
                if (GlobalVariable.permissionsIdList.contains(103)) {
                    mList.add(new OARouterBean("证书查看", ZiYuanManagerMainActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(104)) {
                    mList.add(new OARouterBean("证书借出", ZhengShuJieChuActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(105)) {
                    mList.add(new OARouterBean("证书归还", ZhengShuJGuiHuanActivity.class));
                }
                break;

            case "印章":
                if (GlobalVariable.permissionsIdList.contains(106)) {
                    mList.add(new OARouterBean("印章查看", YinZhangChaKanActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(107)) {
                    mList.add(new OARouterBean("印章借出", YinZhangJieChuActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(108)) {
                    mList.add(new OARouterBean("印章归还", YinZhangGuiHuanActivity.class));
                }
                break;
            // This category has the most entries, seven, gated by ids 109 to 115 in ascending
            // order.
            case "车辆":
                if (GlobalVariable.permissionsIdList.contains(109)) {
                    mList.add(new OARouterBean("车辆查看", CheLiangChaKanActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(110)) {
                    mList.add(new OARouterBean("用车申请", CheLiangYongCheShenQingActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(111)) {
                    mList.add(new OARouterBean("车辆归还", CheLiangYongCheGuiHuanActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(112)) {
                    mList.add(new OARouterBean("用车记录", CheLiangYongCheJiLuActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(113)) {
                    mList.add(new OARouterBean("维修记录", CheLiangWeiXiuJiLuActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(114)) {
                    mList.add(new OARouterBean("违章记录", CheLiangWeiZhangJiLuActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(115)) {
                    mList.add(new OARouterBean("事故记录", CheLiangShiGuJiLuActivity.class));
                }
                break;
            // Ids 98 to 102 gate the five purchasing and transfer screens, checked in ascending
            // order.
            case "物资采购":
                if (GlobalVariable.permissionsIdList.contains(98)) {
                    mList.add(new OARouterBean("采购合同", PurchaseContract.class));
                }
                if (GlobalVariable.permissionsIdList.contains(99)) {
                    mList.add(new OARouterBean("物资采购单", PurchaseProjectOrder.class));
                }
                if (GlobalVariable.permissionsIdList.contains(100)) {
                    mList.add(new OARouterBean("零星采购单", PurchaseSporadicOrder.class));
                }
                if (GlobalVariable.permissionsIdList.contains(101)) {
                    mList.add(new OARouterBean("调拨接收", AllotReceiverActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(102)) {
                    mList.add(new OARouterBean("调拨发出", AssignedIssueListActivity.class));
                }
                break;

            // The checks here are not in id order: 51, 48, 50, 49, 47. A user holding only 47 and
            // 51 gets 项目进度统计 first and 项目经营统计 second.
            case "项目统计":
                if (GlobalVariable.permissionsIdList.contains(51)) {
                    mList.add(new OARouterBean("项目进度统计", ActivityProjectSchedule.class));
                }
                if (GlobalVariable.permissionsIdList.contains(48)) {
                    mList.add(new OARouterBean("项目材料统计", ActivityProjectMaterialsCost.class));
                }
                if (GlobalVariable.permissionsIdList.contains(50)) {
                    mList.add(new OARouterBean("项目管理统计", ActivityEngineeringManagement.class));
                }
                if (GlobalVariable.permissionsIdList.contains(49)) {
                    mList.add(new OARouterBean("项目经费统计", ActivityProjectManagementFee.class));
                }
                if (GlobalVariable.permissionsIdList.contains(47)) {
                    mList.add(new OARouterBean("项目经营统计", ActivityProjectManagement.class));
                }
                break;
            // The order here is 45, 43, 44, 52, 46. Id 52 sits in this category even though 47 to
            // 51 belong to 项目统计 above.
            case "管理统计":
                if (GlobalVariable.permissionsIdList.contains(45)) {
                    mList.add(new OARouterBean("员工管理统计", ActivityStaffManagement.class));
                }
                if (GlobalVariable.permissionsIdList.contains(43)) {
                    mList.add(new OARouterBean("营销管理统计", ActivityMarketingStatistics2.class));
                }
                if (GlobalVariable.permissionsIdList.contains(44)) {
                    mList.add(new OARouterBean("供应商统计", ActivitySupplierStatisticalAnalysis.class));
                }
                if (GlobalVariable.permissionsIdList.contains(52)) {
                    mList.add(new OARouterBean("证书使用统计", ActivityCertificateUse.class));
                }
                if (GlobalVariable.permissionsIdList.contains(46)) {
                    mList.add(new OARouterBean("预警管理统计", ActivityOperationManagement.class));
                }
                break;
        }
        // The same list object is stored in mList and returned. Callers that build an adapter from
        // it share it with the field.
        return mList;
    }

    @Override
    protected void onClick() {

    }

    /**
     * The back icon only finishes this activity. The list state is not saved or passed back.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
