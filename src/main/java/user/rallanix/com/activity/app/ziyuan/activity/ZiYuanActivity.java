/*
 * Builds the resource-management menu as an expandable list and opens a matching screen when an
 * entry is tapped. Which groups and child entries appear depends on the ids in
 * GlobalVariable.permissionsIdList. initData calls setItems directly, and also passes it as the
 * Runnable to GlobalVariable.getPermission when that list starts empty. setItems builds three
 * parallel structures (header titles, header icons, and a title-to-children map), hands them to a
 * new ExpandableListAdapter and attaches both click listeners. The listeners match on the
 * displayed label text, so the strings written in setItems and the strings compared in the
 * listeners must stay identical.
 */
package user.rallanix.com.activity.app.ziyuan.activity;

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
import user.rallanix.com.activity.app.project.adapter.ExpandableListAdapter;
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
import user.rallanix.com.activity.app.ziyuan.activity.zichanmanagement.ZiChanGuanLiActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.utils.GlobalVariable;

/**
 * 资源
 */

public class ZiYuanActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    /**
     * Stays null until setItems gets past its permission check; both listeners read labels back
     * from it, and they are attached only after it has been assigned.
     */
    private ExpandableListAdapter adapter;

    @Override
    protected void onClick() {

    }

    /**
     * When the permission list is non-empty only the direct setItems call builds the menu; when it
     * is empty the direct call returns early and the menu is built when getPermission runs the
     * Runnable.
     */
    @Override
    protected void initData() {
        // The menu opens this screen directly: the user's permitted ids may not have come yet.
        if (GlobalVariable.permissionsIdList.isEmpty()) {
            GlobalVariable.getPermission(new Runnable() {
                @Override
                public void run() {
                    setItems();
                }
            });
        }
        setItems();
    }

    @Override
    protected int getLayoutId() {
        // Reuses the activity_projectmanager layout, which must provide the title and
        // expandableListView ids bound above.
        return R.layout.activity_projectmanager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("资源管理");
    }

    /**
     * Only the "资产管理" group navigates on a group tap, because setItems gives it an empty child
     * list, so expanding it would show nothing; returning false keeps the list's default
     * expand/collapse for every group.
     */
    private ExpandableListView.OnGroupClickListener onGroupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            if (adapter.getGroup(groupPosition).equals("资产管理")) {
                Intent intent = new Intent(ZiYuanActivity.this, ZiChanGuanLiActivity.class);
                startActivity(intent);
            }
            return false;
        }
    };

    /**
     * Maps a tapped child label to its target screen by comparing against each known label in
     * turn; a label that matches none of the branches does nothing, and returning false leaves
     * default handling in place.
     */
    private ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            if (adapter.getChild(groupPosition, childPosition).equals("证书查看")) {
                Intent intent = new Intent(ZiYuanActivity.this, ZiYuanManagerMainActivity.class);
                startActivity(intent);
            } else if (adapter.getChild(groupPosition, childPosition).equals("证书借出")) {
                Intent intent = new Intent(ZiYuanActivity.this, ZhengShuJieChuActivity.class);
                startActivity(intent);
            } else if (adapter.getChild(groupPosition, childPosition).equals("证书归还")) {
                Intent intent = new Intent(ZiYuanActivity.this, ZhengShuJGuiHuanActivity.class);
                startActivity(intent);
            } else if (adapter.getChild(groupPosition, childPosition).equals("印章查看")) {
                Intent intent = new Intent(ZiYuanActivity.this, YinZhangChaKanActivity.class);
                startActivity(intent);
            } else if (adapter.getChild(groupPosition, childPosition).equals("印章借出")) {
                Intent intent = new Intent(ZiYuanActivity.this, YinZhangJieChuActivity.class);
                startActivity(intent);
            } else if (adapter.getChild(groupPosition, childPosition).equals("印章归还")) {
                Intent intent = new Intent(ZiYuanActivity.this, YinZhangGuiHuanActivity.class);
                startActivity(intent);
            } else if (adapter.getChild(groupPosition, childPosition).equals("车辆查看")) {
                Intent intent = new Intent(ZiYuanActivity.this, CheLiangChaKanActivity.class);
                startActivity(intent);
            } else if (adapter.getChild(groupPosition, childPosition).equals("用车申请")) {
                Intent intent = new Intent(ZiYuanActivity.this, CheLiangYongCheShenQingActivity.class);
                startActivity(intent);
            } else if (adapter.getChild(groupPosition, childPosition).equals("车辆归还")) {
                // 车辆归还 and the four record screens below it also receive a "title" extra equal to
                // the tapped label; the other targets receive no extras.
                Intent intent = new Intent(ZiYuanActivity.this, CheLiangYongCheGuiHuanActivity.class);
                intent.putExtra("title", "车辆归还");
                startActivity(intent);
            } else if (adapter.getChild(groupPosition, childPosition).equals("用车记录")) {
                Intent intent = new Intent(ZiYuanActivity.this, CheLiangYongCheJiLuActivity.class);
                intent.putExtra("title", "用车记录");
                startActivity(intent);
            } else if (adapter.getChild(groupPosition, childPosition).equals("维修记录")) {
                Intent intent = new Intent(ZiYuanActivity.this, CheLiangWeiXiuJiLuActivity.class);
                intent.putExtra("title", "维修记录");
                startActivity(intent);
            } else if (adapter.getChild(groupPosition, childPosition).equals("违章记录")) {
                Intent intent = new Intent(ZiYuanActivity.this, CheLiangWeiZhangJiLuActivity.class);
                intent.putExtra("title", "违章记录");
                startActivity(intent);
            } else if (adapter.getChild(groupPosition, childPosition).equals("事故记录")) {
                Intent intent = new Intent(ZiYuanActivity.this, CheLiangShiGuJiLuActivity.class);
                intent.putExtra("title", "事故记录");
                startActivity(intent);
            }
            return false;
        }
    };

    /**
     * Each call builds a new adapter and re-registers both listeners, so a second call replaces
     * the whole menu rather than appending to it.
     */
    private void setItems() {
        // With no permission ids no adapter is created, and the list view is left without one.
        if (GlobalVariable.permissionsIdList == null || GlobalVariable.permissionsIdList.size() <= 0) {
            return;
        }
        // i counts the groups added so far, so header.get(i) is always the title just appended;
        // for example, if 33 is absent but 34 is present, 印章管理 sits at index 0 and i is 0 when it
        // is read.
        int i = 0;
        ArrayList<String> header = new ArrayList<>();
        ArrayList<Integer> headerImg = new ArrayList<>();
        HashMap<String, List<String>> hashMap = new HashMap<>();
        // Groups appear in this fixed order (证书管理, 印章管理, 车辆管理, 资产管理), each only if its group id is
        // present; a group is still added when none of its child ids are, leaving it with an empty
        // child list.
        if (GlobalVariable.permissionsIdList.contains(33)) {//证书管理
            // headerImg and header are appended in the same order, so the icon at index n belongs
            // to the title at index n.
            headerImg.add(R.mipmap.icon_cert_header);
            header.add("证书管理");
            List<String> child = new ArrayList<>();
            if (GlobalVariable.permissionsIdList.contains(103)) {//证书查看
                child.add("证书查看");
            }
            if (GlobalVariable.permissionsIdList.contains(104)) {//证书借出
                child.add("证书借出");
            }
            if (GlobalVariable.permissionsIdList.contains(105)) {//证书归还
                child.add("证书归还");
            }
            hashMap.put(header.get(i), child);
            i++;
        }
        if (GlobalVariable.permissionsIdList.contains(34)) {//印章管理
            headerImg.add(R.mipmap.icon_yinzhang_header);
            header.add("印章管理");
            List<String> child = new ArrayList<>();
            if (GlobalVariable.permissionsIdList.contains(106)) {//印章查看
                child.add("印章查看");
            }
            if (GlobalVariable.permissionsIdList.contains(107)) {//印章借出
                child.add("印章借出");
            }
            if (GlobalVariable.permissionsIdList.contains(108)) {//印章归还
                child.add("印章归还");
            }
            hashMap.put(header.get(i), child);
            i++;
        }
        if (GlobalVariable.permissionsIdList.contains(35)) {//车辆管理
            headerImg.add(R.mipmap.icon_cars_header);
            header.add("车辆管理");
            List<String> child = new ArrayList<>();
            if (GlobalVariable.permissionsIdList.contains(109)) {//车辆查看
                child.add("车辆查看");
            }
            if (GlobalVariable.permissionsIdList.contains(110)) {//用车申请
                child.add("用车申请");
            }
            if (GlobalVariable.permissionsIdList.contains(111)) {//车辆归还
                child.add("车辆归还");
            }
            if (GlobalVariable.permissionsIdList.contains(112)) {//用车记录
                child.add("用车记录");
            }
            if (GlobalVariable.permissionsIdList.contains(113)) {//维修记录
                child.add("维修记录");
            }
            if (GlobalVariable.permissionsIdList.contains(114)) {//违章记录
                child.add("违章记录");
            }
            if (GlobalVariable.permissionsIdList.contains(115)) {//事故记录
                child.add("事故记录");
            }
            hashMap.put(header.get(i), child);
            i++;
        }
        if (GlobalVariable.permissionsIdList.contains(36)) {//资产管理
            headerImg.add(R.mipmap.icon_zichan_header);
            header.add("资产管理");
            List<String> child = new ArrayList<>();
            // Left empty on purpose; tapping this group is handled by onGroupClickListener instead
            // of by a child entry.
            hashMap.put(header.get(i), child);
            i++;
        }
        adapter = new ExpandableListAdapter(this, header, headerImg, null, hashMap);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupClickListener(onGroupClickListener);
        expandableListView.setOnChildClickListener(onChildClickListener);
    }
}
