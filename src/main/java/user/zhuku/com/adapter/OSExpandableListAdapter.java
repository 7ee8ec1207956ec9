/*
 * Feeds an ExpandableListView with an organization's departments as groups and their staff as
 * children. Group rows come from the header list, and each group's children are looked up in the
 * child map by that same header string, so the two collections must stay in step; numberList, when
 * given, is read by group position alongside header. Group views show a title, an optional count
 * and an expand icon. Child views show a user's photo, name and post, and wire three taps: dial
 * the phone, open a chat, or open the staff detail screen. The lists are stored as passed, not
 * copied, so callers change them and then notify the adapter.
 */
package user.zhuku.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.List;

import user.zhuku.com.R;
import user.zhuku.com.activity.message.ChatActivity;
import user.zhuku.com.activity.other.StaffDetailActivity;
import user.rallanix.com.domain.OSUserBean;
import user.zhuku.com.utils.LogPrint;
import user.zhuku.com.utils.ToastUtils;

/**
 * 组织结构适配器
 */

public class OSExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context _context;
    private final List<String> header; // header titles
    private final List<String> numberList; // header numbers
    // child users keyed by header title
    private final HashMap<String, List<OSUserBean>> child;

    /**
     * listDatanumberr may be null, which leaves the count label alone; when it is not null it
     * needs at least as many entries as listDataHeader, since it is indexed by group position.
     */
    public OSExpandableListAdapter(Context context, List<String> listDataHeader, List<String> listDatanumberr,HashMap<String, List<OSUserBean>> listChildData) {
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
        // Every header string must be a key of the child map: a missing key makes get return null
        // and the size() call throw NullPointerException.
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
        // Ids are plain positions, and returning false tells the list not to rely on them staying
        // with the same data after a change.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // Only the text before the first ':' is shown, while the whole string remains the
        // child-map key; for example "Sales:5" displays "Sales" but its children are found under
        // "Sales:5", and a header with no colon is shown whole.
        String[] split = this.header.get(groupPosition).split(":");
        String headerTitle = split[0];
        // Inflates only when the list offers no recycled row, and AutoUtils.autoSize scales each
        // new view once, so reused rows are not scaled again.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_os_header, parent, false);
            AutoUtils.autoSize(convertView);
        }

        TextView header_text = (TextView) convertView
                .findViewById(R.id.header);
        header_text.setText(headerTitle);

        if (this.numberList!=null){
            TextView tv_number = (TextView) convertView
                    .findViewById(R.id.tv_number);
            tv_number.setVisibility(View.VISIBLE);
            tv_number.setText(this.numberList.get(groupPosition));
        }
        // Both branches set the typeface and the icon because a recycled header may still carry
        // the other state; select2 marks an expanded group and select1 a collapsed one.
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

        LogPrint.w("OSUserBean:"+osUserBean.toString());

        // There is no holder here, so the findViewById lookups below run on every bind, fresh or
        // recycled.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_organization_structure_second, parent, false);
            AutoUtils.autoSize(convertView);
        }
        ImageView pic=(ImageView)convertView.findViewById(R.id.civ_pic);
        TextView userName=(TextView)convertView.findViewById(R.id.tv_username);
        TextView userPost=(TextView)convertView.findViewById(R.id.tv_userpost);
        final ImageView call=(ImageView)convertView.findViewById(R.id.iv_call);
        final ImageView sendMessage=(ImageView)convertView.findViewById(R.id.iv_message);

        userName.setText(osUserBean.userName);
        userPost.setText(osUserBean.userPost);

        // Glide center-crops the photo into the round image view, falls back to the default
        // portrait if loading fails, and cross-fades it in.
        Glide.with(_context).load(osUserBean.picUrl).centerCrop()
                .error(R.drawable.default_head_portrait).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(pic);
        // Listeners are replaced on every bind and capture the final osUserBean, so a recycled row
        // always acts on the user it currently shows.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(osUserBean.userPhone)){
                    ToastUtils.showToast(_context,"无当前手机号");
                }else {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call; FLAG_ACTIVITY_NEW_TASK lets the start succeed when _context is not
                    // an Activity.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + osUserBean.userPhone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    _context.startActivity(intent);
                }
            }
        });
        sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing the row's chat account name with the signed-in EMClient user keeps a
                // user from opening a chat with themselves; any other user's name goes to
                // ChatActivity as "userId".
                if (osUserBean.hxUName.equals(EMClient.getInstance().getCurrentUser())){
                    ToastUtils.showToast(_context,"不能和自己聊天");
                }else {
                    Intent intent = new Intent(_context,ChatActivity.class);
                    intent.putExtra("userId",osUserBean.hxUName);
                    _context.startActivity(intent);
                }
            }
        });
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the chat account name under "username" and a true
                // "isOrganizationStrncture" flag marking that it was opened from this list.
                Intent intent = new Intent(_context,StaffDetailActivity.class);
                intent.putExtra("username",osUserBean.hxUName);
                intent.putExtra("isOrganizationStrncture",true);
                _context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
