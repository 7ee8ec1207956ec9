/*
 * Holds the id, name and phone of a contact for a selection list and reports a fixed item type of
 * 10012.
 */
package com.rallanix.bean;

/**
 * des:购销合同联系人列表页实体类
 */
public class BusinessContactsSelectBean extends MultipleBean {
    public String pid;
    public String contacts_name;
    public String contacts_phone;


    @Override
    public int getItemType() {
        return 10012;
    }
}
