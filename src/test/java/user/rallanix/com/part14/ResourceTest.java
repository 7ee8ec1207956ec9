package user.rallanix.com.part14;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import user.rallanix.com.R;

public class ResourceTest extends OldSectionTest {
    @Test
    public void aVehicleInTheGarageIsPickedForAUseRequestWhoseFormWantsAnApplicant() {
        Activity list = old("用车申请");
        waitUntil(() -> list.findViewById(R.id.checkbox_list) != null);
        assertEquals("京A12345", ((TextView) list.findViewById(R.id.iv_car_number_plate)).getText().toString());
        list.findViewById(R.id.checkbox_list).performClick();
        click(list, R.id.btn_confirm);
        Intent form = nextStarted();
        assertEquals("京A12345", form.getStringExtra("licenseNumber"));
        Activity apply = open(form);
        assertEquals("京A12345", ((TextView) apply.findViewById(R.id.tv_car_platenumber)).getText().toString());
        click(apply, R.id.tv_borrow_submit);
        assertEquals("请选择申请人", toast());
    }
}
