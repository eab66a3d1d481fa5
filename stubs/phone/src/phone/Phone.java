package phone;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The phone stand-in's start: boots the app under Robolectric and reads typed commands from the arguments (one a
 * command) or, when none are given, from stdin. See README.md for the commands.
 */
public class Phone {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) {
            System.setProperty("phone.commands", String.join("\n", args));
        }
        Result result = new JUnitCore().run(PhoneSession.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
