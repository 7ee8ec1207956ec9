/*
 * Shows a heading row: init puts config.title, with its required flag and type, into the layout's
 * title view, and getValue returns that text trimmed. Validation always passes because the row
 * takes no input.
 */
package com.rallanix.widget.component.componentimpl;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ItemUtils;

public class TitleComponent extends AbsComponentItemView {
    TextView title;

    public TitleComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config, int type) {
        super(activity, config, type);
    }

    @Override
    public String getValue() {
        return title.getText().toString().trim();
    }

    @Override
    protected void init() {
        super.init();
        title = rootView.findViewById(R.id.title);
        ItemUtils.setText(title, config.title, config.isMust, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_title;
    }

    @Override
    public boolean isAccordRule() {
        return true;
    }

}
