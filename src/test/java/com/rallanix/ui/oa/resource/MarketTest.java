package com.rallanix.ui.oa.resource;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Binder;
import android.support.v7.widget.RecyclerView;

import com.rallanix.AppTest;
import com.rallanix.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Base of this part's tests: the push library binds a service, which under Robolectric needs a name
 * (and it unbinds again on each disconnect, so an unbind must not report one). */
@Config(qualifiers = "h30000dp")
public abstract class MarketTest extends AppTest {
    /** AppTest may start a new server for a class: the app's cached clients must follow it to the new address. */
    @BeforeClass
    public static void followServer() throws Exception {
        java.lang.reflect.Field f = com.rallanix.model.http.api.RetrofitHelper.class.getDeclaredField("INSTANCES");
        f.setAccessible(true);
        ((java.util.Map<?, ?>) f.get(null)).clear();
        for (Class<?> c : new Class<?>[]{com.rallanix.base.CommonApi.class, com.rallanix.model.http.api.Api.class}) {
            f = c.getDeclaredField("service");
            f.setAccessible(true);
            f.set(null, com.rallanix.model.http.api.RetrofitHelper.getInstance().create(com.rallanix.model.http.api.ApiService.class));
        }
    }

    @Before
    public void nameBoundServices() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), "push"), new Binder());
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /** Clicks the affirm button of the dialog shown last. */
    public static void affirm() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.affirm).performClick();
    }

    /** Waits until the screen's list shows n rows. */
    public static RecyclerView rows(Activity a, int n) {
        waitUntil(() -> {
            RecyclerView r = a.findViewById(R.id.recycler_view);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == n;
        });
        return a.findViewById(R.id.recycler_view);
    }
}
