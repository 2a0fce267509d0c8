/*
 * Part of the stand-in for the app's HTTP server (see ApiServer): the main screen, its refresh service, the
 * car's position and anti-theft. What the car box reports comes from box-data.json's "boxes", by imei: its
 * state, the route it drives (one report each time the app asks, so the car moves one point further),
 * its alarms, condition, weekly driving and last trip. The city reminders ("drivingRemind"), the promo
 * ("activity"), the safe settings' defaults ("monitorSetting") and each account's "setting" come from there
 * too; what the app sets (anti-theft, shake level, night reminder) is kept per account.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import standin.ApiServer.Answer;
import standin.ApiServer.Call;
import standin.Store.Account;

final class MainRoutes {

    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private MainRoutes() {
    }

    static void register(final ApiServer server) {
        final JsonObject boxes = new JsonObject();
        for (JsonElement e : server.boxData.getAsJsonArray("boxes")) {
            boxes.add(e.getAsJsonObject().get("imei").getAsString(), e);
        }
        final Map<Account, Integer> reports = new HashMap<Account, Integer>();
        final Map<Account, JsonObject> antiTheft = new HashMap<Account, JsonObject>();
        final Map<Account, JsonObject> safeSettings = new HashMap<Account, JsonObject>();

        // The settings' pages are on this server, as the advert's are.
        for (Account a : server.store.accounts.values()) {
            a.setting = onServer(server, a.setting);
        }

        server.route("/app/setting", call -> Answer.ok(call.account.setting));
        server.route("/activities", call -> Answer.ok(onServer(server, server.boxData.getAsJsonObject("activity"))));
        server.route("/ehuzhu", call -> Answer.ok(onServer(server, server.boxData.getAsJsonObject("ehuzhu"))));

        server.route("/terminal/status", call -> {
            JsonObject box = box(boxes, call, "imei");
            if (box == null) {
                return Answer.error("未找到该盒子");
            }
            JsonObject status = new JsonObject();
            status.addProperty("status", box.get("status").getAsString());
            return Answer.ok(status);
        });

        // Today's driving limit, car-wash index and fuel prices for the city the phone is in.
        server.route("/drivingRemind", call -> {
            JsonObject remind = new JsonObject();
            JsonObject city = server.boxData.getAsJsonObject("drivingRemind").getAsJsonObject(call.param("cityName"));
            if (city == null) {
                remind.addProperty("cityName", "");
                return Answer.ok(remind);
            }
            int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
            remind.addProperty("cityName", call.param("cityName"));
            remind.addProperty("today", WEEKDAYS[day]);
            remind.addProperty("limit", city.getAsJsonArray("limits").get(day).getAsString());
            JsonObject weather = new JsonObject();
            weather.addProperty("carWashIndex", city.get("carWashIndex").getAsString());
            remind.add("weather", weather);
            JsonObject fuelPrice = new JsonObject();
            fuelPrice.addProperty("count", String.valueOf(city.getAsJsonArray("fuelPrice").size()));
            fuelPrice.add("items", city.getAsJsonArray("fuelPrice"));
            remind.add("fuelPrice", fuelPrice);
            return Answer.ok(remind);
        });

        server.route("/statistic", call -> {
            JsonObject box = box(boxes, call, "vehicleId");
            JsonObject condition = box == null ? null : BindRoutes.condition(box, call.account.mileage);
            if (condition == null) {
                return Answer.error("暂无车况数据");
            }
            JsonObject statistic = new JsonObject();
            for (String key : new String[] {"fuel", "mileage", "time", "voltage"}) {
                statistic.add(key, condition.get(key));
            }
            return Answer.ok(statistic);
        });

        // The car's position: each request takes the box's next report along its route; the track is the
        // reports of the last hour, the alarms those the box raised in that hour.
        server.route("/monitor/track", call -> {
            JsonObject box = box(boxes, call, "imei");
            if (box == null || !box.has("route")) {
                return Answer.error("暂无车辆位置");
            }
            JsonArray route = box.getAsJsonArray("route");
            int at = reports.containsKey(call.account) ? Math.min(reports.get(call.account) + 1, route.size() - 1) : 0;
            reports.put(call.account, at);
            long now = System.currentTimeMillis();
            long every = box.get("reportMinutes").getAsLong() * 60000L;
            JsonArray track = new JsonArray();
            for (int i = Math.max(0, at - (int) (3600000L / every)); i <= at; i++) {
                JsonObject p = route.get(i).getAsJsonObject();
                JsonObject point = new JsonObject();
                for (String key : new String[] {"speed", "lat", "lng"}) {
                    point.add(key, p.get(key));
                }
                point.addProperty("time", String.valueOf(now - (at - i) * every));
                track.add(point);
            }
            JsonArray alarms = new JsonArray();
            for (JsonElement e : box.getAsJsonArray("alarms")) {
                JsonObject alarm = e.getAsJsonObject().deepCopy();
                long ago = alarm.remove("minutesAgo").getAsLong();
                if (ago <= 60) {
                    alarm.addProperty("time", String.valueOf(now - ago * 60000L));
                    alarms.add(alarm);
                }
            }
            JsonObject car = route.get(at).getAsJsonObject().deepCopy();
            car.addProperty("time", String.valueOf(now));
            JsonObject safe = new JsonObject();
            safe.add("car", car);
            safe.addProperty("count", String.valueOf(track.size()));
            safe.add("track", track);
            safe.addProperty("alarmCount", String.valueOf(alarms.size()));
            safe.add("alarmTrack", alarms);
            return Answer.ok(safe);
        });

        // The weeks up to the one asked for, newest first.
        server.route("/drivingBehavior", call -> {
            JsonObject box = box(boxes, call, "vehicleId");
            if (box == null || !box.has("weeks")) {
                return Answer.error("暂无驾驶行为数据");
            }
            int asked = Integer.parseInt(call.param("year")) * 100 + Integer.parseInt(call.param("week"));
            int size = call.param("pageSize") == null ? 1 : Integer.parseInt(call.param("pageSize"));
            JsonArray items = new JsonArray();
            JsonArray weeks = box.getAsJsonArray("weeks");
            for (int i = weeks.size() - 1; i >= 0 && items.size() < size; i--) {
                JsonObject week = weeks.get(i).getAsJsonObject().deepCopy();
                if (week.get("year").getAsInt() * 100 + week.get("week").getAsInt() <= asked) {
                    double hours = week.get("driveTime").getAsDouble() / 60;
                    week.addProperty("fuelPer100km", format(week.get("totalFuel").getAsDouble() * 100 / week.get("mileage").getAsDouble()));
                    week.addProperty("driveTime", format(hours));
                    items.add(week);
                }
            }
            JsonObject behavior = new JsonObject();
            behavior.addProperty("count", String.valueOf(items.size()));
            behavior.add("items", items);
            return Answer.ok(behavior);
        });

        server.route("/trip/last", call -> {
            JsonObject box = box(boxes, call, "vehicleId");
            JsonObject trip = new JsonObject();
            if (box == null || !box.has("lastTrip")) {
                trip.addProperty("tripId", "0");
                return Answer.ok(trip);
            }
            trip = box.getAsJsonObject("lastTrip").deepCopy();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            long minutes = (format.parse(trip.get("endTime").getAsString()).getTime()
                    - format.parse(trip.get("startTime").getAsString()).getTime()) / 60000L;
            double mileage = trip.get("mileage").getAsDouble();
            trip.addProperty("drive_hour", String.valueOf(minutes / 60));
            trip.addProperty("drive_min", String.valueOf(minutes % 60));
            trip.addProperty("driverTime", String.valueOf(minutes));
            trip.addProperty("driver_time_to_hour", format(minutes / 60.0));
            trip.addProperty("avgSpeed", format(mileage * 60 / minutes));
            trip.addProperty("fuelPer100km", format(trip.get("fuel").getAsDouble() * 100 / mileage));
            trip.addProperty("titleDesc", trip.get("mileage").getAsString() + "公里，" + minutes + "分钟");
            trip.addProperty("trackImgPath", "");
            return Answer.ok(trip);
        });

        // Anti-theft, as the app last set it for the box.
        server.route("/monitor", call -> {
            JsonObject box = box(boxes, call, "imei");
            if (box == null) {
                return Answer.error("未找到该盒子");
            }
            if (!antiTheft.containsKey(call.account)) {
                JsonObject state = new JsonObject();
                state.add("status", box.get("antiTheft"));
                state.addProperty("time", "");
                antiTheft.put(call.account, state);
            }
            if ("POST".equals(call.method)) {
                if (!"true".equals(call.param("status")) && !"false".equals(call.param("status"))) {
                    return Answer.error("状态无效");
                }
                antiTheft.get(call.account).addProperty("status", call.param("status"));
                antiTheft.get(call.account).addProperty("time", String.valueOf(System.currentTimeMillis()));
                return Answer.ok(new JsonObject());
            }
            return Answer.ok(antiTheft.get(call.account));
        });

        // Shake level and the night reminder; GET reads them, each POST sets its part.
        server.route("/monitor/setting", call -> {
            JsonObject setting = safeSetting(server, safeSettings, call);
            return setting == null ? Answer.error("未找到该车辆") : Answer.ok(setting);
        });
        server.route("/monitor/setting/shakeLevel", call -> {
            JsonObject setting = safeSetting(server, safeSettings, call);
            if (setting == null) {
                return Answer.error("未找到该车辆");
            }
            if ("GET".equals(call.method)) {
                JsonObject level = new JsonObject();
                level.add("level", setting.get("level"));
                return Answer.ok(level);
            }
            if (!call.param("level").matches("[1-5]")) {
                return Answer.error("灵敏度无效");
            }
            setting.addProperty("level", call.param("level"));
            return Answer.ok(new JsonObject());
        });
        server.route("/monitor/setting/remind/switch", call -> {
            JsonObject setting = safeSetting(server, safeSettings, call);
            if (setting == null) {
                return Answer.error("未找到该车辆");
            }
            setting.addProperty("remindSwitch", String.valueOf(Boolean.parseBoolean(call.param("remindSwitch"))));
            return Answer.ok(new JsonObject());
        });
        server.route("/monitor/setting/remind/timing", call -> {
            JsonObject setting = safeSetting(server, safeSettings, call);
            if (setting == null) {
                return Answer.error("未找到该车辆");
            }
            for (String key : new String[] {"remindStartTime", "remindEndTime"}) {
                if (!call.param(key).matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                    return Answer.error("时间无效");
                }
                setting.addProperty(key, call.param(key));
            }
            return Answer.ok(new JsonObject());
        });
    }

    /** The box of the logged-in account, when the imei or vehicle id sent is that account's. */
    private static JsonObject box(JsonObject boxes, Call call, String key) {
        Account a = call.account;
        String own = "imei".equals(key) ? a.imei : a.vehicle.has("vehicleId") ? a.vehicle.get("vehicleId").getAsString() : null;
        if (own == null || !own.equals(call.param(key)) || a.imei == null) {
            return null;
        }
        return boxes.getAsJsonObject(a.imei);
    }

    private static JsonObject safeSetting(ApiServer server, Map<Account, JsonObject> settings, Call call) {
        JsonElement own = call.account.vehicle.get("vehicleId");
        if (own == null || !own.getAsString().equals(call.param("vehicleId"))) {
            return null;
        }
        if (!settings.containsKey(call.account)) {
            settings.put(call.account, server.boxData.getAsJsonObject("monitorSetting").deepCopy());
        }
        return settings.get(call.account);
    }

    /** A copy in which each address on this server ("/...") is made absolute. */
    private static JsonObject onServer(ApiServer server, JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) {
                copy.add(e.getKey(), onServer(server, v.getAsJsonObject()));
            } else if (v.isJsonPrimitive() && v.getAsString().startsWith("/")) {
                copy.addProperty(e.getKey(), server.url() + v.getAsString());
            } else {
                copy.add(e.getKey(), v);
            }
        }
        return copy;
    }

    private static String format(double value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
