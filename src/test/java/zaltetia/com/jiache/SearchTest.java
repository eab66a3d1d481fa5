/*
 * Drives vehicle search from the Mine tab: searching by plate, SIM or device number, the saved
 * search history, paged results, the live position screen, moving a vehicle to another company,
 * and texting a vehicle's terminal. Tests search through search, which picks a search-type tab,
 * types the text and taps the search icon. rows counts the adapter's data list rather than the
 * screen, so rows scrolled out of view still count. vehicle returns live backend records, so a
 * test can edit or add vehicles before the app queries them and read back what the app changed.
 */
package zaltetia.com.jiache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.BackendServer;
import zaltetia.com.jiache.activity.CarLocationActivity;
import zaltetia.com.jiache.activity.SearchCarActivity;
import zaltetia.com.jiache.activity.TransferActivity;
import zaltetia.com.jiache.base.BaseApplication;

/** Searching vehicles, search history, live position; the joined TransferActivity and SendSmsFragment. */
public class SearchTest extends AppTest {
    private void openSearch() {
        login();
        phone.tap("tab_mine", 1);
        phone.tap("mine_car", 1);
    }

    private void search(String tab, String text) {
        // The tab is tapped first because it selects which field the typed text is matched
        // against.
        phone.tap(tab, 1);
        phone.type("search_et_content", text);
        phone.tap("search_iv_search", 1);
    }

    private int rows() {
        // Counts the adapter's loaded data, including rows not on screen.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) phone.find("search_rv", 1)).getAdapter()).getData().size();
    }

