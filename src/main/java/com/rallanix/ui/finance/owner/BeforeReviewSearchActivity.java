/*
 * Shows the pre-loan review search screen, whose tv_add view opens BeforeReviewDetailActivity when
 * tapped.
 */
package com.rallanix.ui.finance.owner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;

public class BeforeReviewSearchActivity extends BaseMvpActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findView(R.id.tv_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the detail pager with a plain Intent and no extras.
                startActivity(new Intent(BeforeReviewSearchActivity.this,BeforeReviewDetailActivity.class));
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_before_review_search;
    }

    @Override
    protected String getToolbarTitle() {
        return "贷前审查搜索";
    }
}
