/*
 * Callback with no arguments, run when the user confirms an action.
 */
package com.rallanix.listener;

public interface OnAffirmListener {
    void onAffirm();
}
