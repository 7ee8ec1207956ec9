/*
 * Lists the user's frequently used CC recipients from mysenduser/pageListOfOaLog.json, showing
 * each row's real_name and head image through the form recycler base. getData turns the loaded
 * rows into SendUserBean objects. publicAutoRefresh exposes the base class's autoRefresh to other
 * classes.
 */
package com.rallanix.ui.oa.log;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.CircleImageView;

import java.util.ArrayList;

/**
 * 常用抄送人列表
 */
public class MySenderFragment extends FormRecyclerFragment {

    @Override
    protected String getListPath() {
        return "mysenduser/pageListOfOaLog.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_contacts;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        holder.set(R.id.title, "real_name", item);
        // attach_id names the head image, which GlideUtil loads into the row's CircleImageView.
        GlideUtil.loadHeadImage(JsonUtil.get(item, "attach_id"), (CircleImageView) holder.getView(R.id.head_image));
    }

    /**
     * The senders of the list, in the form the staff picker takes and returns.
     */
    public ArrayList<SendUserBean> getData() {
        ArrayList<SendUserBean> data = new ArrayList<>();
        // Walks the rows the adapter holds now, in list order, so the result covers only what has
        // loaded; an empty adapter yields an empty ArrayList.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            JsonObject item = adapter.get(i);
            SendUserBean bean = new SendUserBean();
            bean.user_id = JsonUtil.get(item, "user_id");
            bean.real_name = JsonUtil.get(item, "real_name");
            bean.attach_id = JsonUtil.get(item, "attach_id");
            data.add(bean);
        }
        return data;
    }

    public void publicAutoRefresh() {
        autoRefresh();
    }
}
