/*
 * Builds form entry views from configs. getItemViews runs getItemView on each config and keeps the
 * non-null results in input order. getItemView switches on config.type and, for some types, uses
 * model to choose a display class or an editing class. The choice depends only on model and the
 * config; the 1002 type that the entry constructor forces for non-editable configs does not change
 * which class is picked here.
 */
package com.rallanix.widget.component;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.rallanix.widget.component.componentimpl.AttachComponent;
import com.rallanix.widget.component.componentimpl.AuditorMultiComponent;
import com.rallanix.widget.component.componentimpl.CommentComponent;
import com.rallanix.widget.component.componentimpl.HeadComponent;
import com.rallanix.widget.component.componentimpl.InputComponent;
import com.rallanix.widget.component.componentimpl.LoopApprovalComponent;
import com.rallanix.widget.component.componentimpl.MultiInputComponent;
import com.rallanix.widget.component.componentimpl.MultiTextComponent;
import com.rallanix.widget.component.componentimpl.MultipleMapSelectionComponent;
import com.rallanix.widget.component.componentimpl.MultipleSelectionComponent;
import com.rallanix.widget.component.componentimpl.RecyclerViewAbbreviationComponent;
import com.rallanix.widget.component.componentimpl.RecyclerViewComponent;
import com.rallanix.widget.component.componentimpl.SelectComponent;
import com.rallanix.widget.component.componentimpl.TextComponent;
import com.rallanix.widget.component.componentimpl.TitleComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单条目工厂
 *
 */
public final class ComponentFactory {


    /**
     * 传入集合 返回对应view集合
     */
    public static List<AbsComponentItemView> getItemViews(@NonNull AppCompatActivity activity,
                                                          @NonNull List<ComponentConfig> configs,int model) {
        // Unhandled types are left out, so this list can be shorter than configs while keeping the
        // same relative order.
        List<AbsComponentItemView> views = new ArrayList<>();
        for (ComponentConfig config : configs) {
            AbsComponentItemView itemView = getItemView(activity, config,model);
            if (null != itemView) {
                views.add(itemView);
            }
        }
        return views;
    }

    public static AbsComponentItemView getItemView(AppCompatActivity activity, ComponentConfig config,int model) {
        AbsComponentItemView itemView;
        // Switching on an enum throws NullPointerException when config.type is null, so the
        // default of DEFAULT must not be replaced by null.
        switch (config.type) {
            case DEFAULT:
            case AUTO_OBTAIN:
            case INPUT:
                // With model 1002 these types show as a TextComponent; any other model gives an
                // editable InputComponent.
                if (model==1002){
                    itemView=new TextComponent(activity,config,model);
                }else {
                    itemView = new InputComponent(activity, config,model);
                }
                break;
            case MULTI_INPUT:
                // The same choice for multi-line entries: model 1002 gives MultiTextComponent, and
                // any other model gives MultiInputComponent.
                if (model==1002){
                    itemView=new MultiTextComponent(activity,config,model);
                }else {
                    itemView = new MultiInputComponent(activity, config,model);
                }
                break;
            case TEXT:
                // TEXT always gives a TextComponent, whatever the model.
                itemView = new TextComponent(activity,config,model);
                break;
            case SELECT:
                itemView = new SelectComponent(activity, config,model);
                break;
            case ATTACHMENTS:
                itemView = new AttachComponent(activity, config,model);
                break;
            case HEAD:
                itemView = new HeadComponent(activity, config,model);
                break;
            case COPIER:
            case MULTIPLE_PROJECT_PERSONAL:
                // COPIER and MULTIPLE_PROJECT_PERSONAL share one class; AUDITOR also falls back to
                // it below.
                itemView = new RecyclerViewComponent(activity, config,model);
                break;
            case COPIER_ABBREVIATION:
                itemView = new RecyclerViewAbbreviationComponent(activity, config,model);
                break;
            case MULTIPLE_CERTIFICATE:
            case MULTIPLE_BUY_APPLY:
            case MULTIPLE_QUALITY:
            case MULTIPLE_COST_BUDGET:
            case MULTIPLE_MATERIAL_RECEIVER:
            case MULTIPLE_BUSINESS_CONTACTS:
            case MULTIPLE_BUSINESS_PROJECT_CONTACTS:
            case MULTIPLE_WORKING_DAY:
            case MULTIPLE_WORKING_ADDRESS:
            case MULTIPLE_WORKING_WIFI:
            case MULTIPLE_BUSINESS_CATEGORY:
                // Every one of these multiple-selection types maps to the same class, which
                // receives the config and model.
                itemView = new MultipleSelectionComponent(activity, config,model);
                break;
            case MULTIPLE_MAP_CLOCK_COUNT:
                itemView = new MultipleMapSelectionComponent(activity, config,model);
                break;
            case COMMENT:
                itemView = new CommentComponent(activity, config,model);
                break;
            case AUDITOR:
                // Both conditions are needed. For example, model 1002 with audit state "save"
                // makes isAuditing false, so a RecyclerViewComponent is built; model 1002 with a
                // null audit state makes it true and gives LoopApprovalComponent.
                if (model == 1002 && config.isAuditing()) {
                    itemView = new LoopApprovalComponent(activity,config, model);
                } else {
                    itemView = new RecyclerViewComponent(activity, config,model);
                }
                break;
            case AUDITOR_MULTI:
            case AUDITOR_MULTI_OLD:
                itemView = new AuditorMultiComponent(activity,config, model);
                break;
            case TITLE:
                itemView = new TitleComponent(activity,config, model);
                break;
            default:
                // The null return tells getItemViews to skip this config; a direct caller of
                // getItemView must check for null itself.
                itemView = null;
                break;
        }
        return itemView;
    }
}
