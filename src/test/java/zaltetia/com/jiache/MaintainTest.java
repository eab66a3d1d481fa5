/*
 * Runs the maintenance flows: recording a maintenance for a car chosen by plate, signing the
 * order's sheet with extra fees, uploading repair photos for a car, and viewing or rectifying its
 * acceptance result. Each test acts through the phone helper and then reads the backend store
 * (orders, vehicles and each order's cars as JSON) to check what the app saved. Several tests edit
 * the objects that find() and car() return before or during a flow, and the later asserts depend
 * on the backend seeing those edits. Tests call ShadowToast.reset where an earlier identical toast
 * could otherwise pass the next assertion on its own.
 */
package zaltetia.com.jiache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import zaltetia.com.jiache.activity.MaintainCarAcceptanceResultsActivity;
import zaltetia.com.jiache.activity.MaintainCarRectificationActivity;
import zaltetia.com.jiache.activity.MaintainDetailActivity;

/** Recording maintenance, signing (with fees and sharing), photos, acceptance result, rectifying. */
@Config(qualifiers = "w360dp-h780dp")
public class MaintainTest extends AppTest {
    @Test
    public void recordingMaintenanceLoadsTheCarAndAddsItToTheOrder() {
        maintainTab();
        // The first row's maintain button opens the stepped form that adds a car to order 2002.
        phone.tap("btn_maintain", 1);
        plate("京C56789");
        // Choosing a plate fills company, host number and SIM ICCID from the stored vehicle.
        assertEquals("北方冷运有限公司", text("et_affiliated_company"));
        assertEquals("860001000005", text("et_host_number"));
        assertEquals("89860400000000000005", text("et_sim_iccid"));
        phone.tap("et_power_type", 1);
        // The chosen power type is saved on the vehicle as a number; this choice becomes powerType
        // 1, checked at the end.
        phone.choose("电车");
        phone.tap("mtv_commit", 1);
        phone.tap("btn_next_step", 1);
        phone.tap("btn_next_step", 1);
        phone.type("et_reason", "天线松脱");
        phone.type("et_result", "重新固定天线");
        phone.tap("btn_next_step", 1);
        // Ticks all four post-install checks before the last step.
        for (String check : new String[]{"cb_startup_status", "cb_light_status", "cb_horn_status", "cb_center_control_status"}) {
            phone.tap(check, 1);
        }
        phone.tap("btn_next_step", 1);
        // The car appears in order 2002, with status 3 and the typed reason, once this dialog is
        // confirmed.
        phone.button("确定");
        assertTrue(phone.top() instanceof MainActivity);
        JsonObject car = car("2002", "京C56789");
        assertEquals(3, car.get("status").getAsInt());
        assertEquals("天线松脱", car.getAsJsonObject("wxMaintainEntity").get("maintainReasons").getAsString());
        assertEquals(1, vehicle("京C56789").get("powerType").getAsInt());
    }

    @Test
    public void carLoadToastsAMissingPlateOrSim() {
        JsonObject order = order("2002");
        // Adds two fault entries so their plates can be chosen: one has no stored vehicle, and the
        // other is one character short of a stored plate, so the lookup needs the exact plate.
        for (String plate : new String[]{"粤Z00000", "粤B1234"}) {
            JsonObject fault = new JsonObject();
            fault.addProperty("vehicleNo", plate);
            order.getAsJsonArray("distributeMaintainList").add(fault);
        }
        // Gives the vehicle a SIM number for which loading reports no card, so this plate loads
        // but shows the SIM toast.
        vehicle("京C56789").addProperty("simNo", "1449999999999");
        maintainTab();
        phone.tap("btn_maintain", 1);
        plate("粤Z00000");
        assertEquals("车牌未在后台库中找到请联系管理员", ShadowToast.getTextOfLatestToast());
        // Clears the first toast so the same text asserted next must come from the second plate.
        ShadowToast.reset();
        plate("粤B1234");
        assertEquals("车牌未在后台库中找到请联系管理员", ShadowToast.getTextOfLatestToast());
        // A plate that is not found leaves the company field empty.
        assertEquals("", text("et_affiliated_company"));
        plate("京C56789");
        assertEquals("SIM卡不存在，请在ERP添加", ShadowToast.getTextOfLatestToast());
        // A missing SIM still fills the company, unlike a missing plate.
        assertEquals("北方冷运有限公司", text("et_affiliated_company"));
    }

