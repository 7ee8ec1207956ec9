/*
 * Lets the user tick several contacts of one company and returns them to the launching activity.
 * The company comes from the "company_pid" extra. addOtherParams adds it to list requests, and
 * onMessage reuses it when an update event asks for a reload. Earlier choices arrive as JSON in
 * "data", are held in map by pid, and are ticked again in dataSuccess after request 1006
 * completes. Toggling a row updates both its "check" flag and map. ok sends map back as a JSON
 * list with result code 10010, and create opens a screen for adding a contact to the same company.
 */
package com.rallanix.widget.auditor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.BusinessContactsSelectBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.ui.oa.resource.business.CreateBusinessContactsActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultipleSelectBusinessFragment extends FormRecyclerFragment {

    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Selected contacts keyed by pid. The LinkedHashMap keeps first-selection order, which is the
     * order ok returns them in.
     */
    LinkedHashMap<String,BusinessContactsSelectBean> map = new LinkedHashMap();

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message message) {
        // Only updateListEvent messages are handled. The adapter is emptied first so the reload
        // starts from an empty list.
        if(message.what == updateListEvent){
            adapter.closeAllItems();
            adapter.clear();
            // The reload request starts from MapConstants.getEmptyMap() and carries only the
            // company_pid read from the launching intent's extras.
            Map objectMap = MapConstants.getEmptyMap();
            objectMap.put("company_pid",getActivity().getIntent().getExtras().getString("company_pid",""));
            loadData(objectMap);
        }
    }

    public void create() {
        Bundle bundle =new Bundle();
        // The new-contact screen receives the same company name and pid this list was opened with.
        bundle.putString("company_name",getActivity().getIntent().getStringExtra("company_name"));
        bundle.putString("company_pid",getActivity().getIntent().getStringExtra("company_pid"));
        create(CreateBusinessContactsActivity.class,bundle);
    }

    public void ok(){
        List<BusinessContactsSelectBean> list = new ArrayList<>();
        for(BusinessContactsSelectBean key : map.values()){
            list.add(key);
        }
        Intent rIntent = new Intent();
        // Only the selected beans are returned, as a JSON array under "data"; an empty selection
        // yields "[]".
        rIntent.putExtra("data", new Gson().toJson(list));
        getActivity().setResult(10010, rIntent);
        finish();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.ok).setOnClickListener(view1 -> ok());
    }

    @Override
    protected void addOtherParams(Map<String, Object> odjectMap) {
        super.addOtherParams(odjectMap);
        // Scopes each request built through this parameter hook to the launching company's pid,
        // which defaults to an empty string when the extra is absent.
        odjectMap.put("company_pid",getActivity().getIntent().getExtras().getString("company_pid",""));
    }

    @Override
    protected void loadData(Map<String,Object> odjectMap) {
        presenter.fetchData(1006, getListPath(),
                odjectMap, true, getType());
    }

    @Override
    protected Type getType() {
        // The list element type comes from the base class's getListType.
        return super.getListType();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        if(getActivity().getIntent() != null){
            String data = getActivity().getIntent().getExtras().getString("data", "");
            // A missing "data" extra defaults to an empty string, which Gson parses to null; the
            // null is then replaced by an empty list.
            List<BusinessContactsSelectBean> list = new Gson().fromJson(data, new TypeToken<List<BusinessContactsSelectBean>>(){}.getType());
            if(list == null)list = new ArrayList<>();
            map.clear();
            for(int i = 0 ; i < list.size() ; i ++){
                BusinessContactsSelectBean bean = list.get(i);
                map.put(bean.pid,list.get(i));
            }
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject object, int position) {
        CheckBox checkBox =holder.getView(R.id.check);
        // Detached first so that setCheck on a recycled view cannot trigger a listener bound for a
        // previous row.
        checkBox.setOnCheckedChangeListener(null);
        String name = JsonUtil.get(object,"contacts_name");
        String post = JsonUtil.get(object,"contacts_post");
        // A non-empty post is appended in parentheses. Name "Sam" with post "Manager" displays
        // "Sam(Manager)", and with no post it displays just "Sam".
        String showName = TextUtil.isNullOrEmply(post) ? name : name+"("+post+")";
        holder
                .set(R.id.contacts_name,showName)
                .set(R.id.contacts_phone,"contacts_phone",object)
                .setCheck(R.id.check, JsonUtil.getBoolean(object,"check"));
        // The head view shows the first character of the name. It shows nothing when the name is
        // null or empty, which keeps substring from running on an empty string.
        if(!TextUtil.isNullOrEmply(name)){
            holder.set(R.id.head,String.valueOf(name.substring(0,1)));
        }else{
            holder.set(R.id.head,"");
        }
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            object.addProperty("check", isChecked);
            // pid is read from the row at toggle time. The stored bean keeps only pid, name and
            // phone, and unticking removes the entry by pid.
            String pid = JsonUtil.get(object,"pid");
            if(isChecked){
                BusinessContactsSelectBean bean = new BusinessContactsSelectBean();
                bean.pid = pid;
                bean.contacts_name = JsonUtil.get(object,"contacts_name");
                bean.contacts_phone = JsonUtil.get(object,"contacts_phone");
                map.put(pid,bean);
            }else{
                map.remove(pid);
            }
            setCount();
        });
    }

    /**
     * The count comes from the rows' "check" flags, so it reflects ticked rows in the adapter
     * rather than map size.
     */
    private void setCount(){
        int count = 0;
        for(int i = 0; i < adapter.getItemCount(); i++){
            JsonObject object = adapter.get(i);
            boolean check = JsonUtil.getBoolean(object,"check");
            if(check)count++;
        }
        tvCount.setText("已选择："+count+"人");
    }

    @Override
    public <D> void dataSuccess(int type, String toast, HttpResponse<D> res) {
        super.dataSuccess(type, toast, res);
        //成功
        switch (type) {
            case 1006:
                // Restores ticks for earlier choices by matching each row's pid against every map
                // entry and redrawing the rows that match.
                for(int i = 0 ; i < adapter.getItemCount() ; i ++){
                    JsonObject object = adapter.get(i);
                    BusinessContactsSelectBean bean = new Gson().fromJson(object,BusinessContactsSelectBean.class);
                    for(BusinessContactsSelectBean key : map.values()){
                        if(bean.pid.equals(key.pid)){
                            object.addProperty("check",true);
                            adapter.notifyItemChanged(i,object);
                        }
                    }
                }

                // Refresh and load-more are disabled once the result arrives, and the label is
                // recomputed from the restored flags.
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                setCount();
                break;
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_business_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_recycler_multiple;
    }

    @Override
    protected String getListPath() {
        return "targetcontacts/list.json";
    }
}
