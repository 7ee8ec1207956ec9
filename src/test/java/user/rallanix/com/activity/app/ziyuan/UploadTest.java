/*
 * Robolectric tests add repair records, assets, vehicles, seals, certificates and licences, each
 * with a picture, and check that the uploaded picture is loaded back on the record's detail. The
 * picture helper fills a form's grid by running the grid's picture screen, delivering a generated
 * file to it as the system picker's result, and passing that screen's result on to the form.
 * showsPicture, shown, shows and uploaded then check grids and image views: uploaded recognises
 * the added picture by its unusual size, and shows recognises an app image by its centre pixel.
 * DeviceAddresses is installed as a shadow for the whole class, and ResourceTest uses it and the
 * picture helpers too.
 */
package user.rallanix.com.activity.app.ziyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;

import javax.imageio.ImageIO;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.OldSectionTest;

/**
 * The shadow applies to every test in this class; another test class that uploads names it in its
 * own Config.
 */
@Config(shadows = UploadTest.DeviceAddresses.class)
public class UploadTest extends OldSectionTest {
    /** As on a device, a host name is no numeric address (Robolectric's own shadow resolves it): the storage client
     *  then sends its requests to the storage stand-in's host name as it would to the cloud's. */
    @Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
    public static class DeviceAddresses {
        /**
         * Robolectric calls this method in place of parseNumericAddressNoThrow of the hidden
         * libcore class named above, which is why Implements uses className rather than a class
         * reference.
         */
        @Implementation
        protected static InetAddress parseNumericAddressNoThrow(String address) {
            try {
                return address.matches("[\\d.]+|.*:.*") ? InetAddress.getByName(address) : null;
            } catch (java.net.UnknownHostException e) {
                // A string that matches but cannot be resolved also ends as null, so the caller
                // sees no exception.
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
        // The repair is tied to a vehicle that exists before the test, picked from a chooser.
        pick(form, "京A12345");
        staff(form, form.findViewById(R.id.tv_repair_repairor), "李工");
        type(form, R.id.et_repair_repairamount, "1200");
        type(form, R.id.et_repair_unit, "城东修理厂");
        // The picture added here is the 7-by-5 image that uploaded() looks for on the detail.
        picture(form, R.id.gvp_add_repairrecord);
        staff(form, moreAuditors(form), "张工");
        click(form, R.id.tv_save_repair);
        waitUntil(form::isFinishing);
        // Read after the finish, the toast is the one raised by the save.
        assertEquals("提交成功", toast());
        Activity again = old("维修记录");
        waitUntil(() -> shows(again, "维修人:李工"));
        // The list row shows the vehicle's plate and type, taken from the vehicle rather than
        // typed in.
        assertTrue(shows(again, "京A12345") && shows(again, "工程车"));
        tapRow(again, "维修人:李工");
        Activity repair = open(nextStarted());
        showsPicture(repair, R.id.gvp_weixiu_detail);
        assertEquals("工程部", text(repair, R.id.tv_repair_dept)); // its vehicle's department
    }

    /** Adds a picture to the form's grid through the picture screen that its add slot (the last cell shown) opens. */
    static void picture(Activity form, int grid) throws Exception {
        // A temporary JPEG of WIDE by HIGH black pixels; its size is how uploaded() tells it
        // apart.
        File pic = File.createTempFile("picture", ".jpg");
        ImageIO.write(new BufferedImage(WIDE, HIGH, BufferedImage.TYPE_INT_RGB), "jpg", pic);
        GridView cells = form.findViewById(grid);
        // The add slot is the grid's last item, so its position is the count minus 1; shown
        // asserts that it is laid out and visible before it is tapped.
        tapRow(cells, shown(cells, cells.getCount() - 1));
        // The intent is kept so the picture screen's result can be handed back to the form.
        Intent asked = nextStarted();
        Activity pictures = open(asked);
        // the system's file picker, outside the program, hands back the picture chosen
        shadowOf(pictures).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        // The picture screen's result code and intent are read only after it has taken the file;
        // reversed, this step would pass on whatever the screen held before the file arrived.
        shadowOf(form).receiveResult(asked, shadowOf(pictures).getResultCode(), shadowOf(pictures).getResultIntent());
    }

    /** The size of the picture that picture(...) adds: no placeholder of the app's has it. */
    static final int WIDE = 7, HIGH = 5;

    /**
     * The detail shows the picture uploaded with its record: its one cell shows the picture loaded from the stored
     * address, and a tap on it opens the viewer, which shows it too.
     */
    static void showsPicture(Activity detail, int grid) {
        GridView pics = detail.findViewById(grid);
        // Exactly one cell is expected, because the record was saved with one picture.
        waitUntil(() -> pics.getCount() == 1);
        // The call asserts that the cell is laid out and visible; its return value is not needed
        // here.
        shown(pics, 0);
        // Loading is asynchronous, and the image is accepted only once it is a bitmap of the added
        // picture's size.
        waitUntil(() -> uploaded(pics.getChildAt(0).findViewById(R.id.iv_picselect_item)));
        tapRow(pics, 0);
        // The tap opens the viewer, and its pager is read from the activity built for that intent.
        ViewGroup pager = open(nextStarted()).findViewById(R.id.viewpager);
        // There must be one page, shown, holding the same loaded picture.
        waitUntil(() -> pager.getChildCount() == 1 && pager.getChildAt(0).isShown() && uploaded((ImageView) pager.getChildAt(0)));
    }

    /** The grid's cell at the position, once the grid is laid out: it shows, with a height, so a finger can tap it. */
    static int shown(GridView grid, int position) {
        // A pending layout means the children may be missing or stale, so lookups wait for it to
        // finish.
        waitUntil(() -> !grid.isLayoutRequested());
        // A GridView keeps children only for its visible items, so the child index is the position
        // minus the first visible one: position 3, with position 2 first on screen, is child 1.
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        // A cell that is off screen, hidden or of height 0 could not be tapped by a finger, so the
        // test fails here and names the position.
        assertTrue("cell " + position + " not shown", cell != null && cell.isShown() && cell.getHeight() > 0);
        // Returning the position lets calls nest, as in getChildAt(shown(cells, 0)).
        return position;
    }

    /** The image view shows the app's picture: its middle has the picture's colour. */
    static boolean shows(ImageView image, int picture) {
        // Any drawable that is not a BitmapDrawable, including none at all, gives null, and the
        // check then fails.
        Bitmap shown = image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
        // The resource is decoded anew to get the colours of the app's own image.
        Bitmap meant = BitmapFactory.decodeResource(image.getResources(), picture);
        // Only the centre pixels are compared; for a 7-by-5 bitmap that is pixel (3, 2). Real
        // colours need the native graphics mode that the asset test turns on.
        return shown != null && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == meant.getPixel(meant.getWidth() / 2, meant.getHeight() / 2);
    }

    /** The image view shows the picture that picture(...) added, as loaded, not a placeholder. */
    static boolean uploaded(ImageView image) {
        // The width must be WIDE and the height must be HIGH; a bitmap with the right width but
        // another height fails.
        return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == WIDE
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight() == HIGH;
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures keep their colours, so a slot's picture can be told
    public void anAssetAddedShowsItsPictureOnItsDetail() throws Exception {
        // The add button of the asset list opens the form directly.
        click(old("资产管理"), R.id.iv_three);
        Activity form = open(nextStarted());
        type(form, R.id.et_zichan_name, "全站仪");
        click(form, R.id.tv_zichan_type);
        // The asset type is picked from a dialog list rather than from a popup.
        tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "固定资产");
        type(form, R.id.et_zichan_zhejiunianxian, "5");
        type(form, R.id.et_zichan_make, "测绘仪器厂");
        type(form, R.id.et_zichan_price, "30000");
        type(form, R.id.et_zichan_number, "2");
        pickDate(form, R.id.tv_zichan_date);
        click(form, R.id.tv_zichan_dept);
        Intent asked = nextStarted();
        Activity depts = open(asked);
        waitUntil(() -> shows(depts, "工程部"));
        // Each department row has its own select control beside the name; the name's parent is the
        // row, and the row's select control is tapped.
        tap(((View) find(depts.getWindow().getDecorView(), "工程部").getParent()).findViewById(R.id.select));
        // The department screen's result is handed to the form by hand.
        shadowOf(form).receiveResult(asked, shadowOf(depts).getResultCode(), shadowOf(depts).getResultIntent());
        type(form, R.id.et_zichan_useaddress, "一号工地");
        GridView cells = form.findViewById(R.id.gvp_add_assets); // the add slots show the add pictures
        // Before any picture is added, the first cell is the add slot and shows the em_add image.
        waitUntil(() -> shows((ImageView) cells.getChildAt(shown(cells, 0)).findViewById(R.id.iv_picselect_item), R.mipmap.em_add));
        // The more-auditors view shows the add-member icon before any auditor is added.
        waitUntil(() -> shows((ImageView) moreAuditors(form), R.mipmap.icon_add_member));
        picture(form, R.id.gvp_add_assets);
        staff(form, moreAuditors(form), "张工");
        type(form, R.id.et_zichan_zhejiunianxian, ""); // the life cleared, the figures worked out from it stay
        click(form, R.id.tv_addasset);
        // A blank life is refused at save time, even though the figures derived from it were kept.
        assertEquals("请填写折旧年限", toast());
        type(form, R.id.et_zichan_zhejiunianxian, "5");
        click(form, R.id.tv_addasset);
        waitUntil(form::isFinishing);
        Activity again = old("资产管理");
        waitUntil(() -> shows(again, "全站仪"));
        tapRow(again, "全站仪");
        Activity asset = open(nextStarted());
        // The asset's detail must show the uploaded picture.
        showsPicture(asset, R.id.gvp_assets_detail);
        assertEquals("工程部", text(asset, R.id.tv_zichan_dept));
    }

    @Test
    public void aVehicleAddedWithItsPictureIsListedAsFree() throws Exception {
        Activity list = old("车辆查看");
        click(list, R.id.iv_three);
        Activity form = open(nextStarted());
        type(form, R.id.et_addcar_name, "洒水车");
        type(form, R.id.et_addcar_number_plate, "京C20001");
        type(form, R.id.et_addcar_vehiclenumber, "LVS20001");
        click(form, R.id.tv_addcar_cartype);
        tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "货车");
        for (int id : new int[]{R.id.tv_addcar_buydate, R.id.tv_addcar_insurance, R.id.tv_addcar_yearsurvey}) pickDate(form, id);
        type(form, R.id.et_addcar_price, "20000.50");
        // a zero left out of the whole part, typed in after the 2: the cents stay, nothing is repeated
        EditText price = form.findViewById(R.id.et_addcar_price);
        // The cursor is placed between the 2 and the first 0, so the key's 0 is inserted there.
        price.setSelection(1);
        // A key-down alone types the digit, turning 20000.50 into 200000.50; a formatter that
        // reset the text or the cursor would produce something else.
        price.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
        assertEquals("200000.50", text(form, R.id.et_addcar_price));
        // The field is then set to the whole price that the test saves.
        type(form, R.id.et_addcar_price, "200000");
        type(form, R.id.et_addcar_input_price, "190000");
        click(form, R.id.tv_addcar_dept);
        Intent asked = nextStarted();
        Activity depts = open(asked);
        waitUntil(() -> shows(depts, "工程部"));
        tap(((View) find(depts.getWindow().getDecorView(), "工程部").getParent()).findViewById(R.id.select));
        shadowOf(form).receiveResult(asked, shadowOf(depts).getResultCode(), shadowOf(depts).getResultIntent());
        picture(form, R.id.gvp_add_car);
        click(form, R.id.tv_addcar);
        waitUntil(form::isFinishing);
        Activity again = old("车辆查看");
        waitUntil(() -> shows(again, "京C20001"));
        View row = find(again.getWindow().getDecorView(), "京C20001");
        while (row.findViewById(R.id.tv_car_status) == null) row = (View) row.getParent();
        // The climb above reaches the row that holds the status field, and a newly added vehicle
        // is listed as not in use.
        assertEquals("未使用", ((TextView) row.findViewById(R.id.tv_car_status)).getText().toString());
        tapRow(again, "京C20001");
        Activity car = open(nextStarted());
        // The department is waited for as the sign that the detail has loaded, before its picture
        // is checked.
        waitUntil(() -> "工程部".equals(text(car, R.id.tv_cardetail_dept)));
        showsPicture(car, R.id.gvp_car_detail);
    }

