/*
 * Feeds a help menu tree to an ExpandableListView. Each top-level MenuListBean is a group, and its
 * childMenuList holds the children. A child with no sub-menus is a leaf: a tappable title that
 * opens HelpDetailActivity with its name and pid. A child with sub-menus is drawn as a nested
 * ExpandableListView backed by a new instance of this adapter, so the tree can nest to any depth.
 * activity is shared by every nested adapter for navigation.
 */
package com.rallanix.ui.me.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseActivity;
import com.rallanix.bean.MenuListBean;
import com.rallanix.utils.TextUtil;

import java.util.Collections;
import java.util.List;

public class HelpExtendableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * One group per entry; setLists swaps this reference without copying the list.
     */
    public List<MenuListBean> menuListBeans;
    public BaseActivity activity;

    public HelpExtendableListViewAdapter(List<MenuListBean> menuListBeans, BaseActivity activity) {
        this.menuListBeans = menuListBeans;
        this.activity = activity;
    }


    @Override
    public int getGroupCount() {
        return menuListBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty childMenuList counts as zero children.
        if (TextUtil.isNullOrEmply(menuListBeans.get(groupPosition).childMenuList)) {
            return 0;
        } else {
            return menuListBeans.get(groupPosition).childMenuList.size();
        }

    }

    @Override
    public MenuListBean getGroup(int groupPosition) {
        return menuListBeans.get(groupPosition);
    }

    @Override
    public MenuListBean getChild(int groupPosition, int childPosition) {
        // childMenuList is non-null here whenever getChildrenCount gave a count above zero for
        // this group.
        return menuListBeans.get(groupPosition).childMenuList.get(childPosition);
    }

    public void setLists(List<MenuListBean> menuListBeans) {
        this.menuListBeans = menuListBeans;
        // Rebinds the group views from the new list.
        notifyDataSetChanged();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they identify items only while the list keeps its order.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) { //注意这里要判空
            // Inflated only when there is no recycled view; a recycled group row already carries
            // its GroupViewHolder in the tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_title, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = convertView.findViewById(R.id.title);
            convertView.setTag(groupViewHolder); //绑定ViewHolder
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();

        }
        groupViewHolder.tvTitle.setText(getGroup(groupPosition).menu_name);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // No sub-menus: a leaf row with a clickable title. Otherwise the child is drawn as a
        // nested expandable list.
        if (TextUtil.isNullOrEmply(getGroup(groupPosition).childMenuList.get(childPosition).childMenuList)) {

            GroupViewHolder groupViewHolder;
            // A recycled view may come from either branch, so the holder type in the tag decides
            // reuse; on a mismatch a new item_help_content row is inflated.
            if (convertView != null && convertView.getTag() instanceof GroupViewHolder) {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_content, parent, false);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.tvTitle = convertView.findViewById(R.id.title);
                convertView.setTag(groupViewHolder); //绑定ViewHolder
            }
            String menu_name = getGroup(groupPosition).childMenuList.get(childPosition).menu_name;
            // The leaf's pid is passed as menu_id, the key HelpDetailActivity uses to request the
            // manual.
            String menu_id = getGroup(groupPosition).childMenuList.get(childPosition).pid;
            groupViewHolder.tvTitle.setText(menu_name);
            // The listener is attached to the title, not the row, and replaced on every bind so it
            // captures this child's name and id.
            groupViewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("menu_name", menu_name);
                    bundle2.putString("menu_id", menu_id);
                    activity.create(HelpDetailActivity.class,bundle2);
                }
            });
        } else {
            ChildViewHolder childViewHolder;
            if (convertView != null && convertView.getTag() instanceof ChildViewHolder) {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_list, parent, false);
                childViewHolder = new ChildViewHolder();
                // expend_list in item_help_list holds the nested tree for this child.
                childViewHolder.listView = convertView.findViewById(R.id.expend_list);
                convertView.setTag(childViewHolder); //绑定ViewHolder
            }
            // A new adapter is built on every bind and shares this adapter's activity for
            // navigation. Its one group is this child, so the child's title shows and its own
            // sub-menus open under it.
            HelpExtendableListViewAdapter helpExtendableListViewAdapter = new HelpExtendableListViewAdapter(Collections.singletonList(getChild(groupPosition, childPosition)),activity);
            // Example: a child B with sub-menus C and D becomes an inner list with one group B and
            // children C and D; if C has sub-menus of its own, this branch nests again.
            childViewHolder.listView.setAdapter(helpExtendableListViewAdapter);

        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, but leaf taps are handled by the title's own listener.
        return true;
    }

    /**
     * 组的ViewHolder
     */
    static class GroupViewHolder {
        TextView tvTitle;
    }

    /**
     * 子项ViewHolder
     */
    static class ChildViewHolder {
        ExpandableListView listView;
    }
}
