/*
 * Binds a mixed list of selection rows (certificates, contacts, auditors, quality issues, budget
 * lines, work days, WiFi, addresses, clock times, categories, purchase lines) into one
 * RecyclerView, giving each row type its own layout. The showAdd flag switches every row between
 * edit mode (cancel buttons, enabled inputs, pickers) and read-only display. Typed input goes
 * straight back into the bound bean through text watchers that setWatcher swaps on each rebind.
 * Time and date pickers are rebuilt on every tap so their callbacks update the row that was
 * tapped.
 */
package com.rallanix.widget.auditor;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.bean.AuditorMultiBean;
import com.rallanix.bean.BusinessCategorySelectBean;
import com.rallanix.bean.BusinessContactsSelectBean;
import com.rallanix.bean.BuySelectBean;
import com.rallanix.bean.CertificateSelectBean;
import com.rallanix.bean.ClockCountBean;
import com.rallanix.bean.MultipleBean;
import com.rallanix.bean.MultipleCostBudgetBean;
import com.rallanix.bean.MultipleQualityBean;
import com.rallanix.bean.ProcessPeopleBean;
import com.rallanix.bean.WorkingAddressBean;
import com.rallanix.bean.WorkingDayBean;
import com.rallanix.bean.WorkingWifiBean;
import com.rallanix.listener.SimpleTextWatcher;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.CircleImageView;

import java.util.Calendar;
import java.util.List;

public class MultipleSelectAdapter extends BaseMultiItemQuickAdapter<MultipleBean, BaseViewHolder> {
    /**
     * View-type codes. The constructor registers a layout for each one, and the base adapter
     * inflates the layout registered for an item's type.
     */
    public static final int Certificate = 10011;
    public static final int Business = 10012;
    public static final int AuditorMulti = 10013;
    public static final int Quality = 10014;
    public static final int CostBudget = 10015;
    public static final int WorkingDay = 10016;
    public static final int WorkingWIFI = 10017;
    public static final int WorkingAddress = 10018;
    public static final int ClockCount = 10019;
    public static final int BusinessCategory = 10020;
    public static final int Buy = 10021;
    public static final int AuditorMultiOld = 10022;//流程时的审核人数据（名字、审核状态、意见、时间）

    /**
     * Replaced by initData on every date tap, so it only ever refers to the most recent dialog.
     */
    DatePickerDialog datePickerDialog;

    /**
     * True puts rows in edit mode; false shows them read-only. It is fixed for the adapter's
     * lifetime.
     */
    boolean showAdd;

