package com.hyphenate.easeui.adapter;

/**
 * Item click listener interface
 */
public interface EaseOnItemClickListener {

    /**
     * on listview or gridview item click
     *
     * @param position
     */
    void onItemClick(int position);
}
