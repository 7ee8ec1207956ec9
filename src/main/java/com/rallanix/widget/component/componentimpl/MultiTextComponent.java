/*
 * A multi-line version of TextComponent that only swaps in its own layout and accepts any value in
 * isAccordRule.
 */
package com.rallanix.widget.component.componentimpl;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.rallanix.R;
import com.rallanix.widget.component.ComponentConfig;

public class MultiTextComponent extends TextComponent {

    public MultiTextComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config,
                              int type) {
        super(activity, config, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_multi_text;
    }

    @Override
    public boolean isAccordRule() {
        // Always returns true, whatever the displayed text.
        return true;
    }
}
