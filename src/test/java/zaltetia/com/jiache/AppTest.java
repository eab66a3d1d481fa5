package zaltetia.com.jiache;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import phone.Device;
import zaltetia.com.jiache.base.BaseApplication;

/** Runs the app on the phone stand-in against a freshly seeded backend replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Device phone;

    @Before
    public void boot() throws Exception {
        int port = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        phone = new Device();
    }

    @After
    public void end() {
        phone.close();
        shadowOf(Looper.getMainLooper()).idle();
        BackendServer.stop();
    }

    /** Launches the app with the agreement accepted and logs in as the seeded engineer; MainActivity is on top. */
    protected void login() {
        login("123456");
    }

    /** Launches the app with the agreement accepted and logs in as the seeded engineer with this password. */
    protected void login(String password) {
        BaseApplication.set("isAccepted", true);
        phone.launch();
        phone.type("et_username", "zhangsan");
        phone.type("et_password", password);
        phone.tap("mcb_policy_and_agreement", 1);
        phone.tap("btn_login", 1);
    }

    /** A small JPEG file to hand the app's camera or gallery request. */
    protected static String photo() {
        try {
            File file = File.createTempFile("photo", ".jpg");
            file.deleteOnExit();
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
            return file.getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Advances the phone's clock a second at a time, at most 20 times, until what a library's own threads make is there. */
    protected void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            phone.later(1);
        }
    }

    /** The server's user list breaks, so from now on it answers every call with code "0" and its error. */
    protected static void serverFails() {
        BackendServer.store().data.add("users", new JsonObject());
    }

    protected String screen() {
        return phone.screen(null);
    }
}
