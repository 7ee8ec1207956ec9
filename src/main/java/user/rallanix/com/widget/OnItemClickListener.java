package user.rallanix.com.widget;

/**
 * Callback for item clicks. Only the position is passed, so listeners look up the item themselves.
 */
public interface OnItemClickListener {
    /**
     * 当 item 被点击时，回调此方法
     *
     * @param position 被点击的 item 所在的 position
     */
    void onItemClick(int position);
}
