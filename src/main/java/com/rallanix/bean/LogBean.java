/*
 * A BaseBean subtype with no fields whose getPid always returns null.
 */
package com.rallanix.bean;

public class LogBean extends BaseBean {

    @Override
    public String getPid() {
        return null;
    }
}
