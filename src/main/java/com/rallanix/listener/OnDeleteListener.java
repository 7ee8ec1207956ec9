/*
 * Callback that receives the position of an item to delete.
 */
package com.rallanix.listener;

public interface OnDeleteListener {
    void delete(int position);
}
