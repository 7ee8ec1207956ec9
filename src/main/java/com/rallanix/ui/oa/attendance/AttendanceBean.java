/*
 * Holds one attendance record as the list adapter reads it, with public fields named after the
 * record's data. getItemType maps isAdd to ADD or DETAIL, which the adapter switches on to pick
 * the row binding. showUpdate decides whether a detail row shows its update button.
 */
package com.rallanix.ui.oa.attendance;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AttendanceBean implements MultiItemEntity {
    public static final int ADD = 0;
    public static final int DETAIL = 1;
    String clockInAddress;
    boolean isAdd;
    boolean isClockIn;
    boolean showUpdate;
    public String kaoqin_coord;
    public String remark;
    public String pid;
    public String create_time;
    public int kaoqin_type;
    public String attach_id;
    public String wifi_name;
    public String kaoqin_user_date_id;
    public String kaoqin_date;
    public String operate_time;
    public int in_or_out;
    public String kaoqin_address;
    public String company_id;
    public String operator;
    public String creator;
    public int is_valid;
    public int kaoqin_result;
    public String kaoqin_time;

    @Override
    public int getItemType() {
        return isAdd ? ADD : DETAIL;
    }
}
