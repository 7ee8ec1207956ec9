/*
 * Builds the list of entries (icon, label, badge count, target activity) for one section of an
 * office menu, picked by an integer section code. Only the four item codes produce entries; title
 * codes and any other value return an empty list. Office entries are always added, while
 * marketing, purchase and statistics entries each need a numeric id in
 * GlobalVariable.permissionsIdList, so that shared list must be filled before calling. Badge
 * counts for three office entries come from mutable static counters read at call time.
 */
package user.rallanix.com.utils;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.RouterActivity;
import user.rallanix.com.activity.app.purchase.Supplier;
import user.rallanix.com.activity.app.purchase.SupplierContract;
import user.rallanix.com.activity.app.purchase.SupplierEvaluate;
import user.rallanix.com.activity.app.yingxiao.manager.KeHuKanBanActivity;
import user.rallanix.com.activity.app.yingxiao.manager.TongHangFenXiActivity;
import user.rallanix.com.activity.app.yingxiao.manager.TouBiaoGuanliActivity;
import user.rallanix.com.activity.app.yingxiao.manager.XiangMuXinXiActivity;
import user.rallanix.com.activity.app.yingxiao.manager.YeJiPkAcivity;
import user.rallanix.com.activity.app.yingxiao.manager.YingXiaoTaskActivity;
import user.rallanix.com.activity.app.ziyuan.activity.zichanmanagement.ZiChanGuanLiActivity;
import user.rallanix.com.activity.office.CheckWorkActivity;
import user.rallanix.com.activity.office.approve.activity.ApproveManger;
import user.rallanix.com.activity.office.attendance.FieldSignActivity;
import user.rallanix.com.activity.office.log.LogManagementActivity;
import user.zhuku.com.activity.office.notice.CompanyNoticeActivity;
import user.rallanix.com.activity.office.task.activity.TaskManager;
import user.rallanix.com.bean.OARouterBean;

public class OfficeRouterUtils {
    /**
     * Section codes: odd values name titles and even values name item groups; getOARouterBean only
     * handles the even ones.
     */
    public static final int officeTitle = 1;
    public static final int officeItem = 2;
    public static final int marketingTitle = 3;
    public static final int marketingItem = 4;
    public static final int purchaseTitle = 5;
    public static final int purchaseItem = 6;
    public static final int statisticsTitle = 7;
    public static final int statisticeItem = 8;
    /**
     * Badge counts are copied into the beans when a list is built, so changing them later does not
     * touch a list already returned; approval starts at 2 while the other two start at 0.
     */
    public static int mLogMsg_num = 0;
    public static int mTaskMsg_num = 0;
    public static int mApproveMsg_num = 2;

    /**
     * Returns a new list on every call, never null; an unmatched type falls through the switch and
     * yields an empty list.
     */
    public static List<OARouterBean> getOARouterBean(int type) {
        List<OARouterBean> mList = new ArrayList<>();
        switch (type) {
            // Ten entries in fixed order with no permission check; a third argument of 0 means no
            // count, and several entries share RouterActivity as their target.
            case officeItem:
                mList.add(new OARouterBean(R.mipmap.icon_oa_waiqing, "外勤签到", 0, FieldSignActivity.class));
                mList.add(new OARouterBean(R.mipmap.icon_oa_kaoqing, "考勤打卡", 0, CheckWorkActivity.class));
                mList.add(new OARouterBean(R.mipmap.icon_oa_shengpi, "审批", mApproveMsg_num, ApproveManger.class));
                mList.add(new OARouterBean(R.mipmap.icon_oa_rizhi, "日志", mLogMsg_num, LogManagementActivity.class));
                mList.add(new OARouterBean(R.mipmap.icon_oa_renwu, "任务", mTaskMsg_num, TaskManager.class));
                mList.add(new OARouterBean(R.mipmap.icon_oa_gonggao, "公告", 0, CompanyNoticeActivity.class));
                mList.add(new OARouterBean(R.mipmap.icon_oa_zhengshu, "证书", 0, RouterActivity.class));
                mList.add(new OARouterBean(R.mipmap.icon_oa_yinzhang, "印章", 0, RouterActivity.class));
                mList.add(new OARouterBean(R.mipmap.icon_oa_zichan, "资产", 0, ZiChanGuanLiActivity.class));
                mList.add(new OARouterBean(R.mipmap.icon_oa_cheliang, "车辆", 0, RouterActivity.class));
                break;
            case marketingItem:
                // Entry order follows these checks, not the ids, so with ids 18 and 19 both
                // granted the id-19 entry comes first.
                if (GlobalVariable.permissionsIdList.contains(16)) {
                    mList.add(new OARouterBean(R.mipmap.icon_oa_xiangmuxinxi, "项目信息", 0, XiangMuXinXiActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(19)) {
                    mList.add(new OARouterBean(R.mipmap.icon_oa_toubiaoguanli, "投标管理", 0, TouBiaoGuanliActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(18)) {
                    mList.add(new OARouterBean(R.mipmap.icon_oa_tonghangfenxi, "同行分析", 0, TongHangFenXiActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(21)) {
                    mList.add(new OARouterBean(R.mipmap.icon_oa_kehukanban, "客户看板", 0, KeHuKanBanActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(17)) {
                    mList.add(new OARouterBean(R.mipmap.icon_oa_yingxiaorenwu, "营销任务", 0, YingXiaoTaskActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(20)) {
                    mList.add(new OARouterBean(R.mipmap.icon_oa_yejipk, "业绩PK", 0, YeJiPkAcivity.class));
                }
                break;
            case purchaseItem:
                if (GlobalVariable.permissionsIdList.contains(29)) {
                    mList.add(new OARouterBean(R.mipmap.icon_oa_gongyingshang, "供应商", 0, Supplier.class));
                }
                if (GlobalVariable.permissionsIdList.contains(30)) {
                    mList.add(new OARouterBean(R.mipmap.icon_oa_wuzicaigou, "物资采购", 0, RouterActivity.class));
                }
                if (GlobalVariable.permissionsIdList.contains(32)) {
                    mList.add(new OARouterBean(R.mipmap.icon_oa_gongyingshangpingjia, "供应商评价", 0, SupplierEvaluate.class));
                }
                if (GlobalVariable.permissionsIdList.contains(31)) {
                    mList.add(new OARouterBean(R.mipmap.icon_oa_gongyingshangwanglai, "供应商往来", 0, SupplierContract.class));
                }
                break;
            case statisticeItem:
                // One id unlocks both statistics entries together; without it this section is
                // empty.
                if (GlobalVariable.permissionsIdList.contains(8)) {
                    mList.add(new OARouterBean(R.mipmap.icon_oa_guanlitongji, "管理统计", 0, RouterActivity.class));
                    mList.add(new OARouterBean(R.mipmap.icon_oa_xiangmutongji, "项目统计", 0, RouterActivity.class));
                }
                break;

        }
        return mList;
    }

}
