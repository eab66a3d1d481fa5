package phone;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * Part of the phone stand-in: one Robolectric session that starts the backend replacement, boots the app from its
 * launcher activity and then carries out typed commands, one a line, from the system property phone.commands or stdin.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneSession {
    @Test
    public void run() throws Exception {
        int port = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        Device device = new Device();
        device.launch();
        System.out.print(device.screen(null));
        String given = System.getProperty("phone.commands");
        BufferedReader in = given != null ? new BufferedReader(new java.io.StringReader(given))
                : new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            System.out.println("> " + line);
            try {
                System.out.print(Commands.run(device, line));
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        BackendServer.stop();
    }
}
