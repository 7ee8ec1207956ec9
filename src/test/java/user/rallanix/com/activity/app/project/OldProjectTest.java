package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.rallanix.AppTest;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.ProjectManagerMainActivity;
import user.rallanix.com.utils.GlobalVariable;

/** Helpers for the old project screens. */
public abstract class OldProjectTest extends AppTest {

    /** Clicks the view after the looper ran, so that ButterKnife's debounce of the last click has ended. */
    static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        click(a, id);
    }

    /** Opens the project's hub from the project list, once its menu (the user's permissions) has come. */
    static ProjectActivity hub(String project) {
        ProjectManagerMainActivity main = openMenu("办公", "项目列表");
        await(() -> shows(main, project) && !GlobalVariable.permissionsIdList.isEmpty());
        clickRow(main, project);
        return open(nextStarted());
    }

    /** Taps the hub's group, then its entry (none for a group that opens a screen itself). */
    static void entry(ProjectActivity hub, String group, String child) {
        ExpandableListView l = hub.findViewById(R.id.expandableListView);
        ExpandableListAdapter a = l.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            if (!group.equals(a.getGroup(g))) continue;
            if (child == null || !l.isGroupExpanded(g)) l.performItemClick(null, l.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
            for (int c = 0; child != null && c < a.getChildrenCount(g); c++) {
                if (child.equals(a.getChild(g, c))) l.performItemClick(null, l.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), c);
            }
        }
    }

    /** Taps the form's auditor field and picks 张三 in the staff list it opens. */
    static void pickAuditor(Activity form, int id) {
        tap(form, id);
        shadowOf(form).receiveResult(nextStarted(), 112, new Intent().putExtra("staffId", 1).putExtra("staffName", "张三"));
    }

    /** Clicks the row of the popup window shown last that shows the text. */
    static void clickPopup(String text) {
        View v = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        assertTrue("no popup row " + text, v != null && v.performClick());
    }

    /** Clicks the row that shows the text, on whichever page of the screen it is. */
    static void clickRow(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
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
    static boolean shows(Activity a, String text) {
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

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
