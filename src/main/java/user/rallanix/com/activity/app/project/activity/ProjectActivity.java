/*
 * Builds a project's function menu as a two-level expandable list and routes taps to the screens
 * behind it. initView reads the project's id, title, manager, an initial-project id and a type
 * flag from the launching intent. initData then checks each group and child against the global
 * permission id list and hands parallel header, icon and child collections to the adapter. The two
 * click listeners match the tapped group or child by its display text and start the matching
 * activity, passing projectId and, for some screens, the manager, title or initial-project id. The
 * labels therefore act as keys shared by the menu builder and both listeners.
 */
package user.rallanix.com.activity.app.project.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.AccidentsActivity;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.AnQuanRectificationActivity;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.BaseAnQuanActivity;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.SecurityCheckActivity;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.ActivityDebit;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.ActivitySubcontractingPenalty;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.SubContractActivity;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.SubcontractorEvaluationBaoActivity;
import user.rallanix.com.activity.app.project.activity.kaoqinguanli.BaseKaoQinActivity;
import user.rallanix.com.activity.app.project.activity.lixiangguanli.LiXiangXinXiActivity;
import user.rallanix.com.activity.app.project.activity.lixiangguanli.XiangMuChengYuanActivity;
import user.rallanix.com.activity.app.project.activity.schedulemanagement.ScheduleManagementActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.AllotReceiverActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.BaseWUZiActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.MaterialAllocationActivity;
import user.zhuku.com.activity.app.project.activity.wuziguanli.WuZiChangActivity;
import user.rallanix.com.activity.app.project.activity.zhiliangguanli.ShiGongRiBaoActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.BaseBaoGaoActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.ConVisasListActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.ContactSheetListActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.DesignChangeListActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.RecoveryReportListActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.ShutDownReportListActivity;
import user.rallanix.com.activity.app.project.adapter.ExpandableListAdapterProjectActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class ProjectActivity extends BaseActivity {

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.title)
    TextView title;

    /**
     * Read from the intent with -1 as the fallback; -1 marks a missing project and stops initData
     * before any menu is built.
     */
    private int projectId;
    /**
     * Both are forwarded unchanged as extras to the safety, subcontract and material-request
     * screens, and either may be null if the launching intent omitted it.
     */
    public String projectTitle, projectManager;
    /**
     * Falls back to 0 when the intent lacks it; only the material-request screen receives it.
     */
    private int initProjectId;
    /**
     * Created only once initData passes both of its guards; the click listeners read groups and
     * children from it.
     */
    private ExpandableListAdapterProjectActivity adapter;
    /**
     * When true, the attendance, quality, schedule and material groups are left out of the menu;
     * it defaults to false when the extra is absent.
     */
    boolean type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_projectmanager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        projectId = getIntent().getIntExtra("projectId", -1);
        projectTitle = getIntent().getStringExtra("projectTitle");
        projectManager = getIntent().getStringExtra("projectManager");
        initProjectId = getIntent().getIntExtra("initProjectId", 0);
        type = getIntent().getBooleanExtra("type", false);
        // Passing null hides the list's built-in group indicator.
        expandableListView.setGroupIndicator(null);
        title.setText(getContent(projectTitle));
        LogPrint.FT("projectId:" + projectId);
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // Without a project id none of the target screens can be opened, so the menu is never
        // built and the adapter stays unset.
        if (projectId == -1) {
            toast("项目信息出错");
            return;
        }
        // i is the index of the next group in header. Each group block appends exactly one header
        // and then increments i, so header.get(i) returns the label just added, which becomes the
        // map key. Example: with permissions 22 and 25 only, 立项管理 goes in at index 0 and i becomes
        // 1, then 安全管理 is added and keyed at index 1.
        int i = 0;
        // A null or empty permission list leaves the screen with an empty list and no adapter or
        // listeners, and no message is shown.
        if (GlobalVariable.permissionsIdList == null || GlobalVariable.permissionsIdList.size() <= 0)
            return;
        // header and headerImg are always appended together, so the same index gives a group's
        // label and its icon value; hashMap maps each label to its children.
        ArrayList<String> header = new ArrayList<>();
        ArrayList<String> headerImg = new ArrayList<>();
        HashMap<String, List<String>> hashMap = new HashMap<>();
        // A group appears when its own permission id is present, and each child appears only when
        // its own id is also present, so a group can show with an empty child list.
        if (GlobalVariable.permissionsIdList.contains(22)) {  //立项管理
            // The icon value is kept as a numeric string and passed unchanged to the adapter.
            headerImg.add("2130903266");
            header.add("立项管理");
            List<String> child = new ArrayList<>();
            if (GlobalVariable.permissionsIdList.contains(76)) //立项信息
                child.add("立项信息");
            if (GlobalVariable.permissionsIdList.contains(77)) //项目成员
                child.add("项目成员");
            hashMap.put(header.get(i), child);
            i++;
        }
        if (GlobalVariable.permissionsIdList.contains(23)) {  //资料管理
            headerImg.add("2130903269");
            header.add("资料管理");
            List<String> child = new ArrayList<>();
            if (GlobalVariable.permissionsIdList.contains(78))//开工报告
                child.add("开工报告");
            if (GlobalVariable.permissionsIdList.contains(79))//停工报告 
                child.add("停工报告");
            if (GlobalVariable.permissionsIdList.contains(80)) //复工报告
                child.add("复工报告");
            if (GlobalVariable.permissionsIdList.contains(81)) // 工作联系单
                child.add("工作联系单");
            if (GlobalVariable.permissionsIdList.contains(82))//设计变更 
                child.add("设计变更");
            if (GlobalVariable.permissionsIdList.contains(83))  //施工签证
                child.add("施工签证");
            hashMap.put(header.get(i), child);
            i++;
        }
        // The attendance and quality groups are built only when the type extra was false.
        if (!type) {
            if (GlobalVariable.permissionsIdList.contains(140)) {  //考勤管理
                headerImg.add("2130903265");
                header.add("考勤管理");
                List<String> child = new ArrayList<>();
                if (GlobalVariable.permissionsIdList.contains(142)) //点工考勤
                    child.add("点工考勤");
                if (GlobalVariable.permissionsIdList.contains(141)) //劳务考勤
                    child.add("劳务考勤");
                hashMap.put(header.get(i), child);
                i++;
            }

            // Quality management gets no children; tapping the group itself opens the daily
            // construction report screen in onGroupClick.
            if (GlobalVariable.permissionsIdList.contains(24)) {//质量管理
                headerImg.add("2130903268");
                header.add("质量管理");
                List<String> child = new ArrayList<>();
                hashMap.put(header.get(i), child);
                i++;
            }
        }
        if (GlobalVariable.permissionsIdList.contains(25)) {  //安全管理
            headerImg.add("2130903262");
            header.add("安全管理");
            List<String> child = new ArrayList<>();
            if (GlobalVariable.permissionsIdList.contains(87)) // 安全交底
                child.add("安全交底");
            if (GlobalVariable.permissionsIdList.contains(88)) //安全检查
                child.add("安全检查");
            if (GlobalVariable.permissionsIdList.contains(89)) //安全整改
                child.add("安全整改");
            if (GlobalVariable.permissionsIdList.contains(90))  //安全事故
                child.add("安全事故");
            hashMap.put(header.get(i), child);
            i++;
        }
        // The schedule and material groups are also skipped when type is true. The safety and
        // subcontract groups are built either way, so group positions shift with the flag and the
        // permissions present.
        if (!type) {
            // Like quality management, this group has no children and is handled by onGroupClick.
            if (GlobalVariable.permissionsIdList.contains(26)) {  //进度管理
                headerImg.add("2130903264");
                header.add("进度管理");
                List<String> child = new ArrayList<>();
                hashMap.put(header.get(i), child);
                i++;
            }
            if (GlobalVariable.permissionsIdList.contains(27)) {  //物资管理
                headerImg.add("2130903267");
                header.add("物资管理");
                List<String> child = new ArrayList<>();
                if (GlobalVariable.permissionsIdList.contains(91))// 物资申请
                    child.add("物资申请");
                if (GlobalVariable.permissionsIdList.contains(92)) //物资接收
                    child.add("物资接收");
                if (GlobalVariable.permissionsIdList.contains(93)) // 物资调拨
                    child.add("物资调拨");
                if (GlobalVariable.permissionsIdList.contains(93)) // 调拨接收
                    child.add("调拨接收");
                hashMap.put(header.get(i), child);
                i++;
            }
        }
        if (GlobalVariable.permissionsIdList.contains(28)) {  //分包管理
            headerImg.add("2130903263");
            header.add("分包管理");
            List<String> child = new ArrayList<>();
            if (GlobalVariable.permissionsIdList.contains(94)) // 分包合同
                child.add("分包合同");
            if (GlobalVariable.permissionsIdList.contains(95))  // 分包扣款
                child.add("分包扣款");
            if (GlobalVariable.permissionsIdList.contains(96)) // 分包罚款
                child.add("分包罚款");
            if (GlobalVariable.permissionsIdList.contains(97)) // 分包评价
                child.add("分包评价");
            // This is the last group, so i is not needed afterwards and is not incremented.
            hashMap.put(header.get(i), child);
        }

        // The adapter receives the three collections built above. The listeners are attached only
        // after it exists, so they never read from an unset adapter.
        adapter = new ExpandableListAdapterProjectActivity(this, header, headerImg, hashMap);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupClickListener(onGroupClickListener);
        expandableListView.setOnChildClickListener(onChildClickListener);
    }

    /**
     * Group taps are matched by label text, and only the two childless groups launch a screen.
     * Every path returns false, so the list still performs its default expand or collapse.
     */
    private ExpandableListView.OnGroupClickListener onGroupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            if (projectId == -1) {
                toast("项目信息出错");
                return false;
            }
            // The group value is compared with equals, so it must match the header string added in
            // initData exactly; renaming a label there requires the same change here.
            if (adapter.getGroup(groupPosition).equals("质量管理")) { //质量管理-->施工日报
                startActivity(new Intent(ProjectActivity.this, ShiGongRiBaoActivity.class)
                        .putExtra("projectId", projectId));
            }
            if (adapter.getGroup(groupPosition).equals("进度管理")) {  //进度管理
                startActivity(new Intent(ProjectActivity.this, ScheduleManagementActivity.class)
                        .putExtra("projectId", projectId));
            }
            return false;
        }
    };

    /**
     * Child taps are matched on the child's label text with independent if checks rather than
     * else-if; since each label appears once, at most one screen starts per tap. Returning false
     * reports the click as not consumed.
     */
    private ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            if (projectId == -1) {
                toast("项目信息出错");
                return false;
            }
            // Putting the literal first means a null child value simply fails to match instead of
            // throwing.
            if ("立项信息".equals(adapter.getChild(groupPosition, childPosition))) { // 立项信息
                startActivity(new Intent(ProjectActivity.this, LiXiangXinXiActivity.class)
                        .putExtra("projectId", projectId));
            }
            if ("项目成员".equals(adapter.getChild(groupPosition, childPosition))) { //项目成员
                startActivity(new Intent(ProjectActivity.this, XiangMuChengYuanActivity.class)
                        .putExtra("projectId", projectId));
            }
            // The start-report entry opens its screen with only the project id.
            if ("开工报告".equals(adapter.getChild(groupPosition, childPosition))) {   //开工报告
                startActivity(new Intent(ProjectActivity.this, BaseBaoGaoActivity.class)
                        .putExtra("projectId", projectId));
            }
            if ("停工报告".equals(adapter.getChild(groupPosition, childPosition))) {//停工报告
                startActivity(new Intent(ProjectActivity.this, ShutDownReportListActivity.class)
                        .putExtra("projectId", projectId));
            }
            if ("复工报告".equals(adapter.getChild(groupPosition, childPosition))) {//复工报告
                startActivity(new Intent(ProjectActivity.this, RecoveryReportListActivity.class)
                        .putExtra("projectId", projectId));
            }
            if ("设计变更".equals(adapter.getChild(groupPosition, childPosition))) {//设计变更
                startActivity(new Intent(ProjectActivity.this, DesignChangeListActivity.class)
                        .putExtra("projectId", projectId));
            }
            if ("施工签证".equals(adapter.getChild(groupPosition, childPosition))) {//施工签证
                startActivity(new Intent(ProjectActivity.this, ConVisasListActivity.class)
                        .putExtra("projectId", projectId));
            }
            if ("工作联系单".equals(adapter.getChild(groupPosition, childPosition))) {// 工作联系单
                startActivity(new Intent(ProjectActivity.this, ContactSheetListActivity.class)
                        .putExtra("projectId", projectId));
            }
             // Both attendance entries open the same screen and differ only in the title extra
             // they pass.
             if ("劳务考勤".equals(adapter.getChild(groupPosition, childPosition))) {// 劳务考勤
                 Intent intent = new Intent(ProjectActivity.this, BaseKaoQinActivity.class);
                 intent.putExtra("title", "劳务考勤");
                 intent.putExtra("projectId", projectId);
                 startActivity(intent);
             }
             if ("点工考勤".equals(adapter.getChild(groupPosition, childPosition))) {// 点工考勤
                 Intent intent = new Intent(ProjectActivity.this, BaseKaoQinActivity.class);
                 intent.putExtra("title", "点工考勤");
                 intent.putExtra("projectId", projectId);
                 startActivity(intent);
             }
            // The four safety screens each receive projectId together with the project manager and
            // title read in initView.
            if ("安全交底".equals(adapter.getChild(groupPosition, childPosition))) {// 安全交底
                startActivity(new Intent(ProjectActivity.this, BaseAnQuanActivity.class)
                        .putExtra("projectId", projectId)
                        .putExtra("projectManager", projectManager)
                        .putExtra("projectTitle", projectTitle));
            }
            if ("安全检查".equals(adapter.getChild(groupPosition, childPosition))) {// 安全检查
                startActivity(new Intent(ProjectActivity.this, SecurityCheckActivity.class)
                        .putExtra("projectId", projectId)
                        .putExtra("projectManager", projectManager)
                        .putExtra("projectTitle", projectTitle));
            }
            if ("安全整改".equals(adapter.getChild(groupPosition, childPosition))) {// 安全整改
                startActivity(new Intent(ProjectActivity.this, AnQuanRectificationActivity.class)
                        .putExtra("projectId", projectId)
                        .putExtra("projectManager", projectManager)
                        .putExtra("projectTitle", projectTitle));
            }
            if ("安全事故".equals(adapter.getChild(groupPosition, childPosition))) {// 安全事故
                startActivity(new Intent(ProjectActivity.this, AccidentsActivity.class)
                        .putExtra("projectId", projectId)
                        .putExtra("projectManager", projectManager)
                        .putExtra("projectTitle", projectTitle));
            }
            // Material request is the only destination that also receives initProjectId.
            if ("物资申请".equals(adapter.getChild(groupPosition, childPosition))) {// 物资申请
                startActivity(new Intent(ProjectActivity.this, BaseWUZiActivity.class)
                        .putExtra("projectId", projectId)
                        .putExtra("initProjectId", initProjectId)
                        .putExtra("projectManager", projectManager)
                        .putExtra("projectTitle", projectTitle));
            }
            // The material receipt, transfer and transfer-receipt screens get only the project id.
            if ("物资接收".equals(adapter.getChild(groupPosition, childPosition))) {//物资接收
                startActivity(new Intent(ProjectActivity.this, WuZiChangActivity.class)
                        .putExtra("projectId", projectId));
            }
            if ("物资调拨".equals(adapter.getChild(groupPosition, childPosition))) {//物资调拨
                startActivity(new Intent(ProjectActivity.this, MaterialAllocationActivity.class)
                        .putExtra("projectId", projectId));
            }
            if ("调拨接收".equals(adapter.getChild(groupPosition, childPosition))) {//调拨接收
                startActivity(new Intent(ProjectActivity.this, AllotReceiverActivity.class)
                        .putExtra("projectId", projectId));
            }
            // The subcontract screens receive the same three extras as the safety screens.
            if ("分包合同".equals(adapter.getChild(groupPosition, childPosition))) { //分包合同
                startActivity(new Intent(ProjectActivity.this, SubContractActivity.class).putExtra("projectId", projectId)
                        .putExtra("projectManager", projectManager)
                        .putExtra("projectTitle", projectTitle));
            }
            if ("分包罚款".equals(adapter.getChild(groupPosition, childPosition))) {//分包罚款
                startActivity(new Intent(ProjectActivity.this, ActivitySubcontractingPenalty.class).putExtra("projectId", projectId)
                        .putExtra("projectManager", projectManager)
                        .putExtra("projectTitle", projectTitle));
            }
            if ("分包扣款".equals(adapter.getChild(groupPosition, childPosition))) {//分包扣款
                startActivity(new Intent(ProjectActivity.this, ActivityDebit.class).putExtra("projectId", projectId)
                        .putExtra("projectManager", projectManager)
                        .putExtra("projectTitle", projectTitle));
            }
            if ("分包评价".equals(adapter.getChild(groupPosition, childPosition))) {// 分包评价
                startActivity(new Intent(ProjectActivity.this, SubcontractorEvaluationBaoActivity.class).putExtra("projectId", projectId)
                        .putExtra("projectManager", projectManager)
                        .putExtra("projectTitle", projectTitle));
            }
            return false;
        }
    };
}
