/*
 * Lets the user build a list of people for a form field, shown as a five-column grid through
 * AuditAdapter, whose data is the field's value. init seeds the adapter from config.sendUserBeans,
 * or from the comma-separated config.user_name and config.user_id when that is empty. It then
 * wires the add button to SelectStaffMulActivity and item child clicks to removal.
 * onActivityResult replaces the whole list with the picker's result, and a SELECT_QUALITY_PROJECT
 * message can empty it when the project changes. getValueUserName and getValueUserId read the
 * adapter's data at call time to build comma-joined strings.
 */
package com.rallanix.widget.component.componentimpl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.bean.QualityProjectBean;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.auditor.AuditAdapter;
import com.rallanix.widget.auditor.SelectStaffMulActivity;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.ItemUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecyclerViewComponent extends AbsComponentItemView {
    /**
     * Holds the selected people. getValue, both join methods and the add button all read
     * adapter.getData(), so they rely on init having set it.
     */
    public AuditAdapter adapter;

    public RecyclerViewComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config, int type) {
        super(activity, config, type);
    }

    @Override
    protected void init() {
        super.init();
        ItemUtils.setText((TextView) rootView.findViewById(R.id.title), config.title, config.isMust, type);
        RecyclerView recycler_view = rootView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new GridLayoutManager(activity, 5));
        // Names and ids are paired by index, and empty names are skipped: user_name "A,,B" with
        // user_id "1,2,3" gives (A,1) and (B,3).
        if (TextUtil.isNullOrEmply(config.sendUserBeans)) {
            String[] names = config.user_name.split(",");
            String[] ids = config.user_id.split(",");
            List<SendUserBean> sendUserBeans = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (TextUtil.isNullOrEmply(names[i])) {
                    continue;
                }
                SendUserBean sendUserBean = new SendUserBean();
                sendUserBean.real_name = names[i];
                sendUserBean.user_id = ids[i];
                sendUserBeans.add(sendUserBean);
            }
            // The second argument is false only for type 1002, the same type that hides the add
            // button.
            adapter = new AuditAdapter(sendUserBeans, type == 1002 ? false : true);
        } else {
            adapter = new AuditAdapter(config.sendUserBeans, type == 1002 ? false : true);
        }
        recycler_view.setAdapter(adapter);
        ImageView add = rootView.findViewById(R.id.add);
        add.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SelectStaffMulActivity.class);
            Bundle bundle = new Bundle();
            // For MULTIPLE_PROJECT_PERSONAL the picker needs a project, so the id in
            // correlationValue and config.showAdd go into the bundle. With no project, a toast is
            // shown and nothing opens.
            if (config.type == ComponentType.MULTIPLE_PROJECT_PERSONAL) {
                if (!TextUtil.isNullOrEmply(config.getCorrelationValue())) {
                    bundle.putBoolean("fromProjectOther", config.showAdd);
                    bundle.putString("project_id", config.getCorrelationValue().toString());
                }  else {
                    ToastUtil.show(activity, "请先选择项目");
                    return;
                }
            }
            // The current list goes to the picker as its starting selection, under the key that
            // onActivityResult reads back.
            bundle.putParcelableArrayList("EXTRA_MUL_SELECT_STAFF", (ArrayList<? extends Parcelable>) adapter.getData());
            intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        });
        if (type == 1002) {
            add.setVisibility(View.GONE);
        } else {
            add.setVisibility(View.VISIBLE);
        }
        // The lambda's own adapter parameter shadows the field, hence this.adapter. Any child
        // click removes the row at that position and refreshes the whole grid.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.adapter.remove(position);
            this.adapter.notifyDataSetChanged();
        });
        if (config.registerEventBus) {
            EventBusUtil.register(this);
        }
    }

    @Override
    @Subscribe(sticky = true, threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onMessage(@NonNull Message msg) {
        // Only the field with that specific title reacts. When the new project id differs from the
        // stored one, it is saved and the list emptied, so people chosen under the old project are
        // dropped; the same id leaves the list untouched. The subscription is sticky, so a project
        // chosen before registration is still delivered.
        if (msg.what == EventConstants.SELECT_QUALITY_PROJECT) {
            QualityProjectBean obj = (QualityProjectBean) msg.obj;
            //项目修改
            if (config.title.equals("抄送人")) {
                if (!config.getCorrelationValue().equals(obj.project_id)) {
                    config.setCorrelationValue(obj.project_id);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching request with result code 10010 swaps in the picker's list; other results
        // change nothing.
        if (requestCode == this.requestCode && resultCode == 10010) {
            if (data != null) {
                ArrayList<SendUserBean> datas = data.getParcelableArrayListExtra("EXTRA_MUL_SELECT_STAFF");
                if (adapter != null) {
                    adapter.replaceData(datas);
                }
            }
        }
    }

    @Override
    public List<SendUserBean> getValue() {
        // Returns the adapter's own list, so removals and replacements show up in getValue and
        // isAccordRule.
        return adapter.getData();
    }

    /**
     * Joins real_name values with commas and no trailing comma: [A, B] gives "A,B", and an empty
     * list gives "".
     */
    public String getValueUserName() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i == 0)
                sb.append(adapter.getData().get(i).real_name);
            else {
                sb.append(",");
                sb.append(adapter.getData().get(i).real_name);
            }
        }
        return sb.toString();
    }

    /**
     * Same join for user_id in the same order, so positions match getValueUserName.
     */
    public String getValueUserId() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i == 0)
                sb.append(adapter.getData().get(i).user_id);
            else {
                sb.append(",");
                sb.append(adapter.getData().get(i).user_id);
            }
        }
        return sb.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_recycler;
    }

    @Override
    public boolean isAccordRule() {
        // A required field with no people shows the hint, or the prompt built from the title, and
        // fails validation.
        if (config.isMust && TextUtil.isNullOrEmply(getValue())) {
            ToastUtil.show(activity, TextUtil.isNullOrEmply(config.hint) ? "请选择" + config.title : config.hint);
            return false;
        }
        return true;
    }

    /**
     * Reads the key fields straight from config, where the abbreviated field goes through config
     * getters.
     */
    public String getKeyUserName(){
        return config.key_user_name;
    }

    public String getKeyUserId(){
        return config.key_user_id;
    }
}
