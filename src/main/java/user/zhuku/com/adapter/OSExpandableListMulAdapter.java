/*
 * Multi-select form of the organization-structure list: departments are groups keyed by header
 * string, each staff row has a checkbox, and the users ticked are gathered in the public
 * mArrayList for the caller to read. Selection lives on each OSUserBean's isChoose flag, which the
 * child view reads on every bind so recycled rows show the right tick, and which the checkbox
 * click updates together with mArrayList. Child rows keep their looked-up views in a ViewHolder
 * stored as the view tag. The phone icon opens the dialer; this form has no chat or detail action.
 */
package user.zhuku.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import user.zhuku.com.R;
import user.rallanix.com.domain.OSUserBean;
import user.zhuku.com.utils.LogPrint;
import user.zhuku.com.utils.ToastUtils;

/**
 * 组织结构适配器
 */

public class OSExpandableListMulAdapter extends BaseExpandableListAdapter {
    /**
     * Prefix for the checkbox state log lines written in getChildView.
     */
    private String TAG="OSExpandableListMulAdapter";
    private final Context _context;
    private final List<String> header; // header titles
    private final List<String> numberList; // header numbers
    // child users keyed by header title
    private final HashMap<String, List<OSUserBean>> child;
    /**
     * Ticked users in click order: a check adds the bean and an uncheck removes it with
     * List.remove, which finds it through equals. It starts empty and nothing in this adapter
     * clears it.
     */
    public ArrayList<OSUserBean> mArrayList=new ArrayList<>();

    public OSExpandableListMulAdapter(Context context, List<String> listDataHeader, List<String> listDatanumberr,HashMap<String, List<OSUserBean>> listChildData) {
        this._context = context;
        this.header = listDataHeader;
        this.numberList = listDatanumberr;
        this.child = listChildData;
    }

    @Override
    public int getGroupCount() {
        return this.header.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every header string must be a key of the child map, or get returns null and size()
        // throws NullPointerException.
        return this.child.get(this.header.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.header.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.child.get(this.header.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // Shows only the part before the first ':', so "Sales:5" reads "Sales", while the full
        // string stays the key for its children.
        String[] split = this.header.get(groupPosition).split(":");
        String headerTitle = split[0];
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_os_header, parent, false);
            AutoUtils.autoSize(convertView);
        }

        TextView header_text = (TextView) convertView
                .findViewById(R.id.header);
        header_text.setText(headerTitle);

        // With a null numberList the count label is not touched; otherwise it is made visible and
        // given the entry at this group position.
        if (this.numberList!=null){
            TextView tv_number = (TextView) convertView
                    .findViewById(R.id.tv_number);
            tv_number.setVisibility(View.VISIBLE);
            tv_number.setText(this.numberList.get(groupPosition));
        }
        // Both states set font and icon, since a reused header view may hold the opposite state.
        if (isExpanded) {
            header_text.setTypeface(null, Typeface.BOLD);
            header_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.select2,0,0,0);
        } else {
            header_text.setTypeface(null, Typeface.NORMAL);
            header_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.select1,0,0,0);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final OSUserBean osUserBean=(OSUserBean)getChild(groupPosition,childPosition);

        // The holder is built and stored once per newly inflated row and read back from the tag on
        // reuse, so the lookups run only for new rows.
        final ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_organization_structure_second_mul, parent, false);

            vh.pic = (ImageView) convertView
                    .findViewById(R.id.civ_pic);
            vh.userName = (TextView) convertView
                    .findViewById(R.id.tv_username);
            vh.userPost = (TextView) convertView
                    .findViewById(R.id.tv_userpost);
            vh.call = (ImageView) convertView
                    .findViewById(R.id.iv_call);
            vh.checkBox=(CheckBox)convertView
                    .findViewById(R.id.cb_mul);
            convertView.setTag(vh);

            // Scaling runs only on fresh inflation, so recycled rows are not scaled twice.
            AutoUtils.autoSize(convertView);
        }else {
            vh=(ViewHolder)convertView.getTag();
        }

        // The tick is set from isChoose on every bind because a recycled row may still show the
        // previous user's tick.
        if (osUserBean.isChoose){//多选
            vh.checkBox.setChecked(true);
            LogPrint.logILsj(TAG,"checkbox被选择");
        }else {
            vh.checkBox.setChecked(false);
            LogPrint.logILsj(TAG,"checkbox未选择");
        }
        // By the time onClick runs the checkbox has already toggled, so isChecked gives the new
        // state that picks add or remove; the listener is replaced each bind so it always updates
        // the bean now shown.
        vh.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vh.checkBox.isChecked()){
                    osUserBean.isChoose=true;
                    mArrayList.add(osUserBean);
                }else {
                    mArrayList.remove(osUserBean);
                    osUserBean.isChoose=false;
                }
            }
        });
        vh.userName.setText(osUserBean.userName);
        vh.userPost.setText(osUserBean.userPost);

        // Center-crops the photo, shows the default portrait on a failed load and cross-fades it
        // in.
        Glide.with(_context).load(osUserBean.picUrl).centerCrop()
                .error(R.drawable.default_head_portrait).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(vh.pic);
        vh.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials "tel:" followed by userPhone, or shows a toast when there is no number.
                if (TextUtils.isEmpty(osUserBean.userPhone)) {
                    ToastUtils.showToast(_context, "无当前手机号");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + osUserBean.userPhone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                _context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds one row's child views after the first lookup; it rides on the row as its tag and is
     * fetched again whenever the row is recycled.
     */
    private class ViewHolder{
        ImageView pic;
        TextView userName;
        TextView userPost;
        CheckBox checkBox;
        ImageView call;
    }
}
