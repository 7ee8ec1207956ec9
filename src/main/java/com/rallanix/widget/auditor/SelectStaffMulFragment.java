/*
 * Lets the user pick several staff members from a list fetched over the network, then hands the
 * picks back to the calling activity. initParams seeds the selection map from the activity intent.
 * init wires the views, then loadData fetches rows under request code 1006, and dataSuccess checks
 * the preselected rows, updates the count and builds the letter index. Row checkboxes and the
 * "all" box keep two states in step: a "check" flag stored on each row's JsonObject and a
 * SendUserBean in map. The ok button copies map into selectData, returns it as the activity result
 * and posts it on the event bus before finishing.
 */
package com.rallanix.widget.auditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.ListenerXRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.base.OrgIdBean;
import com.rallanix.bean.DataList;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.CircleImageView;
import com.rallanix.widget.LetterIndexView;
import com.rallanix.widget.RecycleViewDivider;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SelectStaffMulFragment extends FormRecyclerFragment {

    @BindView(R.id.tv_count)
    TextView tvCount;
    private TextView mTextView;
    private LetterIndexView mLetterIndexView;
    public static final String TAG = "SelectStaffMulFragment";
    /**
     * Selected users keyed by user_id. A second put for the same id replaces the bean, so each
     * user appears once. LinkedHashMap keeps insertion order, and the returned list follows that
     * order, with preselected users first.
     */
    LinkedHashMap<String, SendUserBean> map = new LinkedHashMap<>();
    LinearLayoutManager linearLayoutManager;
    String project_id;
    /**
     * Holds the preselected users from the intent, never null after initParams. The ok handler
     * later clears it and reuses it as the output list.
     */
    ArrayList<SendUserBean> selectData;

    /**
     * When true, the project endpoint and list parse type are used and org_id is set to
     * project_id.
     */
    boolean fromProjectOther;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initSuper(view, savedInstanceState);
        // The result list is sent two ways: as extra "EXTRA_MUL_SELECT_STAFF" with result code
        // 10010, and as a SELECT_PERSON event. The order matters because the result must be set
        // before finish().
        view.findViewById(R.id.ok).setOnClickListener((View v) -> {
            selectData.clear();
            for (SendUserBean bean : map.values())
                selectData.add(bean);
            Intent data = new Intent();
            data.putExtra("EXTRA_MUL_SELECT_STAFF", selectData);
            getActivity().setResult(10010, data);
            EventBusUtil.post(EventConstants.SELECT_PERSON, selectData);
            getActivity().finish();
        });
        ((CheckBox) view.findViewById(R.id.all)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // map is emptied before the loop only when unchecking. Unchecking therefore clears
            // every selection, including preselected users who are not among the loaded rows.
            // Checking adds the loaded rows and keeps the earlier selections.
            if (!isChecked)
                map.clear();
            // Only rows already loaded into the adapter are touched here.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                JsonObject jsonObject = adapter.get(i);
                // The flag is stored on the row data, so onBindViewHolder redraws the checkbox
                // correctly after notifyDataSetChanged.
                jsonObject.addProperty("check", isChecked);
                String user_id = JsonUtil.get(jsonObject, "user_id");
                if (isChecked) {
                    String real_name = JsonUtil.get(jsonObject, "real_name");
                    SendUserBean bean = new SendUserBean();
                    bean.user_id = user_id;
                    bean.real_name = real_name;
                    bean.attach_id = JsonUtil.get(jsonObject, "attach_id");
                    map.put(user_id, bean);
                } else {
                    map.remove(user_id);
                }
            }
            adapter.notifyDataSetChanged();
            setCount();
        });

        initLetter(view, savedInstanceState);
    }

    /**
     * This must run after initSuper, because initListener attaches a scroll listener to
     * recyclerView, which initSuper assigns.
     */
    private void initLetter(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mTextView = (TextView) view.findViewById(R.id.show_letter_in_center);
        mLetterIndexView = (LetterIndexView) view.findViewById(R.id.letter_index_view);
        mLetterIndexView.setTextViewDialog(mTextView);
        initListener();
    }

    /**
     * Registers this fragment on the event bus. The list's own pull-refresh and load-more are
     * turned off, so paging runs through refreshLayout instead. A refresh resets the list and
     * requests again, and load-more requests the next data.
     */
    private void initSuper(@NonNull View view, @Nullable Bundle savedInstanceState) {
        EventBusUtil.register(this);
        recyclerView = (ListenerXRecyclerView) view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        RecycleViewDivider divider = new RecycleViewDivider(activity, 2);
        divider.setPadding(getDimensionPixelOffset(R.dimen.dimen_16), 0, 0, 0);
        recyclerView.addItemDecoration(divider);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                resetRecycler();
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestList();
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        tv_recordsTotal = (TextView) view.findViewById(R.id.tv_recordsTotal);
    }

    private void initListener() {
        mLetterIndexView.setUpdateListView(new LetterIndexView.UpdateListView() {
            @Override
            public void updateListView(String letter) {
                if (adapter != null) {
                    LogUtil.w("-----------mLetterIndexView.setUpdateListView(______:" + (letter.charAt(0)));
                    // Uses the adapter position of the letter's first row, shifted by one. For
                    // example, a section starting at row 5 scrolls to 6. If that throws, it
                    // scrolls to the unshifted position.
                    int selectedPosition = adapter
                            .getPositionForSection((letter.charAt(0)));
                    try {
                        linearLayoutManager.scrollToPositionWithOffset(selectedPosition + 1, 0);
                    } catch (Exception e) {
                        linearLayoutManager.scrollToPositionWithOffset(selectedPosition, 0);
                    }
                }

            }
        });

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (adapter != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        // This mirrors the +1 shift used when jumping. If the first visible
                        // position is 6, the section of adapter row 5 is highlighted.
                        int position = linearLayoutManager.findFirstVisibleItemPosition();
                        int nextSection = adapter
                                .getSectionForPosition(position - 1);
                        mLetterIndexView.updateLetterIndexView(nextSection);
                    }
                }
            }
        });

    }


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Intent putExtra = getActivity().getIntent();
        if (putExtra != null && getActivity().getIntent().getExtras() != null) {
            selectData = getActivity().getIntent().getExtras().getParcelableArrayList("EXTRA_MUL_SELECT_STAFF");
            project_id = getActivity().getIntent().getExtras().getString("project_id", "");
            fromProjectOther = getActivity().getIntent().getExtras().getBoolean("fromProjectOther", false);
        }
        if (selectData == null)
            selectData = new ArrayList<>();
        // Seeding map here keeps preselected users in the result even when they never appear among
        // the loaded rows.
        for (int i = 0; i < selectData.size(); i++) {
            map.put(selectData.get(i).user_id, selectData.get(i));
        }
    }

    @Override
    protected String getListPath() {
        if (fromProjectOther) {
            return "user/listByOrgIdDiguiByProjectId.json";
        }
        return "user/pageListByOrgIdDiguiByPhone.json";
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        if (fromProjectOther) {
            presenter.fetchData(1006, getListPath(), params, true, getListType());
        } else {
            presenter.fetchData(1006, getListPath(), params, true, getType());
        }
    }

    @Override
    public void onBindViewHolder(final CommonRecyclerAdapter.ViewHolder holder, final JsonObject jsonObject, int position) {
        final CheckBox check = (CheckBox) holder.getView(R.id.check);
        // The old listener is detached before setCheck. Otherwise a recycled holder's listener
        // would fire during binding and add or remove the previous row's user in map.
        check.setOnCheckedChangeListener(null);
        String real_name = JsonUtil.get(jsonObject, "real_name");
        // first character of the name is shown when there is no head image
        real_name = real_name.length() > 0 ? real_name.substring(0, 1) : "";
        holder.set(R.id.title, "real_name", jsonObject)
                .set(R.id.org, "org_name", jsonObject)
                .set(R.id.head, real_name)
                .setCheck(R.id.check, JsonUtil.getBoolean(jsonObject, "check"));
        // The visibility values are the View constants: 0 shows a view and 8 removes it. Without
        // an attach_id, the name initial is shown. With one, the head image is loaded instead.
        String attach_id = JsonUtil.get(jsonObject, "attach_id");
        if (TextUtil.isNullOrEmply(attach_id)) {
            holder.setVisibility(R.id.head, 0);
            holder.setVisibility(R.id.head_image, 8);
        } else {
            holder.setVisibility(R.id.head, 8);
            holder.setVisibility(R.id.head_image, 0);
            GlideUtil.loadHeadImage(attach_id, (CircleImageView) holder.getView(R.id.head_image));
        }
        // The listener captures this row's jsonObject, so a click updates the flag and map for the
        // row bound at that moment.
        check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            jsonObject.addProperty("check", isChecked);
            String user_id = JsonUtil.get(jsonObject, "user_id");
            String user_name = JsonUtil.get(jsonObject, "real_name");
            if (isChecked) {
                SendUserBean bean = new SendUserBean();
                bean.user_id = user_id;
                bean.real_name = user_name;
                bean.attach_id = JsonUtil.get(jsonObject, "attach_id");
                map.put(user_id, bean);
            } else {
                map.remove(user_id);
            }
            setCount();
        });
    }

    /**
     * Counts checked rows among the loaded items, not entries in map. If two users were
     * preselected and only one is among the loaded rows, the count shows 1 although both will be
     * returned.
     */
    private void setCount() {
        int num = 0;
        for (int i = 0; i < adapter.getItemCount(); i++)
            if (JsonUtil.getBoolean(adapter.get(i), "check"))
                num++;
        tvCount.setText("已选择：" + num + "人");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_contacts;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_contacts;
    }

    @Override
    protected String getOrderName() {
        return "username";
    }

    @Override
    protected int getLength() {
        return 10000;
    }

    @Override
    protected void addOtherParams(Map<String, Object> params) {
        super.addOtherParams(params);
        if (fromProjectOther) {
            params.put("org_id", project_id);
        }
    }

    @Override
    protected String getJsonParam() {
        OrgIdBean bean = new OrgIdBean();
        bean.setOrg_id(SPUtil.get("key_company_id", ""));
        return new Gson().toJson(bean);
    }

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        // super runs first, and the adapter is then read for the loaded rows. Any other request
        // code gets only the base handling.
        super.dataSuccess(requestCode, msg, response);
        if (requestCode == 1006) {
            // Every row is compared with every preselected user, so the cost is rows times
            // selections. The row is converted to a SendUserBean only to read its user_id.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                JsonObject jsonObject = adapter.get(i);
                SendUserBean bean = new Gson().fromJson(jsonObject, SendUserBean.class);
                for (int j = 0; j < selectData.size(); j++) {
                    if (selectData.get(j).user_id.equals(bean.user_id)) {
                        jsonObject.addProperty("check", true);
                        adapter.notifyItemChanged(i, jsonObject);
                    }
                }
            }
            // After the first successful load, pull-to-refresh is switched off.
            refreshLayout.setEnableRefresh(false);
            setCount();
            success(requestCode, msg, response);
        }
    }

    // builds the letter index from the pinyin initials, "#" first for non-letters
    private <D> void success(int requestCode, String msg, HttpResponse<D> response) {
        if (response.getResult() instanceof DataList) {
            List<JsonObject> lists = adapter.getLists();
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < lists.size(); i++) {
                JsonElement pinyin_first_name = lists.get(i).get("pinyin_first_name");
                String pinyin = pinyin_first_name == null || pinyin_first_name.isJsonNull() ? "" : pinyin_first_name.getAsString();
                // Letters are upper-cased and de-duplicated; any other first character, or none,
                // collapses into a single "#".
                if (pinyin.length() > 0 && (Character.isLowerCase(pinyin.charAt(0)) ||
                        Character.isUpperCase(pinyin.charAt(0)))) {
                    if (!strings.contains(pinyin.toUpperCase()))
                        strings.add(pinyin.toUpperCase());
                } else {
                    if (!strings.contains("#")) {
                        strings.add("#");
                    }
                }
            }
            // "#" is removed before sorting and put back at the front, so the collator never
            // decides where it goes. For example, initials z, 1, a and b give Z, #, A, B, which
            // sort to A, B, Z and end as #, A, B, Z.
            boolean haveJing = false;
            if (strings.contains("#")) {
                strings.remove("#");
                haveJing = true;
            }
            // Letters are sorted with a Collator for Locale.CHINA, not by plain String order.
            Comparator comparator = Collator.getInstance(Locale.CHINA);
            Object[] collecttions = strings.toArray(new String[strings.size()]);
            Arrays.sort(collecttions, comparator);
            List<Object> objects = new ArrayList<>();
            if (haveJing) {
                objects.add("#");
            }
            objects.addAll(Arrays.asList(collecttions));
            // The index view is shown only after its letters are set from a DataList result.
            mLetterIndexView.setLetters(objects.toArray(new String[objects.size()]));
            mLetterIndexView.setVisibility(View.VISIBLE);
        }
    }
}
