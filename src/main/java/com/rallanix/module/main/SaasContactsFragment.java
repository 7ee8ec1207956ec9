/*
 * Shows the company's contact list with a name search and a side letter index. initSuper sets up
 * the recycler and refresh layout without calling super.init. Each request to the list path
 * carries, through getJsonParam, the org id saved under key_company_id and the search text. When a
 * DataList response arrives, success rebuilds the letter index from every row the adapter holds.
 * Touching a letter scrolls to that section, and scrolling the list updates the index from the
 * first visible row; both paths shift by one position for the header item. Tapping a row opens
 * ContactsDetailActivity with that contact's fields.
 */
package com.rallanix.module.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.ListenerXRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.DataList;
import com.rallanix.bean.HttpResponse;
import com.rallanix.module.oa.contacts.ContactsDetailActivity;
import com.rallanix.module.oa.contacts.OrganizeStructureActivity;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.CircleImageView;
import com.rallanix.widget.LetterIndexView;
import com.rallanix.widget.RecycleViewDivider;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SaasContactsFragment extends FormRecyclerFragment {
    public static final String TAG ="SaasContactsFragment";
    private EditText et_all_search;
    private LetterIndexView mLetterIndexView;
    private TextView mTextView;
    /**
     * Set true in init once the search box and recycler are bound; reLoad ignores calls made
     * before that.
     */
    boolean init;
    /**
     * Kept so the letter listener can scroll with an offset without casting the recycler's layout
     * manager.
     */
    LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_saas_contacts;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super.init is not called, so initSuper binds the recycler, adapter, divider and refresh
        // layout itself. It must run before initLetter, whose scroll listener is attached to that
        // recycler.
        initSuper(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索用户名");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The search label triggers autoRefresh, and getJsonParam reads the box on each call
        // instead of keeping a copy of its text.
        tv_filter.setOnClickListener(v-> autoRefresh());
        ((TextView) view.findViewById(R.id.title)).setText("通讯录");
        view.findViewById(R.id.image_add).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.organize_structure).setOnClickListener(v-> readyGo(OrganizeStructureActivity.class));
        init =true;
        initLetter(view, savedInstanceState);
    }

    private void initLetter(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mTextView = (TextView) view.findViewById(R.id.show_letter_in_center);
        mLetterIndexView = (LetterIndexView) view.findViewById(R.id.letter_index_view);
        mLetterIndexView.setTextViewDialog(mTextView);//这个设置供用户滑动触发的（默认隐藏）
        initListener();
    }

    private void initSuper(@NonNull View view, @Nullable Bundle savedInstanceState) {
        EventBusUtil.register(this);
        recyclerView = (ListenerXRecyclerView) view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The recycler's own pull and load-more are off, and refreshLayout handles both gestures
        // instead.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        // The divider is inset on the left by dimen_16 and by nothing on the other sides.
        RecycleViewDivider itemDecoration = new RecycleViewDivider(activity, 2);
        itemDecoration.setPadding(getDimensionPixelOffset(R.dimen.dimen_16),0,0,0);

        recyclerView.addItemDecoration(itemDecoration);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the rows with resetRecycler before requesting, while
                // load-more requests without clearing.
                resetRecycler();
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestList();
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        tv_recordsTotal = (TextView) view.findViewById(R.id.tv_recordsTotal);
    }

    private void initListener() {
        mLetterIndexView.setUpdateListView(new LetterIndexView.UpdateListView() {
            @Override
            public void updateListView(String tag) {
                // Without an adapter there is nothing to map the touched letter to.
                if (adapter == null) {
                    return;
                }
                // getPositionForSection is given only the first character of the touched label.
                int position = adapter.getPositionForSection(tag.charAt(0));
                // A section starting at adapter index 3 is scrolled to list position 4, because
                // the header occupies the first position.
                try {
                    //标题占一个item，所以需要+1
                    linearLayoutManager.scrollToPositionWithOffset(position + 1, 0);
                } catch (Exception e) {
                    // On any exception the unshifted position is used instead.
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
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
                if (adapter == null) {
                    return;
                }
                //标题占一个item，所以需要-1
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // With first visible list position 5, adapter index 4 is looked up, and its
                    // section number is passed to the index view.
                    int index = adapter.getSectionForPosition(firstItemPosition - 1);
                    mLetterIndexView.updateLetterIndexView(index);
                }
            }
        });
    }

    public void reLoad(){
        // Acts only after init has bound the views; it clears the list and requests it again.
        if (init){
            resetRecycler();
            requestList();
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_contacts_fragment;
    }

    @Override
    protected void loadData(Map<String, Object> map) {
        // Request code 1006 goes with the list path, and the true argument and getType are handed
        // straight to the presenter.
        presenter.fetchData(1006,getListPath(), map, true,getType());
    }

    @Override
    protected String getListPath() {
        return "user/pageListByOrgIdDiguiByPhone.json";
    }

    @Override
    protected int getLength() {
        // Returned to the base fragment as the list length. success builds letters only from rows
        // already in the adapter, so rows that are not loaded get no letter.
        return 10000;
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle data) {
        super.onRecyclerItemClick(position, pid, data);
        // The pid argument is not used; "pid" is overwritten with the row's user_id, and the other
        // contact fields are copied under the same key names for ContactsDetailActivity.
        data.putString("pid", JsonUtil.get(adapter.get(position), "user_id"));
        data.putString("org_name", JsonUtil.get(adapter.get(position), "org_name"));
        data.putString("real_name", JsonUtil.get(adapter.get(position), "real_name"));
        data.putString("email", JsonUtil.get(adapter.get(position), "email"));
        data.putString("cellphone", JsonUtil.get(adapter.get(position), "cellphone"));
        data.putString("group_name", JsonUtil.get(adapter.get(position), "group_name"));
        data.putString("attach_id", JsonUtil.get(adapter.get(position), "attach_id"));//头像id
        readyGo(ContactsDetailActivity.class, data);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        // super.onBindViewHolder is not called here, and every view this row uses is set below.
        String real_name = JsonUtil.get(jsonObject, "real_name");
        String group_name = JsonUtil.get(jsonObject, "group_name");
        String name = JsonUtil.get(jsonObject, "real_name");
        // The text badge gets the first character of real_name, or an empty string when the name
        // is empty.
        String nameFirst = real_name.length() > 0 ? real_name.substring(0,1) : "";
        // The group name is appended in parentheses; for example, "Chen" in group "Sales" becomes
        // "Chen (Sales)".
        if (!TextUtils.isEmpty(group_name)) {
            name = name + " (" + group_name + ")";
        }
        String attach_id = JsonUtil.get(jsonObject, "attach_id");
        // Without an avatar id the text badge is shown; otherwise the badge is hidden and
        // GlideUtil loads the image by attach_id.
        if (TextUtil.isNullOrEmply(attach_id)) {
            //先去掉头像显示
            holder.setVisibility(R.id.head, View.VISIBLE);
            holder.setVisibility(R.id.head_image, View.GONE);
        } else {
            holder.setVisibility(R.id.head, View.GONE);
            holder.setVisibility(R.id.head_image, View.VISIBLE);
            GlideUtil.loadHeadImage(attach_id, (CircleImageView) holder.getView(R.id.head_image));
        }

        // The badge text is set even when the badge is hidden, so a recycled holder always gets
        // the current row's letter.
        holder.set(R.id.title,name)
                .set(R.id.org, "org_name",jsonObject)
                .set(R.id.head, nameFirst);
    }

    @Override
    protected String getJsonParam() {
        // The search text is trimmed, and an empty box sends an empty real_name.
        String realName = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        // org_id comes from key_company_id, which JumpCompanyFragment saves when a company is
        // picked; it is "" if nothing was saved.
        jsonObject.addProperty("org_id", SPUtil.get("key_company_id",""));
        jsonObject.addProperty("real_name", realName);
        return jsonObject.toString();
    }

    @Override
    protected String getOrderName() {
        // Sort field name handed to the base list request.
        return "username";
    }

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        super.dataSuccess(requestCode, msg, response);
        // Base handling runs before success, which then reads adapter.getLists().
        success(requestCode, msg, response);
    }

    private <D> void success(int requestCode, String msg, HttpResponse<D> response) {
        // Only list responses rebuild the index; any other result leaves it unchanged.
        if (response.getResult() instanceof DataList) {
            // Letters come from every row in the adapter, not only from the rows in this response.
            final List<JsonObject> lists = adapter.getLists();
            List<String> letterList = new ArrayList<>();
            for (int i = 0; i < lists.size(); i++) {
                JsonElement element = lists.get(i).get("pinyin_first_name");
                String pinyin = element == null || element.isJsonNull() ? "" : element.getAsString();
                // A value starting with a cased letter is upper-cased as a whole and added once;
                // anything else, including a missing or null field, counts as "#". For example,
                // "b", "a", "" and "B" give ["B", "A", "#"].
                if (pinyin.length() > 0 && (Character.isLowerCase(pinyin.charAt(0)) || Character.isUpperCase(pinyin.charAt(0)))) {
                    if (!letterList.contains(pinyin.toUpperCase())) {
                        letterList.add(pinyin.toUpperCase());
                    }
                } else {
                    if (!letterList.contains("#")) {
                        letterList.add("#");
                    }
                }
            }

            // "#" is taken out before sorting so it can be put first; ["B", "A", "#"] sorts to
            // ["A", "B"] and then becomes ["#", "A", "B"].
            boolean haveSpecialSymbol = false;
            if (letterList.contains("#")) {//记录是否包含标示，然后移除
                letterList.remove("#");
                haveSpecialSymbol = true;
            }
            //实例化比较器
            Collator collator = Collator.getInstance(Locale.CHINA);
            //排序List集合
            String[] phoneListArray = new String[letterList.size()];
            phoneListArray = letterList.toArray(phoneListArray);
            // Sorted with a Collator for the Chinese locale rather than in plain string order.
            Arrays.sort(phoneListArray, collator);
            List<String> sortLetterList = new ArrayList<>();

            if (haveSpecialSymbol) {//曾经包含标示
                sortLetterList.add("#");//放到最前边
            }
            sortLetterList.addAll(Arrays.asList(phoneListArray));
            //展示
            mLetterIndexView.setLetters(sortLetterList.toArray(new String[sortLetterList.size()]));
            // The index view becomes visible only after letters have been set from a list
            // response.
            mLetterIndexView.setVisibility(View.VISIBLE);
        }
    }

}
