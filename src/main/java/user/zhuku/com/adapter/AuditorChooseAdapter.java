/*
 * Adapter for a horizontal strip of chosen auditors, each shown with an avatar and a name. In edit
 * mode it adds one extra cell after the list that offers to choose more, and a cancel icon on each
 * auditor removes that auditor from the shared list. The extra cell is blanked once the list
 * reaches maxIndex entries. Clicks on an avatar or on the add cell are reported by position to an
 * AuditorChooseItemListener, so a position equal to the list size means the add cell.
 */
package user.zhuku.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import user.zhuku.com.R;
import user.rallanix.com.activity.app.ziyuan.interfaces.AuditorChooseItemListener;
import user.rallanix.com.base.AuditorChooseBean;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.CircleImageView;

public class AuditorChooseAdapter extends BaseAdapter {

    /**
     * The adapter holds the caller's list reference, so removals from the cancel icon are also
     * seen by the caller.
     */
    public List<AuditorChooseBean> datas = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    /**
     * When true, getCount reserves one trailing cell for the add button and auditors can be
     * removed.
     */
    private boolean isShowAddButton = true;
    private AuditorChooseItemListener auditorChooseItemListener;
    /**
     * Once the list reaches this size, the trailing add cell is hidden. It defaults to 1, so the
     * add cell is offered only while the list is empty, unless the second constructor sets a
     * higher cap.
     */
    private int maxIndex = 1;

    public AuditorChooseAdapter(Context mContext, List<AuditorChooseBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
        this.inflater = LayoutInflater.from(mContext);
        this.imageLoader = ImageLoader.getInstance();
        this.imageOptions = Utils.getDisplayOptions(R.color.transparent);
    }

    public AuditorChooseAdapter(Context mContext, List<AuditorChooseBean> datas,int maxIndex) {
        this.mContext = mContext;
        this.datas = datas;
        this.inflater = LayoutInflater.from(mContext);
        this.imageLoader = ImageLoader.getInstance();
        this.imageOptions = Utils.getDisplayOptions(R.color.transparent);
        this.maxIndex = maxIndex;
    }

    /**
     * This constructor sets the add-button mode but leaves maxIndex at its default of 1.
     */
    public AuditorChooseAdapter(Context mContext, List<AuditorChooseBean> datas, boolean isShowAddButton) {
        this.mContext = mContext;
        this.datas = datas;
        this.inflater = LayoutInflater.from(mContext);
        this.isShowAddButton = isShowAddButton;
        this.imageLoader = ImageLoader.getInstance();
        this.imageOptions = Utils.getDisplayOptions(R.color.transparent);
    }

    /**
     * With the add button, the count is the list size plus one. For example, two auditors give
     * three cells: positions 0 and 1 for the auditors and 2 for the add cell.
     */
    @Override
    public int getCount() {
        if (isShowAddButton) {
            return datas.size() + 1;
        } else {
            return datas.size();
        }

    }

    /**
     * Only valid for auditor positions; the trailing add-cell position has no list entry.
     */
    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Viewholder holder;
        if (convertView == null) {
            holder = new Viewholder();
            convertView = inflater.inflate(R.layout.layout_auditor_choose_item, parent, false);
            holder.circle_iv_img = (CircleImageView) convertView.findViewById(R.id.circle_iv_img);
            holder.tv_auditor_name = (TextView) convertView.findViewById(R.id.tv_auditor_name);
            holder.iv_cancel_icon = (ImageView) convertView.findViewById(R.id.iv_cancel_icon);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (Viewholder) convertView.getTag();
        }

        if (isShowAddButton) {
            // A position inside the list is an auditor cell; the position equal to datas.size() is
            // the add cell.
            if (datas != null && position < datas.size()) {
                AuditorChooseBean auditorChooseBean = datas.get(position);
                L.i("ImageUrl : " + auditorChooseBean.auditorImgUrl);
                // The avatar is made visible again because a recycled view may have been the
                // hidden add cell.
                holder.circle_iv_img.setVisibility(View.VISIBLE);
                // A missing or empty URL still calls displayImage with null, which clears the
                // recycled image instead of leaving the previous auditor's avatar.
                if (auditorChooseBean.auditorImgUrl != null && !auditorChooseBean.auditorImgUrl.equals("")) {
                    imageLoader.displayImage(datas.get(position).auditorImgUrl, holder.circle_iv_img, imageOptions);
                } else {
                    imageLoader.displayImage(null, holder.circle_iv_img, imageOptions);
                }
                holder.circle_iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (auditorChooseItemListener != null) {
                            auditorChooseItemListener.onItemClickListener(position);
                        }
                    }
                });
                // Removes the entry at the position captured at bind time, then redraws. The
                // redraw rebinds every cell, so the following entries move down one place and get
                // fresh listeners.
                holder.iv_cancel_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //利用position去更新数据
                        datas.remove(position);
                        notifyDataSetChanged();
                    }
                });
                holder.tv_auditor_name.setText(auditorChooseBean.auditorName);
                holder.iv_cancel_icon.setVisibility(View.VISIBLE);
            } else {

                // Cap reached: the add cell stays in the count but shows no image, icon or text.
                // For example, with maxIndex 3 and three auditors, position 3 is blank.
                if(datas!=null&&datas.size()>=maxIndex){
                    holder.circle_iv_img.setVisibility(View.GONE);
                    holder.iv_cancel_icon.setVisibility(View.GONE);
                    holder.tv_auditor_name.setText("");
                }else{
                    String drawableUri = "drawable://" + R.mipmap.icon_add_member;
                    holder.circle_iv_img.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(drawableUri.trim(), holder.circle_iv_img, imageOptions);
                    holder.tv_auditor_name.setText("选择更多");
                    // The add cell reports position datas.size(), which the listener can tell
                    // apart from any auditor index.
                    holder.circle_iv_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (auditorChooseItemListener != null) {
                                auditorChooseItemListener.onItemClickListener(position);
                            }
                        }
                    });
                    // An empty listener replaces any removal listener left on the recycled view,
                    // so the add cell can never remove an entry.
                    holder.iv_cancel_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    holder.iv_cancel_icon.setVisibility(View.GONE);
                }

            }
        } else {
            AuditorChooseBean auditorChooseBean = datas.get(position);
            L.i("ImageUrl : " + auditorChooseBean.auditorImgUrl);
            if (auditorChooseBean.auditorImgUrl != null && !auditorChooseBean.auditorImgUrl.equals("")) {
                imageLoader.displayImage(datas.get(position).auditorImgUrl, holder.circle_iv_img, imageOptions);
            } else {
                imageLoader.displayImage(null, holder.circle_iv_img, imageOptions);
            }
            holder.circle_iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (auditorChooseItemListener != null) {
                        auditorChooseItemListener.onItemClickListener(position);
                    }
                }
            });
            holder.iv_cancel_icon.setVisibility(View.GONE);
            holder.tv_auditor_name.setText(auditorChooseBean.auditorName);
        }


        return convertView;
    }

    public void setAuditorChooseItemListener(AuditorChooseItemListener auditorChooseItemListener) {
        this.auditorChooseItemListener = auditorChooseItemListener;
    }

    /**
     * Holder kept in each cell's tag so the views are looked up only once per inflation.
     */
    private class Viewholder {
        CircleImageView circle_iv_img;
        TextView tv_auditor_name;
        ImageView iv_cancel_icon;
    }

}
