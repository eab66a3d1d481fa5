/*
 * Clocks in on order AZ-1001 or WX-2002 and reads the store's clocks and orders lists for the
 * recorded codes. openClockIn sets the appointment and places the phone some metres due north of
 * the site, then logs in and grants location; takePhoto taps the button and answers the camera.
 * The expected codes are type 1/status 1 for an on-site start, 5/2 for a late start and 3/4 for
 * field work at the start. At the end they are type 2 on site and 4/4 for field work, with start
 * status 3 when no start exists.
 */
package zaltetia.com.jiache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import zaltetia.com.jiache.activity.ClockInActivity;
import zaltetia.com.jiache.activity.ClockInLocationActivity;
import zaltetia.com.jiache.activity.FieldWorkClockInActivity;

/**
 * Clocking in at the site, field work outside the range, the clock-in area on the map, an order's record.
 * The app reads java's clock (new Date(), Calendar), as the backend does, not Robolectric's SystemClock: so appointment
 * and start times are set here relative to that clock (today 23:59:59 is not late yet, today 00:00:00 is), and
 * "15 minutes later" moves the recorded start back.
 */
public class ClockInTest extends AppTest {
    /** AZ-1001, first row of today's new orders: its site. */
    private static final double LAT = 23.1322, LNG = 113.3302;
    /** Degrees of latitude per metre on the location stand-in's earth. */
    private static final double DEG = 180 / Math.PI / 6371000;
    /**
     * Same pattern as the backend's stored start times, which the tests both read and rewrite.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Test
    public void clockInAtTheSiteStartsThenEndsAfterFifteenMinutes() {
        // The appointment is at the last second of today, so the start is never late; 0 metres
        // puts the phone on the site.
        openClockIn("23:59:59", 0);
        assertTrue(screen().contains("已进入打卡范围内") && screen().contains("[tv_clock_in_type] 开始打卡"));
        takePhoto();
        assertTrue(screen().contains("[tv_success_state]"));
        JsonObject record = record("AZ-1001");
        assertEquals(1, record.get("startType").getAsInt());
        assertEquals(1, record.get("startStatus").getAsInt());
        // The record's startFile must be a key of the uploaded files, tying the photo upload to
        // the record.
        assertTrue(BackendServer.store().files.containsKey(record.get("startFile").getAsString()));
        assertEquals(1, order("AZ-1001").get("wxStatus").getAsInt());

        // record() returns the live store object, so moving startTime 16 minutes back lets the
        // 15-minute end rule pass when the screen is reopened.
        record.addProperty("startTime", LocalDateTime.now().minusMinutes(16).format(TIME));
        phone.back();
        phone.tap("btn_clock_in", 1);
        assertTrue(screen().contains("[tv_clock_in_type] 结束打卡"));
        takePhoto();
        assertEquals(2, record.get("endType").getAsInt());
        assertEquals(1, record.get("endStatus").getAsInt());
        assertTrue(order("AZ-1001").get("clock").getAsBoolean());
        phone.back();
        // Once both start and end are in, the home button shows the record instead.
        assertTrue(screen().contains("[btn_clock_in] 打卡记录"));
    }

    @Test
    public void fieldWorkOutsideTheRangeSendsAPhotoAndRemark() {
        // 1500 m north is outside the 1 km range checked by theRangeIsOneKilometre.
        openClockIn("23:59:59", 1500);
        assertTrue(screen().contains("当前不在打卡范围内") && screen().contains("外勤打卡"));
        phone.tap("ll_status", 1);
        assertTrue(phone.top() instanceof FieldWorkClockInActivity);
        assertTrue(screen().contains("[tv_address] 广东省广州市天河区黄埔大道西"));
        phone.tap("select_btn_commit", 1);
        // Submitting field work without a photo is refused.
        assertEquals("请上传打卡照片", ShadowToast.getTextOfLatestToast());
        phone.tap("fiv", 1);
        phone.pick(photo());
        phone.type("et_remark", "客户车辆停在园区外");
        phone.tap("select_btn_commit", 1);
        assertTrue(phone.top() instanceof ClockInActivity);
        JsonObject record = record("AZ-1001");
        assertEquals(3, record.get("startType").getAsInt());
        assertEquals(4, record.get("startStatus").getAsInt());
        assertEquals("客户车辆停在园区外", record.get("startRemark").getAsString());
        assertTrue(BackendServer.store().files.containsKey(record.get("startFile").getAsString()));
    }

    @Test
    public void theMapShowsTheSiteAndItsOneKilometreCircle() {
        openClockIn("23:59:59", 1500);
        phone.tap("tv_why_outside", 1);
        assertTrue(phone.top() instanceof ClockInLocationActivity);
        String map = screen();
        // The whole screen dump is the failure message; the site shows as a marker at exactly LAT
        // and LNG.
        assertTrue(map, map.contains("markers=[Marker{position=LatLng(" + LAT + "," + LNG + ")"));
        assertTrue(map, map.contains("center=LatLng(" + LAT + "," + LNG + "), radius=1000.0m, fillColor=#FFBBDEFB, strokeColor=#FF2196F3"));
    }

    @Test
    public void theRecordShowsStartAndEndOfAnOrder() {
        login();
        phone.tap("tv_the_day_before", 1);
        phone.tap("tv_company_name", 1);
        phone.tap("btn_clock_in", 1);
        String s = screen();
        assertTrue(s, s.contains("开始打卡时间08:55") && s.contains("[label_start_status] 正常") && s.contains("北京市朝阳区建国路1号"));
        assertTrue(s, s.contains("结束打卡时间12:10") && s.contains("[label_end_status] 外勤") && s.contains("客户停车场在园区外"));
    }

    @Test
    public void theRangeIsOneKilometre() {
        // 990 m and 1010 m bracket the 1000 m radius by 10 m on each side; DEG is 1/6371000 radian
        // in degrees, about 0.000009 per metre.
        openClockIn("23:59:59", 990);
        assertTrue(screen().contains("已进入打卡范围内") && !screen().contains("查看打卡范围"));
        // Moving the phone while the screen is open must flip it to outside and offer the range
        // link.
        phone.location(LAT + 1010 * DEG, LNG, "广东省广州市天河区黄埔大道西200号");
        assertTrue(screen().contains("当前不在打卡范围内") && screen().contains("[tv_why_outside] 查看打卡范围"));
    }

    @Test
    public void aStartAfterTheAppointmentIsLate() {
        // An appointment at today's midnight has already passed, so the start counts as late.
        openClockIn("00:00:00", 0);
        assertTrue(screen().contains("[tv_clock_in_type] 迟到打卡"));
        takePhoto();
        assertEquals(5, record("AZ-1001").get("startType").getAsInt());
        assertEquals(2, record("AZ-1001").get("startStatus").getAsInt());
    }

    @Test
    public void theEndIsRefusedBeforeFifteenMinutes() {
        openClockIn("23:59:59", 0);
        takePhoto();
        phone.back();
        phone.tap("btn_clock_in", 1);
        // The expected wait is the stored start plus 15 minutes as HH:mm, so a 10:07:30 start
        // gives 10:22.
        String wait = "请在" + LocalDateTime.parse(record("AZ-1001").get("startTime").getAsString(), TIME).plusMinutes(15)
                .format(DateTimeFormatter.ofPattern("HH:mm")) + "后打卡";
        assertTrue(screen().contains("[tv_after_clock_in_time] " + wait));
        phone.tap("ll_status", 1);
        assertEquals(wait, ShadowToast.getTextOfLatestToast());
        // No intent left the app, so the camera was never asked for.
        assertTrue(phone.outside.toString(), phone.outside.isEmpty());
        // The end time stays an empty string rather than being filled.
        assertEquals("", record("AZ-1001").get("endTime").getAsString());
    }

    @Test
    public void anEndWithNoStartOnRecordIsTakenWithTheStartMissing() {
        // The order is marked started while its record holds no start, so the one photo is taken
        // as the end.
        order("AZ-1001").addProperty("wxStatus", 1);
        openClockIn("23:59:59", 0);
        takePhoto();
        assertEquals(3, record("AZ-1001").get("startStatus").getAsInt());
        assertEquals(2, record("AZ-1001").get("endType").getAsInt());
    }

    @Test
    public void aRefusedOrFailedLocationClosesTheScreen() {
        login();
        phone.tap("btn_clock_in", 1);
        // Refusing location permission shows a dialog whose button returns to the home screen.
        phone.permission(false);
        assertTrue(screen().contains("请开启定位权限，否则无法定位！"));
        phone.button("确定");
        assertTrue(phone.top() instanceof MainActivity);

        // With no fix available, granting permission leads to the failure dialog instead.
        phone.noLocation();
        phone.tap("btn_clock_in", 1);
        phone.permission(true);
        assertTrue(screen().contains("定位失败，请检查网络或者GPS是否开启"));
        phone.button("确定");
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void fieldWorkAtTheEndSendsTypeFour() {
        // WX-2002's start is moved back before login and the phone is placed 1500 m off its site,
        // so the message tab's order opens straight at an outside end.
        record("WX-2002").addProperty("startTime", LocalDateTime.now().minusMinutes(16).format(TIME));
        phone.location(22.7205 + 1500 * DEG, 114.2467, "广东省深圳市龙岗区龙城大道120号");
        login();
        phone.tap("tab_message", 1);
        phone.tap("content", 1);
        phone.tap("btn_clock_in", 1);
        phone.permission(true);
        assertTrue(screen().contains("当前不在打卡范围内") && screen().contains("[tv_clock_in_type] 结束打卡"));
        phone.tap("ll_status", 1);
        phone.tap("fiv", 1);
        phone.pick(photo());
        phone.tap("select_btn_commit", 1);
        assertEquals(4, record("WX-2002").get("endType").getAsInt());
        assertEquals(4, record("WX-2002").get("endStatus").getAsInt());
        assertTrue(order("WX-2002").get("clock").getAsBoolean());
    }

    /** Sets AZ-1001's appointment to today at this time, stands metres north of its site, and opens its clock-in. */
    private void openClockIn(String appointment, int metres) {
        // LocalDate prints as yyyy-MM-dd, so this builds the yyyy-MM-dd HH:mm:ss form the store
        // holds.
        order("AZ-1001").addProperty("appointmentDate", LocalDate.now() + " " + appointment);
        // The address number moves with the distance as 100 + metres / 10, so 1500 m gives 250.
        phone.location(LAT + metres * DEG, LNG, "广东省广州市天河区黄埔大道西" + (100 + metres / 10) + "号");
        login();
        phone.tap("btn_clock_in", 1);
        phone.permission(true);
    }

    /** Taps the clock-in button and answers the camera. */
    private void takePhoto() {
        phone.tap("ll_status", 1);
        phone.pick(photo());
    }

    private static JsonObject order(String no) {
        return find("orders", "distributeNo", no);
    }

    private static JsonObject record(String no) {
        return find("clocks", "objectNo", no);
    }

    /**
     * Returns the first entry whose key matches as text, or null when none does.
     */
    private static JsonObject find(String list, String key, String value) {
        for (JsonElement e : BackendServer.store().list(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
