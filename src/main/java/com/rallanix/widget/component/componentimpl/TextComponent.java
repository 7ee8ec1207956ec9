/*
 * Shows a read-only, selectable line of text whose value is that text, trimmed. Beyond the initial
 * config.showInfo, the text changes only through onMessage. There each message type is matched
 * against this field's title, so one posted event can fill several TextComponents, each with a
 * different value. For mileage, the outbound reading is kept in config.county and the return
 * reading in config.correlationValue, so whichever arrives second can produce the used mileage.
 */
package com.rallanix.widget.component.componentimpl;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.bean.CarApplyBean;
import com.rallanix.bean.CarInfoBean;
import com.rallanix.bean.ClockCountBean;
import com.rallanix.utils.Arith;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ItemUtils;
import com.rallanix.widget.component.TextViewUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextComponent extends AbsComponentItemView {
    TextView input;
    TextView title;

    public TextComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config, int type) {
        super(activity, config, type);
    }

    @Override
    public String getValue() {
        return input.getText().toString().trim();
    }

    @Override
    protected void init() {
        super.init();
        title = rootView.findViewById(R.id.title);
        input = rootView.findViewById(R.id.input);
        TextViewUtil.setTextItem(input, config.showInfo);
        // The required flag passed here is always false, unlike the other fields, which pass
        // config.isMust.
        ItemUtils.setText(title, config.title, false, type);

        // Lets the user select and copy the shown text.
        input.setTextIsSelectable(true);

        if (config.redTag) {
            input.setTextColor(rootView.getResources().getColor(R.color.colorRed));
        } else {
            input.setTextColor(rootView.getResources().getColor(R.color.color666666));
        }
    }

    @Override
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onMessage(@NonNull Message msg) {
        if (msg.what == EventConstants.SELECT_PERSON) {
            ArrayList<ClockCountBean> data = (ArrayList<ClockCountBean>) msg.obj;
            if (config.title.equals("考勤人数")) {
                // The person count is the size of the posted list.
                setInputText(TextUtil.getString(data.size()));
            }
        }
        if (msg.what == EventConstants.SELECT_CLOCK_COUNT_TIME) {
            ArrayList<ClockCountBean> data = (ArrayList<ClockCountBean>) msg.obj;
            if (config.title.equals("单日考勤时长(小时)")) {
                // Sums the minSub result over one or two work periods. An empty list clears the
                // text, and three or more periods leave it unchanged; periods of 4 and 3.5 give
                // "7.5".
                if (TextUtil.isNullOrEmply(data)) {
                    setInputText("");
                } else if (data.size() == 1) {
                    ClockCountBean f = data.get(0);
                    setInputText(DateUtil.minSub(f.work_start_time, f.work_end_time) + "");
                } else if (data.size() == 2) {
                    ClockCountBean f = data.get(0);
                    float t1 = DateUtil.minSub(f.work_start_time, f.work_end_time);
                    ClockCountBean n = data.get(1);
                    float t2 = DateUtil.minSub(n.work_start_time, n.work_end_time);
                    setInputText((t1 + t2) + "");
                }
            }
        }
        if (msg.what == EventConstants.SELECT_CAR) {
            CarInfoBean carInfoBean = (CarInfoBean) msg.obj;
            if (config.title.equals("车辆牌照")) {
                setInputText(TextUtil.getString(carInfoBean.getLicense()));
            }
        }
        // One car application fills each field whose title matches one of its getters.
        if (msg.what == EventConstants.SELECT_CAR_APPLY_CODE) {
            CarApplyBean applyBean = (CarApplyBean) msg.obj;
            if (config.title.equals("车辆牌照")) {
                setInputText(TextUtil.getString(applyBean.getLicense()));
            }
            if (config.title.equals("用车人")) {
                setInputText(TextUtil.getString(applyBean.getApply_user_name()));
            }
            if (config.title.equals("用车部门")) {
                setInputText(TextUtil.getString(applyBean.getApply_dept_name()));
            }
            if (config.title.equals("用车时间")) {
                setInputText(TextUtil.getString(applyBean.getCar_use_start_time()));
            }
            if (config.title.equals("预计归还时间")) {
                setInputText(TextUtil.getString(applyBean.getCar_use_end_time()));
            }
            if (config.title.equals("用车事由")) {
                setInputText(TextUtil.getString(applyBean.getReason()));
            }
            if (config.title.equals("同行人员")) {
                setInputText(TextUtil.getString(applyBean.getDriver_id()));
            }
            if (config.title.equals("备注")) {
                setInputText(TextUtil.getString(applyBean.getRemark()));
            }
        }
        if (msg.what == EventConstants.SELECT_INPUT_OUT_MILEAGE) {
            // The outbound reading is stored in config.county before parsing, for the return
            // handler to use. If the return reading is missing or not a number, the catch sets
            // outMileage to 0 while revertMileage is still 0, so Arith.subTo2 gets 0 and 0 until
            // both readings are known.
            double outMileage = 0;
            double revertMileage = 0;
            Object mileage = msg.obj;
            try {
                config.county = mileage.toString();
                outMileage = Double.valueOf(mileage.toString());
                revertMileage = Double.valueOf(config.correlationValue.toString());
            } catch (Exception e) {
                outMileage = 0;
            }
            if (config.title.equals("使用里程(公里)")) {
                setInputText(TextUtil.getString(Arith.subTo2(revertMileage, outMileage)));
            }
        }
        if (msg.what == EventConstants.SELECT_INPUT_REVERT_MILEAGE) {
            double revertMileage = 0;
            double outMileage = 0;
            Object mileage = msg.obj;
            try {
                // Mirror of the outbound case: the return reading is stored in
                // config.correlationValue first, and a missing or non-numeric outbound reading
                // resets revertMileage to 0, leaving both at 0.
                config.correlationValue = mileage;
                revertMileage = Double.valueOf(mileage.toString());
                outMileage = Double.valueOf(config.county);
            } catch (Exception e) {
                revertMileage = 0;
            }
            if (config.title.equals("使用里程(公里)")) {
                setInputText(TextUtil.getString(Arith.subTo2(revertMileage, outMileage)));
            }
        }
    }

    /**
     * Passes the text through TextUtil.getString before showing it.
     */
    public void setInputText(String inputText) {
        input.setText(TextUtil.getString(inputText));
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_text;
    }

    @Override
    public boolean isAccordRule() {
        return true;
    }
}
