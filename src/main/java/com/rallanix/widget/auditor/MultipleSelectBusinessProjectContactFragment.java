/*
 * Lets the user tick several contacts tied to a business record and returns them to the caller.
 * initParams has to run first. It loads earlier choices from the "data" extra into map, reads
 * isBusi, and splits the "correlationValue" extra into project id, project name, company pid and
 * company name. isBusi then decides which endpoint getListPath names, which id goes into
 * company_pid for list requests and event-driven reloads, and which creation screen create opens.
 * Each row's "check" flag drives the count label, while map holds what ok sends back.
 */
package com.rallanix.widget.auditor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.rallanix.ui.oa.resource.business.construction.CreateConstructionContactsActivity;
import com.rallanix.ui.oa.resource.business.financial.CreateFinancialContactsActivity;
import com.rallanix.ui.oa.resource.business.guarantee.CreateGuaranteeContactsActivity;
import com.rallanix.ui.oa.resource.business.project.CreateProjectContactsActivity;
import com.rallanix.ui.oa.resource.business.summary.CreateMyContactsActivity;
import com.rallanix.ui.oa.resource.centralized.CreateSupplierContactsActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultipleSelectBusinessProjectContactFragment extends FormRecyclerFragment {

    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Selected contacts keyed by pid in first-selection order. Entries loaded from the caller stay
     * here even if the current list never shows them, so ok returns them too.
     */
    LinkedHashMap<String,BusinessContactsSelectBean> map = new LinkedHashMap();

    /**
     * company_pid, project_id, project_name and company_name are filled only from the
     * comma-separated correlationValue in initParams. Any field beyond what that value supplies
     * stays null.
     */
    String company_pid;

    String project_id;


    /**
     * Business-type code read from the "isBusi" extra. "0" through "5" each pick specific
     * endpoints, parameters or creation screens. Any other value, including the empty default,
     * falls to the general company-contact path.
     */
    String isBusi;
    String project_name;
    String company_name;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message message) {
        if(message.what == updateListEvent){
            adapter.closeAllItems();
            adapter.clear();
            // isBusi is sent along with company_pid. For isBusi "1" to "5" the company_pid
            // parameter is overwritten with project_id, and for "0" it is set to an empty string.
            // For any other value the company pid from correlationValue remains.
            Map objectMap = MapConstants.getEmptyMap();
            objectMap.put("company_pid",company_pid);
            objectMap.put("isBusi",isBusi);
            if("1".equals(isBusi)) {
                objectMap.put("company_pid",project_id);
            }else if("2".equals(isBusi)) {
                objectMap.put("company_pid",project_id);
            }else if("3".equals(isBusi)) {
                objectMap.put("company_pid",project_id);
            }else if("4".equals(isBusi)) {
                objectMap.put("company_pid",project_id);
            }else if("4".equals(isBusi)) {
                objectMap.put("company_pid",project_id);
            } else if("5".equals(isBusi)) {
                objectMap.put("company_pid",project_id);
            }else if("0".equals(isBusi)) {
                objectMap.put("company_pid","");
            }

            loadData(objectMap);
        }
    }

    public void create() {
        // Each business type opens its own creation screen with the ids it needs. Type "1" gets
        // company and project details, and types "2" to "5" get the company name plus the record
        // id as busi_id. "0" passes no bundle, and any other value opens the company-contact
        // screen with the company name and pid.
        if("1".equals(isBusi)){
            Bundle bundle = new Bundle();
            bundle.putString("company_name", company_name);
            bundle.putString("company_pid", company_pid);
            bundle.putString("project_name", project_name);
            bundle.putString("busi_id", project_id);
            create(CreateProjectContactsActivity.class, bundle);
        } else if("2".equals(isBusi)){
            Bundle bundle = new Bundle();
            bundle.putString("company_name", company_name);
            bundle.putString("busi_id", project_id);
            create(CreateConstructionContactsActivity.class, bundle);
        }  else if("3".equals(isBusi)){
            Bundle bundle = new Bundle();
            bundle.putString("company_name", company_name);
            bundle.putString("busi_id", project_id);
            create(CreateFinancialContactsActivity.class, bundle);
        }  else if("4".equals(isBusi)){
            Bundle bundle = new Bundle();
            bundle.putString("company_name", company_name);
            bundle.putString("busi_id", project_id);
            create(CreateGuaranteeContactsActivity.class, bundle);
        }  else if("5".equals(isBusi)){
            Bundle bundle = new Bundle();
            bundle.putString("company_name", company_name);
            bundle.putString("busi_id", project_id);
            create(CreateSupplierContactsActivity.class, bundle);
        } else if(TextUtils.equals("0", isBusi)){
            //我的联系人
            create(CreateMyContactsActivity.class);
        } else {
            //                    业务联系人
            Bundle bundle = new Bundle();
            bundle.putString("company_name", company_name);
            bundle.putString("company_pid", company_pid);
            create(CreateBusinessContactsActivity.class, bundle);
        }
    }

    /**
     * Returns map as a JSON array under "data" with result code 10010, in first-selection order.
     */
    public void ok(){
        List<BusinessContactsSelectBean> list = new ArrayList<>();
        for(BusinessContactsSelectBean key : map.values()){
            list.add(key);
        }
        Intent rIntent = new Intent();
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
        // company_pid and isBusi are set first; the branches below then replace company_pid
        // depending on the business type.
        odjectMap.put("company_pid",company_pid);
        odjectMap.put("isBusi",isBusi);

        if("1".equals(isBusi)) {
            //                页面带参数id和name  业务id
            odjectMap.put("company_pid",project_id);

        }else if("2".equals(isBusi)) {
            //                页面带参数id和name  建造商id
            odjectMap.put("company_pid",project_id);
        }else if("3".equals(isBusi)) {
            //                页面带参数id和name  金融机构id
            odjectMap.put("company_pid",project_id);
        }else if("4".equals(isBusi)) {
            //                页面带参数id和name  担保方id
            odjectMap.put("company_pid",project_id);
        } else if("5".equals(isBusi)) {
            //                页面带参数id和name  供应商id
            odjectMap.put("company_pid", project_id);
        }else if("0".equals(isBusi)) {
            // For "0" both ids are sent joined by a comma: project_id "p1" and company_pid "c9"
            // give "p1,c9".
            odjectMap.put("company_pid",project_id+","+company_pid);
        }
    }

    @Override
    protected void loadData(Map<String,Object> odjectMap) {
        presenter.fetchData(1006, getListPath(),
                odjectMap, true, getType());
    }

    @Override
    protected Type getType() {
        return super.getListType();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Nothing is read when the launching intent lacks extras, which leaves isBusi and the ids
        // null.
        if(getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null){
            String data = getActivity().getIntent().getExtras().getString("data", "");
            List<BusinessContactsSelectBean> list = new Gson().fromJson(data, new TypeToken<List<BusinessContactsSelectBean>>(){}.getType());
            // An absent "data" extra parses to null and becomes an empty list, so nothing starts
            // out selected.
            if(list == null)list = new ArrayList<>();
            map.clear();
            for(int i = 0 ; i < list.size() ; i ++){
                BusinessContactsSelectBean bean = list.get(i);
                map.put(bean.pid,list.get(i));
            }

            //页面带参数id和name  业务id
            String correlationValue = getActivity().getIntent().getExtras().getString("correlationValue", "");
            isBusi= getActivity().getIntent().getExtras().getString("isBusi", "");
            // Fields are taken by position. "p1,Alpha,c9,Acme" gives project_id "p1", project_name
            // "Alpha", company_pid "c9" and company_name "Acme". An empty value splits into one
            // empty element, so project_id becomes "" and the other fields stay null.
            String[] split = correlationValue.split(",");
            if(split.length>0){
                project_id= split[0];
            }
            if(split.length>1){
                project_name= split[1];
            }
            if(split.length>2){
                company_pid=split[2];
            }
            if(split.length>3){
                company_name=split[3];
            }
        }
    }

    @Override
    protected String getListPath() {
        // Type "0" lists contacts through its own endpoint. Every other value, including null when
        // initParams found no extras, uses the general contact list.
        if("0".equals(isBusi)) {
            //我的联系人
            return "targetcontacts/listByBusiIdIsNull.json";
        }else  {
            //其他业务列表
            return "targetcontacts/list.json";
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject object, int position) {
        CheckBox checkBox =holder.getView(R.id.check);
        // Detaching first keeps setCheck on a recycled view from running a listener meant for
        // another row.
        checkBox.setOnCheckedChangeListener(null);
        String name = JsonUtil.get(object,"contacts_name");
        String post = JsonUtil.get(object,"contacts_post");
        String showName = TextUtil.isNullOrEmply(post) ? name : name+"("+post+")";
        // The head view shows the name's first character, or an empty string when the name is null
        // or empty.
        if(!TextUtil.isNullOrEmply(name)){
            holder.set(R.id.head,String.valueOf(name.substring(0,1)));
        }else{
            holder.set(R.id.head,"");
        }
        holder
                .set(R.id.contacts_name,showName)
                .set(R.id.contacts_phone,"contacts_phone",object)
                .setCheck(R.id.check, JsonUtil.getBoolean(object,"check"));

        // The toggle writes the flag back into the row so it survives recycling. It then adds or
        // removes a pid-keyed bean holding the name and phone, and recounts.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            object.addProperty("check", isChecked);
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
     * Counts ticked rows in the adapter from their "check" flags rather than using map size.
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
                // Ticks rows whose pid matches any map entry and redraws them, which restores
                // selections passed in by the caller.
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

                // Refresh and load-more are disabled after the load, and the label is recomputed
                // from the restored flags.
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
}
