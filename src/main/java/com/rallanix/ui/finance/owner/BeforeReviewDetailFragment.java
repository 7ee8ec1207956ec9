/*
 * Renders one pre-loan review tab as a FormFragment whose fixed layout holds a person label, a
 * price input and pass/reject buttons. newInstance puts the tab type into the fragment arguments,
 * and init looks up the views and wires both buttons to commit. getComponentConfig describes the
 * form rows built from an item JsonObject. The detail URL, form name and create/update path hooks
 * each return null.
 */
package com.rallanix.ui.finance.owner;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.PriceEditText;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;

public class BeforeReviewDetailFragment extends FormFragment {

    /**
     * Declared for the tab type; newInstance stores the value only in the arguments Bundle under
     * "type", and nothing here copies it into this field.
     */
    int type;

    /**
     * Both view fields are assigned in init, so they stay null until init has run with the
     * inflated view.
     */
    private TextView tv_people;
    private PriceEditText input;


    /**
     * Creates a fragment and stores which in its arguments Bundle, which Android keeps when it
     * recreates the fragment. Callers should use this rather than the constructor so the argument
     * is present.
     */
    public static BeforeReviewDetailFragment newInstance(int which){
        BeforeReviewDetailFragment beforeReviewDetailFragment=new BeforeReviewDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",which);
        beforeReviewDetailFragment.setArguments(bundle);
        return beforeReviewDetailFragment;
    }


    /**
     * Every instance returns the same tab title, whatever type it was created with.
     */
    @Override
    public String getPageTitle() {
        return "基本信息";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_detail;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Calls the base init first, then looks up the views inside the layout named by
        // getLayoutId.
        super.init(view,savedInstanceState);

        tv_people = (TextView) view.findViewById(R.id.tv_people);
        input = (PriceEditText) view.findViewById(R.id.input);

        RoundButton btn_pass = (RoundButton) view.findViewById(R.id.btn_pass);
        RoundButton btn_pass_no = (RoundButton) view.findViewById(R.id.btn_pass_no);

        // Pass and reject both call the same commit method, so the two buttons run identical code.
        btn_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
        btn_pass_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });


    }

    private void commit() {
    }

    @Override
    protected String getDetailUrl() {
        return null;
    }

    @Override
    protected String getFormName() {
        return null;
    }

    @Override
    protected String getCreatePath() {
        return null;
    }

    @Override
    protected String getUpdatePath() {
        return null;
    }

    /**
     * Returns one config per row in display order. Each sets a title, the request key, a component
     * type, showInfo as the displayed text and value as the raw value, both read from item with
     * JsonUtil.get.
     */
    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject item) {
        List<ComponentConfig> configs = new ArrayList<>();
        // The first five rows (group, name, salary, valid date, gender) never call setMust, while
        // every row from is_manager onward calls setMust(false).
        configs.add(new ComponentConfig().setTitle("班组").setKey("group_id").setType(ComponentType.SELECT)
                .setSelectType(SelectType.GROUP)
                .setShowInfo(JsonUtil.get(item, "group_name"))
                .setValue(JsonUtil.get(item, "group_id")));
        configs.add(new ComponentConfig().setTitle("姓名").setKey("user_name").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(item, "user_name"))
                .setValue(JsonUtil.get(item, "user_name")));
        // Salary uses the decimal input type; work years, card number, phone and age below use
        // plain NUMBER.
        configs.add(new ComponentConfig().setTitle("单位工资").setKey("salary").setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(item, "salary"))
                .setValue(JsonUtil.get(item, "salary")));
        configs.add(new ComponentConfig().setTitle("工资生效时间").setKey("valid_date").setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(item, "valid_date"))
                .setValue(JsonUtil.get(item, "valid_date")));
        // For MAP selects the options come from MapConstants, and showInfo is the label matched
        // from the stored code while value keeps the raw code. For example, user_sex shows the
        // matched gender label but carries the code from item.
        configs.add(new ComponentConfig().setTitle("性别").setKey("user_sex").setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getGender())
                .setShowInfo(MapConstants.matchGender(JsonUtil.get(item, "user_sex")))
                .setValue(JsonUtil.get(item, "user_sex")));
        // is_manager is the only row whose value also passes through a MapConstants conversion,
        // setYesOrNo, rather than the raw string.
        configs.add(new ComponentConfig().setTitle("是否为班组负责人").setKey("is_manager").setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMust(false)
                .setMap(MapConstants.getYesOrNo())
                .setShowInfo(MapConstants.matchYesOrNo(JsonUtil.get(item, "is_manager")))
                .setValue(MapConstants.setYesOrNo(JsonUtil.get(item, "is_manager"))));
        // Work type, like user_status at the end, builds its map with a false argument and matches
        // the shown label from the stored code.
        configs.add(new ComponentConfig().setTitle("工种").setKey("work_type").setType(ComponentType.SELECT)
                        .setMust(false)
                        .setMap(MapConstants.getWorkType(false))
                .setSelectType(SelectType.MAP)
                        .setShowInfo(MapConstants.matchWorkType(JsonUtil.get(item, "work_type")))
                        .setValue(JsonUtil.get(item, "work_type")));
        configs.add(new ComponentConfig().setTitle("专业").setKey("user_major").setType(ComponentType.INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(item, "user_major"))
                .setValue(JsonUtil.get(item, "user_major")));
        configs.add(new ComponentConfig().setTitle("工龄").setKey("work_years").setMust(false).setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(item, "work_years"))
                .setValue(JsonUtil.get(item, "work_years")));
        configs.add(new ComponentConfig().setTitle("证件号码").setKey("user_card").setType(ComponentType.INPUT).setMust(false)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(item, "user_card"))
                .setValue(JsonUtil.get(item, "user_card")));
        configs.add(new ComponentConfig().setTitle("联系地址").setMust(false).setKey("address").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(item, "address"))
                .setValue(JsonUtil.get(item, "address")));
        configs.add(new ComponentConfig().setTitle("联系电话").setMust(false).setKey("phonenum").setInputType(InputType.NUMBER)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(item, "phonenum"))
                .setValue(JsonUtil.get(item, "phonenum")));
        configs.add(new ComponentConfig().setTitle("年龄").setKey("age").setMust(false).setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(item, "age"))
                .setValue(JsonUtil.get(item, "age")));
        configs.add(new ComponentConfig().setTitle("人员状态").setKey("user_status").setMust(false)
                .setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
                .setMap(MapConstants.getOnDuty(false))
                .setShowInfo(MapConstants.matchOnDuty(JsonUtil.get(item, "user_status")))
                .setValue(JsonUtil.get(item, "user_status")));
        return configs;
    }
}
