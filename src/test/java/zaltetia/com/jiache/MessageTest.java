/*
 * Drives the message tab and checks both the rendered screen and the backend's message records for
 * the logged-in account. Each test starts from openMessages, which logs in and taps the message
 * tab. The messages and message helpers return the same JsonArray the backend serves, so editing
 * it before a swipe or tap changes what the app loads next. Screen checks match text where each
 * view appears as its bracketed id followed by its text.
 */
package zaltetia.com.jiache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import backend.BackendServer;
import zaltetia.com.jiache.activity.MaintainDetailActivity;
import zaltetia.com.jiache.activity.NewBillDetailActivity;

/** Reading messages (paged, refresh, unread mark), opening what a message refers to, deleting a message. */
public class MessageTest extends AppTest {
    /**
     * Content line of the top row, whose record is m04; the opening and deleting tests both act on
     * this first row.
     */
    private static final String FIRST = "[message_tv_content] 车辆 粤B12345 维护验收不通过：请补拍维修结果照片";

    @Test
    public void messagesShowNewestFirstWithUnreadMarksAndPullToRefresh() {
        openMessages();
        // The unread dot sits just above the 13:00 title, and FIRST follows that row, so the
        // newest message is at the top and is unread.
        assertTrue(screen().contains("[iv_read] ●\n  [message_tv_title] 验收\n  [message_tv_time] " + LocalDate.now() + " 13:00:00\n  " + FIRST));
        // The 12:10 row comes straight after FIRST, so the next row down is older.
        assertTrue(screen().contains(FIRST + "\n  [message_tv_title] 验收\n  [message_tv_time] " + LocalDate.now() + " 12:10:00"));
        assertTrue(dotShown());
        // An unread record timed later than every seeded message must land at the top once the
        // list is refreshed.
        messages().add(JsonParser.parseString("{id: 'm99', type: 1, objectId: '1005', message: '您有新的新装工单：测试公司', createTime: '"
                + LocalDate.now() + " 23:59:59', status: 0}"));
        phone.swipe("message_rv_layout", "down");
        // Type 1 is shown with the new-install title.
        assertTrue(screen().contains("[message_tv_title] 新装\n  [message_tv_time] " + LocalDate.now() + " 23:59:59\n  [message_tv_content] 您有新的新装工单：测试公司"));
    }

    @Test
    public void scrollingLoadsTheSecondPageUntilTheEndAndKeepsTheUnreadMark() {
        openMessages();
        Set<String> seen = new HashSet<>();
        // Eight swipes bound the loop, so a list that never shows its end footer fails the checks
        // below instead of looping forever.
        for (int i = 0; i < 8; i++) {
            // A set drops rows seen on more than one screen; all 13 distinct contents must have
            // appeared across both pages.
            for (String line : screen().split("\n")) if (line.contains("[message_tv_content]")) seen.add(line);
            if (screen().contains("No more data")) break;
            phone.swipe("message_rv_layout", "up");
        }
        assertTrue(screen().contains("[message_tv_content] 备货已出库：温度探头 WT-1 ×10\n  No more data"));
        assertEquals(13, seen.size());
        // m04 is still unread after the second page loads, so the dot must stay.
        assertTrue(dotShown());
    }

    @Test
    public void openingAMessageShowsItsOrderAndMarksItRead() {
        openMessages();
        // Every other message is marked read, so m04 becomes the only unread one and opening it
        // must hide the dot.
        for (JsonElement m : messages()) if (!m.getAsJsonObject().get("id").getAsString().equals("m04")) m.getAsJsonObject().addProperty("status", 1);
        phone.tap("message_tv_content", 1);
        assertTrue(phone.top() instanceof MaintainDetailActivity);
        assertTrue(screen().contains("[tv_order_number] 订单编号：WX-2002"));
        phone.back();
        // Opening the message sets its server status to read (1).
        assertEquals(1, message("m04").get("status").getAsInt());
        assertFalse(screen().contains("[iv_read] ●\n  [message_tv_title] 验收\n  [message_tv_time] " + LocalDate.now() + " 13:00:00"));
        assertFalse(dotShown());
        phone.tap("message_tv_content", 3);
        assertTrue(phone.top() instanceof NewBillDetailActivity);
        assertTrue(screen().contains("[tv_order_number] 订单编号：AZ-1002"));
    }

    @Test
    public void deletingAMessageRemovesItAfterConfirming() {
        openMessages();
        phone.tap("iv_delete", 1);
        assertTrue(screen().contains("是否确定删除此消息"));
        phone.button("确定");
        assertFalse(screen().contains(FIRST));
        assertTrue(screen().contains("[message_tv_content] 车辆 粤B23456 维护验收通过"));
        // Deleting only sets delFlag to 1; the record stays in the store.
        assertEquals(1, message("m04").get("delFlag").getAsInt());
    }

    private void openMessages() {
        login();
        phone.tap("tab_message", 1);
    }

    private boolean dotShown() {
        // isShown is true only if the view and all its ancestors are visible.
        return phone.top().findViewById(R.id.message_dot).isShown();
    }

    private static JsonArray messages() {
        return BackendServer.store().userList("messages", "zhangsan");
    }

    private static JsonObject message(String id) {
        // Returns the live stored object, or null when no record has that id.
        for (JsonElement m : messages()) if (m.getAsJsonObject().get("id").getAsString().equals(id)) return m.getAsJsonObject();
        return null;
    }
}
