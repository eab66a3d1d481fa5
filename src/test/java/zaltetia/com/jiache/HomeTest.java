/*
 * Drives the logged-in home screen through the shared phone helper and checks the text that
 * screen() returns, where each view shows as its bracketed id and its text, one per indented line.
 * Many assertions match a run of adjacent views, so they also prove which buttons sit on which row
 * and which row comes next. One date bar sets the day for both the new-install page and the
 * maintenance page of the pager, and stepping forward stops one month past today. A test that
 * changes the JVM-wide default time zone restores it in a finally block, because label() reads
 * that same default.
 */
package zaltetia.com.jiache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.TimeZone;

import backend.BackendServer;
import zaltetia.com.jiache.activity.MaintainDetailActivity;
import zaltetia.com.jiache.activity.NewBillDetailActivity;

/** Work day, new-install list, maintenance list, calling the contact, order details; day buttons and limit. */
@Config(qualifiers = "h2000dp")
public class HomeTest extends AppTest {
    @Test
    public void theCalendarChoosesTheDayOfBothLists() {
        login();
        phone.tap("tv_date", 1);
        phone.day(LocalDate.now().plusDays(1).toString());
        phone.button("OK");
        assertTrue(screen().contains("[tv_date] " + label(LocalDate.now().plusDays(1))));
        assertTrue(screen().contains("[tv_company_name] 顺达冷链物流有限公司\n  [tv_status] 待安装\n  [tv_scheduled_time] 【预约时间】"
                + LocalDate.now().plusDays(1) + " 08:30"));
        // Swiping left shows the maintenance page, which already follows the day picked on the
        // other page.
        phone.swipe("pager", "left");
        assertTrue(screen().contains("[tv_company_name] 北方冷运有限公司\n  [tv_status] 异常"));
    }

