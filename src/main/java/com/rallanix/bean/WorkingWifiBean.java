/*
 * A list item holding a wifi name and MAC address, reporting item type 10017.
 */
package com.rallanix.bean;

public class WorkingWifiBean extends MultipleBean {
    public String wifi_name;
    public String wifi_mac;


    public WorkingWifiBean() {



    }


    @Override
    public int getItemType() {
        return 10017;
    }
}
