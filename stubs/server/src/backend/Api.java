/*
 * Answers each app API call by switching on the method name and reading or changing the JSON lists
 * held in the shared Store, such as users, orders, clocks, vehicles, cars, bills and stock. Apart
 * from login and signOut, a call first maps its token to a login name through Store.tokens; an
 * unknown token is answered with code E2007. Replies made by res, ok and fail hold a code ("1" for
 * success, "0" for failure), a msg and, for ok, a data element. Lists are looked up with find and
 * search and cut into pages by page, which can count pages from zero or from one.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static backend.Store.now;
import static backend.Store.str;

/** The 36 endpoints of the app's SharedApi (/api/<methodName>) worked on the Store: part of the stand-in for the company's server. */
class Api {
    private final Store st;

    Api(Store st) {
        this.st = st;
    }

    /** p: query + form + JSON body merged; files: uploaded parts named "file" (original name, bytes). */
    JsonElement call(String m, JsonObject p, List<Map.Entry<String, byte[]>> files, String token) {
        String login = token == null ? null : st.tokens.get(token);
        if (login == null && !m.equals("login") && !m.equals("signOut")) return res("E2007", "未登录或登录超时");
        JsonObject me = find(st.list("users"), "loginName", login);
        switch (m) {
            case "login": {
                JsonObject u = find(st.list("users"), "loginName", str(p, "loginName"));
                if (u == null || !str(u, "passWord").equalsIgnoreCase(str(p, "passWord"))) return fail("用户名或密码错误");
                String t = UUID.randomUUID().toString().replace("-", "");
                st.tokens.put(t, str(u, "loginName"));
                JsonObject info = u.deepCopy();
                info.remove("passWord");
                JsonObject d = new JsonObject();
                d.addProperty("token", t);
                d.addProperty("flag", 1);
                d.add("userInfo", info);
                return ok(d);
            }
            case "signOut":
                if (token != null) st.tokens.remove(token);
                return ok(null);
            case "uppassword": {
                if (!Store.md5(str(p, "passWord")).equalsIgnoreCase(str(me, "passWord"))) return fail("原密码错误");
                me.addProperty("passWord", Store.md5(str(p, "newpwd")));
                st.tokens.values().removeIf(login::equals);
                return ok(null);
            }
            case "getMsg":
            case "getUnreadMsg": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : objects(st.userList("messages", login)))
                    if (num(o, "delFlag", 0) == 0 && (m.equals("getMsg") || num(o, "status", 0) == num(p, "status", 0))) rows.add(o);
                rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
                return ok(page(rows, num(p, "currentPage", 0), num(p, "pageSize", 10), false));
            }
            case "readMsg":
            case "delMsg": {
                JsonObject msg = find(st.userList("messages", login), "id", str(p, "id"));
                if (msg == null) return fail("消息不存在");
                if (m.equals("readMsg")) msg.addProperty("status", num(p, "status", 1));
                else msg.addProperty("delFlag", 1);
                return ok(null);
            }
            case "newOrder":
            case "maintain": {
                String day = str(p, "appointmentDate");
                day = day.length() > 10 ? day.substring(0, 10) : day;
                JsonArray out = new JsonArray();
                for (JsonObject o : objects(st.list("orders")))
                    if (str(o, "kind").equals(m.equals("newOrder") ? "new" : "maintain") && str(o, "appointmentDate").startsWith(day)
                            && (str(o, "engineer").equals(login) || o.getAsJsonArray("cooperation").contains(me.get("userName")))) out.add(o);
                return ok(out);
            }
            case "details": {
                JsonObject o = st.order(str(p, "id"));
                return o == null ? fail("工单不存在") : ok(o);
            }
            case "clockRecord": {
                JsonObject c = find(st.list("clocks"), "objectNo", str(p, "distributeNo"));
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("objectNo", str(p, "distributeNo"));
                    c.addProperty("status", 0);
                    c.addProperty("startTime", "");
                    c.addProperty("endTime", "");
                }
                return ok(c);
            }
            case "engineerClock": {
                String no = str(p, "objectNo"), now = now();
                JsonObject o = find(st.list("orders"), "distributeNo", no);
                if (o == null) return fail("工单不存在");
                JsonObject c = find(st.list("clocks"), "objectNo", no);
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("id", Integer.parseInt(st.seq()));
                    c.addProperty("objectNo", no);
                    c.addProperty("status", 1);
                    c.addProperty("engineer", str(me, "userName"));
                    c.addProperty("appointment", str(o, "appointmentDate"));
                    c.addProperty("createTime", now);
                    c.addProperty("startTime", "");
                    c.addProperty("endTime", "");
                    st.list("clocks").add(c);
                }
                boolean begin = str(p, "typeCode").equals("begin");
                int type = num(p, "type", 0);
                String pre = begin ? "start" : "end";
                c.addProperty(pre + "Time", now);
                c.addProperty((begin ? "begin" : "end") + "HourMinute", now.substring(11, 16));
                c.addProperty(pre + "Type", type);
                c.addProperty(pre + "Status", begin ? (type == 5 ? 2 : type == 3 ? 4 : 1) : (type == 4 ? 4 : 1));
                for (String k : new String[]{"Address", "Lat", "Lon", "Remark", "File"}) c.addProperty(pre + k, str(p, k.toLowerCase()));
                c.addProperty(pre + "FilePath", Store.FILE_BASE + str(p, "file"));
                if (begin && num(o, "wxStatus", 0) == 0) o.addProperty("wxStatus", 1);
                if (!begin) {
                    if (str(c, "startTime").isEmpty()) c.addProperty("startStatus", 3);
                    o.addProperty("clock", true);
                }
                return ok(null);
            }
            case "upload":
            case "uploads": {
                JsonArray names = new JsonArray();
                for (Map.Entry<String, byte[]> f : files) names.add(st.saveFile(f.getKey(), f.getValue()));
                if (names.size() == 0) return fail("没有上传文件");
                return ok(m.equals("upload") ? names.get(0) : names);
            }
            case "autograph": {
                JsonObject o = st.order(str(p, "id"));
                if (o == null) return fail("工单不存在");
                o.addProperty("customerSignature", str(p, "customerSignature"));
                o.addProperty("signatureStatus", str(p, "signatureStatus"));
                if (str(p, "signatureStatus").equals("1") && num(o, "wxStatus", 0) != 2) {
                    o.addProperty("wxStatus", 2);
                    JsonObject b = new JsonObject();
                    b.addProperty("id", st.seq());
                    b.addProperty("distributeId", str(o, "id"));
                    b.addProperty("companyName", str(o, "companyName"));
                    b.addProperty("expenses", str(o, "fee").isEmpty() ? "0" : str(o, "fee"));
                    b.addProperty("type", str(o, "kind").equals("new") ? 1 : 2);
                    b.addProperty("createTime", now());
                    b.addProperty("engineer", str(me, "userName"));
                    st.userList("bills", login).add(b);
                }
                return ok(null);
            }
            case "getMateriel": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : objects(st.list("materials")))
                    if (str(p, "supplier").isEmpty() || str(o, "supplier").equals(str(p, "supplier"))) rows.add(o);
                return ok(page(rows, num(p, "currentPage", 1), num(p, "pageSize", 999), true));
            }
            case "getCompanyName":
                return res("1", st.list("companies"));
            case "getCompanyInfo": {
                JsonArray out = new JsonArray();
                for (JsonObject c : objects(st.list("companies"))) if (str(c, "text").contains(str(p, "name"))) out.add(c);
                return res("1", out);
            }
            case "changeCompany": {
                String cid = str(p, "companyId").isEmpty() ? str(p, "newCompanyId") : str(p, "companyId");
                JsonObject co = find(st.list("companies"), "id", cid);
                if (co == null) return fail("请选择要转入的公司");
                JsonObject v = find(st.list("vehicles"), "vehicleId", str(p, "vehicleId"));
                if (v == null) v = find(st.list("vehicles"), "vehicleNo", str(p, "vehicleNo"));
                if (v == null) return fail("车辆不存在");
                v.addProperty("logisticId", cid);
                v.addProperty("logisticName", str(co, "text"));
                return ok(null);
            }
            case "sendSms": {
                if (str(p, "deviceNo").isEmpty() || str(p, "content").isEmpty()) return fail("发送失败");
                JsonObject s = new JsonObject();
                for (String k : new String[]{"deviceNo", "content", "vehicleId"}) s.addProperty(k, str(p, k));
                s.addProperty("sender", login);
                s.addProperty("createTime", now());
                st.list("sms").add(s);
                return ok(null);
            }
            case "getDicData": {
                JsonElement d = st.data.getAsJsonObject("dicts").get(str(p, "type"));
                return d == null ? new JsonArray() : d;
            }
            case "querySim": {
                boolean byCard = !str(p, "cardNumber").isEmpty();
                List<JsonObject> rows = search(st.list("sims"), byCard ? "cardNumber" : "serialNumber", str(p, byCard ? "cardNumber" : "serialNumber"));
                return ok(page(rows, num(p, "currentPage", 1), num(p, "pageSize", 50), true));
            }
            case "getEquipmentInfo": {
                JsonArray out = new JsonArray();
                for (JsonObject h : search(st.list("hosts"), "deviceNo", str(p, "deviceNo"))) out.add(h);
                return ok(out);
            }
            case "saveDraft":
            case "saveMaintain":
                return saveCar(p, me);
            case "savePicture":
            case "newRect":
            case "saveMaintainPicture":
            case "mainRect": {
                JsonObject car = st.car(str(p, "id"));
                if (car == null) return fail("车辆不存在");
                if (m.equals("savePicture") || m.equals("newRect")) {
                    for (String k : Store.PICS) car.add(k, p.has(k) && p.get(k).isJsonArray() ? p.get(k) : new JsonArray());
                } else {
                    if (!p.has("wxMaintainEntity") || !p.get("wxMaintainEntity").isJsonObject()) return fail("请上传维护照片");
                    JsonObject w = p.getAsJsonObject("wxMaintainEntity"), cw = car.getAsJsonObject("wxMaintainEntity");
                    for (String k : new String[]{"reasonsList", "resultsList", "replaceList"}) cw.add(k, w.has(k) && w.get(k).isJsonArray() ? w.get(k) : new JsonArray());
                    for (String k : new String[]{"maintainReasons", "maintainResults"}) if (w.has(k)) cw.add(k, w.get(k));
                }
                car.addProperty("status", 0);
                car.remove("audit");
                st.normalizeCar(car, st.orderOfCar(str(car, "id")));
                for (JsonArray l : st.pictureLists(car)) for (JsonElement e : l) e.getAsJsonObject().remove("pass");
                return ok(null);
            }
            case "imageDetails": {
                JsonObject car = st.car(str(p, "id"));
                return car == null ? fail("车辆不存在") : ok(car);
            }
            case "searchCarNew": {
                String field = str(p, "conditionNO");
                List<JsonObject> found = search(st.list("vehicles"), field.equals("gpsNo") ? "gpsId" : field.equals("simNo") ? "simNo" : "vehicleNo", str(p, "condition"));
                JsonObject pg = page(found, num(p, "page", 1), num(p, "rows", 10), true), msg = new JsonObject();
                JsonArray rows = new JsonArray();
                for (JsonObject v : objects(pg.getAsJsonArray("rows"))) rows.add(searchRow(v));
                msg.addProperty("total", String.valueOf(found.size()));
                msg.add("rows", rows);
                return res("1", msg);
            }
            case "getEditQuery": {
                JsonObject v = find(st.list("vehicles"), "vehicleNo", str(p, "vehicleNo"));
                if (v == null) return fail("车辆不存在");
                v = v.deepCopy();
                v.remove("live");
                return res("1", v);
            }
            case "getRealData": {
                JsonObject v = find(st.list("vehicles"), "vehicleId", str(p, "vehicleId")), msg = new JsonObject(), r = new JsonObject();
                if (v != null) {
                    JsonObject live = v.getAsJsonObject("live");
                    int tick = num(live, "tick", 0) + 1;
                    live.addProperty("tick", tick);
                    if (!str(live, "latitude").isEmpty()) {
                        live.addProperty("latitude", String.format("%.6f", Double.parseDouble(str(live, "latitude")) + 0.0004));
                        live.addProperty("longitude", String.format("%.6f", Double.parseDouble(str(live, "longitude")) + 0.0003));
                        live.addProperty("speed", String.valueOf(20 + tick * 7 % 60));
                        live.addProperty("gpsTime", now());
                    }
                    r = live.deepCopy();
                    r.remove("tick");
                    if (str(r, "latitude").isEmpty()) {
                        r.remove("latitude");
                        r.remove("longitude");
                    }
                    r.addProperty("vehicleId", num(v, "vehicleId", 0));
                    r.addProperty("vehicleNo", str(v, "vehicleNo"));
                    r.addProperty("vehicleType", str(v, "vehicleType"));
                    msg.addProperty("address", str(live, "address"));
                } else {
                    r.addProperty("gpslocateStatus", "0");
                    msg.addProperty("address", "");
                }
                msg.add("v", r);
                return res("1", msg);
            }
            case "getBill": {
                String end = str(p, "endDate").isEmpty() ? LocalDate.now().toString() : str(p, "endDate");
                String start = !str(p, "startDate").isEmpty() ? str(p, "startDate")
                        : LocalDate.parse(end).minusDays(num(p, "range", 1) == 2 ? 29 : 6).toString();
                List<JsonObject> rows = new ArrayList<>();
                double amount = 0;
                for (JsonObject b : objects(st.userList("bills", login))) {
                    String d = str(b, "createTime").substring(0, 10);
                    if (d.compareTo(start.substring(0, 10)) >= 0 && d.compareTo(end.substring(0, 10)) <= 0) {
                        rows.add(b);
                        amount += Double.parseDouble(str(b, "expenses"));
                    }
                }
                rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
                JsonObject d = new JsonObject();
                d.addProperty("amount", amount);
                d.add("distrbuteEngineerEntities", array(rows));
                return ok(d);
            }
            case "getAllStock": {
                Map<String, JsonArray> groups = new LinkedHashMap<>();
                for (JsonObject s : objects(st.userList("stock", login))) groups.computeIfAbsent(str(s, "typeName"), k -> new JsonArray()).add(s);
                JsonArray out = new JsonArray();
                for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("key", g.getKey());
                    o.add("infoEntities", g.getValue());
                    out.add(o);
                }
                return ok(out);
            }
            case "getStockDetail": {
                String date = str(p, "date").isEmpty() ? LocalDate.now().toString() : str(p, "date");
                TreeMap<String, JsonArray> days = new TreeMap<>(Comparator.reverseOrder());
                for (JsonObject r : objects(st.userList("stockRecords", login))) {
                    String d = str(r, "createTime").substring(0, 10);
                    if (d.compareTo(date) > 0) continue;
                    JsonObject rec = r.deepCopy();
                    rec.addProperty("showTime", str(r, "createTime").substring(0, 16));
                    days.computeIfAbsent(d, k -> new JsonArray()).add(rec);
                }
                List<JsonObject> groups = new ArrayList<>();
                for (Map.Entry<String, JsonArray> g : days.entrySet()) {
                    JsonObject o = new JsonObject();
                    int stock = 0, use = 0;
                    for (JsonObject r : objects(g.getValue())) {
                        if (str(r, "typeName").equals("备货")) stock += num(r, "amount", 0);
                        else use += num(r, "amount", 0);
                    }
                    o.addProperty("key", g.getKey());
                    o.addProperty("stockAmount", stock);
                    o.addProperty("useAmount", use);
                    o.add("recordEntities", g.getValue());
                    groups.add(o);
                }
                JsonObject pg = page(groups, num(p, "currentPage", 1), num(p, "pageSize", 12), true), d = new JsonObject();
                d.add("currentPage", pg.get("currentPage"));
                d.add("pageSize", pg.get("pageSize"));
                d.add("totalPage", pg.get("totalPage"));
                d.add("totalRecord", pg.get("total"));
                d.add("dataList", pg.get("rows"));
                return ok(d);
            }
            default:
                return fail("接口不存在：" + m);
        }
    }

    /** saveDraft (new-install order) / saveMaintain (maintenance order): adds a car awaiting photos and updates the vehicle registry. */
    private JsonElement saveCar(JsonObject p, JsonObject me) {
        JsonObject o = st.order(str(p, "distributeId"));
        if (o == null) return fail("工单不存在");
        if (str(p, "vehicleNo").isEmpty()) return fail("请输入车牌号");
        JsonObject host = find(st.list("hosts"), "deviceNo", str(p, "hostNo"));
        JsonObject v = saveVehicle(p, host, o);
        JsonObject car = p.deepCopy();
        for (String k : new String[]{"carsOilList", "videoConfigs", "powerType", "token", "simNo", "vehicleType", "oldGpsUnit"}) car.remove(k);
        car.addProperty("id", st.seq());
        car.addProperty("status", 3);
        car.addProperty("vehicleId", str(v, "vehicleId"));
        car.addProperty("freight", str(p, "freight").equals("1") ? "1" : "0");
        int supplier = host == null ? num(v, "supplier", 0) : num(host, "supplier", 0);
        car.addProperty("activeSafety", num(p, "camera", 0) != 5002 ? "无" : supplier == 1 ? "有为" : supplier == 2 ? "博实结" : "无");
        if (!car.has("engineerSignature")) car.addProperty("engineerSignature", str(me, "userName"));
        car.remove("audit");
        st.normalizeCar(car, o);
        JsonArray cars = o.getAsJsonArray("carsList");
        cars.add(car);
        if (str(o, "kind").equals("new")) {
            int planned = 0;
            for (JsonObject h : objects(o.getAsJsonArray("host"))) planned += num(h, "distributeNum", 0);
            if (planned > 0 && cars.size() >= planned) o.addProperty("isAll", 1);
        } else {
            boolean all = true;
            for (JsonObject d : objects(o.getAsJsonArray("distributeMaintainList"))) {
                if (str(d, "vehicleNo").equals(str(p, "vehicleNo"))) d.addProperty("status", 1);
                all &= num(d, "status", 0) == 1;
            }
            if (all) o.addProperty("isAll", 1);
        }
        return ok(null);
    }

    /** Upserts the vehicle registry entry (the keys getEditQuery answers with) from a saveDraft/saveMaintain body. */
    private JsonObject saveVehicle(JsonObject p, JsonObject host, JsonObject order) {
        JsonObject v = find(st.list("vehicles"), "vehicleNo", str(p, "vehicleNo"));
        if (v == null) {
            v = new JsonObject();
            v.addProperty("vehicleId", st.seq());
            v.addProperty("vehicleNo", str(p, "vehicleNo"));
            v.addProperty("addDate", now());
            v.addProperty("cameraType", "0");
            JsonObject live = new JsonObject();
            live.addProperty("latitude", str(order, "lat"));
            live.addProperty("longitude", str(order, "lon"));
            live.addProperty("address", str(order, "address"));
            live.addProperty("accStatus", "0");
            live.addProperty("gpslocateStatus", "1");
            v.add("live", live);
            st.list("vehicles").add(v);
        }
        String[][] map = {{"companyId", "logisticId"}, {"companyName", "logisticName"}, {"hostNo", "gpsId"}, {"modelName", "gpsType"},
                {"realCard", "realSimNo"}, {"simNo", "simNo"}, {"mile", "mile"}, {"usageStatus", "usageMode"}, {"powerType", "powerType"},
                {"temperatureModel", "tempType"}, {"temperatureNum", "tempNum"}, {"refrigeratorType", "refrigeratorType"},
                {"refrigeratorNum", "refrigeratorNum"}, {"magnetism", "doorcontactType"}, {"magnetismNum", "doorcontactNum"},
                {"oilRodType", "cypoleType"}, {"oilRodNum", "cypoleNum"}, {"oil", "oilConsumption"}, {"camera", "cameraType"},
                {"cameraNum", "cameraNum"}, {"vehicleType", "vehicleType"}, {"oldGpsUnit", "oldGpsUnit"}, {"videoConfigs", "videoConfigs"}};
        for (String[] k : map) if (p.has(k[0]) && !p.get(k[0]).isJsonNull()) v.add(k[1], p.get(k[0]));
        JsonObject sim = find(st.list("sims"), "id", str(p, "simcard"));
        if (sim != null) {
            v.addProperty("simNo", str(sim, "cardNumber"));
            sim.addProperty("status", 0);
        }
        if (host != null) v.addProperty("supplier", num(host, "supplier", 0));
        if (p.has("freight")) v.addProperty("cargoPlatform", str(p, "freight").equals("1") ? "是" : "否");
        if (p.has("humOrTem")) v.addProperty("humFlag", num(p, "humOrTem", 0) == 1 ? "on" : "");
        if (p.has("carsOilList") && p.get("carsOilList").isJsonArray()) {
            JsonArray oil = p.getAsJsonArray("carsOilList");
            for (int i = 0; i < oil.size() && i < 2; i++) {
                JsonObject t = oil.get(i).getAsJsonObject();
                String n = i == 0 ? "" : "2";
                String[][] tank = {{"volume", "oilboxVolume"}, {"height", "oilboxHeight"}, {"width", "oilboxWidth"}, {"oilLength", "oilboxLength"}, {"oilHeight", "cypoleHeight"}};
                for (String[] k : tank) v.addProperty(k[1] + n, str(t, k[0]));
            }
        }
        return v;
    }

    private JsonObject searchRow(JsonObject v) {
        JsonObject r = new JsonObject(), live = v.getAsJsonObject("live");
        String[][] same = {{"vehicleId", "vehicleId"}, {"vehicleNo", "vehicleNo"}, {"simNo", "simNo"}, {"realSimNo", "realSimNo"}, {"gpsId", "gpsNo"},
                {"logisticName", "companyName"}, {"addDate", "addDate"}, {"tempType", "tempTypeCode"}, {"refrigeratorType", "refrigeratorTypeCode"},
                {"refrigeratorNum", "refrigeratorNum"}, {"doorcontactType", "doorcontactTypeCode"}, {"doorcontactNum", "doorcontactNum"},
                {"cypoleType", "cypoleTypeCode"}, {"cameraType", "cameraTypeCode"}, {"cameraNum", "cameraNum"}};
        for (String[] k : same) r.addProperty(k[1], str(v, k[0]));
        r.addProperty("cypoleNum", str(v, "cypoleNum").isEmpty() ? "0" : str(v, "cypoleNum"));
        r.addProperty("tempType", dictName("tempType", str(v, "tempType")));
        r.addProperty("refrigeratorType", dictName("refrigeratorType", str(v, "refrigeratorType")));
        r.addProperty("doorcontactType", dictName("magneticType", str(v, "doorcontactType")));
        r.addProperty("cypoleType", dictName("oilType", str(v, "cypoleType")));
        String cam = str(v, "cameraType");
        r.addProperty("cameraType", cam.equals("5002") ? "主动安全" : cam.equals("1") ? "普通视频" : "未安装");
        r.addProperty("videoMonitoring", cam.isEmpty() || cam.equals("0") ? 0 : 1);
        r.add("videoConfigs", v.has("videoConfigs") ? v.get("videoConfigs") : new JsonArray());
        String[][] fromLive = {{"accStatus", "accStatus"}, {"temperature1", "temperature1"}, {"temperature2", "temperature2"}, {"temperature3", "temperature3"},
                {"temperature4", "temperature4"}, {"refrigerator1Status", "refrigeratorStatus"}, {"magnetic1Status", "magnetic1Status"},
                {"oilVolume", "oilVolume1"}, {"oilVolume2", "oilVolume2"}};
        for (String[] k : fromLive) r.addProperty(k[1], str(live, k[0]));
        return r;
    }

    private String dictName(String dict, String code) {
        JsonObject d = find(st.data.getAsJsonObject("dicts").getAsJsonArray(dict), "CODE", code);
        return d == null ? "" : str(d, "NAME");
    }

    /** Substring matches of key, exact matches first. */
    private static List<JsonObject> search(JsonArray list, String key, String q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(list)) if (str(o, key).contains(q)) out.add(o);
        out.sort(Comparator.comparing((JsonObject o) -> !str(o, key).equals(q)));
        return out;
    }

    private static JsonObject page(List<JsonObject> all, int page, int size, boolean oneBased) {
        size = Math.max(size, 1);
        int from = Math.max(0, (oneBased ? page - 1 : page) * size);
        JsonObject d = new JsonObject();
        d.addProperty("total", all.size());
        d.addProperty("totalPage", (all.size() + size - 1) / size);
        d.addProperty("pageSize", size);
        d.addProperty("currentPage", page);
        d.add("rows", array(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        return d;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        if (list == null || value == null) return null;
        for (JsonObject o : objects(list)) if (str(o, key).equals(value)) return o;
        return null;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static int num(JsonObject o, String k, int def) {
        return o == null || !o.has(k) || str(o, k).trim().isEmpty() ? def : Store.toInt(o.get(k));
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = res("1", "操作成功");
        if (data != null) r.add("data", data);
        return r;
    }

    private static JsonObject fail(String msg) {
        return res("0", msg);
    }

    private static JsonObject res(String code, Object msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        if (msg instanceof JsonElement) r.add("msg", (JsonElement) msg);
        else r.addProperty("msg", (String) msg);
        return r;
    }
}
