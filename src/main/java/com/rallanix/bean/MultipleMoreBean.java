/*
 * A row for a multi-type list: itemType, returned by getItemType, picks the view type. Each row
 * carries a title, a hint, an entered value and a click handler.
 */
package com.rallanix.bean;

import android.view.View;

public class MultipleMoreBean extends MultipleBean {

    /**
     * 显示内容标题
     */
    public String title;
    /**
     * type值
     */
    public int itemType;
    /**
     * 提示文本
     */
    public String hint;
    /**
     * 输入内容
     */
    public String value;
    /**
     * 点击事件
     */
    public View.OnClickListener onClickListener;

    public MultipleMoreBean(int itemType, String title, String hint, View.OnClickListener onClickListener) {
        this.title = title;
        this.itemType = itemType;
        this.hint = hint;
        this.onClickListener = onClickListener;
    }

    /**
     * Leaves title and value null, so views bound to this row must tolerate a missing title.
     */
    public MultipleMoreBean(int itemType, String hint, View.OnClickListener onClickListener) {

        this.itemType = itemType;
        this.hint = hint;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
