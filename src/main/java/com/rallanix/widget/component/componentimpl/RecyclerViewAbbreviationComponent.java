/*
 * Shows how many people are picked for a copy-to field and keeps the picked SendUserBean list in
 * split. init runs from the super constructor. It fills the title, seeds split from the
 * comma-separated config.user_name and config.user_id, and wires clicks unless type is 1002. A
 * click on a COPIER_ABBREVIATION field opens SelectStaffMulActivity with the current list, and
 * onActivityResult takes back the new list when the result code is 10010, then redraws the count.
 * getValueUserName and getValueUserId turn the list into comma-joined strings that pair with the
 * keys from getKeyUserName and getKeyUserId.
 */
package com.rallanix.widget.component.componentimpl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.auditor.SelectStaffMulActivity;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.ItemUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecyclerViewAbbreviationComponent extends AbsComponentItemView implements View.OnClickListener {
    private TextView input;
    /**
     * Empty until showDetail finds a user_id or a picker result arrives. getValueUserName and
     * getValueUserId cast it to ArrayList<SendUserBean>. Set in init, which the super constructor
     * runs: an initializer here would run after it and drop what showDetail found.
     */
    List split;

    public RecyclerViewAbbreviationComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config, int type) {
        super(activity, config, type);
    }

    @Override
    protected void init() {
        super.init();
        ItemUtils.setText((TextView) rootView.findViewById(R.id.title), config.title, config.isMust, type);
        input = rootView.findViewById(R.id.input);

        // Reset before showDetail because showDetail returns early when config.user_id is empty,
        // and getValue, the join methods and the picker extra all read split.
        split = new ArrayList();
        showDetail();

        if (config.registerEventBus) {
            EventBusUtil.register(this);
        }
        // Type 1002 makes the field read-only: no click listener, a disabled row, the image hidden
        // and the hint cleared, so the field can never open the picker.
        if (type == 1002) {
            rootView.setOnClickListener(null);
            rootView.setEnabled(false);
            rootView.findViewById(R.id.image).setVisibility(View.GONE);
            config.hint = "";
        } else {
            // With no config.hint, the hint is a fixed prompt followed by the title.
            input.setHint(TextUtil.isNullOrEmply(config.hint) ? "请选择" + config.title : config.hint);
            rootView.setOnClickListener(this);
        }
    }

    private void showDetail() {
        // Without ids nothing is parsed and setShow is skipped, so the input keeps its hint
        // instead of showing a count of zero.
        if (TextUtil.isNullOrEmply(config.user_id)) {
            return;
        }
        split = new ArrayList();
        switch (config.type) {
            case COPIER_ABBREVIATION: {
                // Names and ids are paired by index, and names past the end of ids or with an
                // empty id are skipped. For example, user_name "A,B,C" with user_id "1,,3" gives
                // (A,1) and (C,3), and with user_id "1" gives only (A,1).
                String[] names = config.user_name.split(",");
                String[] ids = config.user_id.split(",");
                for (int i = 0; i < names.length; i++) {
                    if (i >= ids.length) {
                        continue;
                    }
                    if (TextUtil.isNullOrEmply(ids[i])) {
                        continue;
                    }
                    SendUserBean sendUserBean = new SendUserBean();
                    sendUserBean.real_name = names[i];
                    sendUserBean.user_id = ids[i];
                    split.add(sendUserBean);
                }
                break;
            }
        }
        // Runs for every config.type once user_id is set, so a type other than COPIER_ABBREVIATION
        // shows a count of 0.
        setShow();
    }

    private void setShow() {
        // The label is a fixed prefix, then the list size, then config.correlationValue as text;
        // two picked people give the prefix, then 2, then that value.
        input.setText("选定：" + split.size() + TextUtil.getString(config.correlationValue));
    }

    @Override
    public void onClick(View v) {
        switch (config.type) {
            case COPIER_ABBREVIATION: {
                Intent intent = new Intent(activity, SelectStaffMulActivity.class);
                Bundle bundle = new Bundle();
                // The current selection goes to the picker under the same key that
                // onActivityResult reads back, so the picker opens with these people already
                // chosen.
                bundle.putParcelableArrayList("EXTRA_MUL_SELECT_STAFF", (ArrayList<? extends Parcelable>) split);
                intent.putExtras(bundle);
                // requestCode comes from the base class and is matched again in onActivityResult
                // to tell this field's result from others.
                startActivityForResult(intent, requestCode);
                break;
            }
        }
    }

    /**
     * Sticky delivery on the main thread means the last posted Message reaches this method as soon
     * as the field registers; the body only reads msg.what.
     */
    @Override
    @Subscribe(sticky = true, threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onMessage(@NonNull Message msg) {
        final int what = msg.what;
    }

    @Override
    public void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result code other than 10010, leaves the selection as it
        // was.
        if (requestCode == this.requestCode && resultCode == 10010) {
            if (data != null) {
                ArrayList<SendUserBean> datas = data.getParcelableArrayListExtra("EXTRA_MUL_SELECT_STAFF");
                switch (config.type) {
                    case COPIER_ABBREVIATION: {
                        // The picker's list replaces split outright rather than being merged, so
                        // people removed in the picker are dropped here too.
                        split = datas;
                        setShow();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public List getValue() {
        return split;
    }

    public String getValueUserName() {
        // Joins real_name values with commas and no trailing comma: [A, B, C] gives "A,B,C", and
        // an empty list gives "".
        StringBuffer sb = new StringBuffer();
        ArrayList<SendUserBean> datas = (ArrayList<SendUserBean>) split;
        for (int i = 0; i < datas.size(); i++) {
            if (i == 0)
                sb.append(datas.get(i).real_name);
            else {
                sb.append(",");
                sb.append(datas.get(i).real_name);
            }
        }
        return sb.toString();
    }

    /**
     * Same join for user_id in the same order, so the n-th id belongs to the n-th name from
     * getValueUserName.
     */
    public String getValueUserId() {
        StringBuffer sb = new StringBuffer();
        ArrayList<SendUserBean> datas = (ArrayList<SendUserBean>) split;
        for (int i = 0; i < datas.size(); i++) {
            if (i == 0)
                sb.append(datas.get(i).user_id);
            else {
                sb.append(",");
                sb.append(datas.get(i).user_id);
            }
        }
        return sb.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_recycler_abbreviation;
    }

    @Override
    public boolean isAccordRule() {
        // A required field with no picked person shows the hint, or the prompt built from the
        // title, and fails validation.
        if (config.isMust && TextUtil.isNullOrEmply(getValue())) {
            ToastUtil.show(activity, TextUtil.isNullOrEmply(config.hint) ? "请选择" + config.title : config.hint);
            return false;
        }
        return true;
    }

    public String getKeyUserName(){
        return config.getKey_user_name();
    }

    public String getKeyUserId(){
        return config.getKey_user_id();
    }
}