    private JsonObject vehicle(String id) {
        // Linear scan; returns the live record, or null when no vehicle has that id.
        for (Object v : BackendServer.store().list("vehicles")) {
            if (((JsonObject) v).get("vehicleId").getAsString().equals(id)) return (JsonObject) v;
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void searchesByPlateSimOrDevice() {
        openSearch();
        search("search_tv_carnumber", "粤B");
        // The prefix matches three plates in the seeded data.
        assertEquals(3, rows());
        assertTrue(screen().contains("[search_tv_vehicle] 粤B12345"));
        search("search_tv_sim", "1440000000005");
        assertTrue(screen().contains("[search_tv_vehicle] 京C56789"));
        search("search_tv_gpsid", "860002000004");
        assertEquals(1, rows());
        assertTrue(screen().contains("公司名称： 鲜丰食品配送中心"));
        search("search_tv_carnumber", "粤B23456");
        // The second oil row shows for this vehicle but is hidden for the vehicle found by SIM
        // below.
        assertEquals(View.VISIBLE, oilTwo());
        search("search_tv_sim", "1440000000005");
        assertEquals(View.GONE, oilTwo());
    }

    private int oilTwo() {
        // Reads the first laid-out result row, so it needs at least one result on screen.
        return ((RecyclerView) phone.find("search_rv", 1)).getChildAt(0).findViewById(R.id.search_ll_oil_two).getVisibility();
    }

    @Test
    public void emptyBoxAsksForTextAndNoMatchShowsNoData() {
        openSearch();
        // Text that is only spaces counts as empty: a toast asks for text and nothing is added to
        // the history.
        search("search_tv_carnumber", " ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BaseApplication.get("search_history", Collections.emptySet()).size());
        // A search with no match shows a no-data toast and clears the list.
        search("search_tv_carnumber", "沪A");
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows());
    }

    @Test
    public void historyIsKeptReusedAndCleared() {
        openSearch();
        search("search_tv_carnumber", "粤A");
        search("search_tv_carnumber", "京C");
        // Leaving the screen and opening it again reloads the history from storage.
        phone.back();
        phone.tap("mine_car", 1);
        assertTrue(screen().contains("[tv_history] 粤A") && screen().contains("[tv_history] 京C"));
        // Tapping a history entry runs that search again; each seeded prefix matches one vehicle.
        phone.tap("tv_history", 1);
        assertEquals(1, rows());
        // Long-pressing an entry and confirming deletes only that entry.
        phone.hold("tv_history", 1);
        phone.button("确定");
        assertEquals(1, BaseApplication.get("search_history", Collections.emptySet()).size());
        phone.tap("tv_clear", 1);
        phone.button("确定");
        // The default here is a non-empty set, so an empty result proves the stored history exists
        // and is empty.
        assertTrue(BaseApplication.get("search_history", Collections.singleton("x")).isEmpty());
        assertFalse(screen().contains("tv_history"));
    }

    @Test
    public void resultsPageToTheEnd() {
        // Adds 12 copies of vehicle 201 with ids 310 to 321 and plates 粤Z00010 to 粤Z00021. With
        // pages of 10, the first load shows 10, one scroll adds 2 to make 12, and a further scroll
        // adds none and shows the end footer.
        for (int i = 10; i < 22; i++) {
            JsonObject copy = vehicle("201").deepCopy();
            copy.addProperty("vehicleId", "3" + i);
            copy.addProperty("vehicleNo", "粤Z000" + i);
            BackendServer.store().list("vehicles").add(copy);
        }
        openSearch();
        search("search_tv_carnumber", "粤Z");
        assertEquals(10, rows());
        phone.scroll("search_rv");
        assertEquals(12, rows());
        phone.scroll("search_rv");
        assertEquals(12, rows());
        assertTrue(screen().contains("粤Z00021\n") && screen().contains("No more data"));
    }

    @Test
    public void vehiclePositionRefreshesEveryTwentySeconds() {
        openSearch();
        search("search_tv_carnumber", "粤B12345");
        phone.tap("search_ll_item", 1);
        assertTrue(phone.top() instanceof CarLocationActivity);
        assertTrue(screen().contains("[location_tv_title] 粤B12345") && screen().contains("司机：王师傅"));
        MapView map = (MapView) phone.find("mapView", 1);
        String first = map.getMap().markers.get(0).options.position.toString();
        // Advances the phone's time by the 20-second refresh period.
        phone.later(20);
        // The live record's tick is 2 after one period, and the marker has moved to the new
        // position.
        assertEquals(2, vehicle("201").getAsJsonObject("live").get("tick").getAsInt());
        assertNotEquals(first, map.getMap().markers.get(0).options.position.toString());
        tapMiddle(map);
        assertNull(phone.dialog());
        tapMiddle(map);
        assertTrue(phone.dialog().isShowing());
        phone.back();
        phone.back();
        search("search_tv_carnumber", "京C56789");
        phone.tap("search_ll_item", 1);
        // A vehicle with no position gives a toast instead of opening the map.
        assertEquals("无位置信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPositionWithoutItsLocateStatusStillShowsTheSheet() {
        // With gpslocateStatus removed, the sheet must still open and show "not located".
        vehicle("203").getAsJsonObject("live").remove("gpslocateStatus");
        openSearch();
        search("search_tv_carnumber", "粤A34567");
        phone.tap("search_ll_item", 1);
        assertTrue(screen().contains("[location_tv_title] 粤A34567") && screen().contains("是否定位：否"));
    }

    private void tapMiddle(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // A down and an up at the view's centre 50 ms apart make a tap rather than a long press;
        // settle runs before the caller checks for a dialog.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        phone.settle();
    }

    @Test
    public void longPressOnAResultMovesTheVehicleToAnotherCompany() {
        openSearch();
        search("search_tv_carnumber", "粤B12345");
        // Long-pressing a result opens the transfer screen.
        phone.hold("search_ll_item", 1);
        assertTrue(phone.top() instanceof TransferActivity);
        phone.type("transfer_et_company", "恒运");
        phone.tap("transfer_iv_searchcom", 1);
        // The typed name is searched and the first match picked; committing moves the vehicle from
        // company 11 to 12.
        phone.tap("tv_name", 1);
        phone.tap("transfer_tv_commit", 1);
        assertEquals("转移成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof SearchCarActivity);
        assertTrue(screen().contains("公司名称： 恒运物流有限公司"));
        assertEquals("12", vehicle("201").get("logisticId").getAsString());
    }

    @Test
    public void aCompanyTypedButNotPickedIsRefusedWithTheServersMessage() {
        openSearch();
        search("search_tv_carnumber", "粤B12345");
        phone.hold("search_ll_item", 1);
        phone.type("transfer_et_company", "恒运");
        // Committing without picking a company from the search results is refused, and logisticId
        // stays at 11.
        phone.tap("transfer_tv_commit", 1);
        assertEquals("请选择要转入的公司", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof TransferActivity);
        assertEquals("11", vehicle("201").get("logisticId").getAsString());
    }

    @Test
    public void textToTheTerminalFromTheVehiclePosition() {
        openSearch();
        search("search_tv_carnumber", "粤B12345");
        phone.tap("search_ll_item", 1);
        phone.tap("location_tv_sms", 1);
        // The text form opens in MainActivity instead of a separate screen.
        assertTrue(phone.top() instanceof MainActivity);
        phone.type("send_et_content", "RESET");
        phone.tap("sendsms_tv_commit", 1);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The first record in the sms list must carry the vehicle's terminal number, its id and
        // the typed content.
        JsonObject sms = BackendServer.store().list("sms").get(0).getAsJsonObject();
        assertEquals("13800000001", sms.get("deviceNo").getAsString());
        assertEquals("201", sms.get("vehicleId").getAsString());
        assertEquals("RESET", sms.get("content").getAsString());
    }
}
