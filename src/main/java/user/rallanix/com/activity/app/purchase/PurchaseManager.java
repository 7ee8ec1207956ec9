/*
 * Builds the purchase-management menu from the user's permission ids and sends taps to the
 * matching screens. initData turns the shared GlobalVariable.permissionsIdList into two parallel
 * lists (header labels and image entries) plus a map from each header label to its child labels.
 * It hands these to ExpandableListAdapterPurchase and registers both click listeners. Groups with
 * no children open a screen when the group is tapped, while the material-purchase group opens one
 * screen per child. Taps are matched by label text, so the strings used while building and while
 * routing must stay identical.
 */
package user.rallanix.com.activity.app.purchase;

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
import user.rallanix.com.activity.app.purchase.adapter.ExpandableListAdapterPurchase;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.activity.app.project.activity.wuziguanli.AllotReceiverActivity;

/**
 * 功能：采购管理
 */

public class PurchaseManager extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    /**
     * Stays null until initData finds permission ids; the listeners that use it are registered
     * only after it is set.
     */
    ExpandableListAdapterPurchase adapter;
    /**
     * Empty on purpose: this screen wires its clicks through the list listeners set in initData.
     */
    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // The menu opens this screen directly: the user's permitted ids may not have come yet.
        if (GlobalVariable.permissionsIdList.isEmpty()) {
            // The Runnable calls initData again; on this pass the size check below fails, so
            // nothing is built until that call runs.
            GlobalVariable.getPermission(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            });
        }
        if (GlobalVariable.permissionsIdList!=null&&GlobalVariable.permissionsIdList.size()>0){
            ArrayList<String> header = new ArrayList<>();
            ArrayList<String> headerImg = new ArrayList<>();
            HashMap<String, List<String>> hashMap = new HashMap<>();
            // Position in header of the group just added, used to key the map. Example: holding
            // only 30 and 32, the 30 block adds header[0] and moves index to 1, then the 32 block
            // adds header[1] and keys the map with header.get(1).
            int index=0;//动态属性的标志

            if (GlobalVariable.permissionsIdList.contains(29)){
                // Image entries are appended in the same order as header, so position i in both
                // lists describes the same group; the values go to the adapter as they stand.
                headerImg.add("2130903159");
                header.add("供应商入库");
                List<String> children=new ArrayList<>();
                hashMap.put(header.get(index++),children);
            }
            if (GlobalVariable.permissionsIdList.contains(30)){
                headerImg.add("2130903161");
                header.add("物资采购");
                List<String> children=new ArrayList<>();
                // Children appear only for the held ids 98 to 102, in this fixed order; if none
                // are held, the group still shows, with an empty child list.
                if (GlobalVariable.permissionsIdList.contains(98)){
                    children.add("采购合同");
                }
                if (GlobalVariable.permissionsIdList.contains(99)){
                    children.add("物资采购单");
                }
                if (GlobalVariable.permissionsIdList.contains(100)){
                    children.add("零星采购单");
                }
                if (GlobalVariable.permissionsIdList.contains(101)){
                    children.add("调拨接收");
                }
                if (GlobalVariable.permissionsIdList.contains(102)){
                    children.add("调拨发出");
                }

                hashMap.put(header.get(index++),children);
            }
            if (GlobalVariable.permissionsIdList.contains(31)){
                headerImg.add("2130903160");
                header.add("供应商往来");
                List<String> children=new ArrayList<>();
                hashMap.put(header.get(index++),children);
            }
            if (GlobalVariable.permissionsIdList.contains(32)){
                headerImg.add("2130903158");
                header.add("供应商评价");
                List<String> children=new ArrayList<>();
                // No increment, because this is the last group added.
                hashMap.put(header.get(index),children);
            }

            adapter= new ExpandableListAdapterPurchase(this, header, headerImg,hashMap);
            expandableListView.setAdapter(adapter);
            expandableListView.setOnChildClickListener(onChildClickListener);
            expandableListView.setOnGroupClickListener(onGroupClickListener);

        }
    }

    @Override
    protected int getLayoutId() {
        // Reuses the layout activity_projectmanager, which must provide the title and
        // expandableListView ids bound above.
        return R.layout.activity_projectmanager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("采购管理");
    }
    private ExpandableListView.OnGroupClickListener onGroupClickListener =new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // Only the three childless groups are matched here; a tap on the material-purchase
            // group matches none of them and just opens or closes the group.
            if (adapter.getGroup(groupPosition).equals("供应商入库")){
                startActivity(new Intent(PurchaseManager.this, Supplier.class));

            }
            if (adapter.getGroup(groupPosition).equals("供应商往来")){
                startActivity(new Intent(PurchaseManager.this, SupplierContract.class));

            }
            if (adapter.getGroup(groupPosition).equals("供应商评价")){
                startActivity(new Intent(PurchaseManager.this, SupplierEvaluate.class));

            }

            // Returning false leaves the tap unconsumed, so the list still performs its default
            // expand or collapse.
            return false;
        }
    };




    /**
     * 点击事件
     */
    private ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {


            // The constant is compared against the child label; the one matching label picks the
            // screen to start.
            if ("采购合同".equals(adapter.getChild(groupPosition, childPosition))) {
                startActivity(new Intent(PurchaseManager.this, PurchaseContract.class));
            }
            if ("物资采购单".equals(adapter.getChild(groupPosition, childPosition))) {
                startActivity(new Intent(PurchaseManager.this, PurchaseProjectOrder.class));
            }
            if ("零星采购单".equals(adapter.getChild(groupPosition, childPosition))) {
                startActivity(new Intent(PurchaseManager.this, PurchaseSporadicOrder.class));
            }

            if ("调拨接收".equals(adapter.getChild(groupPosition, childPosition))) {
                startActivity(new Intent(PurchaseManager.this, AllotReceiverActivity.class));
            }
            if ("调拨发出".equals(adapter.getChild(groupPosition, childPosition))) {
                startActivity(new Intent(PurchaseManager.this, AssignedIssueListActivity.class));
            }

            return false;
        }

    };


}
