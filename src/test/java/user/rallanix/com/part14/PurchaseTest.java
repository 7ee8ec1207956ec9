package user.rallanix.com.part14;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

import user.rallanix.com.R;

public class PurchaseTest extends OldSectionTest {
    @Test
    public void aListedContractOpensItsDetailAndANewOneWantsItsProject() {
        Activity list = old("采购合同");
        waitUntil(() -> find(list.getWindow().getDecorView(), "钢材采购合同") != null);
        clickText(list, "钢材采购合同");
        Activity detail = open(nextStarted());
        waitUntil(() -> "CG-001".equals(((TextView) detail.findViewById(R.id.contractNo)).getText().toString()));
        assertEquals("示例钢材公司", ((TextView) detail.findViewById(R.id.supplierName)).getText().toString());
        click(list, R.id.iv_three);
        Activity add = open(nextStarted());
        click(add, R.id.commit);
        assertEquals("请选择项目名称", toast());
    }
}
