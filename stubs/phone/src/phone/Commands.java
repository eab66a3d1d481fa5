package phone;

/** Part of the phone stand-in: turns one typed command into what a user does on the phone. */
public class Commands {
    public static String run(Device device, String line) {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                device.tap(words[1], words.length > 2 ? Integer.parseInt(words[2].trim()) : 1);
                break;
            case "type":
                device.type(words[1], words.length > 2 ? words[2] : "");
                break;
            case "back":
                device.back();
                break;
            case "button":
                device.button(line.substring("button".length()).trim());
                break;
            case "pick":
                device.pick(line.substring("pick".length()).trim().split("\\s+"));
                break;
            case "choose":
                device.choose(line.substring("choose".length()).trim());
                break;
            case "day":
                device.day(words[1]);
                break;
            case "sign":
                device.sign();
                break;
            case "hold":
                device.hold(words[1], words.length > 2 ? Integer.parseInt(words[2].trim()) : 1);
                break;
            case "scroll":
                device.scroll(words.length > 1 ? words[1] : null);
                break;
            case "search":
                device.search(line.substring("search".length()).trim());
                break;
            case "store":
                return backend.BackendServer.store().dump(words.length > 1 ? words[1] : null) + "\n";
            case "screen":
                return device.screen(words.length > 1 ? words[1] : null);
            default:
                return "unknown command: " + words[0] + "\n";
        }
        return device.screen(null);
    }
}