    public MultipleSelectAdapter(@Nullable List<? extends MultipleBean> data, boolean showAdd) {
        // The cast reuses the caller's list object instead of copying it, so the caller and the
        // adapter share the same beans.
        super((List<MultipleBean>) data);
        addItemType(Certificate, R.layout.item_certificate_multiple);
        addItemType(Business, R.layout.item_auditor_choose);
        addItemType(AuditorMulti, R.layout.item_auditor_multi);
        addItemType(Quality, R.layout.item_quality_multiple);
        addItemType(CostBudget, R.layout.item_cost_budget_multiple);
        addItemType(WorkingDay, R.layout.item_working_day_multiple);
        addItemType(WorkingWIFI, R.layout.item_working_wifi_multiple);
        addItemType(WorkingAddress, R.layout.item_working_address_multiple);
        addItemType(ClockCount, R.layout.item_clock_count_multiple);
        addItemType(BusinessCategory, R.layout.item_category_multiple);
        addItemType(Buy, R.layout.item_buy_multiple);
        addItemType(AuditorMultiOld, R.layout.item_process_people);
        this.showAdd = showAdd;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleBean item) {

        // Holds the first character of a person's name, used as a text avatar when there is no
        // picture.
        String head = "";
        // This check is a separate if, not part of the else-if chain below, so it always runs
        // before that chain.
        if (item instanceof ProcessPeopleBean) {
            ProcessPeopleBean bean = (ProcessPeopleBean) item;
            if (TextUtil.isNullOrEmply(bean.attach_id)) {
                //头像为空显示一个首字母代替
                helper.setGone(R.id.head_image, false);
                helper.setGone(R.id.tv_pic, true);
                // For example, a name of "Wang" gives the initial "W".
                if (!TextUtil.isNullOrEmply(bean.check_user_name) && bean.check_user_name.length() > 0) {
                    head = bean.check_user_name.substring(0, 1);
                    helper.setText(R.id.tv_pic, head);
                } else {
                    helper.setText(R.id.tv_pic, "");
                }
            } else {
                //头像不为空显示图片
                helper.setGone(R.id.head_image, true);
                helper.setGone(R.id.tv_pic, false);
                GlideUtil.loadHeadImage(bean.attach_id, (CircleImageView) helper.getView(R.id.head_image));
            }
            // tv_status gets the audit reason here; the pending branch below replaces it with a
            // fixed label.
            helper.setText(R.id.tv_name, bean.check_user_name);
            helper.setText(R.id.tv_time, bean.check_time);
            helper.setText(R.id.tv_status, bean.audit_reason);
            // Only "pass" and "reject" are recognised. Every other state, including null, falls
            // through to the pending icon, label and colour.
            if ("pass".equals(bean.audit_state)) {//通过
                helper.setImageResource(R.id.iv_pic, R.mipmap.ic_audit_success);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorgreen));
            } else if ("reject".equals(bean.audit_state)) {//不通过
                helper.setImageResource(R.id.iv_pic, R.mipmap.ic_audit_fail);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorRed));
            } else {//审核中
                helper.setImageResource(R.id.iv_pic, R.mipmap.ic_auditing);
                helper.setText(R.id.tv_status, "审核中");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_Yellow));
            }
        }


        if (item instanceof BuySelectBean) {
            BuySelectBean buySelectBean = (BuySelectBean) item;
            // Watchers are detached before setText because a recycled EditText may still carry the
            // previous row's watcher, and setting text would write this row's values into that
            // other bean.
            setWatcher(helper.getView(R.id.product_name), null);
            setWatcher(helper.getView(R.id.product_model), null);
            setWatcher(helper.getView(R.id.price_unit), null);
            setWatcher(helper.getView(R.id.buy_num), null);
            helper.setText(R.id.product_name, TextUtil.getString(buySelectBean.getProduct_name()));
            helper.setText(R.id.product_model, TextUtil.getString(buySelectBean.getProduct_model()));
            helper.setText(R.id.price_unit, TextUtil.getString(buySelectBean.getPrict_unit()));
            helper.setText(R.id.buy_num, TextUtil.getString(buySelectBean.getBuy_num()));
            helper.addOnClickListener(R.id.cancel);
            EditText product_name = helper.getView(R.id.product_name);
            EditText product_model = helper.getView(R.id.product_model);
            EditText price_unit = helper.getView(R.id.price_unit);
            EditText buy_num = helper.getView(R.id.buy_num);
            if (showAdd) {
                // In edit mode the first purchase row never shows cancel, so at least one row
                // stays in the list.
                if (helper.getAdapterPosition() == 0) {
                    helper.setVisible(R.id.cancel, false);
                } else {
                    helper.setVisible(R.id.cancel, true);
                }
                product_name.setEnabled(true);
                product_model.setEnabled(true);
                price_unit.setEnabled(true);
                buy_num.setEnabled(true);
            } else {
                helper.setVisible(R.id.cancel, false);
                product_name.setEnabled(false);
                product_model.setEnabled(false);
                price_unit.setEnabled(false);
                buy_num.setEnabled(false);
            }
            // Watchers are attached after the text is set, so binding does not echo the values
            // back into the bean. Later edits update the bean directly.
            setWatcher(product_name, new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    buySelectBean.setProduct_name(s.toString());
                }
            });
            setWatcher(product_model, new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    buySelectBean.setProduct_model(s.toString());
                }
            });
            setWatcher(price_unit, new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    buySelectBean.setPrict_unit(s.toString());
                }
            });
            setWatcher(buy_num, new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    buySelectBean.setBuy_num(s.toString());
                }
            });
        } else if (item instanceof CertificateSelectBean) {
            CertificateSelectBean bean = (CertificateSelectBean) item;

            // The label is numbered from the row position. For example, position 0 shows "(1)".
            helper.setText(R.id.certification_code, "(" + (helper.getAdapterPosition() + 1) + ")证书编号：" + bean.certification_code);
            helper.setText(R.id.certification_name, "" + bean.certification_name);
            helper.setText(R.id.valid_date, "" + bean.valid_date);
            helper.setText(R.id.belong_user_name, "" + bean.belong_user_name);

            // The cancel click is registered even in read-only mode, where the button is only
            // hidden.
            helper.addOnClickListener(R.id.cancel);
            if (showAdd) {
                helper.setVisible(R.id.cancel, true);
            } else {
                helper.setVisible(R.id.cancel, false);
            }

            helper.setTextColor(R.id.certification_code, mContext.getResources().getColor(R.color.color666666));
            helper.setTextColor(R.id.certification_name, mContext.getResources().getColor(R.color.color666666));
            helper.setTextColor(R.id.valid_date, mContext.getResources().getColor(R.color.color666666));
            helper.setTextColor(R.id.belong_user_name, mContext.getResources().getColor(R.color.color666666));
        } else if (item instanceof BusinessContactsSelectBean) {
            BusinessContactsSelectBean bean = (BusinessContactsSelectBean) item;
            // When the name is empty, head keeps its initial empty value, so the avatar text is
            // blank.
            if (!TextUtil.isNullOrEmply(bean.contacts_name) && bean.contacts_name.length() >= 1) {
                head = bean.contacts_name.substring(0, 1);
            }

            helper.setText(R.id.name, "" + bean.contacts_name);
            helper.setText(R.id.head, head);

            helper.addOnClickListener(R.id.cancel);
            if (showAdd) {
                helper.setVisible(R.id.cancel, true);
            } else {
                helper.setVisible(R.id.cancel, false);
            }

            helper.setVisible(R.id.head, true);
            helper.setVisible(R.id.head_image, false);
        } else if (item instanceof AuditorMultiBean) {
            AuditorMultiBean bean = (AuditorMultiBean) item;

            // node_type "1" to "6" each choose an icon. Any other value leaves the image view
            // unchanged.
            if ("1".equals(bean.node_type)) {
                helper.setImageResource(R.id.head_image, R.mipmap.icon_audit_multi_one);
            } else if ("2".equals(bean.node_type)) {
                helper.setImageResource(R.id.head_image, R.mipmap.icon_audit_multi_more);
            } else if ("3".equals(bean.node_type)) {
                helper.setImageResource(R.id.head_image, R.mipmap.icon_audit_multi_group);
            } else if ("4".equals(bean.node_type)) {
                helper.setImageResource(R.id.head_image, R.mipmap.icon_audit_multi_project);
            } else if ("5".equals(bean.node_type)) {
                helper.setImageResource(R.id.head_image, R.mipmap.icon_audit_multi_dep);
            } else if ("6".equals(bean.node_type)) {
                helper.setImageResource(R.id.head_image, R.mipmap.icon_audit_multi_post);
            }

            // Shows only node_name when no checker is set. Otherwise it joins the two, for example
            // "Finance--Li".
            helper.setText(R.id.tv_name, TextUtil.isNullOrEmply(bean.check_user_name) ? bean.node_name : bean.node_name + "--" + bean.check_user_name);
            helper.setText(R.id.tv_time, bean.check_time);
            helper.setText(R.id.tv_status, bean.audit_reason);
            helper.setVisible(R.id.tv_status, true);

            //审核活动状态：pass-通过，reject-驳回，ing-待审核
            if ("pass".equals(bean.audit_state)) {
                helper.setImageResource(R.id.iv_pic, R.mipmap.ic_audit_success);
                helper.setTextColor(R.id.tv_status, Color.parseColor("#FF33BB44"));
            } else if ("reject".equals(bean.audit_state)) {
                helper.setImageResource(R.id.iv_pic, R.mipmap.ic_audit_fail);
                helper.setTextColor(R.id.tv_status, Color.parseColor("#FFE4393C"));
            } else if ("ing".equals(bean.audit_state)) {
                helper.setImageResource(R.id.iv_pic, R.mipmap.ic_auditing);
                helper.setTextColor(R.id.tv_status, Color.parseColor("#FFF39700"));
                helper.setText(R.id.tv_status, "审核中");
            } else {
                helper.setVisible(R.id.tv_status, false);
            }
        } else if (item instanceof MultipleQualityBean) {
            MultipleQualityBean bean = (MultipleQualityBean) item;

            helper.setText(R.id.type_name, TextUtil.getString(bean.type_name));
            helper.setText(R.id.duty_name, TextUtil.getString(bean.duty_name));
            helper.setText(R.id.problem_content, TextUtil.getString(bean.problem_content));

            helper.addOnClickListener(R.id.cancel);
            if (showAdd) {
                helper.setVisible(R.id.cancel, true);
            } else {
                helper.setVisible(R.id.cancel, false);
            }

        } else if (item instanceof MultipleCostBudgetBean) {
            MultipleCostBudgetBean bean = (MultipleCostBudgetBean) item;
            helper.setText(R.id.product_code, TextUtil.getString(bean.getProduct_code()));
            helper.setText(R.id.product_name, TextUtil.getString(bean.getProduct_name()));
            helper.setText(R.id.product_model, TextUtil.getString(bean.getProduct_model()));
            helper.setText(R.id.budget_num, "预算数量:" + TextUtil.getString(bean.getBudget_num()));
            helper.setText(R.id.is_product_num, "已申请数量:" + TextUtil.getString(bean.getIs_product_num()));
            helper.setText(R.id.need_date, TextUtil.getString(bean.getPlan_receive_date()));
            // Unlike the purchase rows, only need_num and product_demand are editable. The other
            // fields are plain labels.
            EditText need_num = helper.getView(R.id.need_num);
            EditText product_demand = helper.getView(R.id.product_demand);
            // Clearing the watchers first also means read-only rows end up with no watcher at all.
            setWatcher(need_num, null);
            setWatcher(product_demand, null);
            need_num.setText(TextUtil.getString(bean.getProduct_num()));
            product_demand.setText(TextUtil.getString(bean.getProduct_demand()));
            helper.addOnClickListener(R.id.cancel);
            if (showAdd) {
                helper.setVisible(R.id.cancel, true);
                setWatcher(need_num, new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        bean.setProduct_num(s.toString());
                    }
                });
                // The position is read at click time rather than bind time, so it stays correct
                // after rows above are removed.
                helper.setOnClickListener(R.id.need_date, v -> {
                    showDate(helper.getAdapterPosition(), bean);
                });
                setWatcher(product_demand, new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        bean.setProduct_demand(s.toString());
                    }
                });
                // This overrides the text set a few lines above with a prompt when no date has
                // been chosen yet.
                helper.setText(R.id.need_date, TextUtil.isNullOrEmply(bean.getPlan_receive_date()) ? "请选择计划到货时间" : bean.getPlan_receive_date());
            } else {
                // Removing the hint and background makes the read-only inputs look like plain
                // text.
                need_num.setHint("");
                need_num.setBackground(null);
                product_demand.setHint("");
                product_demand.setBackground(null);
                helper.setVisible(R.id.cancel, false);
            }
        } else if (item instanceof WorkingDayBean) {
            WorkingDayBean bean = (WorkingDayBean) item;
            helper.setText(R.id.name, bean.name);
            // Here the cancel click is registered only in edit mode, unlike the certificate,
            // contact, quality, budget and category rows.
            if (showAdd) {
                helper.addOnClickListener(R.id.cancel);
                helper.setVisible(R.id.cancel, true);
            } else {
                helper.setVisible(R.id.cancel, false);
            }

        } else if (item instanceof WorkingWifiBean) {
            WorkingWifiBean bean = (WorkingWifiBean) item;
            helper.setText(R.id.name, "WIFI名称：" + bean.wifi_name);
            if (showAdd) {
                helper.addOnClickListener(R.id.cancel);
                helper.setVisible(R.id.cancel, true);
            } else {
                helper.setVisible(R.id.cancel, false);
            }

        } else if (item instanceof WorkingAddressBean) {
            WorkingAddressBean bean = (WorkingAddressBean) item;
            helper.setText(R.id.name, bean.kaoqin_address);
            if (showAdd) {
                helper.addOnClickListener(R.id.cancel);
                helper.setVisible(R.id.cancel, true);
            } else {
                helper.setVisible(R.id.cancel, false);
            }

        } else if (item instanceof ClockCountBean) {
            ClockCountBean bean = (ClockCountBean) item;
            helper.setText(R.id.work_start_time, bean.work_start_time);
            helper.setText(R.id.work_end_time, bean.work_end_time);
            if (showAdd) {
                // Type 1 edits the start time and type 2 the end time. This is the contract used
                // by initTimePickerView_HM.
                helper.setOnClickListener(R.id.ll_start, v -> {
                    showTime_HM(helper.getAdapterPosition(), 1);
                });
                helper.setOnClickListener(R.id.ll_end, v -> {
                    showTime_HM(helper.getAdapterPosition(), 2);
                });
                helper.setVisible(R.id.start_image, true);
                helper.setVisible(R.id.end_image, true);
            } else {
                helper.setVisible(R.id.start_image, false);
                helper.setVisible(R.id.end_image, false);
            }
        } else if (item instanceof BusinessCategorySelectBean) {
            BusinessCategorySelectBean bean = (BusinessCategorySelectBean) item;
            helper.setText(R.id.name, "" + bean.material_name);
            helper.addOnClickListener(R.id.cancel);
            if (showAdd) {
                helper.setVisible(R.id.cancel, true);
            } else {
                helper.setVisible(R.id.cancel, false);
            }
        }
    }

    /**
     * Keeps at most one watcher from this method on each EditText. It is stored as a view tag
     * keyed by the view's own id, which is a resource id as setTag(int, Object) requires. Passing
     * null only removes the stored watcher.
     */
    private void setWatcher(EditText editText, @Nullable TextWatcher watcher) {
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setTag(editText.getId(), watcher);
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
    }

    /**
     * Rebuilt on every open so its callback captures the tapped row's position and field type.
     */
    private TimePickerView timePickerView_HM;

    private void showTime_HM(int position, int type) {
        initTimePickerView_HM(position, type);
        timePickerView_HM.show();
    }

    private void initTimePickerView_HM(int position, int type) {
        //时间选择器
        timePickerView_HM = new TimePickerBuilder(mContext, (date, v) -> {
            String time = DateUtil.formatDate(date,"HH:mm");
            ClockCountBean clockCountBean = (ClockCountBean) getData().get(position);
            if (type == 1) {
                //下午上班时间 不能小于 上午下班时间
                if (position == 1) {
                    if (DateUtil.formatDate(((ClockCountBean) getData().get(0)).work_end_time, "HH:mm").after(DateUtil.formatDate(time, "HH:mm"))) {
                        ToastUtil.show(mContext, "<下午上班时间> 不能小于 <上午下班时间>");
                        return;
                    }
                }
                clockCountBean.work_start_time = time;
            } else if (type == 2) {
                // The end must not be before the same row's start. For example, a start of 09:00
                // with an end of 08:30 is rejected.
                if (DateUtil.formatDate(clockCountBean.work_start_time, "HH:mm").after(DateUtil.formatDate(time, "HH:mm"))) {
                    ToastUtil.show(mContext, "<下班时间> 不能小于 <上班时间>");
                    return;
                }
                clockCountBean.work_end_time = time;
            }
            notifyItemChanged(position, clockCountBean);
            // Listeners receive the whole data list, not just the changed row.
            EventBusUtil.post(EventConstants.SELECT_CLOCK_COUNT_TIME, getData());
        }).setType(new boolean[]{false, false, false, true, true, false}).build();
    }

    /**
     * Opens a date picker whose result is written into the given budget bean.
     */
    private void showDate(int position, MultipleCostBudgetBean bean) {
        initData(position, bean);
        datePickerDialog.show();
    }

    private void initData(int position, MultipleCostBudgetBean bean) {
        //每次按当前条目创建，回调才会更新被点击的条目
        datePickerDialog = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            bean.setPlan_receive_date(DateUtil.ymdToString(year, month, dayOfMonth));
            notifyItemChanged(position, bean);
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }
}
