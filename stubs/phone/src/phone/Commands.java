package phone;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import backend.BackendServer;

/** Part of the phone stand-in: turns one typed command into what a user does on the phone. */
public class Commands {
    public static String run(Device device, String line) {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                device.tap(words[1], words.length > 2 ? Integer.parseInt(words[2].trim()) : 1);
                break;
            case "link":
                device.link(words[1], words.length > 2 ? words[2].trim() : "");
                break;
            case "hold":
                device.hold(words[1], words.length > 2 ? Integer.parseInt(words[2].trim()) : 1);
                break;
            case "scroll":
                device.scroll(words[1]);
                break;
            case "wait":
                device.later(Integer.parseInt(words[1]));
                break;
            case "type":
                device.type(words[1], words.length > 2 ? words[2] : "");
                break;
            case "swipe":
                device.swipe(words[1], words.length > 2 ? words[2].trim() : "up");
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
            case "tab":
                device.tab(line.substring("tab".length()).trim());
                break;
            case "day":
                device.day(words[1]);
                break;
            case "location":
                String[] at = line.split("\\s+", 4);
                if (at[1].equals("none")) {
                    device.noLocation();
                } else {
                    device.location(Double.parseDouble(at[1]), Double.parseDouble(at[2]), at.length > 3 ? at[3] : "");
                }
                break;
            case "permission":
                device.permission(words[1].equals("yes"));
                break;
            case "sign":
                device.sign();
                break;
            case "store": {
                JsonElement part = words.length > 1 ? BackendServer.store().data.get(words[1]) : BackendServer.store().data;
                for (int i = 0; words.length > 2 && part.isJsonArray() && i < part.getAsJsonArray().size(); i++) {
                    JsonElement e = part.getAsJsonArray().get(i);
                    if (e.getAsJsonObject().entrySet().stream().anyMatch(f -> f.getValue().toString().replace("\"", "").equals(words[2].trim()))) part = e;
                }
                return new GsonBuilder().setPrettyPrinting().create().toJson(part) + "\n";
            }
            case "timeout":
                synchronized (BackendServer.store()) {
                    BackendServer.store().tokens.clear();
                }
                break;
            case "search":
                device.search(line.substring("search".length()).trim());
                break;
            case "screen":
                return device.screen(words.length > 1 ? words[1] : null);
            default:
                return "unknown command: " + words[0] + "\n";
        }
        return device.screen(null);
    }
}
