/*
 * Works through order AZ-1002's car screens: adding a car in four steps, its oil-rod form,
 * uploading installation photos, viewing acceptance results and rectifying a rejected car. Each
 * test logs in, opens the order from the home list and drives views by id and occurrence. It then
 * checks toasts, the screen dump and the backend store: order().carsList for cars, the vehicles
 * list, and the files map counted before and after uploads. The h2000dp qualifier gives the tests
 * a 2000 dp tall screen for these long forms.
 */
package zaltetia.com.jiache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import zaltetia.com.jiache.activity.ExtraCarRectificationActivity;
import zaltetia.com.jiache.activity.NewBillDetailActivity;
import zaltetia.com.jiache.activity.SrcPhotoViewActivity;
import zaltetia.com.jiache.activity.UrlPhotoViewActivity;

/**
 * Adding an extra car, oil info, installation photos, acceptance result, rectification, photo
 * viewers; the step-1 checks, the photo-count checks and that rectification uploads only newly picked photos.
 */
@Config(qualifiers = "h2000dp")
public class ExtraCarTest extends AppTest {
    /** Details of today's in-progress order AZ-1002 from its home row; its cars: 粤B12345 accepted, 粤B23456 rejected, 粤B66001, 粤B66002 without photos. */
    private void openOrder() {
        login();
        phone.tap("tv_company_name", 2);
    }

