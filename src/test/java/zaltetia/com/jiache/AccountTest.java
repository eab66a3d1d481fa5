/*
 * Drives the app through login, the Mine tab, a password change and session expiry. After each
 * step it checks the screen text, toasts, the activity stack, saved preferences and the backend
 * store. Passwords are checked as the MD5 of the typed text against the store's users list.
 * Expired sessions come from clearing the store's tokens.
 */
package zaltetia.com.jiache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import zaltetia.com.jiache.activity.ChangePwdActivity;
import zaltetia.com.jiache.activity.LoginActivity;
import zaltetia.com.jiache.activity.WebViewActivity;
import zaltetia.com.jiache.base.BaseApplication;
import zaltetia.com.jiache.utils.MD5;

/** Agreement pages, account and version, changing the password (and its checks), E2007 back to login. */
public class AccountTest extends AppTest {
    @Test
    public void agreementAndPrivacyPagesOpenFromLoginAndMine() {
        // Set before launch, as AppTest.login does, because this test logs in by hand after
        // visiting the page.
        BaseApplication.set("isAccepted", true);
        phone.launch();
        // The login screen's link opens a different page address from the Mine tab's, so both are
        // pinned.
        phone.link("mtv_policy_and_agreement", "用户协议");
        assertPage("用户协议", "http://app-host.example/appProtocol.html");
        phone.back();
        phone.type("et_username", "zhangsan");
        phone.type("et_password", "123456");
        phone.tap("mcb_policy_and_agreement", 1);
        phone.tap("btn_login", 1);
        phone.tap("tab_mine", 1);
        phone.tap("userinfo_privacy_policy_and_user_agreement", 1);
        phone.tap("tv_private_policy", 1);
        assertPage("隐私政策", "http://app.example/appPrivacy.html");
        phone.back();
        phone.tap("tv_user_agreement", 1);
        assertPage("用户协议", "http://app.example/appProtocol.html");
    }

    private void assertPage(String title, String url) {
        assertTrue(phone.top() instanceof WebViewActivity);
        assertTrue(screen().contains(title));
        // getLastLoadedUrl gives the address last passed to the WebView, not its loaded content.
        assertEquals(url, shadowOf((WebView) phone.top().findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void mineShowsTheAccountAndVersion() {
        login();
        phone.tap("tab_mine", 1);
        // The screen text shows each view as its id in brackets, followed by its text.
        assertTrue(screen().contains("[user_tv_name] zhangsan"));
        assertTrue(screen().contains("[userinfo_tv_version] 1.0"));
    }

    @Test
    public void changingThePasswordStoresItEndsTheSessionAndReturnsToLogin() {
        // With remember-password on, the login screen should come back filled with the new
        // password, which is checked near the end.
        BaseApplication.set("save_pwd", true); // 记住密码 ticked on an earlier log-in
        login();
        // Kept to prove the server forgot this exact token after the change.
        String token = BaseApplication.get("token", "");
        openChangePassword();
        fill("654321", "abcdef", "abcdef");
        // The wrong old password goes first, so the form must survive a refusal before the right
        // one succeeds.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof ChangePwdActivity);
        fill("123456", "abcdef", "abcdef");
        assertTrue(phone.top() instanceof LoginActivity);
        // One activity left means every earlier screen was finished, not just covered by login.
        assertEquals(1, phone.stack.size());
        assertEquals("", BaseApplication.get("token", ""));
        // Compared ignoring case, since the test does not fix the hex case the store keeps.
        assertTrue(MD5.GetMD5Code("abcdef").equalsIgnoreCase(user().get("passWord").getAsString()));
        assertFalse(BackendServer.store().tokens.containsKey(token));
        assertEquals("abcdef", ((TextView) phone.find("et_password", 1)).getText().toString());
        phone.tap("mcb_policy_and_agreement", 1);
        phone.tap("btn_login", 1);
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void changePasswordChecksEachFieldInOrderBeforeAsking() {
        login();
        openChangePassword();
        // Rows are old, new, confirm and expected toast. Each row fixes only the field the
        // previous one failed on, so the sequence proves the check order: empty fields first, then
        // lengths, then the mismatch. 17 letters is one over the 16 limit.
        String[][] steps = {{"", "", "", "请输入密码"}, {"123456", "", "", "请输入新密码"}, {"123456", "abcdef", "", "请输入确认密码"},
                {"12345", "abcdef", "abcdef", "密码长度为6-16位"}, {"123456", "abcdefghijklmnopq", "abcdef", "新密码长度为6-16位"},
                {"123456", "abcdef", "abcde", "确认密码长度为6-16位"}, {"123456", "abcdef", "abcdeg", "新密码和确认密码不一致"}};
        for (String[] step : steps) {
            fill(step[0], step[1], step[2]);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(phone.top() instanceof ChangePwdActivity);
        // The stored hash is still that of the old password, so none of the rejected forms changed
        // it.
        assertTrue(MD5.GetMD5Code("123456").equalsIgnoreCase(user().get("passWord").getAsString()));
    }

    @Test
    public void anUnknownTokenLeadsBackToLoginWithTheTokenCleared() {
        login();
        // With the token list empty, the next call carries a token the server does not know.
        BackendServer.store().tokens.clear();
        phone.tap("tv_the_day_before", 1);
        assertTrue(screen().contains("未登录或已经超时，请重新登录"));
        phone.back();
        // Back leaves the expiry dialog showing; only its button moves on.
        assertTrue(phone.dialog() != null && phone.dialog().isShowing());
        phone.button("确定");
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals(1, phone.stack.size());
        assertEquals("", BaseApplication.get("token", ""));
        phone.type("et_username", "zhangsan");
        phone.type("et_password", "123456");
        phone.tap("mcb_policy_and_agreement", 1);
        phone.tap("btn_login", 1);
        // Repeated after a fresh login to show the expiry path works again, not only the first
        // time.
        BackendServer.store().tokens.clear();
        phone.tap("tv_the_day_before", 1);
        assertTrue(screen().contains("未登录或已经超时，请重新登录"));
    }

    private void openChangePassword() {
        phone.tap("tab_mine", 1);
        phone.tap("userinfo_ll_pwd", 1);
    }

    private void fill(String old, String fresh, String again) {
        phone.type("et_password", old);
        phone.type("et_new_password", fresh);
        phone.type("et_re_password", again);
        phone.tap("btn_commit", 1);
    }

    private static JsonObject user() {
        // The account used in these tests is the first entry of the users list.
        return BackendServer.store().list("users").get(0).getAsJsonObject();
    }
}
