/*
 * Exercises the sign sheet of one new-install order: signing on the phone, the checks before
 * submitting, adding and removing fee lines, and sharing the sheet to WeChat. Each test opens the
 * sheet with openSheet, then reads the outcome from the screen dump, the latest toast and the
 * backend record of order 1002. order() returns that record itself, so a test can edit it before
 * the app loads it. The qualifier gives every test a 2000dp-tall screen.
 */
package zaltetia.com.jiache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import zaltetia.com.jiache.activity.SignActivity;

/** Signing a new-install order, fee lines, sharing to WeChat for the customer to sign; sign-before-submit, fee total. */
@Config(qualifiers = "h2000dp")
public class NewInstallTest extends AppTest {
    /** Opens the sign sheet of today's in-progress order AZ-1002 (id 1002) from its home row. */
    private void openSheet() {
        login();
        phone.tap("btn_sign", 1);
    }

    private static JsonObject order() {
        // Linear scan of the stored orders; returns the live record, or null if id 1002 is
        // missing.
        for (com.google.gson.JsonElement o : BackendServer.store().list("orders")) {
            if (o.getAsJsonObject().get("id").getAsString().equals("1002")) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    private String toast() {
        // Only the latest toast is kept, so each check must come right after the action that shows
        // it.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signingOnThePhoneSubmitsTheSheetAsTheSignature() {
        openSheet();
        phone.tap("iv_signature", 1);
        phone.sign();
        phone.tap("btn_sign_confirm", 1);
        // Once a signature is confirmed, the option to share for the customer's signature is no
        // longer offered.
        assertFalse(screen().contains("分享给客户签字"));
        phone.tap("btn_submit", 1);
        assertEquals("提交成功", toast());
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals("1", order().get("signatureStatus").getAsString());
        // The submitted sheet is stored under the file key held in customerSignature; 'P' as its
        // second byte matches the PNG file signature.
        byte[] sheet = BackendServer.store().files.get(order().get("customerSignature").getAsString());
        assertEquals('P', sheet[1]);
        phone.tap("btn_sign", 1);
        // Reopening a signed order shows no submit button.
        assertFalse(screen().contains("[btn_submit]"));
    }

    @Test
    public void submitNeedsASignatureAndThePadNeedsAStroke() {
        openSheet();
        phone.tap("btn_submit", 1);
        assertEquals("请先签字,或分享给用户签字。", toast());
        phone.tap("iv_signature", 1);
        // Confirming an empty pad is refused with a toast.
        phone.tap("btn_sign_confirm", 1);
        assertEquals("请在签名后提交", toast());
        phone.sign();
        phone.tap("btn_undo", 1);
        // A stroke followed by undo leaves the pad empty, so confirming keeps SignActivity open.
        phone.tap("btn_sign_confirm", 1);
        assertTrue(phone.top() instanceof SignActivity);
        // Cancelling leaves without a signature, so the next submit is refused again and the
        // status stays "0".
        phone.tap("btn_sign_cancel", 1);
        phone.tap("btn_submit", 1);
        assertEquals("请先签字,或分享给用户签字。", toast());
        assertEquals("0", order().get("signatureStatus").getAsString());
    }

    @Test
    public void feeLinePickedFromTheListShowsItsTotalAndCanBeDeleted() {
        openSheet();
        phone.tap("iv_add_other_fee", 1);
        phone.tap("text_input_end_icon", 1);
        // The popup must list the four fee types in this order.
        assertTrue(screen().contains("popup:\n  上门服务费(市内)\n  温度探头(WT-1)\n  门磁(DM-2)\n  延长线(5米)\ndialog:"));
        phone.choose("温度探头(WT-1)");
        phone.type("et_count", "2");
        phone.tap("btn_add_fee", 1);
        // Unit price 120 times count 2 gives the total 240.0, shown as a double.
        assertTrue(screen().contains("[tv_unit_fee] 120\n  [tv_unit] 2\n  [tv_total_fee] 240.0"));
        phone.hold("tv_total_fee", 2);
        // Long-pressing the fee line and confirming removes it.
        phone.button("确定");
        assertFalse(screen().contains("240.0"));
    }

    @Test
    public void feeChecksComeInOrderAndTheTotalFollowsPriceAndCount() {
        openSheet();
        phone.tap("iv_add_other_fee", 1);
        // The checks run in order: fee type first, then count, then unit price.
        phone.tap("btn_add_fee", 1);
        assertEquals("请选择费用类型", toast());
        phone.tap("text_input_end_icon", 1);
        phone.choose("上门服务费(市内)");
        phone.tap("btn_add_fee", 1);
        assertEquals("请输入个数", toast());
        phone.type("et_count", "3");
        // The chosen type fills in its unit price: 240.0 over a count of 3 means 80.
        assertTrue(screen().contains("[tv_total_price] 240.0"));
        phone.type("et_unit_price", "");
        phone.tap("btn_add_fee", 1);
        assertEquals("请输入单价", toast());
        // A lone decimal point is typed before the real price; the total then follows 12.5 × 3 =
        // 37.5.
        phone.type("et_unit_price", ".");
        phone.type("et_unit_price", "12.5");
        phone.tap("btn_add_fee", 1);
        assertTrue(screen().contains("[tv_total_fee] 37.5"));
    }

    @Test
    public void anOrderWithNoCooperatingEngineersOpensItsSheetAndDetails() {
        // With the cooperation field removed, both the sheet and the order details must still open
        // and show an empty label.
        order().remove("cooperation");
        openSheet();
        assertTrue(screen().contains("[tv_cooperation] 合作工程师：\n"));
        phone.back();
        phone.tap("tv_company_name", 2);
        assertTrue(screen().contains("[tv_cooperation] 合作工程师：\n"));
    }

    @Test
    public void sharingUploadsTheUnsignedSheetAndHandsTheMiniProgramToWeChat() {
        openSheet();
        phone.tap("action_share", 1);
        // The last intent sent outside the app is the one handed to WeChat.
        Intent wechat = phone.outside.get(phone.outside.size() - 1).intent;
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        // Rebuilds the SDK request from the intent's extras to read its title and scene.
        SendMessageToWX.Req req = new SendMessageToWX.Req(wechat.getExtras());
        assertEquals("示例工程单", req.message.title);
        // without WeChat on the phone the SDK adds its web-page fallback; the mini-program object travels with it
        WXMiniProgramObject mini = new WXMiniProgramObject();
        mini.unserialize(wechat.getExtras());
        assertEquals("/pages/engineer/project/project?id=1002", mini.path);
        assertEquals("http://www.example/", mini.webpageUrl);
        // Session scene means the sheet is sent to a chat.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("0", order().get("signatureStatus").getAsString());
        // Sharing uploads the unsigned sheet but leaves the order unsigned.
        assertTrue(BackendServer.store().files.containsKey(order().get("customerSignature").getAsString()));
    }
}
