/*
 * Binds comment log rows from CommentBean. Each row shows an avatar image when attach_id is
 * present, otherwise the creator name's first character as text, followed by the name, creation
 * time and log message.
 */
package com.rallanix.widget.auditor;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallanix.R;
import com.rallanix.bean.CommentBean;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.CircleImageView;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public CommentListAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.item_comment_component,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // Both branches set both views with setGone (VISIBLE or GONE), so a recycled row never
        // keeps the previous item's avatar mode.
        if(TextUtil.isNullOrEmply(item.attach_id)){
            helper.setGone(R.id.head_image,false);
            helper.setGone(R.id.tv_pic,true);
            // A missing name clears the initial text instead of leaving the last bound one.
            if(!TextUtil.isNullOrEmply(item.creator_name) && item.creator_name.length()>0){
                helper.setText(R.id.tv_pic,item.creator_name.substring(0,1));
            }else{
                helper.setText(R.id.tv_pic,"");
            }
        }else{
            helper.setGone(R.id.head_image,true);
            helper.setGone(R.id.tv_pic,false);
            GlideUtil.loadHeadImage(item.attach_id, (CircleImageView) helper.getView(R.id.head_image));
        }
        helper.setText(R.id.tv_name,item.creator_name);
        helper.setText(R.id.tv_time,item.create_time);
        helper.setText(R.id.tv_status,item.log_message);
    }

}
