package user.rallanix.com.activity.app.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import user.rallanix.com.R;
import user.rallanix.com.activity.OldTest;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.ProjectManagerMainActivity;
import user.rallanix.com.utils.GlobalVariable;

/** Helpers for the old project screens. */
public abstract class OldProjectTest extends OldTest {

    /** Opens the project's hub from its tab of the project list, once its menu (the user's permissions) has come. */
    static ProjectActivity hub(String tab, String project) {
        ProjectManagerMainActivity main = openMenu("办公", "项目列表");
        page(main, tab);
        await(() -> shows(main, project) && !GlobalVariable.permissionsIdList.isEmpty());
        tapRow(main, project);
        return open(nextStarted());
    }

    /** Swipes the screen's pages to the one with the title. */
    static void page(Activity a, String title) {
        ViewPager pager = a.findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) if (title.equals(String.valueOf(pager.getAdapter().getPageTitle(i)))) pager.setCurrentItem(i);
    }

    /** Taps the hub's group, then its entry (none for a group that opens a screen itself). */
    static void entry(ProjectActivity hub, String group, String child) {
        ExpandableListView l = hub.findViewById(R.id.expandableListView);
        ExpandableListAdapter a = l.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            if (!group.equals(a.getGroup(g))) continue;
            if (child == null || !l.isGroupExpanded(g)) tapRow(l, l.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)));
            for (int c = 0; child != null && c < a.getChildrenCount(g); c++) {
                if (child.equals(a.getChild(g, c))) tapRow(l, l.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)));
            }
        }
    }

    /** Taps the form's auditor field and picks 张工 in the staff picker it opens. */
    static void pickAuditor(Activity form, int id) {
        staff(form, form.findViewById(id), "张工");
    }

    /** Waits as waitUntil does, three times as long: a reload after a save is slow when the machine is busy. */
    static void await(BooleanSupplier condition) {
        for (int i = 0; ; i++) {
            try {
                waitUntil(condition);
                return;
            } catch (AssertionError e) {
                if (i == 2) throw e;
            }
        }
    }

    /** Whether the screen shows the text, once the frames due (layout of newly set rows) have run. */
    public static boolean shows(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return find(a.getWindow().getDecorView(), text) != null || inRows(a.getWindow().getDecorView(), text);
    }

    /** Whether a row of a list on the screen shows the text, bound apart from the screen's layout passes. */
    @SuppressWarnings("unchecked")
    static boolean inRows(View v, String text) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ((RecyclerView) v).getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder row = adapter.onCreateViewHolder((RecyclerView) v, adapter.getItemViewType(i));
                adapter.onBindViewHolder(row, i);
                if (find(row.itemView, text) != null) return true;
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (inRows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
