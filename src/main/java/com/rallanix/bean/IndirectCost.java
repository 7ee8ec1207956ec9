/*
 * A BaseBean subclass that adds no fields; getPid always returns null.
 */
package com.rallanix.bean;

public class IndirectCost extends BaseBean {
    @Override
    public String getPid() {
        return null;
    }
}
