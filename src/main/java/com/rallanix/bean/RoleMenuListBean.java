/*
 * Public-field holder linking a menu id and name to a record id with an is_choose marker; it has
 * no methods and is not Parcelable.
 */
package com.rallanix.bean;

public class RoleMenuListBean {

    public String pid;
    public String menu_id;
    public String menu_name;
    public String is_choose;

}
