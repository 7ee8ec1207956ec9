/*
 * Shows the signed-in user's attendance rule. init fills the name and a one-character avatar from
 * saved preferences, then requests the rule by user id. dataSuccess turns the returned
 * ClockInRuleBean into display text for workdays, addresses, WiFi names, rule type, range,
 * tolerance minutes and work periods. Rows for absent lists are hidden.
 */
package com.rallanix.ui.oa.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;

import java.util.Map;

public class ClockInRuleActivity extends BaseMvpActivity {


  @BindView(R.id.head)
  TextView head;
  @BindView(R.id.name)
  TextView name;
  @BindView(R.id.group)
  TextView group;
  @BindView(R.id.work_time)
  TextView workTime;
  @BindView(R.id.clock_in_address)
  TextView clockInAddress;
  @BindView(R.id.ll_address)
  LinearLayout llAddress;
  @BindView(R.id.clock_in_wifi)
  TextView clockInWifi;
  @BindView(R.id.ll_wifi)
  LinearLayout llWifi;
  @BindView(R.id.rule_type)
  TextView ruleType;
  @BindView(R.id.kaoqin_scope)
  TextView kaoqinScope;
  @BindView(R.id.wuxiu_times)
  TextView wuxiuTimes;
  @BindView(R.id.half_day_times)
  TextView halfDayTimes;
  @BindView(R.id.one_day_times)
  TextView oneDayTimes;
  @BindView(R.id.chidao_times)
  TextView chidaoTimes;
  @BindView(R.id.kaoqin_time)
  TextView kaoqinTime;

  @Override protected int getLayoutId() {
    return R.layout.activity_clock_in_rule;
  }

  @Override protected String getToolbarTitle() {
    return "考勤规则";
  }

  @Override protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    String userName = SPUtil.get("KEY_USER_SHOW_NAME", "");
    name.setText(userName);
    // The avatar shows only the first character: a three-character name gives its first character,
    // while an empty or one-character name is used as is.
    if (userName.length() > 1) {
      userName = userName.substring(0, 1);
    }
    head.setText(userName);
    getRule();
  }

  private void getRule() {
    Map<String, Object> params = MapConstants.getEmptyMap();
    params.put("creator", SPUtil.get("KEY_USER_ID", ""));
    // Tag 102 and the type token tell the presenter to parse the result as a ClockInRuleBean,
    // which comes back through dataSuccess.
    presenter.fetchData(102, "kaoqinrule/getByUserId.json", params,
        new TypeToken<ClockInRuleBean>(){}.getType());
  }

  @Override public <D> void dataSuccess(int tag, String url, HttpResponse<D> response) {
    super.dataSuccess(tag, url, response);
    // Every successful response is treated as the rule, since this is the only request the
    // activity makes.
    ClockInRuleBean data = (ClockInRuleBean) response.getResult();
    if (data == null) {
      return;
    }
    group.setText("考勤规则:" + data.rule_name);
    // work_days is a comma list of digits 1 to 7, with 7 meaning Sunday. For example "1,3,5"
    // becomes 周一、周三、周五, and a digit outside 1 to 7 leaves a bare 周.
    String[] day = data.work_days.split(",");
    int i;
    StringBuffer sb = new StringBuffer();
    for (i = 0; i < day.length; i++) {
      String str = day[i];
      String d = "";
      if ("1".equals(str)) {
        d = "一";
      } else if ("2".equals(str)) {
        d = "二";
      } else if ("3".equals(str)) {
        d = "三";
      } else if ("4".equals(str)) {
        d = "四";
      } else if ("5".equals(str)) {
        d = "五";
      } else if ("6".equals(str)) {
        d = "六";
      } else if ("7".equals(str)) {
        d = "日";
      }
      // The separator goes only between entries, so there is no leading 、.
      if (i == 0) {
        sb.append("周").append(d);
      } else {
        sb.append("、").append("周").append(d);
      }
    }
    workTime.setText(sb.toString());
    // A null list hides the whole row. An empty list keeps the row visible with empty text.
    if (data.addressList != null) {
      sb = new StringBuffer();
      for (i = 0; i < data.addressList.size(); i++) {
        ClockInRuleBean.AddressListBean d = data.addressList.get(i);

        if (i == 0) {
          sb.append(d.kaoqin_address);
        } else {
          // Each entry after the first goes on its own line after the separator.
          sb.append("、").append("\n").append(d.kaoqin_address);
        }
      }
      clockInAddress.setText(sb.toString());
    } else {
      llAddress.setVisibility(View.GONE);
    }

    if (data.wifiList != null) {
      sb = new StringBuffer();
      for (i = 0; i < data.wifiList.size(); i++) {
        ClockInRuleBean.WifiListBean d = data.wifiList.get(i);
        if (i == 0) {
          sb.append(d.wifi_name);
        } else {
          sb.append("、").append("\n").append(d.wifi_name);
        }
      }
      clockInWifi.setText(sb.toString());
    } else {
      llWifi.setVisibility(View.GONE);
    }
    // i is reused to hold the rule type. 1 is fixed, 2 is flexible and 3 is shift-based, and any
    // other value falls back to the flexible label.
    i = data.rule_type;
    if (i == 1) {
      ruleType.setText("固定制(每天" + data.kaoqin_count + "次上下班)");
    } else if (i == 2) {
      ruleType.setText("弹性制(每天" + data.kaoqin_count + "次上下班)");
    } else if (i == 3) {
      ruleType.setText("排班制(每天" + data.kaoqin_count + "次上下班)");
    } else {
      ruleType.setText("弹性制(每天" + data.kaoqin_count + "次上下班)");
    }

    // kaoqin_scope is shown as received with a metres suffix, for example "300" becomes 300米.
    kaoqinScope.setText(data.kaoqin_scope + "米");
    //弹性半天误差时间
    if (TextUtil.isNullOrEmply(data.half_day_times) || "0".equals(data.half_day_times)) {
      // An empty or "0" value shows as none, and any other value gets a minutes suffix, for
      // example "15" becomes 15分钟.
      halfDayTimes.setText("无");
    } else {
      halfDayTimes.setText(data.half_day_times + "分钟");
    }
    //午休误差时间
    if (TextUtil.isNullOrEmply(data.wuxiu_times) || "0".equals(data.wuxiu_times)) {
      wuxiuTimes.setText("无");
    } else {
      wuxiuTimes.setText(data.wuxiu_times + "分钟");
    }
    //弹性全天误差时间
    if (TextUtil.isNullOrEmply(data.one_day_times) || "0".equals(data.one_day_times)) {
      oneDayTimes.setText("无");
    } else {
      oneDayTimes.setText(data.one_day_times + "分钟");
    }
    //迟到误差时间
    if (TextUtil.isNullOrEmply(data.chidao_times) || "0".equals(data.chidao_times)) {
      chidaoTimes.setText("无");
    } else {
      chidaoTimes.setText(data.chidao_times + "分钟");
    }

    // Periods are joined as start-end pairs, for example 09:00-12:00、13:00-18:00. A null list
    // leaves the row's layout text unchanged.
    if (data.workTimeList != null) {
      sb = new StringBuffer();
      for (i = 0; i < data.workTimeList.size(); i++) {
        ClockInRuleBean.WorkTimeBean d = data.workTimeList.get(i);
        if (i == 0) {
          sb.append(d.work_start_time).append("-").append(d.work_end_time);
        } else {
          sb.append("、").append(d.work_start_time).append("-").append(d.work_end_time);
        }
      }
      kaoqinTime.setText(sb.toString());
    }
  }
}
