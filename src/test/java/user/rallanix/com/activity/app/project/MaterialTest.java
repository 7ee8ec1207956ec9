package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.MateAllotActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.MaterialAllocationActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.MaterialsAllotDetailActivity;

public class MaterialTest extends OldProjectTest {
    @Test
    public void aReceivedMaterialIsAllottedAndListed() {
        MaterialAllocationActivity list = openMenu("办公", "物资调拨");
        click(list, R.id.iv_three);
        MateAllotActivity received = open(nextStarted());
        await(() -> shows(received, "螺纹钢"));
        clickRow(received, "螺纹钢");
        MaterialsAllotDetailActivity detail = open(nextStarted());
        await(() -> shows(detail, "主材"));
        click(detail, R.id.ll_ok);
        assertEquals("请输入调拨数量", toastText());

        type(detail, R.id.et_receiver_num, "5");
        click(detail, R.id.ll_ok);
        waitUntil(detail::isFinishing);
        MaterialAllocationActivity again = openMenu("办公", "物资调拨");
        await(() -> shows(again, "5吨"));
    }
}