    @Test
    public void aSealAddedNamesItsApproverWhoDecidesOnItsDetail() throws Exception {
        Activity list = old("印章查看");
        click(list, R.id.iv_three);
        Activity form = open(nextStarted());
        type(form, R.id.et_addsignet_num, "YZ-20001");
        type(form, R.id.et_addsignet_name, "项目专用章");
        click(form, R.id.tv_addsignet_dept);
        Intent asked = nextStarted();
        Activity depts = open(asked);
        waitUntil(() -> shows(depts, "工程部"));
        tap(((View) find(depts.getWindow().getDecorView(), "工程部").getParent()).findViewById(R.id.select));
        shadowOf(form).receiveResult(asked, shadowOf(depts).getResultCode(), shadowOf(depts).getResultIntent());
        type(form, R.id.et_addsignet_shape, "圆形");
        type(form, R.id.et_addsignet_material, "铜");
        pickDate(form, R.id.tv_addsignet_adddate);
        staff(form, form.findViewById(R.id.tv_addsignet_maker), "李工");
        staff(form, form.findViewById(R.id.tv_addsignet_keeper), "李工");
        // The approver picked here is the person the detail later shows as its audit user.
        staff(form, form.findViewById(R.id.tv_addsignet_audit), "张工");
        picture(form, R.id.gvp_add_stamp);
        click(form, R.id.tv_addsignet);
        waitUntil(form::isFinishing);
        // its detail names 张工, who is the user: the audit box shows; agreed, the detail shows the decision instead
        tapRow(old("印章查看"), "项目专用章");
        Activity seal = open(nextStarted());
        // Both the audit user and the audit box must be shown before anything is read.
        waitUntil(() -> "张工".equals(text(seal, R.id.tv_signet_audituser)) && seal.findViewById(R.id.llAudit).isShown());
        assertEquals("李工", text(seal, R.id.tv_signet_keeper));
        assertEquals("归档", text(seal, R.id.tv_signet_status)); // filed, in the cabinet until lent
        showsPicture(seal, R.id.gvp_stamp_detail);
        // Agreeing records the decision, after which the detail is opened afresh from the list.
        click(seal, R.id.agree);
        tapRow(old("印章查看"), "项目专用章");
        Activity decided = open(nextStarted());
        waitUntil(() -> shows(decided, "审核通过，可以执行"));
        // Once decided, the audit box is hidden.
        assertTrue(!decided.findViewById(R.id.llAudit).isShown());
    }

