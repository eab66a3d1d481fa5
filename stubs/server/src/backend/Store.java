package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * In-memory data of the backend stand-in (part of the replacement for the company's server), loaded from seed.json.
 * Tests and the phone stand-in may read or change {@link #data}, {@link #tokens} and {@link #files} directly.
 */
public class Store {
    static final String FILE_BASE = "http://files.example/file/p/";
    static final List<String> PICS = Arrays.asList("driving", "host", "routing", "temperature", "cameras", "door", "oilRod", "adas", "dsm", "bsd");
    static final List<String> CAR_INTS = Arrays.asList("status", "cameraNum", "simcard", "horn", "central", "lighting", "oilRodNum", "temperatureNum",
            "oil", "refrigeratorNum", "magnetismNum", "humOrTem", "deviceType", "companyId", "vehicleStart");
    private static final Pattern REL = Pattern.compile("D([+-]\\d+)(.*)");

    /** The seed with its lists, as changed by the calls. */
    public final JsonObject data;
    /** token -> loginName */
    public final Map<String, String> tokens = new HashMap<>();
    /** stored file name -> bytes */
    public final Map<String, byte[]> files = new HashMap<>();
    private int seq = 90000;
    private byte[] placeholder;

    public static Store load(String path) throws IOException {
        return new Store(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    Store(JsonObject seed) {
        data = seed;
        resolve(data, null);
        for (JsonElement e : list("orders")) normalizeOrder(e.getAsJsonObject());
    }

    /** A top-level list of the data, e.g. "orders", "vehicles", "sims", "clocks", "sms" (created when absent). */
    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** A per-user list ("messages", "bills", "stock", "stockRecords") of one login name (created when absent). */
    public JsonArray userList(String name, String login) {
        if (!data.has(name)) data.add(name, new JsonObject());
        JsonObject byUser = data.getAsJsonObject(name);
        if (!byUser.has(login)) byUser.add(login, new JsonArray());
        return byUser.getAsJsonArray(login);
    }

    synchronized String seq() {
        return String.valueOf(++seq);
    }

    /** Keeps an uploaded file under a new bare name (with the original extension) and returns that name. */
    synchronized String saveFile(String original, byte[] bytes) {
        String ext = original == null ? "" : original.substring(original.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "");
        String name = "f" + seq() + "-" + UUID.randomUUID().toString().substring(0, 8) + "." + (ext.isEmpty() || ext.length() > 5 ? "bin" : ext);
        files.put(name, bytes);
        return name;
    }

    JsonObject order(String id) {
        return Api.find(list("orders"), "id", id);
    }

    JsonObject car(String id) {
        JsonObject o = orderOfCar(id);
        return o == null ? null : Api.find(o.getAsJsonArray("carsList"), "id", id);
    }

    JsonObject orderOfCar(String carId) {
        for (JsonElement e : list("orders"))
            if (Api.find(e.getAsJsonObject().getAsJsonArray("carsList"), "id", carId) != null) return e.getAsJsonObject();
        return null;
    }

    void normalizeOrder(JsonObject o) {
        for (String k : new String[]{"cooperation", "carsList", "host", "parts", "distributeMaintainList", "modelList", "clothesMaterielList"})
            if (!o.has(k)) o.add(k, new JsonArray());
        if (!o.has("signatureStatus")) o.addProperty("signatureStatus", "0");
        if (!o.has("customerSignature")) o.addProperty("customerSignature", "");
        if (!o.has("clock")) o.addProperty("clock", false);
        for (JsonElement e : o.getAsJsonArray("distributeMaintainList")) {
            JsonObject d = e.getAsJsonObject();
            d.addProperty("distributeId", Integer.parseInt(str(o, "id")));
            if (!d.has("status")) d.addProperty("status", 0);
        }
        for (JsonElement e : o.getAsJsonArray("carsList")) normalizeCar(e.getAsJsonObject(), o);
    }

    /** Fills what the client dereferences: every picture list, audit, wxMaintainEntity (maintenance), int fields as ints. */
    void normalizeCar(JsonObject car, JsonObject order) {
        String id = str(car, "id");
        car.addProperty("distributeId", str(order, "id"));
        if (!car.has("companyName")) car.addProperty("companyName", str(order, "companyName"));
        if (!car.has("companyId")) car.addProperty("companyId", str(order, "companyId"));
        for (String k : CAR_INTS)
            if (car.has(k)) car.addProperty(k, toInt(car.get(k)));
        if (!car.has("display")) car.addProperty("display", false);
        if (!car.has("createDate")) car.addProperty("createDate", now());
        for (int t = 0; t < PICS.size(); t++) car.add(PICS.get(t), pictures(car.get(PICS.get(t)), id, t));
        if (!car.has("audit") || !car.get("audit").isJsonObject()) {
            JsonObject a = new JsonObject();
            a.addProperty("auditResult", "0");
            a.addProperty("auditOpinion", "");
            car.add("audit", a);
        }
        if (str(order, "kind").equals("maintain")) {
            JsonObject w = car.has("wxMaintainEntity") && car.get("wxMaintainEntity").isJsonObject() ? car.getAsJsonObject("wxMaintainEntity") : new JsonObject();
            w.addProperty("id", toInt(new JsonPrimitive(id)));
            w.addProperty("carsId", toInt(new JsonPrimitive(id)));
            for (String k : new String[]{"maintainReasons", "maintainResults"}) if (!w.has(k)) w.addProperty(k, "");
            for (String k : new String[]{"reasonsList", "resultsList", "replaceList"}) w.add(k, pictures(w.get(k), id, 0));
            car.add("wxMaintainEntity", w);
        }
    }

    JsonArray[] pictureLists(JsonObject car) {
        JsonArray[] out = new JsonArray[PICS.size() + 3];
        for (int i = 0; i < PICS.size(); i++) out[i] = car.getAsJsonArray(PICS.get(i));
        JsonObject w = car.has("wxMaintainEntity") ? car.getAsJsonObject("wxMaintainEntity") : null;
        for (int i = 0; i < 3; i++) out[PICS.size() + i] = w == null ? new JsonArray() : w.getAsJsonArray(new String[]{"reasonsList", "resultsList", "replaceList"}[i]);
        return out;
    }

    private JsonArray pictures(JsonElement list, String carId, int type) {
        JsonArray out = new JsonArray();
        if (list == null || !list.isJsonArray()) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            String name = str(p, "picUrl").isEmpty() ? str(p, "url") : str(p, "picUrl");
            name = name.substring(name.lastIndexOf('/') + 1);
            if (str(p, "id").isEmpty()) p.addProperty("id", seq());
            p.addProperty("objectId", carId);
            p.addProperty("picUrl", name);
            p.addProperty("url", FILE_BASE + name);
            p.addProperty("type", type);
            p.addProperty("sort", String.valueOf(out.size()));
            if (!p.has("createDate")) p.addProperty("createDate", now());
            out.add(p);
        }
        return out;
    }

    /** Turns "D+n rest" texts into dates n days from today; gives every named picture/sign/clock file a placeholder image. */
    private void resolve(JsonElement e, String key) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    Matcher m = REL.matcher(v.getAsString());
                    if (m.matches()) en.setValue(new JsonPrimitive(LocalDate.now().plusDays(Integer.parseInt(m.group(1))) + m.group(2)));
                    else resolve(v, en.getKey());
                } else resolve(v, en.getKey());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) resolve(x, key);
        } else if (Arrays.asList("picUrl", "startFile", "endFile", "customerSignature").contains(key) && !e.getAsString().isEmpty()) {
            files.put(e.getAsString(), placeholder());
        }
    }

    private byte[] placeholder() {
        if (placeholder == null) {
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 160; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, 0x9E9E9E);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
            placeholder = out.toByteArray();
        }
        return placeholder;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int toInt(JsonElement e) {
        try {
            return new BigDecimal(e.getAsString().trim()).intValue();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }
}
