/*
 * Callback that receives the position of a clicked list item.
 */
package com.rallanix.listener;

public interface OnItemClickListener {

	void onItemClick(int position);
}