    @Test
    public void eachStepHoldsUntilItsFieldsAreGiven() {
        maintainTab();
        phone.tap("btn_maintain", 1);
        // With no plate chosen, the first step stops at the company-name toast.
        phone.tap("btn_next_step", 1);
        assertEquals(phone.app().getString(R.string.please_input_company_name), ShadowToast.getTextOfLatestToast());
        plate("京C56789");
        phone.tap("btn_next_step", 1);
        // Passes the steps that need no input and reaches the one that asks for both reason and
        // result.
        phone.tap("btn_next_step", 1);
        phone.tap("btn_next_step", 1);
        assertEquals("请输入维修结果和备注", ShadowToast.getTextOfLatestToast());
        phone.type("et_reason", "偶发离线");
        // The reset makes the next identical toast prove that a reason alone is still refused.
        ShadowToast.reset();
        phone.tap("btn_next_step", 1);
        assertEquals("请输入维修结果和备注", ShadowToast.getTextOfLatestToast());
        phone.type("et_result", "更换主机");
        phone.tap("btn_next_step", 1);
        // The check step goes on with no boxes ticked and asks for confirmation.
        phone.tap("btn_next_step", 1);
        assertTrue(screen().contains("请重新进行安装后车辆检查?"));
        // Unconfirmed, order 2002 still holds its three seeded cars, so no car is added before the
        // dialog is accepted.
        assertEquals(3, order("2002").getAsJsonArray("carsList").size());
    }

    @Test
    public void loadedPowerTypeShowsAsChosen() {
        maintainTab();
        phone.tap("btn_maintain", 1);
        plate("粤A34567");
        assertEquals("电车", text("et_power_type"));
        // Choosing another plate replaces the shown power type with that vehicle's own.
        plate("京C56789");
        assertEquals("氢能源", text("et_power_type"));
    }

