/*
 * Feeds an expandable list whose groups are header title strings and whose children are strings
 * looked up in a map keyed by those titles. Optional lists kept in step with the headers supply a
 * count text and a header drawable for each group, by the same index. Rows are inflated only when
 * no recycled view is passed in, then filled on every call. Ids are plain positions, so they are
 * reported as unstable.
 */
package user.rallanix.com.activity.app.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import user.rallanix.com.R;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Group titles, whose order fixes each group's index into numberList and headerImg.
     */
    private final List<String> header;
    private final List<String> numberList;
    /**
     * Child strings per header title, so two groups with the same title share one child list.
     */
    private final HashMap<String, List<String>> child;
    private final Context _context;
    /**
     * Drawable ids per group. The four-argument constructor leaves this null, which hides the
     * header image.
     */
    private List<Integer> headerImg;

    public ExpandableListAdapter(Context context, List<String> listDataHeader, List<Integer> headerImg, List<String> listDatanumberr, HashMap<String, List<String>> listChildData) {
        this._context = context;
        this.header = listDataHeader;
        this.numberList = listDatanumberr;
        this.child = listChildData;
        this.headerImg = headerImg;
    }

    public ExpandableListAdapter(Context context, List<String> listDataHeader, List<String> listDatanumberr, HashMap<String, List<String>> listChildData) {
        this._context = context;
        this.header = listDataHeader;
        this.numberList = listDatanumberr;
        this.child = listChildData;
    }


    @Override
    public int getGroupCount() {
        return header == null?0:header.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when the headers, the map or the entry for this title is missing. For example,
        // a title with no key in the map shows as a group with no children.
        return (header != null && child !=null && child.get(header.get(groupPosition))!=null)?child.get(header.get(groupPosition)).size():0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return header.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.child.get(this.header.get(groupPosition)).get(childPosititon);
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        View mView = convertView;
        if (mView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = infalInflater.inflate(R.layout.header, parent,false);

        }
        TextView header_text = (TextView) mView.findViewById(R.id.header);
        TextView tv_number = (TextView) mView.findViewById(R.id.tv_number);
        ImageView iv_icon = (ImageView) mView.findViewById(R.id.iv_icon);

        ImageView iv_header_img = (ImageView) mView.findViewById(R.id.iv_header_img);
        header_text.setText(headerTitle);

        // When headerImg is given, it is read at the group's index, so it needs at least as many
        // entries as header.
        if(headerImg!=null){
            iv_header_img.setBackgroundResource(headerImg.get(groupPosition));
            iv_header_img.setVisibility(View.VISIBLE);
        }else{
            iv_header_img.setVisibility(View.GONE);
        }
        // The expand indicator is hidden only for the header whose title equals this literal.
        if("资产管理".equals(headerTitle)){
            iv_icon.setVisibility(View.GONE);
        }else{
            iv_icon.setVisibility(View.VISIBLE);
        }
        // A non-empty numberList is read by group index. Headers ["A","B"] with numbers ["3","5"]
        // show "5" beside B, while an empty or null list hides the count.
        if(numberList!=null&&numberList.size()>0){
            String number = numberList.get(groupPosition);

            tv_number.setVisibility(View.VISIBLE);
            tv_number.setText(""+number);
        }else{
            tv_number.setVisibility(View.GONE);
        }
        if (isExpanded){
            //设置图标
            iv_icon.setImageResource(R.mipmap.select2);
        }else{
            iv_icon.setImageResource(R.mipmap.select1);
        }

        return mView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Resolved through the header title at groupPosition, then the child index within that
        // title's list.
        final String childText = (String) getChild(groupPosition, childPosition);

        View mView = convertView;
        if (mView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = infalInflater.inflate(R.layout.list_second, parent,false);
        }
        TextView child_text = (TextView) mView.findViewById(R.id.second_title);

        child_text.setText(childText);
        return mView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
