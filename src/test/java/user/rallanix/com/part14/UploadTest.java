package user.rallanix.com.part14;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import user.rallanix.com.R;

@Config(shadows = UploadTest.DeviceAddresses.class)
public class UploadTest extends OldSectionTest {
    /** As on a device, a host name is no numeric address (Robolectric's own shadow resolves it): the storage client
     *  then sends its requests to the storage stand-in's host name as it would to the cloud's. */
    @Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
    public static class DeviceAddresses {
        @Implementation
        protected static InetAddress parseNumericAddressNoThrow(String address) {
            try {
                return address.matches("[\\d.]+|.*:.*") ? InetAddress.getByName(address) : null;
            } catch (java.net.UnknownHostException e) {
                return null;
            }
        }
    }

    @Test
    public void aRepairRecordIsSavedWithItsPictureUploadedAndListed() throws Exception {
        Activity list = old("维修记录");
        click(list, R.id.iv_three);
        Activity form = open(nextStarted());
        click(form, R.id.tv_repair_name);
        shadowOf(form).receiveResult(nextStarted(), 300, new Intent().putExtra("name", "工程车").putExtra("number", "京A12345")
                .putExtra("vehId", 901).putExtra("deptId", 11));
        staff(form, form.findViewById(R.id.tv_repair_repairor), 3, "赵师傅");
        type(form, R.id.et_repair_repairamount, "1200");
        type(form, R.id.et_repair_unit, "城东修理厂");
        File pic = File.createTempFile("repair", ".jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3, 4});
        GridView grid = form.findViewById(R.id.gvp_add_repairrecord);
        grid.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(pic.getPath()))));
        staff(form, moreAuditors(form), 1, "张工");
        click(form, R.id.tv_save_repair);
        waitUntil(form::isFinishing);
        assertEquals("提交成功", toast());
        Activity again = old("维修记录");
        waitUntil(() -> shows(again, "维修人:赵师傅"));
    }
}
