/*
 * A required-or-optional form row that pairs a map-backed picker for the clock-in count with a
 * list of clock-in time ranges. init builds the list through showDetail and then wires the picker.
 * Choosing a count stores its key in mKey and config, then initAdapter resets the ranges and posts
 * them on the event bus. A sticky rule-type event fills mRuleType, and the value "2" stops resets
 * and skips validation. getValue turns the ranges into JSON, and isAccordRule checks that each
 * range has both times.
 */
package com.rallanix.widget.component.componentimpl;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.bean.ClockCountBean;
import com.rallanix.bean.MultipleBean;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RecycleViewDivider;
import com.rallanix.widget.auditor.MultipleSelectAdapter;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.ItemUtils;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultipleMapSelectionComponent extends AbsComponentItemView {
    TextView input;
    public MultipleSelectAdapter adapter;
    /**
     * Set only in onMessage, so it stays null until a SELECT_RULE_TYPE event arrives; initAdapter
     * and isAccordRule treat null like any value other than "2".
     */
    String mRuleType;//1 上班或 2 排班方式
    /**
     * Key of the chosen count; initAdapter only rebuilds the ranges for "1" or "2".
     */
    String mKey;

    public MultipleMapSelectionComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config, int type) {
        super(activity, config, type);
    }

    @Override
    protected void init() {
        super.init();
        ItemUtils.setText(rootView.findViewById(R.id.title), config.title, config.isMust, type);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new RecycleViewDivider(activity, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Must run before setAdapter because it creates the adapter; for any config.type other
        // than MULTIPLE_MAP_CLOCK_COUNT the adapter stays null.
        showDetail(recyclerView);
        recyclerView.setAdapter(adapter);

        input = rootView.findViewById(R.id.input);
        input.setOnClickListener(v -> showTypePop(config.type, config.getMap()));
        input.setText(config.getMap().get(config.correlationValue));
        // Seeds the key from the saved value so a later initAdapter call knows the current count;
        // the cast expects a String.
        mKey = (String) config.correlationValue;
        // 1002: view-only mode
        input.setClickable(type != 1002 && config.getCanChange());

        if (type == 1002) {
            config.hint = "";
            rootView.findViewById(R.id.image).setVisibility(View.GONE);
        } else {
            input.setHint(TextUtil.isNullOrEmply(config.hint) ? "请选择" + config.title : config.hint);
        }
        if (adapter != null) {
            // The lambda's adapter parameter shadows the field, so the removal goes through
            // this.adapter.
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                this.adapter.remove(position);
                this.adapter.notifyDataSetChanged();
            });
        }
    }

    private void showTypePop(ComponentType componentType, Map<String, String> strings) {
        MapDialogFragment mapDialogFragment = MapDialogFragment.newInstance(strings);
        mapDialogFragment.setOnMapClickListener((key, value) -> {
            // Only the clock-count type reacts to a pick; for any other type the selection changes
            // neither the text nor the config.
            if (componentType == ComponentType.MULTIPLE_MAP_CLOCK_COUNT) {
                //切换打卡次数
                input.setText(value);
                config.setCorrelationValue(key);
                mKey = key;
                initAdapter();
            }
        });
        mapDialogFragment.show(activity.getSupportFragmentManager());
    }

    /**
     * 根据打卡次数重置打卡时间段并通知
     */
    private void initAdapter() {
        // Returning here also skips the event post, so listeners keep their last ranges.
        if (TextUtils.equals(mRuleType, "2")) {//排班制
            return;
        }
        // For example, key "2" replaces the list with 09:00–12:00 and 14:00–18:00; any other key
        // leaves the list as it is but still posts it.
        if (TextUtils.equals(mKey, "1")) {
            adapter.getData().clear();
            adapter.getData().add(new ClockCountBean("09:00", "17:00"));
            adapter.notifyDataSetChanged();
        } else if (TextUtils.equals(mKey, "2")) {
            adapter.getData().clear();
            adapter.getData().add(new ClockCountBean("09:00", "12:00"));
            adapter.getData().add(new ClockCountBean( "14:00",  "18:00"));
            adapter.notifyDataSetChanged();
        }
        // Posts the adapter's own list, so later edits in the row change what listeners hold.
        EventBusUtil.post(EventConstants.SELECT_CLOCK_COUNT_TIME, adapter.getData());
    }


    private void showDetail(RecyclerView recyclerView) {
        switch (config.type) {
            case MULTIPLE_MAP_CLOCK_COUNT:
                List lists = new ArrayList<>();
                if (!TextUtil.isNullOrEmply(config.showInfo)) {
                    Gson gson = new Gson();
                    // showInfo is cast to JsonArray and read as saved ClockCountBean ranges.
                    lists = gson.fromJson((JsonArray) config.showInfo, new TypeToken<List<ClockCountBean>>() {
                    }.getType());
                }
                // 1000: add mode
                if (type == 1000) {
                    // In add mode a default 09:00–17:00 range is appended after any saved ranges.
                    lists.add(new ClockCountBean( "09:00", "17:00"));
                }
                // The flag is false only in view-only mode.
                adapter = new MultipleSelectAdapter(lists, type != 1002);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_multiple_map;
    }


    /**
     * Sticky delivery lets a rule type posted before this row registered still reach it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onMessage(@NonNull Message message) {
        if (message.what == EventConstants.SELECT_RULE_TYPE) {
            mRuleType = (String) message.obj;
            // Matches by title text, so only the row titled 打卡次数 reacts to the rule type.
            if (config.title.equals("打卡次数")) {
                if (TextUtils.equals(mRuleType, "1")) {
                    initAdapter();
                } else if (TextUtils.equals(mRuleType, "2")) {
                    // The list is emptied without a post, unlike the reset in initAdapter.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public Object getValue() {
        if (adapter != null && !TextUtil.isNullOrEmply(adapter.getData())) {
            List<MultipleBean> beans = adapter.getData();

            // Only the first element's type decides the format; a list whose first item is not a
            // ClockCountBean yields an empty string.
            MultipleBean bean = beans.get(0);
            StringBuffer sb = new StringBuffer();
            if (bean instanceof ClockCountBean) {
                return new Gson().toJson(beans);
            }
            return sb.toString();
        }
        return "";
    }

    @Override
    public boolean isAccordRule() {
        if (config.isMust) {
            if (config.type == ComponentType.MULTIPLE_MAP_CLOCK_COUNT) {
                // When the rule type is "2", a required clock-count row passes even with no
                // ranges.
                if (TextUtils.equals(mRuleType, "2")) {//排班制，不用判断
                    return true;
                }
                if (adapter != null && !TextUtil.isNullOrEmply(adapter.getData())) {
                    // Stops at the first gap and numbers rows from one; a missing start time in
                    // index 1 shows "第2次".
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ClockCountBean bean = (ClockCountBean) adapter.getData().get(i);
                        if (TextUtil.isNullOrEmply(bean.work_start_time)) {
                            ToastUtil.show(activity, "您没有录入第" + (i + 1) + "次打卡上班的时间");
                            return false;
                        }
                        if (TextUtil.isNullOrEmply(bean.work_end_time)) {
                            ToastUtil.show(activity, "您没有录入第" + (i + 1) + "次打卡下班的时间");
                            return false;
                        }
                    }
                } else {
                    ToastUtil.show(activity, "请录入上下班时间");
                    return false;
                }
            } else if (TextUtil.isNullOrEmply(getValue())) {
                ToastUtil.show(activity, TextUtil.isNullOrEmply(config.hint) ? "请选择" + config.title : config.hint);
                return false;
            }
        }
        return true;
    }
}
