/*
 * Lists group members as avatar and name tiles, and when isShow is set appends an add tile and a
 * remove tile after them. The item count and the tile flag are final and fixed at construction.
 * getItemViewType puts the two tiles at the last two positions, and onBindViewHolder reads a
 * GroupDetailsBean member entry from getData() for every other position. The holder's setData then
 * either shows a member's name and head image, or clears the name and shows a drawable.
 */
package user.rallanix.com.activity.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.contacts.bean.GroupDetailsBean;

/**
 * 群成员列表适配器
 */

public class GroupMemberListAdapter extends StandardAdapter {

    public Context mContext;
    /**
     * For size 4 with isShow, this holds 6: positions 0 to 3 read getData(), 4 is the add tile and
     * 5 is the remove tile. Without isShow it holds 4 and every position reads getData(). The data
     * list must therefore cover at least the member positions.
     */
    private final int mSize;
    private final boolean mIsShow;
    private final int ViewType_Normal = 0x01;
    private final int ViewType_Add = 0x02;
    private final int ViewType_Reduce = 0x03;


    public GroupMemberListAdapter(Context context, boolean isShow, int size) {
        super();
        this.mContext = context;
        mIsShow = isShow;

        // Two extra items for the add and remove buttons
        if (isShow) {
            mSize = size + 2;
        } else {
            mSize = size;
        }

    }

    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_member_list, parent, false));
    }

    @Override
    public int getItemCount() {

        return mSize;
    }

    @Override
    public int getItemViewType(int position) {

        if (mIsShow) {
            return position >= mSize - 2 ?
                    position == mSize - 2 ? ViewType_Add : ViewType_Reduce : ViewType_Normal;

        } else {
            return ViewType_Normal;

        }

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast holds because onCreateViewHolder only creates MyItemViewHolder.
        MyItemViewHolder myHolder = (MyItemViewHolder) holder;


        if (getItemViewType(position) == ViewType_Normal) {

            GroupDetailsBean.ReturnDataBean.PartMemberListBean listBean = (GroupDetailsBean.ReturnDataBean.PartMemberListBean) getData().get(position);
            // A null entry still gets a tile, with the placeholder name and an empty avatar
            // string, instead of failing on the field reads.
            if (listBean == null) {
                myHolder.setData("无", "", false, 0);
            } else {
                myHolder.setData(listBean.userName, listBean.userHeadImage, false, 0);

            }
        } else {

            if (getItemViewType(position) == ViewType_Add) {
                myHolder.setData(null, null, true, R.mipmap.icon_add_member);
            } else {
                myHolder.setData(null, null, true, R.mipmap.reduce);
            }

        }


    }

    class MyItemViewHolder extends ItemViewHolder {

        ImageView mImageView;
        TextView mTvName;

        public MyItemViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        }

        public void setData(String name, String avatar, boolean isShow, int resId) {
            if (isShow) {
                // Clears any name left on a recycled member tile, since the add and remove tiles
                // show no name.
                mTvName.setText("");

                Glide.with(mContext)
                        .load(resId).centerCrop()
                        .error(R.drawable.default_head_portrait).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(mImageView);
            } else {
                mTvName.setText(name);
                // Glide falls back to default_head_portrait when the avatar fails to load.
                Glide.with(mContext)
                        .load(avatar).centerCrop()
                        .error(R.drawable.default_head_portrait)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .into(mImageView);
            }

        }
    }
}
