/*
 * Checks the Mine tab's stock and bill screens against the seeded backend data: stock grouped by
 * material type, daily stock records with paging, bill totals over date ranges, and navigation to
 * an order's address. day builds ISO dates relative to today, so records seeded by day offset line
 * up with what the screens show. items counts a RecyclerView's adapter rows; in the stock-record
 * list that count holds one row besides the records, hence the +1.
 */
package zaltetia.com.jiache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.BackendServer;
import zaltetia.com.jiache.activity.MaintainDetailActivity;
import zaltetia.com.jiache.activity.NewBillDetailActivity;

/** Stock on hand, stock records, bills; the joined NavigationFragment (an order's site). */
public class StockBillTest extends AppTest {
    private void openMine(String row) {
        login();
        phone.tap("tab_mine", 1);
        phone.tap(row, 1);
    }

    private static String day(int offset) {
        // For example, day(-5) is the ISO date five days before today.
        return LocalDate.now().plusDays(offset).toString();
    }

    private int items(String list) {
        return ((RecyclerView) phone.find(list, 1)).getAdapter().getItemCount();
    }

    @Test
    public void stockOnHandIsGroupedByMaterialType() {
        openMine("mine_stock_up");
        String shown = screen();
        assertTrue(shown.contains("[tv_title] 主机\n"));
        assertTrue(shown.contains("[tv_name] 视频主机\n  [tv_model] JY-V5\n  [tv_number] 2台"));
        assertTrue(shown.contains("[tv_title] 配件\n"));
    }

    @Test
    public void stockRecordsOpenOnTodayAndReloadForAPickedDay() {
        openMine("mine_stock_up");
        phone.tap("ll_stock_detail", 1);
        // The records screen opens on today, which has nothing stocked and 3 used.
        assertTrue(screen().contains("[tv_date] " + day(0) + "\n  [tv_sum_info] 备货 0   使用 3"));
        phone.tap("tv_date", 1);
        phone.day(day(-5));
        phone.button("确定");
        assertTrue(screen().contains("[tv_date] " + day(-5) + "\n  [tv_sum_info] 备货 6   使用 0"));
        // Day -5 has 11 records; the extra row is counted too.
        assertEquals(11 + 1, items("rv_stock_detail"));
        // Clearing the backend's tokens leaves the app without a valid session; the check below
        // only needs the day -5 header to be gone after another day is picked.
        BackendServer.store().tokens.clear();
        phone.tap("tv_date", 1);
        phone.day(day(-6));
        phone.button("确定");
        assertFalse(screen().contains("[tv_date] " + day(-5)));
    }

    @Test
    public void stockRecordsPageToTheEnd() {
        openMine("mine_stock_up");
        phone.tap("ll_stock_detail", 1);
        // The first page holds 12 records; two scrolls reach all 16 and the end footer, the oldest
        // dated 15 days back.
        assertEquals(12 + 1, items("rv_stock_detail"));
        phone.scroll("rv_stock_detail");
        phone.scroll("rv_stock_detail");
        assertEquals(16 + 1, items("rv_stock_detail"));
        assertTrue(screen().contains("[tv_date] " + day(-15) + "\n") && screen().contains("No more data"));
    }

    @Test
    public void billsOfTheLastSevenDaysOpenTheirOrders() {
        openMine("mine_bill");
        // The default range of seven days holds 4 bills totalling 650.0.
        assertTrue(screen().contains("[tv_total_amount] 650.0"));
        assertEquals(4, items("rv_bill"));
        phone.tap("ll_bill_item", 1);
        // The first bill is new-install order 1004 and the second is maintenance order 2003; each
        // opens its own detail screen.
        assertTrue(phone.top() instanceof NewBillDetailActivity);
        assertEquals("1004", phone.top().getIntent().getStringExtra("id"));
        assertTrue(screen().contains("订单编号：AZ-1004"));
        phone.back();
        phone.tap("ll_bill_item", 2);
        assertTrue(phone.top() instanceof MaintainDetailActivity);
        assertEquals("2003", phone.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void billRangesCoverThirtyDaysOrTheDaysPicked() {
        openMine("mine_bill");
        phone.tap("tv_selected_range", 1);
        phone.choose("近三十天");
        phone.tap("mtv_commit", 1);
        assertTrue(screen().contains("[tv_selected_range] 近三十天"));
        // Thirty days widen the list to 7 bills totalling 1400.0.
        assertTrue(screen().contains("[tv_total_amount] 1400.0"));
        assertEquals(7, items("rv_bill"));
        phone.tap("tv_selected_range", 1);
        phone.choose("自定义");
        phone.tap("mtv_commit", 1);
        phone.day(day(-12));
        // Picking 12 and then 4 days back as the two ends leaves 3 bills totalling 430.0.
        phone.day(day(-4));
        phone.tap("confirm_button", 1);
        assertTrue(screen().contains("[tv_selected_range] 自定义"));
        assertTrue(screen().contains("[tv_total_amount] 430.0"));
        assertEquals(3, items("rv_bill"));
    }

    @Test
    public void anOrdersAddressOffersNavigationToItsSite() {
        openMine("mine_bill");
        phone.tap("ll_bill_item", 1);
        phone.tap("tv_contacts_address", 1);
        phone.tap("navigation_ll_baidu", 1);
        // That map app is not installed, so picking it only shows a toast.
        assertEquals("您尚未安装百度地图或地图版本过低", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering com.autonavi.minimap lets the next choice start an intent instead of showing
        // the not-installed toast.
        shadowOf(phone.app().getPackageManager()).installPackage(amap);
        phone.tap("navigation_ll_gaode", 1);
        Intent navi = phone.outside.get(phone.outside.size() - 1).intent;
        // The navigation URI carries the order's address and its latitude and longitude.
        assertEquals("androidamap://navi?sourceApplication=appname&poiname=北京市朝阳区建国路1号&lat=39.9087&lon=116.4605&dev=1&style=2",
                navi.getDataString());
    }
}
