/*
 * A BaseBean subclass with no fields of its own; getPid returns null.
 */
package com.rallanix.bean;

/**
 * 直接费用
 */
public class DirectCost extends BaseBean{
    @Override
    public String getPid() {
        return null;
    }
}
