/*
 * Holds the attendance rule returned by kaoqinrule/getByUserId.json. Field names match the
 * response's snake_case keys, and ClockInRuleActivity parses the result into this class through a
 * type token. The class and its three nested item types are Serializable, so the whole tree can be
 * written with Java serialization.
 */
package com.rallanix.ui.oa.attendance;

import java.io.Serializable;
import java.util.List;

public class ClockInRuleBean implements Serializable{

  public String half_day_start;
  public String user_ids;
  /**
   * The tolerance fields are strings, and the rule screen treats an empty value or "0" as none.
   */
  public String chidao_times;
  /**
   * The int flags stay 0 when their key is absent from the response.
   */
  public int is_kaoqin_binding_phone;
  public String address_jsonstring;
  public int is_waiqin_upload_phone;
  public String rule_name;
  public int is_close_waiqin_choose_phone;
  public String one_day_times;
  public String operate_time;
  public String creator;
  public String is_valid;
  public int kaoqin_count;
  public String half_day_end;
  public String company_id;
  public String operator;
  public String pid;
  /**
   * The rule screen reads 1 as fixed, 2 as flexible and 3 as shift-based.
   */
  public int rule_type;
  public String wuxiu_end;
  public String work_time_jsonstring;
  public String wifi_jsonstring;
  public String wuxiu_start;
  public String kaoqin_scope;
  public String kaoqin_way;
  public String one_day_end;
  public String create_time;
  public int user_count;
  public String half_day_times;
  /**
   * Any of the three lists stays null when its key is missing, and the rule screen then hides the
   * matching row.
   */
  public List<WifiListBean> wifiList;
  public List<WorkTimeBean> workTimeList;
  public String wuxiu_times;
  public String kaoqin_times;
  /**
   * A comma-separated list of weekday digits 1 to 7, with 7 meaning Sunday, for example
   * "1,2,3,4,5".
   */
  public String work_days;
  public String one_day_start;
  public String today;
  public List<AddressListBean> addressList;

  /**
   * One WiFi network allowed for clocking in. The rule screen shows only wifi_name.
   */
  public static class WifiListBean implements Serializable{
    public String create_time;
    public String kaoqin_rule_id;
    public String wifi_mac;
    public String is_valid;
    public String creator;
    public String operate_time;
    public String operator;
    public String pid;
    public String company_id;
    public String wifi_name;
  }

  /**
   * One allowed clock-in place. The rule screen shows only kaoqin_address.
   */
  public static class AddressListBean implements Serializable{
    public String create_time;
    public String kaoqin_rule_id;
    public String kaoqin_coord;
    public String is_valid;
    public String creator;
    public String operate_time;
    public String operator;
    public String pid;
    public String company_id;
    public String kaoqin_address;
  }

  /**
   * One work period. The rule screen shows it as work_start_time-work_end_time.
   */
  public static class WorkTimeBean implements Serializable{
    public String create_time;
    public String work_end_time;
    public String kaoqin_rule_id;
    public String is_valid;
    public String creator;
    public String operate_time;
    public String operator;
    public String pid;
    public String company_id;
    public String work_start_time;
  }

}
