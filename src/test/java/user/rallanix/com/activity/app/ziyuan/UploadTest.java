package user.rallanix.com.activity.app.ziyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.OldSectionTest;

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
        pick(form, "京A12345");
        staff(form, form.findViewById(R.id.tv_repair_repairor), "李工");
        type(form, R.id.et_repair_repairamount, "1200");
        type(form, R.id.et_repair_unit, "城东修理厂");
        File pic = File.createTempFile("repair", ".jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3, 4});
        tapRow((GridView) form.findViewById(R.id.gvp_add_repairrecord), 0);
        Intent asked = nextStarted();
        Activity pictures = open(asked);
        // the system's file picker, outside the program, hands back the picture chosen
        shadowOf(pictures).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        shadowOf(form).receiveResult(asked, shadowOf(pictures).getResultCode(), shadowOf(pictures).getResultIntent());
        staff(form, moreAuditors(form), "张工");
        click(form, R.id.tv_save_repair);
        waitUntil(form::isFinishing);
        assertEquals("提交成功", toast());
        Activity again = old("维修记录");
        waitUntil(() -> shows(again, "维修人:李工"));
        assertTrue(shows(again, "京A12345") && shows(again, "工程车"));
    }
}
