package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.MateAllotActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.MaterialAllocationActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.MaterialsAllotDetailActivity;

public class MaterialTest extends OldProjectTest {
    @Test
    public void aReceivedMaterialIsAllottedAndListed() {
        ActivityController<MaterialAllocationActivity> list = Robolectric.buildActivity(
                MaterialAllocationActivity.class, menuIntent("办公", "物资调拨")).setup();
        click(list.get(), R.id.iv_three);
        MateAllotActivity received = open(nextStarted());
        waitUntil(() -> shows(received, "螺纹钢"));
        clickRow(received, "螺纹钢");
        MaterialsAllotDetailActivity detail = open(nextStarted());
        waitUntil(() -> shows(detail, "主材"));
        click(detail, R.id.ll_ok);
        assertEquals("请输入调拨数量", toastText());

        type(detail, R.id.et_receiver_num, "5");
        click(detail, R.id.ll_ok);
        waitUntil(detail::isFinishing);
        list.pause().resume();
        waitUntil(() -> shows(list.get(), "5吨"));
    }
}
