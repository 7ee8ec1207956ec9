/*
 * Feeds a form-like list with two row layouts chosen by each bean's itemType. One is an editable
 * field that copies typed text back into the bean's value. The other is a tappable text whose
 * click handler comes from the bean.
 */
package com.rallanix.widget.auditor;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallanix.R;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.listener.SimpleTextWatcher;
import com.rallanix.utils.TextUtil;

import java.util.List;

/**
 * 更多按钮多布局
 */
public class MultipleMoreAdapter extends BaseMultiItemQuickAdapter<MultipleMoreBean, BaseViewHolder> {

    /**
     * The values only need to be distinct; they pair each itemType with a layout in the
     * constructor.
     */
    public static final int EDIT   = 10012;
    public static final int SELECT = 10011;

    public MultipleMoreAdapter(@Nullable List<MultipleMoreBean> data) {
        super(data);
        addItemType(EDIT, R.layout.item_more_edit);
        addItemType(SELECT, R.layout.item_more_seelct);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultipleMoreBean object) {
        if (object.itemType == EDIT) {
            EditText view = helper.getView(R.id.edit);
            view.setHint(object.hint);
            // The watcher is kept in the view's tag so a recycled EditText drops the previous
            // row's watcher. Otherwise setText below would write this row's title into the earlier
            // bean.
            Object oldWatcher = view.getTag(R.id.edit);
            if (oldWatcher instanceof SimpleTextWatcher) {
                view.removeTextChangedListener((SimpleTextWatcher) oldWatcher);
            }
            view.setText(TextUtil.getString(object.title));
            SimpleTextWatcher watcher = new SimpleTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    object.value = s.toString();
                }
            };
            // Added after setText, so binding alone does not set value; only later edits do.
            view.addTextChangedListener(watcher);
            view.setTag(R.id.edit, watcher);
        } else if (object.itemType == SELECT) {
            TextView view = helper.getView(R.id.select);
            view.setHint(object.hint);
            view.setText(TextUtil.getString(object.title));
            view.setOnClickListener(object.onClickListener);
        }

    }

}