    @Test
    public void aCertificateAddedNamesItsDepartmentAndRunsToItsEndTime() throws Exception {
        Activity list = old("证书查看");
        // The search control of the certificate list opens the add form.
        click(list, R.id.search);
        Activity form = open(nextStarted());
        type(form, R.id.et_certificate_number, "ZJ-20001");
        type(form, R.id.et_certificate_name, "安全员证");
        type(form, R.id.et_certificate_pihao, "PH-20002");
        type(form, R.id.et_certificate_username, "李工");
        type(form, R.id.et_certificate_fazhengjiguan, "市住建委");
        type(form, R.id.et_certificate_lastworkunit, "城东建筑公司");
        pickDate(form, R.id.tv_certificate_dateofissue);
        // The end time is given outright so the list's date can be checked: 2090, 1, 5 appears as
        // 有效日期:2090-01-05.
        pickDate(form, R.id.tv_certificate_endtime, 2090, 1, 5);
        // The other dates take pickDate's default.
        for (int id : new int[]{R.id.tv_certificate_contractenddate, R.id.tv_certificate_retestdate, R.id.tv_certificate_continualeducationdate}) pickDate(form, id);
        click(form, R.id.tv_certificate_savedeptname);
        Intent asked = nextStarted();
        Activity depts = open(asked);
        waitUntil(() -> shows(depts, "工程部"));
        tap(((View) find(depts.getWindow().getDecorView(), "工程部").getParent()).findViewById(R.id.select));
        shadowOf(form).receiveResult(asked, shadowOf(depts).getResultCode(), shadowOf(depts).getResultIntent());
        picture(form, R.id.gvp_add_certificate);
        click(form, R.id.tv_save);
        waitUntil(form::isFinishing);
        Activity again = old("证书查看");
        waitUntil(() -> shows(again, "安全员证"));
        assertTrue(shows(again, "有效日期:2090-01-05")); // years to run, not 已过期
        assertTrue(shows(again, "有效日期:2029-06-30")); // the seeded 一级建造师证's end time
        tapRow(again, "安全员证");
        Activity cert = open(nextStarted());
        // The name being filled marks the detail as loaded.
        waitUntil(() -> "安全员证".equals(text(cert, R.id.tv_certificate_name)));
        assertEquals("工程部", text(cert, R.id.tv_certificate_savedeptname));
    }

