package com.rallanix.ui.oa.task;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.TaskUnReadBean;
import com.rallanix.ui.oa.task.approval.TaskApprovalActivity;
import com.rallanix.ui.oa.task.publish.CreateTaskPublishActivity;
import com.rallanix.ui.oa.task.publish.TaskPublishActivity;
import com.rallanix.ui.oa.task.receive.TaskReceiveActivity;

public class TaskActivity extends BaseMvpActivity {

    @BindView(R.id.add)
    LinearLayout add;

    LinearLayout root;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        root = (LinearLayout) findView(R.id.root);
        addMeItems(root);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected String getToolbarTitle() {
        return "任务管理";
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCount();
    }

    private void loadCount() {
        presenter.fetchData(111, "task/getCountOfType.json", MapConstants.getEmptyMap(), true, false, new TypeToken<TaskUnReadBean>() {
        }.getType(), null);
    }

    @Override
    public <D> void dataSuccess(int requestCode, String message, HttpResponse<D> responseBody) {
        if (requestCode == 111) {
            TaskUnReadBean bean = (TaskUnReadBean) responseBody.getResult();
            View childAt = root.getChildAt(0);
            View childAt1 = root.getChildAt(1);
            View childAt2 = root.getChildAt(2);
            TextView title = (TextView) childAt.findViewById(R.id.title);
            TextView title1 = (TextView) childAt1.findViewById(R.id.title);
            TextView title2 = (TextView) childAt2.findViewById(R.id.title);
            setMsgViewParams(title, "我负责的", bean.oa_task_count_myDuty);
            setMsgViewParams(title1, "我派发的", bean.oa_task_count_mySend);
            setMsgViewParams(title2, "我参与的", bean.oa_task_count_myIn);
        }
    }


    public void setMsgViewParams(TextView title, String text, int count) {
        if (count > 0) {
            String s = text + "(" + count + ")";
            SpannableString spannableString = new SpannableString(s);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorRed));
            spannableString.setSpan(colorSpan, 4, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(spannableString);
        } else {
            title.setText(text);
        }
    }

    private void addMeItems(LinearLayout root) {
        String[] strs = new String[]{"我负责的", "我派发的", "我参与的"};
        int[] imgs = new int[]{R.mipmap.ic_oa_task_approval, R.mipmap.ic_oa_task_publish, R.mipmap.ic_oa_task_receive};
        int times = strs.length;
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < times; i++) {
            View me_item_view = inflater.inflate(R.layout.saas_me_item, root, false);
            ImageView item_img = (ImageView) me_item_view.findViewById(R.id.image);
            item_img.setImageResource(imgs[i]);
            TextView item_title = (TextView) me_item_view.findViewById(R.id.title);
            item_title.setText(strs[i]);
            final int position = i;
            me_item_view.setOnClickListener(view -> {
                onItemClick(strs[position]);
            });
            root.addView(me_item_view);
        }
    }

    public void onItemClick(String tag) {
        switch (tag) {
            case "我负责的":
                readyGo(TaskApprovalActivity.class);
                break;
            case "我派发的":
                readyGo(TaskPublishActivity.class);
                break;
            case "我参与的":
                readyGo(TaskReceiveActivity.class);
                break;
        }
    }


    @OnClick(R.id.add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                create(CreateTaskPublishActivity.class);
                break;
        }
    }
}
