/*
 * Lists the current user's attendance-exception records from a paged endpoint, filtered by month,
 * result and type. The three filter labels open a month picker or one of two map dialogs. Each
 * choice stores a key in a field, updates the label and calls autoRefresh, so the next load reads
 * the new key through getJsonParam. The filter row reads kaoqin_month, so it relies on initParams
 * having set it first. Rows are coloured by result code and appeal flag, and tapping a row opens
 * AbnormalDetailActivity with that row's date, weekday and appeal flag.
 */
package com.rallanix.ui.oa.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.TextViewUtil;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.Calendar;
import java.util.Map;

 public class AbnormalFragment extends FormRecyclerFragment {
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.ll_filter)
        LinearLayout llFilter;

        /**
         * Month picker, built once on first use and reused for every later tap.
         */
        private TimePickerView timePickerViewMonth;


        /**
         * Result and type dialogs, created lazily by their init methods and kept, so later taps
         * reopen the same instance with its earlier contents.
         */
        MapDialogFragment dialogResult;
        MapDialogFragment dialogType;
        String user_id;
        String user_name;
        /**
         * Month filter as yyyy-MM. It is seeded in initParams and replaced whenever the picker
         * confirms.
         */
        String kaoqin_month;
        /**
         * Type and result filter keys sent by getJsonParam. They are null until the user picks
         * one, and an empty string after the all-entry is picked.
         */
        String kaoqin_type;
        String kaoqin_result;

        @Override
        protected String getOrderName() {
            return "kaoqin_date";
        }

        @Override
        protected String getListPath() {
            return "kaoqinuserdate/pageListMyOfException.json";
        }


        /**
         * Builds the jsonParam body from the three filter fields. Because autoRefresh runs after a
         * field changes, each new filter value is read on the reload it triggers.
         */
        @Override
        protected String getJsonParam() {
            JsonObject jsonObject = new JsonObject();

            jsonObject.addProperty("kaoqin_result", kaoqin_result);

            jsonObject.addProperty("kaoqin_type", kaoqin_type);

            jsonObject.addProperty("kaoqin_month", kaoqin_month);

            return jsonObject.toString();
        }


        @Override
        protected void initParams(Intent intent) {
            super.initParams(intent);

            // Defaults the month filter to the current year and month, which initFilterLayout then
            // shows in tvOne.
            kaoqin_month = DateUtil.getDateNowYM();
        }


        @Override
        protected int getLayoutId() {
            return R.layout.fragment_data_info;
        }

        @Override
        protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.init(view, savedInstanceState);
            // The shared layout's search box is hidden, so this list is narrowed only through the
            // filter row.
            view.findViewById(R.id.ll_search).setVisibility(View.GONE);
            initFilterLayout(view);
        }

        @OnClick({ R.id.tv_one, R.id.tv_two, R.id.tv_three})
        public void onViewClicked(View view) {
            // Each filter label opens its own chooser: tvOne opens the month, tvTwo the result and
            // tvThree the type.
            switch (view.getId()) {
                case R.id.tv_one:
                    showMonth();
                    break;
                case R.id.tv_two:
                    showKaoqingResult();
                    break;
                case R.id.tv_three:
                    showKaoqingType();
                    break;
            }
        }

        private void showKaoqingType() {
            initKaoqingTypeDialog();
            dialogType.show(getFragmentManager());
        }

        private void initKaoqingTypeDialog() {
            if (dialogType == null) {
                Map<String, String> kaoqinType = MapConstants.getKaoqinType();
                // An empty key is added as the 全部 entry, and choosing it sets the filter to an
                // empty string rather than a type key. Because the dialog is cached, this put runs
                // only on the first open.
                kaoqinType.put("", "全部");
                dialogType = MapDialogFragment.newInstance(kaoqinType);
                // The key is stored before autoRefresh so the reload already sees it; the label
                // shows the chosen value.
                dialogType.setOnMapClickListener((key, value) -> {
                    kaoqin_type = key;
                    TextViewUtil.setTextItem(tvThree, value);
                    autoRefresh();
                });
            }
        }

        private void showKaoqingResult() {
            initKaoqingResyltDialog();
            dialogResult.show(getFragmentManager());
        }

        private void initKaoqingResyltDialog() {
            if (dialogResult == null) {
                Map<String, String> kaoqinResult = MapConstants.getKaoqinResult();
                kaoqinResult.put("", "全部");
                dialogResult = MapDialogFragment.newInstance(kaoqinResult);
                // Same order as the type dialog: store the key, show the label, then reload.
                dialogResult.setOnMapClickListener((key, value) -> {
                    kaoqin_result = key;
                    TextViewUtil.setTextItem(tvTwo, value);
                    autoRefresh();
                });
            }

        }

        private void initFilterLayout(View view) {
            llFilter.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            tvThree.setVisibility(View.VISIBLE);
            tvOne.setText(kaoqin_month);
            tvTwo.setHint("考勤结果");
            // Labels are matched from the current keys, which are still null on the first draw.
            tvTwo.setText(MapConstants.matchKaoqinResult(kaoqin_result));
            tvThree.setHint("考勤类型");
            tvThree.setText(MapConstants.matchKaoqinType(kaoqin_type));
        }

        private void showMonth() {
            // The soft keyboard is closed before the picker appears.
            InputUtil.closeInput(activity);
            initTimePickerView2();
            timePickerViewMonth.show();
        }

        private void initTimePickerView2() {
            if (timePickerViewMonth == null) {
                Calendar calendar = Calendar.getInstance();
                timePickerViewMonth = new TimePickerBuilder(activity, (date, view) -> {
                    // Only the year and month of the picked date are kept, as yyyy-MM, before the
                    // list reloads.
                    kaoqin_month = DateUtil.formatDate(date, "yyyy-MM");
                    TextViewUtil.setTextItem(tvOne, kaoqin_month);
                    autoRefresh();
                }).setType(new boolean[]{true, true, false, false, false, false})// 只选年月
                        .setDate(calendar)
                        .build();
            }
        }

        @Override
        public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
            super.onBindViewHolder(holder, jsonObject, position);
            // Reads the row's own result code as an int. This local hides the filter field of the
            // same name.
            int kaoqin_result = JsonUtil.getInt(jsonObject, "kaoqin_result");
            String is_abnormal = JsonUtil.get(jsonObject, "is_abnormal");

            // Result codes 2 to 5 are drawn with colorRed, and every other code with color666666.
            if (kaoqin_result == 2 || kaoqin_result == 3 || kaoqin_result == 4 || kaoqin_result == 5) {
                holder.setTextColor(R.id.kaoqin_result, getResources().getColor(R.color.colorRed));
            } else {
                holder.setTextColor(R.id.kaoqin_result, getResources().getColor(R.color.color666666));
            }
            // Only the exact string "1" marks the row as appealed (colorblue, 已申诉). Any other
            // value, null included, gets colorRed and 未申诉.
            if (TextUtils.equals("1", is_abnormal)) {
                holder.setTextColor(R.id.is_abnormal, getResources().getColor(R.color.colorblue));
                holder.set(R.id.is_abnormal, "已申诉");
            } else {
                holder.setTextColor(R.id.is_abnormal, getResources().getColor(R.color.colorRed));
                holder.set(R.id.is_abnormal, "未申诉");
            }

            // The date cell joins the raw kaoqin_date with the weekday text matched from what_day.
            holder.set(R.id.kaoqin_date, JsonUtil.get(jsonObject, "kaoqin_date") + MapConstants.matchWeekDay(jsonObject, "what_day"))

                    .set(R.id.day_type, MapConstants.matchDayType(jsonObject, "day_type"))

                    .set(R.id.kaoqin_result,MapConstants.matchKaoqinResult(jsonObject, "kaoqin_result"))

                    .set(R.id.kaoqin_type,
                            MapConstants.matchKaoqinType(jsonObject, "kaoqin_type"));

        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_abnormal;
        }

        /**
         * Paired with getOrderName's kaoqin_date as the ascending sort direction.
         */
        @Override
        protected String getOrderType() {
            return "asc";
        }

        @Override
        public void onRecyclerItemClick(int position, String id, Bundle Bundle) {
            // The base handler runs first. This then fills the Bundle it was given with the row's
            // date, weekday and appeal flag plus updateListEvent, and opens
            // AbnormalDetailActivity.
            super.onRecyclerItemClick(position, id, Bundle);
            Bundle.putString("kaoqin_date", JsonUtil.get(adapter.get(position), "kaoqin_date"));
            Bundle.putString("what_day", JsonUtil.get(adapter.get(position), "what_day"));
            Bundle.putString("is_abnormal", JsonUtil.get(adapter.get(position), "is_abnormal"));
            Bundle.putInt("update_list_event", updateListEvent);
            readyGo(AbnormalDetailActivity.class, Bundle);
        }
    }