    @Test
    public void signingWithAFeeLineStoresTheSignedSheet() {
        maintainTab();
        phone.tap("btn_sign", 1);
        phone.tap("iv_add_other_fee", 1);
        // The end icon of the item field opens the fee item list.
        phone.tap("text_input_end_icon", 1);
        phone.choose("温度探头(WT-1)");
        // A lone "." is typed before "2", and the line still gets count 2.
        phone.type("et_count", ".");
        phone.type("et_count", "2");
        phone.tap("btn_add_fee", 1);
        // The total is unit fee times count: 120 × 2 gives 240.0.
        assertTrue(screen().contains("[tv_name] 温度探头(WT-1)\n  [tv_unit_fee] 120\n  [tv_unit] 2\n  [tv_total_fee] 240.0"));
        phone.tap("iv_signature", 1);
        phone.sign();
        phone.tap("btn_sign_confirm", 1);
        phone.tap("btn_submit", 1);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof MainActivity);
        JsonObject order = order("2002");
        // Submitting marks the order signed as "1" with wxStatus 2 and stores the signature image
        // under the name kept in customerSignature.
        assertEquals("1", order.get("signatureStatus").getAsString());
        assertEquals(2, order.get("wxStatus").getAsInt());
        assertTrue(BackendServer.store().files.containsKey(order.get("customerSignature").getAsString()));
    }

    @Test
    public void anOrderWithNoCooperatingEngineersOpensItsSheetAndDetails() {
        // With the cooperation field gone, the engineer label is empty on both the sheet and the
        // details; the trailing newline shows nothing follows it.
        order("2002").remove("cooperation");
        maintainTab();
        phone.tap("btn_sign", 1);
        assertTrue(screen().contains("[tv_cooperation] 合作工程师：\n"));
        phone.back();
        phone.tap("tv_company_name", 2);
        assertTrue(screen().contains("[tv_cooperation] 合作工程师：\n"));
    }

    @Test
    public void sharingUploadsTheUnsignedSheetForTheCustomer() {
        maintainTab();
        phone.tap("btn_sign", 1);
        phone.tap("action_share", 1);
        // Sharing hands the sheet to another app's package and uploads it unsigned, with
        // signatureStatus "0" and wxStatus 1.
        assertEquals("com.tencent.mm", phone.outside.get(phone.outside.size() - 1).intent.getComponent().getPackageName());
        JsonObject order = order("2002");
        assertEquals("0", order.get("signatureStatus").getAsString());
        assertEquals(1, order.get("wxStatus").getAsInt());
        assertTrue(BackendServer.store().files.containsKey(order.get("customerSignature").getAsString()));
    }

    @Test
    public void uploadingPhotosSendsTheCarToAcceptance() {
        detail();
        phone.tap("tv_vehicle_no", 1);
        // Three photos land one in each of the reason, result and replacement lists, as the loop
        // below checks list by list.
        photos(1, 3, 5);
        phone.tap("btn_commit", 1);
        assertTrue(phone.top() instanceof MaintainDetailActivity);
        // After submitting, the car is back in the details awaiting acceptance.
        assertTrue(screen().contains("[tv_vehicle_no] 粤B45678\n  [tv_status] 未验收"));
        JsonObject w = car("2002", "粤B45678").getAsJsonObject("wxMaintainEntity");
        for (String list : new String[]{"reasonsList", "resultsList", "replaceList"}) {
            assertEquals(1, w.getAsJsonArray(list).size());
            assertTrue(BackendServer.store().files.containsKey(picture(w, list, 0)));
        }
    }

    @Test
    public void aRefusedSaveOrUploadOfPhotosClosesTheProgressDialogOnTheServersMessage() {
        detail();
        phone.tap("tv_vehicle_no", 1);
        photos(1, 3);
        // Removing the car from the stored order makes the server refuse the save; the progress
        // dialog must close and the toast carries the server's message.
        order("2002").getAsJsonArray("carsList").remove(car("2002", "粤B45678"));
        phone.tap("btn_commit", 1);
        assertNull(phone.dialog());
        assertEquals("车辆不存在", ShadowToast.getTextOfLatestToast());
        // The second submit meets a server failure and must also close the dialog.
        serverFails();
        phone.tap("btn_commit", 1);
        assertNull(phone.dialog());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("服务器错误"));
    }

    @Test
    public void reasonAndResultPhotosAreRequired() {
        detail();
        phone.tap("tv_vehicle_no", 1);
        phone.tap("btn_commit", 1);
        // With no photos, the reason photo is asked for first; after one photo in slot 1, the
        // result photo is asked for.
        assertEquals("请选择维护原因图片", ShadowToast.getTextOfLatestToast());
        photos(1);
        phone.tap("btn_commit", 1);
        assertEquals("请选择维护结果图片", ShadowToast.getTextOfLatestToast());
        phone.back();
        // The second car was rejected, so its rectification form opens holding its stored photos.
        phone.tap("tv_vehicle_no", 2);
        phone.tap("btn_rectification", 1);
        phone.tap("ll_del", 1);
        phone.tap("btn_commit", 1);
        assertEquals("请选择维护原因图片", ShadowToast.getTextOfLatestToast());
        photos(1);
        // After a new reason photo, the second delete removes the result photo.
        phone.tap("ll_del", 2);
        phone.tap("btn_commit", 1);
        assertEquals("请选择维护结果图片", ShadowToast.getTextOfLatestToast());
        // Refused submits leave the car at its seeded status 2.
        assertEquals(2, car("2002", "粤B12345").get("status").getAsInt());
    }

    @Test
    public void acceptanceResultShowsTheAuditAndOffersRectificationWhenRejected() {
        detail();
        // The third car was accepted, so its result shows the audit comment and no rectification
        // button.
        phone.tap("tv_vehicle_no", 3);
        assertTrue(phone.top() instanceof MaintainCarAcceptanceResultsActivity);
        assertEquals("已验收", text("tv_status"));
        assertEquals("维修到位", text("tv_review_comments"));
        assertEquals("更换接头，画面恢复", text("tv_result_info"));
        assertFalse(screen().contains("btn_rectification"));
        phone.back();
        phone.tap("tv_vehicle_no", 2);
        assertEquals("验收不通过", text("tv_status"));
        assertEquals("维修结果照片看不到门磁指示灯，请补拍", text("tv_review_comments"));
        assertTrue(screen().contains("[btn_rectification] 去整改"));
    }

    @Test
    public void rectifyingUploadsNewPhotosAndResubmitsTheCar() {
        detail();
        phone.tap("tv_vehicle_no", 2);
        phone.tap("btn_rectification", 1);
        phone.type("et_result", "重新固定门磁并补拍指示灯");
        // Only slot 5 gets a new photo. The untouched reason photo keeps its seeded name, and the
        // new replacement photo is uploaded.
        photos(5);
        phone.tap("btn_commit", 1);
        assertTrue(phone.top() instanceof MaintainDetailActivity);
        assertTrue(screen().contains("[tv_vehicle_no] 粤B12345\n  [tv_status] 未验收"));
        JsonObject w = car("2002", "粤B12345").getAsJsonObject("wxMaintainEntity");
        assertEquals("重新固定门磁并补拍指示灯", w.get("maintainResults").getAsString());
        assertEquals("seed-reason-6002.jpg", picture(w, "reasonsList", 0));
        assertTrue(BackendServer.store().files.containsKey(picture(w, "replaceList", 0)));
    }

    @Test
    public void aRefusedRectificationShowsTheServersMessageAndClosesTheProgressDialog() {
        detail();
        phone.tap("tv_vehicle_no", 2);
        phone.tap("btn_rectification", 1);
        photos(5);
        // Removing the car makes the server refuse; the rectification form stays open and shows
        // the server's message.
        order("2002").getAsJsonArray("carsList").remove(car("2002", "粤B12345"));
        phone.tap("btn_commit", 1);
        assertEquals("车辆不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof MaintainCarRectificationActivity);
        serverFails();
        phone.tap("btn_commit", 1);
        assertNull(phone.dialog());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("服务器错误"));
    }

    /** Picks a photo into each of these picture slots of the shown screen. */
    private void photos(int... slots) {
        // Each slot is the 1-based position of a picture view, and each tap picks one photo into
        // it.
        for (int slot : slots) {
            phone.tap("fiv", slot);
            phone.pick(photo());
        }
    }

    private void maintainTab() {
        login();
        // Unlike HomeTest's swipe, this reaches the maintenance page through its tab.
        phone.tab("维护");
    }

    private void detail() {
        maintainTab();
        // The second maintenance row is order 2002.
        phone.tap("tv_company_name", 2);
    }

    private void plate(String plate) {
        phone.tap("et_plate_number", 1);
        phone.choose(plate);
        // Confirming the chosen plate loads the car's stored fields or shows a toast.
        phone.tap("mtv_commit", 1);
    }

    private String text(String id) {
        return ((TextView) phone.find(id, 1)).getText().toString();
    }

    private static String picture(JsonObject w, String list, int i) {
        // Returns the stored picture name of entry i in the named photo list.
        return w.getAsJsonArray(list).get(i).getAsJsonObject().get("picUrl").getAsString();
    }

    private static JsonObject find(String list, String key, String value) {
        // Returns the first object in the store list whose key, read as a string, equals value, or
        // null if none matches.
        for (JsonElement e : BackendServer.store().list(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject order(String id) {
        return find("orders", "id", id);
    }

    private static JsonObject vehicle(String plate) {
        return find("vehicles", "vehicleNo", plate);
    }

    private static JsonObject car(String orderId, String plate) {
        // Matches the car by plate within the order's carsList and returns null if no car has that
        // plate.
        for (JsonElement e : order(orderId).getAsJsonArray("carsList")) {
            if (e.getAsJsonObject().get("vehicleNo").getAsString().equals(plate)) return e.getAsJsonObject();
        }
        return null;
    }
}
