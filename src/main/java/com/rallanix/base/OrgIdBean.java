/*
 * Holds one org_id string, readable directly or through its accessors.
 */
package com.rallanix.base;

public class OrgIdBean {

    public String org_id;

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }
}