    /**
     * Scans for id 1002 and returns the live store object, so tests can rename its company or drop
     * its cars in place.
     */
    private static JsonObject order() {
        for (JsonElement o : BackendServer.store().list("orders")) {
            if (o.getAsJsonObject().get("id").getAsString().equals("1002")) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject find(String list, String plate) {
        // "cars" means this order's carsList; any other name is a top-level store list such as
        // vehicles.
        for (JsonElement o : list.equals("cars") ? order().getAsJsonArray("carsList") : BackendServer.store().list(list)) {
            if (o.getAsJsonObject().get("vehicleNo").getAsString().equals(plate)) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Joins the fields as text with |, so status 3 and companyId 11 give 3|11.
     */
    private static String fields(JsonObject of, String... keys) {
        List<String> values = new ArrayList<>();
        for (String key : keys) {
            values.add(of.get(key).getAsString());
        }
        return String.join("|", values);
    }

    private static Map<String, byte[]> files() {
        return BackendServer.store().files;
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Opens a wheel picker on the field, chooses the item and confirms it.
     */
    private void wheel(String field, String item) {
        phone.tap(field, 1);
        phone.choose(item);
        phone.tap("mtv_commit", 1);
    }

    /** Step 1 with the order's company preselected; the host and SIM found by search. */
    private void stepOne() {
        phone.type("et_plate_number", "粤B88888");
        phone.tap("et_host_number", 1);
        // Host and SIM are chosen from search results by tapping the first result row.
        phone.search("860002000003");
        phone.tap("tv_name", 1);
        phone.tap("et_sim", 1);
        phone.search("1440000000006");
        phone.tap("tv_name", 1);
        phone.type("et_mileage", "100");
        wheel("et_use_type", "租赁");
        wheel("et_power_type", "电车");
        phone.tap("btn_next_step", 1);
    }

    /** Step 3 and 4: a remark, submit refused until the four checks are ticked, then confirmed. */
    private void submit() {
        phone.tap("btn_next_step", 1);
        phone.type("et_remark", "车尾加装");
        phone.tap("btn_next_step", 1);
        phone.tap("btn_next_step", 1);
        assertTrue(screen().contains("请重新进行安装后车辆检查?"));
        phone.button("确定");
        // Submitting is refused with that dialog until all four post-install checks are ticked;
        // the last confirm answers the final dialog.
        for (String check : new String[]{"cb_startup_status", "cb_light_status", "cb_horn_status", "cb_center_control_status"}) {
            phone.tap(check, 1);
        }
        phone.tap("btn_next_step", 1);
        phone.button("确定");
    }

    /** Taps the add tile of this photo grid and picks n new small photos in the gallery. */
    private void photos(String grid, int n) throws IOException {
        ViewGroup tiles = (ViewGroup) phone.find(grid, 1);
        // The add tile is the grid's last child, so its own fiv is clicked rather than the first
        // fiv on screen.
        tiles.getChildAt(tiles.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        // Lets the gallery request go out before pick answers it.
        phone.settle();
        String[] picked = new String[n];
        for (int i = 0; i < n; i++) {
            File file = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file is a fresh 8x8 PNG, so every pick counts as a new upload.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked[i] = file.getPath();
        }
        phone.pick(picked);
    }

    @Test
    public void addingACarSavesItOnTheOrderAwaitingPhotos() {
        openOrder();
        phone.tap("btn_add_car", 1);
        // The company comes preselected from the order.
        assertTrue(screen().contains("[et_affiliated_company] 顺达冷链物流有限公司"));
        stepOne();
        phone.tap("btn_next_step", 1);
        // Step 2 is refused until oil info is filled.
        assertEquals("请输入油杆信息", toast());
        phone.tap("et_oil_rod_info", 1);
        wheel("et_oil_rod_type", "电容式油杆");
        // The capacitive rod saves without tank sizes here, unlike the ultrasonic one in the next
        // test.
        phone.tap("btn_save", 1);
        wheel("et_temperature_type", "无线温度探头");
        wheel("et_temperature_number", "2");
        wheel("et_door_type", "有线门磁");
        wheel("et_door_number", "1");
        wheel("et_video_monitoring", "主动安全");
        // Choosing this video option fills six channels, stored as cameraNum 6.
        assertTrue(screen().contains("[tv_channel] 6"));
        phone.tap("cb_use_humidity", 1);
        submit();
        assertTrue(phone.top() instanceof NewBillDetailActivity);
        assertTrue(screen().contains("[tv_vehicle_no] 粤B88888\n  [tv_status] 未拍照"));
        // Fourteen fields in key order: status 3 is what shows as 未拍照, and simcard holds 306
        // rather than the searched number.
        assertEquals("3|11|860002000003|306|2|1|2|2|1|5002|6|有为|1|车尾加装", fields(find("cars", "粤B88888"), "status", "companyId",
                "hostNo", "simcard", "usageStatus", "oilRodType", "temperatureModel", "temperatureNum", "magnetism", "camera",
                "cameraNum", "activeSafety", "humOrTem", "installationInfo"));
        // Power type is saved on the vehicle, not on the order's car, with 电车 stored as 1.
        assertEquals("1", fields(find("vehicles", "粤B88888"), "powerType"));
    }

    @Test
    public void stepOneChecksEachFieldInOrder() {
        // Renaming the order's company leaves the field empty, so the company check comes first.
        order().addProperty("companyName", "顺达冷链");
        openOrder();
        phone.tap("btn_add_car", 1);
        List<String> seen = new ArrayList<>();
        phone.tap("btn_next_step", 1);
        seen.add(toast());
        phone.tap("et_affiliated_company", 1);
        phone.search("顺达");
        phone.tap("tv_name", 1);
        phone.tap("btn_next_step", 1);
        seen.add(toast());
        // Five characters is under the 6 to 8 range; the next plate has seven.
        phone.type("et_plate_number", "粤B123");
        phone.tap("btn_next_step", 1);
        seen.add(toast());
        phone.type("et_plate_number", "粤B12345");
        phone.tap("btn_next_step", 1);
        seen.add(toast());
        phone.tap("et_host_number", 1);
        phone.search("860001000002");
        phone.tap("tv_name", 1);
        phone.tap("btn_next_step", 1);
        seen.add(toast());
        phone.tap("et_sim_iccid", 1);
        phone.search("89860400000000000006");
        phone.tap("tv_name", 1);
        // Cleared so the real-number check fires, whatever the ICCID pick filled in.
        phone.type("et_real_sim", "");
        phone.tap("btn_next_step", 1);
        seen.add(toast());
        phone.type("et_real_sim", "13800000006");
        phone.tap("btn_next_step", 1);
        seen.add(toast());
        phone.type("et_mileage", "10");
        phone.tap("btn_next_step", 1);
        seen.add(toast());
        wheel("et_use_type", "购买");
        phone.tap("btn_next_step", 1);
        // The toasts appear in the order the checks run.
        assertEquals(Arrays.asList("请选择所属企业", "请输入车牌号", "车牌号在6-8位", "请选择主机编号", "请选择SIM卡号", "请输入实际卡号",
                "请输入里程", "请选择使用方式"), seen);
        // Once every field passes, step 2's peripherals section shows.
        assertTrue(screen().contains("外设信息"));
    }

    @Test
    public void oilInfoNeedsEachTanksSizesAndGoesWithTheCar() {
        openOrder();
        phone.tap("btn_add_car", 1);
        stepOne();
        phone.tap("et_oil_rod_info", 1);
        phone.tap("btn_save", 1);
        assertEquals("请输入油杆信息", toast());
        // Without the oilType list the picker has no items, and confirming leaves the field empty;
        // the list is put back afterwards.
        JsonElement types = BackendServer.store().data.getAsJsonObject("dicts").remove("oilType");
        phone.tap("et_oil_rod_type", 1);
        phone.tap("mtv_commit", 1);
        assertEquals("", ((TextView) phone.find("et_oil_rod_type", 1)).getText().toString());
        BackendServer.store().data.getAsJsonObject("dicts").add("oilType", types);
        wheel("et_oil_rod_type", "超声波油杆");
        wheel("et_oil_rod_number", "2");
        String[] sizes = {"et_tank_bulk_", "et_tank_height_", "et_oil_rod_height_", "et_tank_width_", "et_tank_length_"};
        for (int i = 0; i < sizes.length; i++) {
            // Tank one gets 300 to 304 in the order of sizes.
            phone.type(sizes[i] + "one", String.valueOf(300 + i));
        }
        phone.tap("btn_save", 1);
        // Two rods make the form ask for tank two, starting with its volume.
        assertEquals("请输入油箱2体积", toast());
        for (int i = 0; i < sizes.length; i++) {
            phone.type(sizes[i] + "two", String.valueOf(400 + i));
        }
        phone.tap("btn_save", 1);
        assertTrue(screen().contains("[et_oil_rod_info] 已填写"));
        phone.tap("et_oil_rod_info", 1);
        // Reopening the form shows the saved values, such as 404 for tank two's length.
        assertTrue(screen().contains("[et_tank_length_two] 404"));
        phone.tap("btn_save", 1);
        submit();
        assertEquals("2|2", fields(find("cars", "粤B88888"), "oilRodType", "oilRodNum"));
        // oilboxVolume is tank one's first size (300), cypoleHeight its rod height (302), and
        // oilboxLength2 tank two's length (404).
        assertEquals("300|302|404", fields(find("vehicles", "粤B88888"), "oilboxVolume", "cypoleHeight", "oilboxLength2"));
    }

    /** Installation photos of 粤B66002 (order row 4), eleven in all. */
    private void allPhotos() throws IOException {
        phone.tap("tv_vehicle_no", 4);
        for (String grid : new String[]{"rv_driving_license", "rv_host_location", "rv_routing_position", "rv_temperature_position",
                "rv_camera_location", "rv_gate_magnetism", "rv_oil_rod", "rv_adas", "rv_dsm", "rv_bsd"}) {
            // The camera grid takes two photos, so ten grids give eleven photos.
            photos(grid, grid.equals("rv_camera_location") ? 2 : 1);
        }
    }

    @Test
    public void uploadingInstallationPhotosSavesThemOnTheCar() throws IOException {
        openOrder();
        int stored = files().size();
        allPhotos();
        phone.tap("btn_commit", 1);
        String shown = screen();
        assertTrue(shown, shown.contains("[tv_vehicle_no] 粤B66002\n  [tv_status] 未验收"));
        JsonObject car = find("cars", "粤B66002");
        // Status 0 is what shows as 未验收.
        assertEquals(0, car.get("status").getAsInt());
        // Exactly the eleven picks were stored.
        assertEquals(stored + 11, files().size());
        assertEquals(2, car.getAsJsonArray("cameras").size());
        assertTrue(files().containsKey(car.getAsJsonArray("driving").get(0).getAsJsonObject().get("picUrl").getAsString()));
    }

    @Test
    public void aRefusedSaveOrUploadOfPhotosClosesTheProgressDialogOnTheServersMessage() throws IOException {
        openOrder();
        allPhotos();
        // Dropping the car makes the save refused with the server's message.
        order().getAsJsonArray("carsList").remove(find("cars", "粤B66002"));
        phone.tap("btn_commit", 1);
        // No dialog left means the progress dialog closed on the refusal.
        assertNull(phone.dialog());
        assertEquals("车辆不存在", toast());
        // From here every call fails, covering the failed-upload path.
        serverFails();
        phone.tap("btn_commit", 1);
        assertNull(phone.dialog());
        assertTrue(toast(), toast().startsWith("服务器错误"));
    }

    @Test
    public void photoChecksAskForEachRequiredSectionInOrder() throws IOException {
        openOrder();
        phone.tap("tv_vehicle_no", 4);
        // Rows are grid, photos to add after the toast, and expected toast. The camera row repeats
        // because one photo still falls short of two, and BSD's 0 ends the run without adding.
        String[][] steps = {{"rv_host_location", "1", "请拍摄主机安装位置照片"}, {"rv_routing_position", "1", "请拍摄走线位置照片"},
                {"rv_temperature_position", "1", "请拍摄1张温度位置照片"}, {"rv_camera_location", "1", "请拍摄2张摄像头位置照片"},
                {"rv_camera_location", "2", "请拍摄2张摄像头位置照片"}, {"rv_gate_magnetism", "1", "请拍摄1张门磁照片"},
                {"rv_oil_rod", "1", "请拍摄1张油杆照片"}, {"rv_adas", "1", "请拍摄ADAS照片"}, {"rv_dsm", "1", "请拍摄DSM照片"},
                {"rv_bsd", "0", "请拍摄BSD照片"}};
        for (String[] step : steps) {
            phone.tap("btn_commit", 1);
            assertEquals(step[2], toast());
            if (!step[1].equals("0")) {
                photos(step[0], Integer.parseInt(step[1]));
            }
        }
        // With a check still failing, nothing was submitted, so the car keeps status 3.
        assertEquals(3, find("cars", "粤B66002").get("status").getAsInt());
    }

    @Test
    public void sampleLinkShowsTheReferencePhotoUntilTheSectionHasPhotos() throws IOException {
        openOrder();
        phone.tap("tv_vehicle_no", 4);
        phone.tap("ll_slzj", 1);
        assertTrue(phone.top() instanceof SrcPhotoViewActivity);
        assertEquals(R.mipmap.slzj, phone.top().getIntent().getIntExtra("src", 0));
        ImageView picture = (ImageView) phone.find("photoview", 1);
        // The picture loads on a library's own threads, so the clock is advanced until it shows.
        waitFor(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        phone.back();
        // split with limit -1 keeps trailing empty parts, so n occurrences give n + 1 parts; ten
        // sections show the link, and nine once one has a photo.
        assertEquals(10, screen().split("查看示例图", -1).length - 1);
        photos("rv_host_location", 1);
        assertEquals(9, screen().split("查看示例图", -1).length - 1);
    }

    @Test
    public void tappingAPickedPhotoPreviewsItFullScreen() throws IOException {
        openOrder();
        phone.tap("tv_vehicle_no", 4);
        photos("rv_host_location", 2);
        // Position 1 and a two-photo list show the preview holds just the host grid's two photos.
        phone.tap("fiv", 3);
        Intent preview = phone.outside.get(phone.outside.size() - 1).intent;
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity", preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("position", -1));
        assertEquals(2, preview.getParcelableArrayListExtra("previewSelectList").size());
    }

    @Test
    public void acceptedCarShowsItsResultOpinionAndPhotos() {
        openOrder();
        phone.tap("tv_vehicle_no", 1);
        String shown = screen();
        assertTrue(shown.contains("[tv_license_plate_number] 粤B12345\n  [tv_status] 已验收"));
        assertTrue(shown.contains("[tv_review_comments] 安装规范，验收通过"));
        // Seven result photo sections appear, and an accepted car offers no rectification.
        assertEquals(7, shown.split("\\[tv_title]", -1).length - 1);
        assertFalse(shown.contains("去整改"));
    }

    @Test
    public void tappingAResultPhotoZoomsIntoTheServersPicture() {
        openOrder();
        phone.tap("tv_vehicle_no", 2);
        phone.tap("tv_title", 2);
        assertTrue(phone.top() instanceof UrlPhotoViewActivity);
        // The second title opens that photo's server URL in the zoom view.
        assertEquals("http://files.example/file/p/seed-routing-5002.jpg", phone.top().getIntent().getStringExtra("url"));
        ImageView picture = (ImageView) phone.find("photoview", 1);
        waitFor(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void rectifyingUploadsOnlyTheNewlyPickedPhotosAndAwaitsAcceptanceAgain() throws IOException {
        openOrder();
        phone.tap("tv_vehicle_no", 2);
        assertTrue(screen().contains("[tv_review_comments] 走线位置照片不清晰，ADAS照片缺失，请重新拍摄"));
        phone.tap("btn_rectification", 1);
        // The rectification form leaves out the driving licence section.
        assertFalse(screen().contains("行驶证"));
        int stored = files().size();
        photos("rv_routing_position", 1);
        photos("rv_adas", 1);
        phone.tap("btn_commit", 1);
        assertTrue(phone.top() instanceof NewBillDetailActivity);
        // Only the two new picks are uploaded.
        assertEquals(stored + 2, files().size());
        JsonObject car = find("cars", "粤B23456");
        assertEquals(0, car.get("status").getAsInt());
        // An untouched section keeps its seeded file name.
        assertEquals("seed-host-5002.jpg", car.getAsJsonArray("host").get(0).getAsJsonObject().get("picUrl").getAsString());
        assertEquals(2, car.getAsJsonArray("cameras").size());
        String routing = car.getAsJsonArray("routing").get(0).getAsJsonObject().get("picUrl").getAsString();
        // The replaced routing photo points at a new stored file, not the seed.
        assertTrue(files().containsKey(routing) && !routing.startsWith("seed"));
    }

    @Test
    public void aRefusedRectificationShowsTheServersMessageAndClosesEachDialog() throws IOException {
        openOrder();
        phone.tap("tv_vehicle_no", 2);
        phone.tap("btn_rectification", 1);
        photos("rv_routing_position", 1);
        photos("rv_adas", 1);
        // Removing the car makes the server refuse the rectification.
        order().getAsJsonArray("carsList").remove(find("cars", "粤B23456"));
        phone.tap("btn_commit", 1);
        assertEquals("车辆不存在", toast());
        // A refusal keeps the form open for another try.
        assertTrue(phone.top() instanceof ExtraCarRectificationActivity);
        serverFails();
        phone.tap("btn_commit", 1);
        assertNull(phone.dialog());
        assertTrue(toast(), toast().startsWith("服务器错误"));
        // Two backs lead from the form through the result screen to the order.
        phone.back();
        phone.back();
        assertTrue(phone.top() instanceof NewBillDetailActivity);
        // No dialog is left behind after both failures.
        assertNull(phone.dialog());
    }
}
