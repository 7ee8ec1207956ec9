/*
 * A single-line text field row whose keyboard type, filters and hint come from ComponentConfig,
 * and whose text can also be filled from EventBus messages. init registers the component with
 * EventBusUtil and onDestroy unregisters it, so the subscriber methods fire only between those two
 * calls. The subscribers pick the field they act on by its title: address fields take a selected
 * Poi's address, and other titles take values from UserEvent, WeekEvent or GroupEvent. The
 * return-mileage field stores the outbound mileage in config.correlationValue, and isAccordRule
 * later requires the entered mileage to be greater than it. That same field posts its own text on
 * every change.
 */
package com.rallanix.widget.component.componentimpl;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.bean.Poi;
import com.rallanix.filter.CommonInputFilter;
import com.rallanix.listener.SimpleTextWatcher;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.utils.eventbus.GroupEvent;
import com.rallanix.utils.eventbus.UserEvent;
import com.rallanix.utils.eventbus.WeekEvent;
import com.rallanix.widget.PriceEditText;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ItemUtils;
import com.rallanix.widget.component.TextViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputComponent extends AbsComponentItemView {

    TextView title;
    /**
     * Created in init. getValue, setValue, setInputText and the event handlers all use it, so they
     * need init to have run.
     */
    public PriceEditText input;

    public InputComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config, int type) {
        super(activity, config, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_input;
    }

    @Override
    public void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message message) {
        if (message.what == EventConstants.SELECT_POI) {
            Poi obj = (Poi) message.obj;
            // Every InputComponent receives this message, but only fields titled with one of the
            // two address titles take the Poi's address.
            if (TextUtils.equals(config.title, "项目详细地址") || TextUtils.equals(config.title, "详细地址")) {
                input.setText(obj.getLocAddress());
            }
        }
        if (message.what == EventConstants.SELECT_INPUT_OUT_MILEAGE) {
            Object obj = message.obj;
            if (TextUtils.equals("还车时里程(公里)", config.title)) {
                // The outbound mileage is stored as received and is parsed only later, in
                // isAccordRule.
                config.correlationValue = obj;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        if ("联系电话".equals(config.title)) {
            if (input != null)
                input.setText(event.getPhone());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeekEvent event) {
        // Matches on the displayed title text and accepts both the plain form and the form with a
        // leading asterisk. The UserEvent handler above checks config.title instead.
        if ("星期".equals(title.getText().toString()) || "*星期".equals(title.getText().toString())) {
            if (input != null)
                input.setText(event.getWeek());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        if ("分包负责人".equals(title.getText().toString()) || "*分包负责人".equals(title.getText().toString())) {
            if (input != null)
                input.setText(event.getName());
        }
    }

    @Override
    public String getValue() {
        // The text is trimmed, so a field holding only spaces counts as empty in isAccordRule.
        return input.getText().toString().trim();
    }

    public void setValue(String str) {
        input.setText(str);
    }

    @Override
    public boolean isAccordRule() {
        // Only required fields are checked. An optional field always passes, whatever its content
        // or mileage.
        if (config.isMust) {
            String input = getValue();

            if (TextUtils.isEmpty(input)) {
                ToastUtil.show(activity, TextUtil.isNullOrEmply(config.hint) ? "请输入" + config.title : config.hint);
                this.input.setHintTextColor(activity.getResources().getColor(R.color.colorRed));
                return false;
            }

            if (input.length() < config.minLength) {
                ToastUtil.show(activity, String.format(Locale.getDefault(), "输入少于%d", config.minLength));
                return false;
            }

            if (TextUtils.equals("还车时里程(公里)", config.title)) {
                double revertMileage = 0.0, outMileage = 0.0;
                try {
                    // Any exception here, such as a null correlationValue or a non-numeric string,
                    // leaves both values at 0.0, so the check below fails. Example: outbound 1500
                    // and return 1400 also fail, which clears the field and turns the hint red.
                    outMileage = Double.valueOf(config.correlationValue.toString());
                    revertMileage = Double.valueOf(getValue());
                } catch (Exception e) {
                    outMileage = 0.0;
                }
                if (revertMileage <= outMileage) {
                    ToastUtil.show(activity, "还车里程必须大于出车里程");
                    setInputText("");
                    this.input.setHint("还车里程必须大于出车里程");
                    this.input.setHintTextColor(activity.getResources().getColor(R.color.colorRed));
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void init() {
        super.init();
        EventBusUtil.register(this);
        title = (TextView) rootView.findViewById(R.id.title);
        input = (PriceEditText) rootView.findViewById(R.id.input);

        // With type 1002 the field is selectable and has no hint. If the config forbids changes,
        // it is also disabled and shows the configured hint. Other types get the configured hint,
        // or a prompt built from the title if none is set.
        if (type == 1002) {
            input.setHint("");
            input.setTextIsSelectable(true);
            if (!config.getCanChange()) {
                input.setHint(config.hint);
                input.setEnabled(false);
            }
        } else {
            input.setHint(TextUtil.isNullOrEmply(config.hint) ? "请输入" + config.title : config.hint);
            input.setTextIsSelectable(false);
        }

        ItemUtils.setText(title, config.title, config.isMust, type);
        TextViewUtil.setTextItem(input, config.showInfo);

        List<InputFilter> filters = new ArrayList<>();
        // The length limit is always the first filter and the switch may add one more. setFilters
        // at the end replaces any filters the view already had.
        filters.add(new InputFilter.LengthFilter(config.maxLength));
        if (config.maxValue > 0) {
            input.setMaxNumber(config.maxValue);
            input.setMaxMessage("超过了最大输入限制");
        }

        switch (config.inputType) {
            case PHONE:
                // 电话号码
                input.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case NUMBER:
                // 数字
                input.setOpen(true);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case NUMBER_DECIMAL: {
                // 带小数点的数字
                input.setOpen(true);
                input.setScale(config.getScale());
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            }
            case ID_CARD:
                // 身份证
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Identity numbers use a numeric keyboard plus a filter built from a pattern of
                // digits and x or X.
                filters.add(new CommonInputFilter("^[0-9xX]+$"));
                break;
            case EMAIL:
                // 电子邮箱
                input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case PASSWORD:
                // 密码(不可视)
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                break;
            case NO_CHINESE:
                //文本(不能输入中文)
                input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                filters.add(new CommonInputFilter("[\\u4e00-\\u9fa5]", false));
                break;
            default:
                // 无任何限制 文本
                break;
        }
        // This must run after the switch so that the filter added for the input type is included.
        input.setFilters(filters.toArray(new InputFilter[]{}));
        setTextChangedListener();
    }

    private void setTextChangedListener() {
        // Only the return-mileage field gets this watcher. It posts the text as a
        // SELECT_INPUT_REVERT_MILEAGE event after each change.
        if (TextUtils.equals("还车时里程(公里)", config.title)) {
            input.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    EventBusUtil.post(EventConstants.SELECT_INPUT_REVERT_MILEAGE, s);
                }
            });
        }
    }

    public void setInputText(String str) {
        // Passes the string through TextUtil.getString before setting it, whereas setValue sets
        // the text directly.
        input.setText(TextUtil.getString(str));
    }
}
