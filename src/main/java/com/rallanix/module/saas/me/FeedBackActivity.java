/*
 * Sets up the feedback screen with a three-choice radio group and a photo picker capped at three
 * images. The checked option gets a hook icon next to its label. Activity results and back presses
 * are routed through PhotoUtil.
 */
package com.rallanix.module.saas.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.module.photo.PhotoUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.PhotoLayout;

public class FeedBackActivity extends BaseMvpActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Labels are in the same order as the radio group's first three children, and onCheckedChanged
     * pairs them by index.
     */
    private String[] rbTexts = new String[]{"提意见", "想咨询", "要投诉"};
    private PhotoUtil photoUtil;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RadioGroup radioGroup = (RadioGroup) findView(R.id.rg_feedback);
        // The listener is attached before the default check so that the initial selection is
        // already drawn with the icon.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.rb_advice);
        PhotoLayout photoLayout = (PhotoLayout) findView(R.id.photo_layout);
        photoLayout.setMaxSize(3);
        photoUtil = new PhotoUtil(activity, photoLayout, false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected String getToolbarTitle() {
        return "意见反馈";
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Rebuilds all three labels on every change, so the previously checked option loses its
        // icon and only the checked one shows it.
        for (int i = 0; i < 3; i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            String text = rbTexts[i];
            if (rb.isChecked()) {
                rb.setText(TextUtil.buildText(activity, text, R.mipmap.ic_saas_feed_back_hook, false));
            } else {
                rb.setText(text);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // PhotoUtil gets the first chance at the back press, and the activity closes only when it
        // declines.
        if (!photoUtil.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
