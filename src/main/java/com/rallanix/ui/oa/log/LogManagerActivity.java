/*
 * Entry screen for work logs, with three rows (my logs, logs copied to me, usual recipients) that
 * open their own screens. Its add button opens a full-screen popup for choosing a daily, weekly or
 * monthly log to create. On every resume it asks the server, under request code 111, for the
 * unread count of logs copied to the user. dataSuccess then writes that count into the second
 * row's title.
 */
package com.rallanix.ui.oa.log;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.rallanix.bean.SendMeUnReadBean;
import com.rallanix.widget.pop.CommonPopupWindow;

import org.jetbrains.annotations.NotNull;

public class LogManagerActivity extends BaseMvpActivity
{
    LinearLayout root;
    CommonPopupWindow popupWindow;
    @BindView(R.id.add)
    LinearLayout add;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_log_manager;
    }

    @Override
    protected String getToolbarTitle()
    {
        return "日志管理";
    }

    @Override
    protected void init(Bundle savedInstanceState)
    {
        super.init(savedInstanceState);
        root = (LinearLayout)findView(R.id.root);
        addMeItems(root);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on each resume, so the count is refreshed whenever this screen comes back into
        // view.
        loadCount();
    }

    private void loadCount()
    {
        presenter.fetchData(111, "oalogsenduser/getUnReadCountOfLog.json", MapConstants.getEmptyMap(), true, false,
                new TypeToken<SendMeUnReadBean>(){}.getType(), null);
    }

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response)
    {
        // Code 111 matches loadCount; results with other codes are not handled here.
        if (requestCode == 111)
        {
            SendMeUnReadBean sendMeUnReadBean = (SendMeUnReadBean) response.getResult();
            // Child 1 of root is taken to be the second row added by addMeItems, so the row order
            // there must stay as it is.
            setMsgViewParams((TextView) root.getChildAt(1).findViewById(R.id.title),
                    "抄送我的", sendMeUnReadBean.count_read);
        }
    }

    public void setMsgViewParams(TextView view, String title, int msg)
    {
        if (msg > 0)
        {
            title += "(" + msg + ")";
            SpannableString spannable = new SpannableString(title);
            // The red span starts at index 4, the length of the four-character title, so only the
            // count is colored. A count of 3 gives seven characters with indexes 4 to 6, "(3)", in
            // red; a count of zero or less shows the plain title.
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed)), 4,
                    title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannable);
        } else
        {
            view.setText(title);
        }
    }

    private void addMeItems(LinearLayout rootItem)
    {
        String[] title = new String[]
                {
                        "我的日志", "抄送我的", "常用抄送人"
                };

        int[] icon = new int[]
                {
                        R.mipmap.ic_oa_my_log, R.mipmap.ic_oa_send_me, R.mipmap.ic_framework_apply
                };
        int length = title.length;
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < length; i++)
        {
            View view = inflater.inflate(R.layout.saas_me_item, rootItem, false);
            ((ImageView) view.findViewById(R.id.image)).setImageResource(icon[i]);
            ((TextView) view.findViewById(R.id.title)).setText(title[i]);
            final int finalI = i;
            // Each row reports its icon resource id, which onItemClick uses as its key. finalI
            // copies the loop index because the lambda can only capture an effectively final
            // variable.
            view.setOnClickListener(v -> onItemClick(icon[finalI]));
            rootItem.addView(view);
        }
    }

    /**
     * type is an icon resource id from addMeItems, not a numeric type; ids that match no case do
     * nothing.
     */
    public void onItemClick(int type)
    {
        switch (type)
        {
            case R.mipmap.ic_oa_my_log:
                readyGo(MyLogActivity.class);
                break;
            case R.mipmap.ic_oa_send_me:
                readyGo(SendMeLogActivity.class);
                break;
            case R.mipmap.ic_framework_apply:
                readyGo(MySenderActivity.class);
                break;
        }
    }

    @OnClick(R.id.add)
    public void onViewClicked(@NotNull View view)
    {
        switch (view.getId()){
            case R.id.add:
                showHourPop();
                break;
        }
    }

    private void showHourPop()
    {
        // A new popup is built on each click, covering the screen with the background dimmed to
        // half. Its four buttons share the onClick listener.
        popupWindow = new CommonPopupWindow.Builder(activity)
                .setView(R.layout.pop_create_log)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener((view, layoutResId) ->
                {
                    view.findViewById(R.id.day).setOnClickListener(onClick);
                    view.findViewById(R.id.month).setOnClickListener(onClick);
                    view.findViewById(R.id.week).setOnClickListener(onClick);
                    view.findViewById(R.id.close).setOnClickListener(onClick);
                })
                .create();
        popupWindow.showAtLocation(add, Gravity.START | Gravity.TOP, 0, 0);

    }

    /**
     * Dismisses the popup if it is showing and drops the reference, so the next click builds a
     * fresh one.
     */
    private void openPop()
    {
        if (popupWindow != null && popupWindow.isShowing())
        {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    /**
     * Day, week and month open their create screens. Close matches no case and only reaches
     * openPop, so every button also closes the popup.
     */
    View.OnClickListener onClick = view ->
    {
        switch (view.getId())
        {
            case R.id.day:
                create(CreateDayLogActivity.class);
                break;
            case R.id.week:
                create(CreateWeekLogActivity.class);
                break;
            case R.id.month:
                create(CreateMonthLogActivity.class);
                break;
        }
        openPop();
    };
}
