/*
 * Abstract base for list screens whose rows are JSON objects identified by "pid". It loads pages
 * with tag 1006 and renders them through a CommonRecyclerAdapter. The adapter's click and bind
 * callbacks are routed back into overridable fragment methods. Subclasses supply the item layout
 * and list path, and the delete path if they allow deletion. Row deletion asks for confirmation
 * and then posts a tag 1007 request. The remaining helpers map status codes to display labels and
 * colours, and decide whether the swipe menu is visible.
 */
package com.rallanix.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.util.Preconditions;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.bean.DataList;
import com.rallanix.bean.SafeDisclose;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.dialog.CenterDialog;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public abstract class FormRecyclerFragment extends BaseRecyclerFragment<CommonRecyclerAdapter> {

   /**
    * The reset button exists only in the fragment_data_info_more layout. Clicking it clears the
    * search through initSearch and then reloads with autoRefresh.
    */
   @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View view = super.onCreateView(inflater, container, savedInstanceState);
      if (getLayoutId() == R.layout.fragment_data_info_more) {
         TextView tv = (TextView) view.findViewById(R.id.tv_reset);
         tv.setVisibility(View.VISIBLE);
         tv.setOnClickListener(v -> {
            initSearch();
            autoRefresh();
         });
      }
      return view;
   }

   @Override public CommonRecyclerAdapter getAdapter() {
      return new CommonRecyclerAdapter(activity,getItemLayoutId()){

         // No section objects are offered, so the two methods below only serve index lookups.
         @Override public Object[] getSections() {
            return new Object[0];
         }

         // Scans rows in order and returns the first whose upper-cased first pinyin letter equals
         // sectionIndex as a char code. For example, sectionIndex 'Z' (90) matches the first row
         // starting with "z" or "Z". It returns -1 when no row matches.
         @Override public int getPositionForSection(int sectionIndex) {
            for (int i = 0; i < lists.size(); i++) {
               String first_name = JsonUtil.get(lists.get(i), "pinyin_first_name");
               if (first_name.length() >= 1 && first_name.toUpperCase().charAt(0) == sectionIndex) {
                  return i;
               }
            }
            return -1;
         }

         @Override public int getSectionForPosition(int position) {
            // An empty list or an empty name both fall back to the '#' section.
            if (isEmpty()) {
               return "#".charAt(0);
            }
            String first_name = JsonUtil.get(lists.get(position), "pinyin_first_name");
            if (first_name.length() >= 1) {
               return first_name.toUpperCase().charAt(0);
            } else {
               return "#".charAt(0);
            }
         }

         // Packs the row's pid, the fragment's update-list event and the fixed tag 1002 into a
         // Bundle for onRecyclerItemClick.
         @Override public void onItemClick(int position, JsonObject item) {
            String pid=JsonUtil.get(item, "pid");
            Bundle bundle=new Bundle();
            bundle.putString("pid",pid);
            bundle.putInt("update_list_event",FormRecyclerFragment.this.updateListEvent);
            bundle.putInt("tag",1002);
            FormRecyclerFragment.this.onRecyclerItemClick(position, pid,bundle);
         }

         @Override public void onBindViewHolder(ViewHolder holder, JsonObject item, int position) {
            // Binding is delegated so that subclasses customise rows by overriding the fragment's
            // onBindViewHolder rather than the adapter.
            FormRecyclerFragment.this.onBindViewHolder(holder, item, position);
         }

        
      };
   }

  /**
   * Empty hook; subclasses override it to open detail screens with the prepared bundle.
   */
  public void onRecyclerItemClick(int position, String pid,Bundle bundle){

  }

   @LayoutRes protected abstract int getItemLayoutId();

   /**
    * Empty hook that the reset button calls before refreshing.
    */
   protected void initSearch() {
   }

   @Override protected String getOrderName() {
      return "create_time";
   }

   @Override protected String getOrderType() {
      return "desc";
   }

   @Override protected String getShowNoResultText() {
      return "暂无相关内容";
   }

   /* menu editable */
   public void onItemEdit(int position, JsonObject item) {

   }

   /**
    * The default binding wires only the edit and delete icons. A subclass that overrides this must
    * wire them itself or call super.
    */
   public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
      holder.set(R.id.iv_edit, v -> onItemEdit(position, item));
      holder.set(R.id.iv_delete, v -> onItemDelete(position));
   }

   /* menu deleteable */
   public void onItemDelete(int position) {
      delete(position);
   }

   // 只能删除草稿状态的item 已提交审核的不可删除
   public void onItemDeleteDraft(int position) {
      // Only rows whose data_status is "0" (draft) can be deleted. Every other status just shows a
      // toast.
      String dataStatus = JsonUtil.get(adapter.get(position), "data_status");
      if ("0".equals(dataStatus)) {//"草稿"
         delete(position);
      } else {
         ToastUtil.show(activity, "只能删除草稿状态的数据");
      }
   }

   // 只能删除草稿状态的item 已提交审核的不可删除
   public void onItemDeleteDraft(int position, boolean isDraft) {
      // The caller decides whether the row is a draft, so any field can drive the rule.
      if (isDraft) {
         delete(position);
      } else {
         ToastUtil.show(activity, "只能删除草稿状态的数据");
      }
   }

   private void delete(int position) {
      // The pid is read from the adapter when the user confirms, not when the dialog opens.
      // checkNotNull throws at that moment if getDeletePath was not overridden.
      new CenterDialog().setTitle("确认要删除这条数据？").setOnAffirmListener(() -> {
         Map<String, Object> map = MapConstants.getEmptyMap();
         map.put("pid", JsonUtil.get(adapter.get(position), "pid"));
         presenter.fetchData(1007, Preconditions.checkNotNull(getDeletePath(), "'getDeletePath' method must be override."),
               map, true, new TypeToken<SafeDisclose>() {
               }.getType());
      }).show(activity.getSupportFragmentManager());
   }

   /**
    * Null by default, so deleting fails at confirmation unless a subclass returns a path.
    */
   protected String getDeletePath() {
      return null;
   }

   @Override protected Type getType() {
      // A page response is decoded as a DataList of JSON rows.
      return new TypeToken<DataList<JsonObject>>() {
      }.getType();
   }

   protected Type getListType() {
      // Type for a bare list of JSON rows, for responses that are not wrapped in a DataList.
      return new TypeToken<List<JsonObject>>() {
      }.getType();
   }

   @Override protected void loadData(Map<String, Object> map) {
      // List pages are requested with tag 1006, using the subclass's list path and the page, order
      // and search parameters in map.
      presenter.fetchData2(1006, getListPath(), map, true, getType());
   }

   /**
    * Only "0" is mapped, to the draft label in dark grey. Any other value sets empty text and
    * leaves the colour as it was. A null status throws, because a switch on a String needs a
    * non-null value.
    */
   public String dataState(String status, TextView textView) {//数据状态(0草稿)
      String dataStatus = "";
      switch (status) {
         case "0":
            dataStatus = "草稿";
            textView.setTextColor(getResources().getColor(R.color.color333333));
            break;
      }
      textView.setText(dataStatus);
      return dataStatus;
   }

   /**
    * Only "0" is mapped, to the unread label in red. Other values clear the text, and null throws.
    */
   public String readColor(String read, TextView view) {
      String readStatus = "";
      switch (read) {
         case "0":
            readStatus = "未阅";
            view.setTextColor(getResources().getColor(R.color.colorRed));
            break;
      }
      view.setText(readStatus);
      return readStatus;
   }

   /**
    * Word and numeric codes share labels; for example, "pass" and "2" both give the passed label
    * in green. "ing" has no numeric twin. Any unknown value is shown as a draft.
    */
   public String stateColor(String state, TextView view) {
      String stateString = "";
      switch (state) {
         case "save":
         case "0":
            stateString = "草稿";
            view.setTextColor(getResources().getColor(R.color.color333333));
            break;
         case "wait":
         case "1":
            stateString = "待审";
            view.setTextColor(getResources().getColor(R.color.color_Yellow));
            break;
         case "ing":
            stateString = "审核中";
            view.setTextColor(getResources().getColor(R.color.color_Yellow));
            break;
         case "pass":
         case "2":
            stateString = "通过";
            view.setTextColor(getResources().getColor(R.color.colorgreen));
            break;
         case "reject":
         case "3":
            stateString = "驳回";
            view.setTextColor(getResources().getColor(R.color.colorRed));
            break;
         case "4"://电商处理
            stateString="电商生成";
            view.setTextColor(getResources().getColor(R.color.colorblue));
            break;
         default:
            stateString = "草稿";
            view.setTextColor(getResources().getColor(R.color.color333333));
            break;
      }
      view.setText(stateString);
      return stateString;
   }

   /**
    * The right menu is visible only for "save", "0" and "reject" and hidden for every other value.
    * A null view is skipped, but a null state throws.
    */
   public void swipeVisibility(String state, View menuRight) {//草稿或驳回状态时菜单可见，其余不可见
      int isVisible = View.GONE;
      switch (state) {
         case "save":
         case "0":
         case "reject":
            isVisible = View.VISIBLE;
            break;
         case "wait":
         case "1":
            break;
         case "pass":
         case "ing":
            break;
         default:
            break;
      }
      if (menuRight != null) {
         menuRight.setVisibility(isVisible);
      }
   }

   /**
    * Returns the label but never sets it on the view; only the colour is applied. "1" means
    * passed, while "0" and "2" both mean not passed. Null and unknown values return an empty
    * string.
    */
   public String parseIdea(String idea, TextView view) {
      if (idea == null) {
         return "";
      }
      String regStr = "";
      switch (idea) {
         case "1":
            regStr = "审核通过";
            view.setTextColor(getResources().getColor(R.color.colorblue));
            break;
         case "0":
         case "2":
            regStr = "审核不通过";
            view.setTextColor(getResources().getColor(R.color.colorRed));
            break;
         case "":
            regStr = "";
            break;
      }
      return regStr;
   }
}
