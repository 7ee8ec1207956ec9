/*
 * A form field that shows a list of comment beans from the config in a divided RecyclerView. The
 * list can be replaced by an activity result or by a caller through replaceData. getValue and the
 * required-field check both read the adapter's current data.
 */
package com.rallanix.widget.component.componentimpl;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.bean.CommentBean;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RecycleViewDivider;
import com.rallanix.widget.auditor.CommentListAdapter;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ItemUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentComponent extends AbsComponentItemView {
    public CommentListAdapter adapter;

    public CommentComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config, int type) {
        super(activity, config, type);
    }

    @Override
    protected void init() {
        super.init();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        ItemUtils.setText(textView, config.title, config.isMust, type);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Nested scrolling is turned off so the list moves with the enclosing form instead of
        // scrolling on its own.
        recyclerView.addItemDecoration(new RecycleViewDivider(activity, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CommentListAdapter(config.commentBeans);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts a result only when requestCode, result code 10010 and non-null data all match.
        // The parcelables under the staff extra then replace the comment list.
        if (requestCode == this.requestCode && resultCode == 10010 && data != null) {
            ArrayList receiver = data.getParcelableArrayListExtra("EXTRA_MUL_SELECT_STAFF");
            if (adapter != null)
                adapter.replaceData(receiver);
        }
    }

    @Override
    public List<CommentBean> getValue() {
        return adapter.getData();
    }

    @Override
    public boolean isAccordRule() {
        // A required field fails on a null or empty list. Without a configured hint, the message
        // is "请选择" followed by the title.
        if (config.isMust && TextUtil.isNullOrEmply(getValue())) {
            ToastUtil.show(activity, TextUtil.isNullOrEmply(config.hint) ? "请选择" + config.title : config.hint);
            return false;
        }
        return true;
    }

    /**
     * This lets a caller refresh the comments outside the activity-result path, but only after
     * init has created the adapter.
     */
    public void replaceData(List<CommentBean> commentBeans){
        adapter.replaceData(commentBeans);
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_comment;
    }
}
