/*
 * Bean with no fields of its own whose getPid always returns null.
 */
package com.rallanix.bean;

public class AnnounceBean extends BaseBean {

    @Override
    public String getPid() {
        return null;
    }
}