    @Test
    public void aDayPickedWestOfUtcIsThatDayAndCanBeTheLimit() {
        // Keeps the current default so it can be restored. A zone west of UTC is used because
        // there midnight UTC of any date is still the previous evening locally.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            login();
            LocalDate limit = LocalDate.now().plusMonths(1);
            phone.tap("tv_date", 1);
            phone.day(limit.toString());
            phone.button("OK");
            // The trailing newline makes the whole label match, so a longer text that only starts
            // with it fails.
            assertTrue(screen().contains("[tv_date] " + label(limit) + "\n"));
            // The limit day itself can be picked, and once there the next-day button is off.
            assertFalse(phone.find("tv_the_next_day", 1).isEnabled());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void dayButtonsStepOneDayAndStopOneMonthAhead() {
        login();
        phone.tap("tv_the_day_before", 1);
        assertTrue(screen().contains("[tv_date] " + label(LocalDate.now().minusDays(1)) + "\n"));
        assertTrue(screen().contains("[tv_company_name] 北方冷运有限公司\n  [tv_status] 已完成"));
        // Steps back to today so the loop below counts from today.
        phone.tap("tv_the_next_day", 1);
        LocalDate limit = LocalDate.now().plusMonths(1);
        // Steps once per day between today and the limit. plusMonths clamps to the month's end, so
        // from 31 January the limit is the last day of February and the loop runs 28 or 29 times.
        for (long i = ChronoUnit.DAYS.between(LocalDate.now(), limit); i > 0; i--) {
            assertTrue(phone.find("tv_the_next_day", 1).isEnabled());
            phone.tap("tv_the_next_day", 1);
        }
        assertFalse(phone.find("tv_the_next_day", 1).isEnabled());
        // The button is disabled, so this tap must leave the date at the limit.
        phone.tap("tv_the_next_day", 1);
        assertTrue(screen().contains("[tv_date] " + label(limit) + "\n"));
        phone.tap("tv_the_day_before", 1);
        assertTrue(phone.find("tv_the_next_day", 1).isEnabled());
        phone.tap("tv_date", 1);
        // A calendar pick one day past the limit is refused, and the date stays on the day before
        // the limit.
        phone.day(limit.plusDays(1).toString());
        phone.button("OK");
        assertTrue(screen().contains("[tv_date] " + label(limit.minusDays(1)) + "\n"));
    }

    @Test
    public void newInstallTabListsTheDaysOrdersWithButtonsByStatus() {
        login();
        assertTrue(screen().contains("[tv_status] 待安装\n  [tv_scheduled_time] 【预约时间】" + LocalDate.now() + " 09:00"));
        // The count and clock-in button end one row, and the next row's company and in-progress
        // status follow.
        assertTrue(screen().contains("[tv_count] 2根\n  [btn_clock_in] 打卡\n  [tv_company_name] 顺达冷链物流有限公司\n  [tv_status] 进行中"));
        assertTrue(screen().contains("[btn_add_car] 加车\n  [btn_sign] 签字\n  [tv_company_name] 鲜丰食品配送中心\n  [tv_status] 异常"));
        // The add-car and sign buttons end the last row, right before the tab bar.
        assertTrue(screen().contains("[btn_add_car] 加车\n  [btn_sign] 签字\n  [tab_index]"));
        // Changes order 1001 in the backend store; the pull-down below reloads the list, which
        // then shows that order as in progress.
        for (JsonElement o : BackendServer.store().list("orders")) {
            if (o.getAsJsonObject().get("id").getAsString().equals("1001")) o.getAsJsonObject().addProperty("wxStatus", 1);
        }
        phone.swipe("newbill_rv_layout", "down");
        assertTrue(screen().contains("[tv_company_name] 恒运物流有限公司\n  [tv_status] 进行中"));
        phone.tap("tv_the_next_day", 1);
        phone.tap("tv_the_next_day", 1);
        // Two days ahead no order is scheduled, so the empty-list text shows.
        assertTrue(screen().contains("暂无数据"));
    }

    @Test
    public void maintenanceTabListsTheDaysOrdersWithButtonsByStatus() {
        login();
        phone.swipe("pager", "left");
        // The name line joins plate and host number with a slash.
        assertTrue(screen().contains("[tv_status] 待维护\n  [tv_scheduled_time] 【预约时间】" + LocalDate.now() + " 11:00\n"
                + "  [tv_name] 粤A34567/860001000002\n  [btn_clock_in] 打卡\n  [tv_company_name] 鲜丰食品配送中心\n  [tv_status] 进行中"));
        assertTrue(screen().contains("更多\n  [btn_clock_in] 打卡\n  [btn_maintain] 维护\n  [btn_sign] 签字\n"));
        phone.tap("tv_the_next_day", 1);
        assertTrue(screen().contains("[tv_company_name] 北方冷运有限公司\n  [tv_status] 异常"));
    }

    @Test
    public void theContactIsCalledThroughTheDialer() {
        login();
        phone.tap("tv_company_name", 1);
        phone.tap("tv_contacts_info", 1);
        assertTrue(screen().contains("是否拨打电话：13700000012"));
        phone.button("确定");
        // The newest entry in phone.outside must be ACTION_DIAL, which opens the dialer with the
        // number rather than placing the call.
        Intent dial = phone.outside.get(phone.outside.size() - 1).intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000012", dial.getDataString());
    }

    @Test
    public void aNewInstallRowOpensItsDetails() {
        login();
        // Index 2 is the second row; its details list each car followed by its acceptance status.
        phone.tap("tv_company_name", 2);
        assertTrue(phone.top() instanceof NewBillDetailActivity);
        assertTrue(screen().contains("[tv_order_number] 订单编号：AZ-1002"));
        assertTrue(screen().contains("[tv_cooperation] 合作工程师：李四"));
        assertTrue(screen().contains("粤B12345\n  [tv_status] 已验收\n  [tv_vehicle_no] 粤B23456\n  [tv_status] 验收不通过\n"
                + "  [tv_vehicle_no] 粤B66001\n  [tv_status] 未验收\n  [tv_vehicle_no] 粤B66002\n  [tv_status] 未拍照"));
        assertTrue(screen().contains("[btn_add_car] 加车"));
    }

    @Test
    public void aMaintenanceRowOpensItsDetails() {
        login();
        phone.swipe("pager", "left");
        phone.tap("tv_company_name", 2);
        assertTrue(phone.top() instanceof MaintainDetailActivity);
        assertTrue(screen().contains("[tv_order_number] 订单编号：WX-2002"));
        assertTrue(screen().contains("[tv_vehicle_no] 粤B45678\n  [tv_status] 未拍照\n  [tv_vehicle_no] 粤B12345\n  [tv_status] 验收不通过\n"
                + "  [tv_vehicle_no] 粤B23456\n  [tv_status] 已验收"));
        assertTrue(screen().contains("[btn_maintain_car] 维护"));
    }

    private static String label(LocalDate day) {
        // Formats as month-day plus weekday name in the default locale. The day's start is taken
        // in the default zone and formatted in that same zone, so the date holds: in New York the
        // 5th at 00:00 is 05:00 UTC on the 5th and formats as the 5th.
        return new SimpleDateFormat("MM-dd E").format(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }
}
