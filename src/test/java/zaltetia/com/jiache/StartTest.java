/*
 * Covers the first screens: the agreement prompt at launch, logging in and logging out. Each test
 * checks the top of the activity stack together with what BaseApplication stores under isAccepted,
 * token and account. The login test also checks the backend's token table, so a screen change
 * without the stored state behind it fails.
 */
package zaltetia.com.jiache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import zaltetia.com.jiache.activity.LoginActivity;
import zaltetia.com.jiache.activity.SplashActivity;
import zaltetia.com.jiache.base.BaseApplication;

/** Agreement on first launch, logging in, logging out. */
public class StartTest extends AppTest {
    @Test
    public void agreeingOpensLoginAndIsRemembered() {
        phone.launch();
        assertTrue(phone.top() instanceof SplashActivity);
        phone.tap("mbtn_agree", 1);
        assertTrue(phone.top() instanceof LoginActivity);
        // Only one activity remains after agreeing, so back does not return to the splash screen.
        assertEquals(1, phone.stack.size());
        assertTrue(BaseApplication.get("isAccepted", false));
    }

    @Test
    public void disagreeingClosesTheApp() {
        phone.launch();
        phone.tap("mbtn_disagree", 1);
        // Disagreeing finishes every activity and leaves isAccepted false.
        assertNull(phone.top());
        assertFalse(BaseApplication.get("isAccepted", false));
    }

    @Test
    public void loginSavesTheTokenAndOpensMain() {
        login();
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(1, phone.stack.size());
        // The saved token must be one the backend actually issued.
        assertTrue(BackendServer.store().tokens.containsKey(BaseApplication.get("token", "")));
        assertEquals("zhangsan", BaseApplication.get("account", ""));
    }

    @Test
    public void wrongPasswordToastsTheServersMessageAndSavesNoToken() {
        login("654321");
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // The empty default is returned, so no token was stored.
        assertEquals("", BaseApplication.get("token", ""));
    }

    @Test
    public void loginNeedsTheAgreementTicked() {
        // With the agreement already accepted, launch goes straight to login, where the checkbox
        // still has to be ticked.
        BaseApplication.set("isAccepted", true);
        phone.launch();
        phone.tap("btn_login", 1);
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheTokenAndReturnsToLogin() {
        login();
        phone.tap("tab_mine", 1);
        phone.tap("userinfo_tv_exit", 1);
        assertTrue(phone.top() instanceof LoginActivity);
        // Logout clears the stack down to the login screen.
        assertEquals(1, phone.stack.size());
        assertEquals("", BaseApplication.get("token", ""));
    }
}
