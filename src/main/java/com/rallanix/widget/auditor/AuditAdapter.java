/*
 * Binds SendUserBean rows of a chosen-person list. Each row shows the name plus either a loaded
 * avatar or, when there is no attachment id, the name's first character as a text avatar. The
 * constructor flag decides whether the cancel view shows, and its clicks reach the adapter's
 * child-click listener.
 */
package com.rallanix.widget.auditor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallanix.R;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AuditAdapter extends BaseQuickAdapter<SendUserBean,BaseViewHolder> {
    /**
     * Fixed at construction; it decides for every row whether the cancel control is shown.
     */
    boolean showAdd;
    public AuditAdapter(@Nullable List<SendUserBean> data,boolean showAdd) {
        super(R.layout.item_auditor_choose,data);
        this.showAdd = showAdd;
    }

    @Override
    protected void convert(BaseViewHolder helper, SendUserBean item) {
        String string = "";
        if(!TextUtil.isNullOrEmply(item.real_name) && item.real_name.length()>=1){
            string = item.real_name.substring(0, 1);
        }
        // String concatenation turns a null real_name into the text null, while the head text
        // stays empty.
        helper.setText(R.id.name,"" + item.real_name)
                .setText(R.id.head,string)
                .addOnClickListener(R.id.cancel);
        if(showAdd){
            helper.setVisible(R.id.cancel,true);
        }else{
            helper.setVisible(R.id.cancel,false);
        }
        // setVisible switches between VISIBLE and INVISIBLE, so the hidden view keeps its space.
        // Both branches set both views because rows are recycled.
        if(TextUtil.isNullOrEmply(item.attach_id)){
            helper.setVisible(R.id.head,true);
            helper.setVisible(R.id.head_image,false);
        }else{
            helper.setVisible(R.id.head,false);
            helper.setVisible(R.id.head_image,true);
            GlideUtil.loadHeadImage(item.attach_id, (CircleImageView) helper.getView(R.id.head_image));
        }
    }
    /**
     * The cast holds only while the backing list is an ArrayList; otherwise it throws
     * ClassCastException.
     */
    @NonNull
    @Override
    public ArrayList<SendUserBean> getData() {
        return (ArrayList<SendUserBean>) super.getData();
    }

}
