/*
 * Lists non-image attachments as rows showing the file name and a readable size. Delete and
 * download taps are registered as child clicks, so the owning component decides what they do.
 */
package com.rallanix.widget.component.componentimpl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallanix.R;
import com.rallanix.bean.Attach;
import com.rallanix.utils.Arith;

import java.util.ArrayList;
import java.util.List;

public class AttachAdapter extends BaseQuickAdapter<Attach, BaseViewHolder> {
    boolean showDetail = false; //是否为详情

    public AttachAdapter(@Nullable List<Attach> data, boolean showDetail) {
        super(R.layout.item_attach, data);
        this.showDetail = showDetail;
    }

    @Override
    protected void convert(BaseViewHolder helper, Attach item) {
        helper.setText(R.id.name, item.getReally_name());
        // BaseQuickAdapter's setGone flag means "visible", so detail mode hides the delete button
        // and edit mode shows it.
        if (showDetail) {
            helper.setGone(R.id.delete, false);
        } else {
            helper.setGone(R.id.delete, true);
        }
        // Both listeners are registered even when delete is hidden, so the owner's click handler
        // must handle both ids.
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.download);
        // Thresholds are 1024 and 1048576 bytes. For example, 512 gives "512.0字节" because a double
        // is concatenated; 2048 goes to the KB branch as 2048/1024; 3145728 goes to the M branch
        // as 3145728/1048576.
        double size = item.getFile_size();
        if (size < 1024) {
            helper.setText(R.id.size, size + "字节");
        } else if (size >= 1048576) {
            helper.setText(R.id.size, Arith.div(size, 1024 * 1024) + "M");
        } else {
            helper.setText(R.id.size, Arith.div(size, 1024) + "KB");
        }
    }

    @NonNull
    @Override
    public ArrayList<Attach> getData() {
        // The cast only holds if the list backing the adapter is an ArrayList, as it is when
        // AttachComponent passes its own list.
        return (ArrayList) super.getData();
    }
}
