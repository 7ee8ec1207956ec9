package com.rallanix.widget.picker;

import android.content.Context;

/**
 * Builds a {@link MyOptionsPickerView}.
 */
public class MyOptionsPickerBuilder {

    private final Context context;
    private final MyOptionsPickerView.OnOptionsSelectListener listener;

    public MyOptionsPickerBuilder(Context context, MyOptionsPickerView.OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public <T> MyOptionsPickerView<T> build() {
        return new MyOptionsPickerView<>(context, listener);
    }
}
