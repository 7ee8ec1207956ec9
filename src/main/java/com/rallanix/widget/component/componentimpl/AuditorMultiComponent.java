/*
 * A form field that lists approvers in a MultipleSelectAdapter, editable unless the form is in
 * detail mode. The list comes from one of two config sources depending on the component type. A
 * matching activity result replaces the list wholesale, and getValue returns the adapter's current
 * data.
 */
package com.rallanix.widget.component.componentimpl;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.bean.AuditorMultiBean;
import com.rallanix.bean.MultipleBean;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.auditor.MultipleSelectAdapter;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.ItemUtils;

import java.util.ArrayList;
import java.util.List;

public class AuditorMultiComponent extends AbsComponentItemView {
    public MultipleSelectAdapter adapter;

    public AuditorMultiComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config, int type) {
        super(activity, config, type);
    }

    @Override
    protected void init() {
        super.init();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        ItemUtils.setText(textView, config.title, config.isMust, type);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Raw List, because the two sources hold different bean types.
        List beans = null;
        if (config.getType() == ComponentType.AUDITOR_MULTI) {
            beans = config.getAuditorMulti();
            if (!TextUtil.isNullOrEmply(beans)) {
                for (int i = 0; i < beans.size(); i++) {
                    AuditorMultiBean multipleBean = (AuditorMultiBean) beans.get(i);
                    // Nodes of type "0" and "9" are removed from the config's own list, not a
                    // copy. Stepping i back keeps the next element from being skipped. For
                    // example, types [0, 1, 9, 2] end up as [1, 2].
                    if (multipleBean.node_type.equals("0") || multipleBean.node_type.equals("9")) {//制单人  打回去的人
                        beans.remove(multipleBean);
                        i--;
                    }
                }
            }
        } else if (config.getType() == ComponentType.AUDITOR_MULTI_OLD) {
            beans = config.getList();
        }
        // Type 1002 is the detail view, so the adapter is built read-only.
        boolean isEdit = true;
        if (type == 1002) {//详情
            isEdit = false;
        }
        adapter = new MultipleSelectAdapter(beans, isEdit);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for this component's requestCode, with result code 10010 and non-null
        // data, is accepted. The returned staff list then replaces the adapter's data entirely.
        if (requestCode == this.requestCode && resultCode == 10010 && data != null) {
            ArrayList receiver = data.getParcelableArrayListExtra("EXTRA_MUL_SELECT_STAFF");
            if (adapter != null)
                adapter.replaceData(receiver);
        }
    }

    @Override
    public List<MultipleBean> getValue() {
        return adapter.getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_auditor_multi;
    }

    @Override
    public boolean isAccordRule() {
        // No validation, so this field never blocks submission, even when marked required.
        return true;
    }
}