    @Test
    public void aLicenceAddedIsFiledAndItsDetailOpensFromTheList() throws Exception {
        Activity list = old("证书查看");
        // The licences tab is chosen first, so that the add control opens the licence form.
        touch(find(list.getWindow().getDecorView(), "证照"));
        click(list, R.id.search);
        Activity form = open(nextStarted());
        type(form, R.id.et_save_license_pihao, "PH-20001");
        type(form, R.id.et_save_license_name, "施工许可证");
        type(form, R.id.et_save_license_level, "甲级");
        type(form, R.id.et_save_license_pizhunwenhao, "建施许字20001");
        type(form, R.id.et_save_license_type, "许可证");
        type(form, R.id.et_save_license_no, "SG-20001");
        type(form, R.id.et_save_license_fazhengjiguan, "市住建委");
        pickDate(form, R.id.tv_save_fazhengriqi);
        pickDate(form, R.id.tv_save_license_nianjianriqi);
        // As with the certificate, the end date is set explicitly and far ahead.
        pickDate(form, R.id.tv_save_license_youxiaoriqi, 2090, 1, 5);
        click(form, R.id.tv_save_license_baoguanbumen);
        Intent asked = nextStarted();
        Activity depts = open(asked);
        waitUntil(() -> shows(depts, "工程部"));
        tap(((View) find(depts.getWindow().getDecorView(), "工程部").getParent()).findViewById(R.id.select));
        shadowOf(form).receiveResult(asked, shadowOf(depts).getResultCode(), shadowOf(depts).getResultIntent());
        picture(form, R.id.gvp_add_licen);
        click(form, R.id.tv_license_save);
        waitUntil(form::isFinishing);
        Activity again = old("证书查看");
        touch(find(again.getWindow().getDecorView(), "证照"));
        // The list names a licence by its name followed by its level in brackets, both taken from
        // the fields typed above.
        waitUntil(() -> shows(again, "施工许可证(甲级)"));
        assertTrue(shows(again, "有效日期:2090-01-05")); // years to run, not 已过期
        tapRow(again, "施工许可证(甲级)");
        Activity lic = open(nextStarted());
        waitUntil(() -> "施工许可证".equals(text(lic, R.id.tv_license_name)));
        assertEquals("建施许字20001", text(lic, R.id.tv_license_pizhunwenhao));
        assertEquals("工程部", text(lic, R.id.tv_license_savedepartment));
        assertEquals("归档", text(lic, R.id.tv_license_status)); // filed, in the cabinet until lent
        showsPicture(lic, R.id.gvp_lic_detail);
    }
}
