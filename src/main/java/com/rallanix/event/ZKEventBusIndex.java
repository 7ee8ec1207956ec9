/*
 * A lookup table that gives EventBus the subscribing methods of each listed class, so registration
 * can skip scanning that class for annotations. The static block fills a map once when the class
 * loads, and getSubscriberInfo only reads it afterwards. Every entry declares onMessage(Message)
 * on the main thread; some mark it sticky, and InputComponent also takes UserEvent, WeekEvent and
 * GroupEvent. The table only has effect once an instance is added to an EventBus builder through
 * addIndex. Each listed name and parameter type must match a method the class really declares, or
 * registration fails with an EventBusException.
 */
package com.rallanix.event;

import android.os.Message;

import com.rallanix.MainActivity;
import com.rallanix.base.BaseActivity;
import com.rallanix.base.BaseRecyclerFragment;
import com.rallanix.base.FormActivity;
import com.rallanix.base.FormFragment;
import com.rallanix.module.main.SaasMeFragment;
import com.rallanix.module.saas.projectmanage.approval.CreateAttendanceApprovalActivity;
import com.rallanix.module.saas.projectmanage.attendance.member.CreateAttendanceFragment;
import com.rallanix.module.saas.projectmanage.attendance.member.MemberActivity;
import com.rallanix.module.usersys.ProductTypeListFragment;
import com.rallanix.ui.finance.SearchProjectListActivity;
import com.rallanix.ui.finance.owner.UseMoneyReviewDetailTabActivity;
import com.rallanix.ui.finance.work.money.UseMoneyTabActivity;
import com.rallanix.ui.oa.attendance.ClockInFragment;
import com.rallanix.ui.oa.car.info.CreateCarInfoActivity;
import com.rallanix.ui.oa.organization.ContactsDetailActivity;
import com.rallanix.ui.oa.property.CreateFixedAssetsActivity;
import com.rallanix.ui.oa.property.FixedAssetsManagementActivity;
import com.rallanix.ui.oa.property.consumable.ConsumableManagementActivity;
import com.rallanix.ui.oa.property.consumable.CreateConsumableActivity;
import com.rallanix.ui.oa.purchase.demand.info.ShopCartFragment;
import com.rallanix.ui.oa.resource.data.catalog.DataCatalogActivity;
import com.rallanix.ui.oa.resource.market.ProjectManagementDetailTabApprovalActivity;
import com.rallanix.utils.eventbus.GroupEvent;
import com.rallanix.utils.eventbus.UserEvent;
import com.rallanix.utils.eventbus.WeekEvent;
import com.rallanix.widget.auditor.MultipleSelectBusinessFragment;
import com.rallanix.widget.auditor.MultipleSelectBusinessProjectContactFragment;
import com.rallanix.widget.auditor.SelectProjectPlanFragment;
import com.rallanix.widget.auditor.SelectSMSFragment;
import com.rallanix.widget.component.componentimpl.InputComponent;
import com.rallanix.widget.component.componentimpl.MultipleMapSelectionComponent;
import com.rallanix.widget.component.componentimpl.MultipleSelectionComponent;
import com.rallanix.widget.component.componentimpl.RecyclerViewAbbreviationComponent;
import com.rallanix.widget.component.componentimpl.RecyclerViewComponent;
import com.rallanix.widget.component.componentimpl.SelectComponent;
import com.rallanix.widget.component.componentimpl.TextComponent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class ZKEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class. If putIndex is called twice for the same class, the
     * second entry replaces the first.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // 34 classes are put in below, each exactly once, so no entry overwrites another.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag makes EventBus go on to the superclass after this class. The parent's
        // methods then come from this table when the parent is listed, and by reflection
        // otherwise. Three-argument method entries default to priority 0 and are not sticky.
        putIndex(new SimpleSubscriberInfo(UseMoneyReviewDetailTabActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(UseMoneyTabActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ConsumableManagementActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        // Priority 0 and sticky true: on registering, this class also receives the latest Message
        // sent with postSticky, not only later posts.
        putIndex(new SimpleSubscriberInfo(SearchProjectListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(SaasMeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        // Components use sticky delivery too, so one registered after a sticky Message was posted
        // still sees it.
        putIndex(new SimpleSubscriberInfo(RecyclerViewAbbreviationComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN, 0, true),
        }));

        // When a registered class extends this one, the superclass walk resolves this onMessage
        // from here instead of by reflection.
        putIndex(new SimpleSubscriberInfo(BaseRecyclerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        // One subscriber with four methods. The three onMessageEvent overloads are told apart by
        // parameter type, so each of UserEvent, WeekEvent and GroupEvent reaches its own method,
        // and a Message reaches onMessage.
        putIndex(new SimpleSubscriberInfo(InputComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", UserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", WeekEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", GroupEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(RecyclerViewComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(FormFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ClockInFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MultipleSelectBusinessProjectContactFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SelectSMSFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MultipleSelectionComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(SelectProjectPlanFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TextComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ShopCartFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ProjectManagementDetailTabApprovalActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CreateAttendanceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ContactsDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DataCatalogActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        // Sticky as well: a registration that uses this method gets the latest sticky Message at
        // once.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(CreateCarInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CreateConsumableActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CreateAttendanceApprovalActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ProductTypeListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CreateFixedAssetsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MultipleSelectBusinessFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MultipleMapSelectionComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(FixedAssetsManagementActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SelectComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(FormActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN),
        }));

        // Every handler in this table runs on the main thread. A post from the main thread calls
        // the handlers directly and blocks the poster until they return; posts from other threads
        // are queued to the main looper.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessage", Message.class, ThreadMode.MAIN, 0, true),
        }));

    }

    /**
     * Uses the class reported by the info as the key, so the entry matches the Class object that
     * EventBus later passes to getSubscriberInfo.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this for the class being registered and again for each superclass it walks
     * to.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Lookup is by exact class, so a subclass that is not listed gets null even when its
        // parent is listed. For a null result EventBus falls back to reflection for that class.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
