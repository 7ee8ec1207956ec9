/*
 * Shows member avatars in a grid for group creation, optionally followed by an add tile and a
 * remove tile. The constructor fixes the item count and whether the two tiles exist.
 * getItemViewType maps each position to member, add or remove. For member positions,
 * onBindViewHolder reads a SelectGroupFriendsBean from getData() and hands the holder its avator
 * URL; for the two tiles it hands over a drawable resource instead. Every view type inflates the
 * same item layout, so only the bound image differs between them.
 */
package user.rallanix.com.activity.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import user.rallanix.com.R;
import user.rallanix.com.activity.contacts.bean.SelectGroupFriendsBean;

public class CreatGroupAdapter extends StandardAdapter {

    public Context mContext;
    /**
     * Set only in the constructor, so getItemCount does not follow later changes to the data list.
     */
    private int mListSize;
    private final int ViewType_Normal = 0x01;
    private final int ViewType_Add = 0x02;
    private final int ViewType_Reduce = 0x03;
    private boolean mIsShow;

    public CreatGroupAdapter(Context context, int listSize,boolean isShow) {
        super();
        this.mContext = context;
        // The count includes two tiles past the member list when they are shown. For 5 members,
        // getItemCount returns 7.
        mListSize = isShow ? listSize+2 : listSize;
        mIsShow = isShow;
    }

    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creat_group, parent, false));
    }

    @Override
    public int getItemCount() {

        return mListSize;
    }



    @Override
    public int getItemViewType(int position) {

        // The last two positions hold the add and remove buttons when they are shown
        if (mIsShow){
           // With 7 items, positions 0 to 4 are members, position 5 (mListSize-2) is the add tile
           // and position 6 is the remove tile.
           return  position >= mListSize-2 ?
                    position == mListSize-2 ? ViewType_Add : ViewType_Reduce : ViewType_Normal;

        }else {
          return   ViewType_Normal;

        }

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast holds because onCreateViewHolder only ever creates MyItemViewHolder.
        MyItemViewHolder myHolder = (MyItemViewHolder) holder;


        if (getItemViewType(position) == ViewType_Normal) {
                // Only member positions index into getData(), so the data list must hold every
                // member position.
                SelectGroupFriendsBean listBean = (SelectGroupFriendsBean)getData().get(position);
                myHolder.setData(listBean.avator,false,R.mipmap.icon_add_member);
        } else {

            if (getItemViewType(position) == ViewType_Add){
                myHolder.setData(null,true,R.mipmap.icon_add_member);
            }else {
                myHolder.setData(null,true,R.mipmap.reduce);
            }

        }


    }

    class MyItemViewHolder extends ItemViewHolder{

        ImageView mImageView;

        public MyItemViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(itemView);
            mImageView = (ImageView)itemView.findViewById(R.id.iv_avatar);
        }

        /**
         * isShow picks the image source: true loads the drawable resId for a tile, false loads the
         * left URL. Both paths fall back to default_head_portrait on error and cross-fade in,
         * using the adapter's mContext.
         */
        public void setData(String left ,boolean isShow,int resId){
            if (isShow){

                Glide.with(mContext)
                        .load(resId).centerCrop()
                        .error(R.drawable.default_head_portrait).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(mImageView);
            }else {

                Glide.with(mContext)
                        .load(left).centerCrop()
                        .error(R.drawable.default_head_portrait)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .into(mImageView);
            }



        }
    }
}
