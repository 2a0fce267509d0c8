/*
 * Part of the stand-in for the app's HTTP server (see ApiServer): binding the box, the mileage and position
 * checks of the bind guide, choosing the car model, and the mileage and condition the box reports. The boxes
 * (imei, code, what each reports) and the brand/series/style table come from box-data.json ("boxes",
 * "carModels"); the box bound to an account is the one whose imei the account holds.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.ApiServer.Answer;
import standin.ApiServer.Call;
import standin.Store.Account;

final class BindRoutes {

    private BindRoutes() {
    }

    static void register(final ApiServer server) {
        final Store store = server.store;
        final JsonArray boxes = server.boxData.getAsJsonArray("boxes");
        final JsonArray brands = server.boxData.getAsJsonArray("carModels");
        // What each account has set or confirmed since the data file was read.
        final Map<Account, List<String>> steps = new HashMap<Account, List<String>>();
        final Map<Account, Long> styleSetAt = new HashMap<Account, Long>();

        // Bind: the box must be listed, its code must match, and no other account may hold it.
        server.route("/terminal/bind", call -> {
            Account a = call.account;
            String imei = call.param("imei");
            JsonObject box = find(boxes, "imei", imei);
            if (box == null) {
                return Answer.error("设备不存在，请核对IMEI号");
            }
            if (!box.get("code").getAsString().equals(call.param("code"))) {
                return Answer.error("验证码错误");
            }
            for (Account other : store.accounts.values()) {
                if (other != a && imei.equals(other.imei)) {
                    return Answer.error("该设备已被其他账号绑定");
                }
            }
            a.imei = imei;
            if (!a.vehicle.has("vehicleId")) {
                a.vehicle.addProperty("vehicleId", "V" + a.userId);
            }
            JsonObject terminal = new JsonObject();
            terminal.addProperty("imei", imei);
            terminal.addProperty("code", box.get("code").getAsString());
            terminal.addProperty("terminalId", "T" + a.userId);
            terminal.addProperty("connectionStatus", "1");
            JsonObject ok = new JsonObject();
            ok.addProperty("message", "绑定成功");
            ok.add("terminal", terminal);
            ok.add("setting", a.setting);
            ok.add("vehicle", a.vehicle);
            return Answer.ok(ok);
        });

        // The guide's steps after the bind: the mileage and the position the user confirmed.
        server.route("/user/bindStep", call -> {
            String step = call.param("step");
            if (call.account.imei == null) {
                return Answer.error("请先绑定设备");
            }
            if (!"verifyMileage".equals(step) && !"verifyLocation".equals(step)) {
                return Answer.error("未知的绑定步骤");
            }
            steps.computeIfAbsent(call.account, k -> new ArrayList<String>()).add(step);
            return Answer.ok(new JsonObject());
        });

        // The mileage: what the box reads, or what the user set when the box cannot read it.
        server.route("/vehicle/mileage", call -> {
            JsonObject box = boxOf(boxes, call);
            if (box == null) {
                return Answer.error("车辆不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("canReadMileage", String.valueOf(box.has("mileage")));
            o.addProperty("mileage", mileage(box, call.account.mileage));
            return Answer.ok(o);
        });
        // InitMileageRequest (bind guide) and SetMileageRequest (main screen) both send the mileage here.
        server.route("/vehicle/mileage/init", call -> {
            if (boxOf(boxes, call) == null) {
                return Answer.error("车辆不存在");
            }
            String mileage = call.param("mileage");
            if (mileage == null || !mileage.matches("\\d{1,6}(\\.\\d)?")) {
                return Answer.error("里程格式不正确");
            }
            call.account.mileage = mileage;
            return Answer.ok(new JsonObject());
        });
        // Where the box last reported itself, some minutes ago.
        server.route("/vehicle/position", call -> {
            JsonObject box = boxOf(boxes, call);
            if (box == null || !box.has("position")) {
                return Answer.error("暂无车辆位置");
            }
            JsonObject p = box.getAsJsonObject("position");
            JsonObject o = new JsonObject();
            o.addProperty("lat", p.get("lat").getAsString());
            o.addProperty("lng", p.get("lng").getAsString());
            o.addProperty("address", p.get("address").getAsString());
            o.addProperty("time", String.valueOf(System.currentTimeMillis() - p.get("minutesAgo").getAsLong() * 60000L));
            return Answer.ok(o);
        });
        // The condition the main screen's reminder card shows: the box's readings and the mileage set.
        server.route("/condition", call -> {
            JsonObject box = boxOf(boxes, call);
            JsonObject condition = box == null ? null : condition(box, call.account.mileage);
            return condition == null ? Answer.error("暂无车况数据") : Answer.ok(condition);
        });

        // The brand, series and style lists, from the data file's table.
        server.route("/vehicle/brands", call -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : brands) {
                JsonObject b = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("brandId", b.get("brandId").getAsString());
                item.addProperty("brandName", b.get("brandName").getAsString());
                item.addProperty("spell", b.get("spell").getAsString());
                item.addProperty("imgUrl", "");
                items.add(item);
            }
            return Answer.ok(list(items));
        });
        server.route("/vehicle/series", call -> {
            JsonObject brand = find(brands, "brandId", call.param("brandId"));
            if (brand == null) {
                return Answer.error("品牌不存在");
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : brand.getAsJsonArray("series")) {
                JsonObject item = new JsonObject();
                item.addProperty("modelId", e.getAsJsonObject().get("modelId").getAsString());
                item.addProperty("modelName", e.getAsJsonObject().get("modelName").getAsString());
                items.add(item);
            }
            return Answer.ok(list(items));
        });
        server.route("/vehicle/styles", call -> {
            JsonObject[] found = style(brands, "modelId", call.param("modelId"));
            if (found == null) {
                return Answer.error("车系不存在");
            }
            return Answer.ok(list(found[1].getAsJsonArray("styles")));
        });

        // Setting the style: the account's vehicle holds it at once; the box takes a few seconds to follow.
        server.route("/vehicle/style", call -> {
            JsonObject[] found = style(brands, "styleId", call.param("styleId"));
            if (found == null) {
                return Answer.error("车型不存在");
            }
            if (!vehicleOf(call)) {
                return Answer.error("车辆不存在");
            }
            JsonObject s = new JsonObject();
            s.addProperty("brandId", found[0].get("brandId").getAsString());
            s.addProperty("brandName", found[0].get("brandName").getAsString());
            s.addProperty("modelId", found[1].get("modelId").getAsString());
            s.addProperty("modelName", found[1].get("modelName").getAsString());
            s.addProperty("styleId", found[2].get("styleId").getAsString());
            s.addProperty("styleName", found[2].get("styleName").getAsString());
            s.addProperty("mUrl", "");
            call.account.vehicle.add("vehicleStyle", s);
            styleSetAt.put(call.account, System.currentTimeMillis());
            return Answer.ok(new JsonObject());
        });
        server.route("/vehicle/style/result", call -> {
            if (!vehicleOf(call)) {
                return Answer.error("车辆不存在");
            }
            Long setAt = styleSetAt.get(call.account);
            JsonObject o = new JsonObject();
            o.addProperty("status", setAt != null && System.currentTimeMillis() - setAt < STYLE_SWITCH_MILLIS ? "0" : "1");
            o.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .format(new Date(setAt == null ? System.currentTimeMillis() : setAt)));
            o.addProperty("failReason", "");
            o.add("vehicleStyle", call.account.vehicle.get("vehicleStyle"));
            return Answer.ok(o);
        });
    }

    /** How long the box takes to switch its readings to a newly set style. */
    private static final long STYLE_SWITCH_MILLIS = 2000L;

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The brand, series and (for a styleId) style where key has value, or null. */
    private static JsonObject[] style(JsonArray brands, String key, String value) {
        for (JsonElement b : brands) {
            for (JsonElement s : b.getAsJsonObject().getAsJsonArray("series")) {
                if (s.getAsJsonObject().get(key) != null && s.getAsJsonObject().get(key).getAsString().equals(value)) {
                    return new JsonObject[] {b.getAsJsonObject(), s.getAsJsonObject(), null};
                }
                JsonObject style = "styleId".equals(key) ? find(s.getAsJsonObject().getAsJsonArray("styles"), key, value) : null;
                if (style != null) {
                    return new JsonObject[] {b.getAsJsonObject(), s.getAsJsonObject(), style};
                }
            }
        }
        return null;
    }

    /** Whether the vehicleId the app sent is the account's vehicle. */
    private static boolean vehicleOf(Call call) {
        JsonElement id = call.account.vehicle.get("vehicleId");
        return id != null && id.getAsString().equals(call.param("vehicleId"));
    }

    /** The box bound to the account whose vehicle the app named, or null. */
    private static JsonObject boxOf(JsonArray boxes, Call call) {
        return call.account.imei == null || !vehicleOf(call) ? null : find(boxes, "imei", call.account.imei);
    }

    /** What the box reads now, and the warnings that the readings call for; null when it has reported nothing. */
    static JsonObject condition(JsonObject box, String setMileage) {
        if (!box.has("mileage") && !box.has("fuel") && !box.has("voltage")) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("canReadMileage", String.valueOf(box.has("mileage")));
        o.addProperty("allowInitMileage", String.valueOf(!box.has("mileage")));
        o.addProperty("mileage", mileage(box, setMileage));
        o.addProperty("canReadFuel", String.valueOf(box.has("fuel")));
        o.addProperty("fuel", box.has("fuel") ? box.get("fuel").getAsString() : "");
        o.addProperty("fuelStatus", box.has("fuel") && box.get("fuel").getAsDouble() < 10 ? "1" : "0");
        o.addProperty("voltage", box.has("voltage") ? box.get("voltage").getAsString() : "-1");
        o.addProperty("voltageStatus", box.has("voltage") && box.get("voltage").getAsDouble() < 11.5 ? "1" : "0");
        o.addProperty("time", String.valueOf(System.currentTimeMillis()));
        return o;
    }

    private static String mileage(JsonObject box, String set) {
        return box.has("mileage") ? box.get("mileage").getAsString() : set == null ? "" : set;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(items.size()));
        o.add("items", items);
        return o;
    }
}
