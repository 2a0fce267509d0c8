/*
 * Part of the stand-in for the app's HTTP server (see ApiServer): diagnosis scans, warning lights and the
 * acceleration test. What the car box reports comes from box-data.json: the car's systems with their fault
 * codes ("diagnosis", and the box that fails a scan at a given system), the lights by kind ("errorLights")
 * and each box's speed samples ("acceleration"). A scan moves on one system per status poll and a test on
 * one speed sample per poll; the answers are computed from those and from what the app sent.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import standin.ApiServer.Answer;
import standin.Store.Account;

final class DiagnosisRoutes {

    /** A full scan under way: the systems the box has scanned so far. */
    private static final class Scan {
        final JsonArray entries = new JsonArray();
    }

    /** An acceleration test: its target speed, when it was triggered, the samples the box has sent. */
    private static final class Test {
        final JsonObject bean = new JsonObject();
        int sent;
        /** Index of the last sample at standstill before the car set off, or -2 while it stands. */
        int setOff = -2;
    }

    private DiagnosisRoutes() {
    }

    static void register(final ApiServer server) {
        final JsonObject diagnosis = server.boxData.getAsJsonObject("diagnosis");
        final JsonArray systems = diagnosis.getAsJsonArray("systems");
        final Map<Account, Scan> scans = new HashMap<Account, Scan>();
        final Map<Account, JsonArray> lastScans = new HashMap<Account, JsonArray>();
        final Map<Account, Test> tests = new HashMap<Account, Test>();
        final Map<Account, JsonArray> histories = new HashMap<Account, JsonArray>();

        // Diagnosis: the box scans the car's systems one by one; a box listed under failAt stops with an error there.
        server.route("/diagnosis/scan", call -> {
            if (call.account.imei == null || !call.account.imei.equals(call.param("imei"))) {
                return Answer.error("未找到该盒子，请先绑定");
            }
            scans.put(call.account, new Scan());
            return Answer.ok(new JsonObject());
        });
        server.route("/diagnosis/scan/status", call -> {
            Scan scan = scans.get(call.account);
            if (scan == null) {
                JsonArray last = lastScans.containsKey(call.account) ? lastScans.get(call.account) : new JsonArray();
                return Answer.ok(scanStatus("1", 0, last));
            }
            JsonElement failAt = diagnosis.getAsJsonObject("failAt").get(call.account.imei);
            if (failAt != null && failAt.getAsInt() == scan.entries.size() + 1) {
                scans.remove(call.account);
                return Answer.ok(scanStatus("2", systems.size() - scan.entries.size(), scan.entries));
            }
            scan.entries.add(entry(systems.get(scan.entries.size()).getAsJsonObject()));
            int remain = systems.size() - scan.entries.size();
            if (remain == 0) {
                scans.remove(call.account);
                lastScans.put(call.account, scan.entries);
            }
            return Answer.ok(scanStatus(remain == 0 ? "1" : "0", remain, scan.entries));
        });
        server.route("/diagnosis/scan/result", call -> {
            if (call.account.imei == null || !call.account.imei.equals(call.param("imei"))) {
                return Answer.error("未找到该盒子，请先绑定");
            }
            JsonArray last = lastScans.get(call.account);
            JsonObject result = new JsonObject();
            result.add("full", diagnosed(last));
            // The box reports no faults of its own between scans.
            result.add("realtime", diagnosed(null));
            return Answer.ok(result);
        });
        server.route("/diagnosis/device", call -> {
            for (JsonElement s : systems) {
                if (s.getAsJsonObject().get("deviceId").getAsString().equals(call.param("deviceId"))) {
                    JsonObject info = new JsonObject();
                    info.add("introduce", s.getAsJsonObject().get("introduce"));
                    return Answer.ok(info);
                }
            }
            return Answer.error("没有该系统的简介");
        });
        server.route("/diagnosis/code", call -> {
            for (JsonElement s : systems) {
                for (JsonElement c : s.getAsJsonObject().getAsJsonArray("codes")) {
                    if (c.getAsJsonObject().get("id").getAsString().equals(call.param("id"))) {
                        JsonObject info = new JsonObject();
                        info.add("reason", c.getAsJsonObject().get("reason"));
                        return Answer.ok(info);
                    }
                }
            }
            return Answer.error("没有该故障码的说明");
        });

        // Warning lights by kind (1 warning, 2 fault, 3 indicator), a page at a time; pictures made absolute on this server.
        server.openRoute("/errorLight", call -> {
            JsonArray lights = server.boxData.getAsJsonObject("errorLights").getAsJsonArray(call.param("type"));
            if (lights == null) {
                return Answer.error("没有这类指示灯");
            }
            int page = Integer.parseInt(call.param("pageIndex"));
            int size = Integer.parseInt(call.param("pageSize"));
            JsonArray items = new JsonArray();
            for (int i = page * size; i < Math.min(lights.size(), (page + 1) * size); i++) {
                JsonObject light = lights.get(i).getAsJsonObject().deepCopy();
                light.addProperty("image", server.url() + light.get("image").getAsString());
                items.add(light);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", String.valueOf(items.size()));
            answer.addProperty("page", String.valueOf(page));
            answer.addProperty("totalCount", String.valueOf(lights.size()));
            answer.addProperty("totalPage", String.valueOf((lights.size() + size - 1) / size));
            answer.add("items", items);
            return Answer.ok(answer);
        });

        // Acceleration test: triggered at 60, 80 or 100 km/h, then each poll plays one of the box's speed samples.
        server.route("/acceleration/trigge", call -> {
            String speed = call.param("speed");
            if (!"60".equals(speed) && !"80".equals(speed) && !"100".equals(speed)) {
                return Answer.error("不支持该测试速度");
            }
            if (call.account.imei == null) {
                return Answer.error("请先绑定盒子");
            }
            Test test = new Test();
            test.bean.addProperty("speed", speed);
            test.bean.addProperty("status", "0");
            test.bean.addProperty("startTime", String.valueOf(System.currentTimeMillis()));
            tests.put(call.account, test);
            return Answer.ok(new JsonObject());
        });
        server.route("/acceleration/latest", call -> {
            Test test = tests.get(call.account);
            if (test == null) {
                return Answer.error("none");
            }
            String status = test.bean.get("status").getAsString();
            if ("0".equals(status) || "101".equals(status)) {
                play(test, server.boxData.getAsJsonObject("acceleration").getAsJsonObject("runs")
                        .getAsJsonObject(call.account.imei));
                if ("201".equals(test.bean.get("status").getAsString())) {
                    if (!histories.containsKey(call.account)) {
                        histories.put(call.account, new JsonArray());
                    }
                    histories.get(call.account).add(test.bean.deepCopy());
                }
            }
            return Answer.ok(test.bean);
        });
        server.route("/acceleration/history", call -> {
            JsonArray items = new JsonArray();
            JsonArray history = histories.containsKey(call.account) ? histories.get(call.account) : new JsonArray();
            for (int i = history.size() - 1; i >= 0; i--) {
                items.add(history.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            return Answer.ok(answer);
        });
    }

    /** One scanned system: its fault codes as the box read them, scanned now. */
    private static JsonObject entry(JsonObject system) {
        JsonObject entry = new JsonObject();
        entry.add("name", system.get("name"));
        entry.add("deviceId", system.get("deviceId"));
        JsonArray items = new JsonArray();
        for (JsonElement c : system.getAsJsonArray("codes")) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"name", "id", "code", "desc"}) {
                item.add(key, c.getAsJsonObject().get(key));
            }
            items.add(item);
        }
        entry.addProperty("count", String.valueOf(items.size()));
        entry.addProperty("time", String.valueOf(System.currentTimeMillis()));
        entry.add("items", items);
        return entry;
    }

    private static JsonObject scanStatus(String status, int remain, JsonArray entries) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("remainDevices", String.valueOf(remain));
        o.addProperty("diagEntryCount", String.valueOf(entries.size()));
        o.add("diagEntrys", entries);
        return o;
    }

    private static JsonObject diagnosed(JsonArray entries) {
        JsonObject o = new JsonObject();
        o.addProperty("hasDiag", entries == null ? "0" : "1");
        o.addProperty("diagEntryCount", String.valueOf(entries == null ? 0 : entries.size()));
        o.add("diagEntrys", entries == null ? new JsonArray() : entries);
        return o;
    }

    /**
     * Reads the box's next speed sample (km/h, one every "interval" seconds). Standing still for 30 s is a
     * timeout (102); once moving, reaching the target speed gives the result (201), slowing down stops the
     * test (103) and 30 s without reaching it finishes it (203); a box with no more samples fails it (202).
     */
    private static void play(Test test, JsonObject run) {
        // A box the data file has no samples for sends none.
        JsonArray speeds = run == null ? new JsonArray() : run.getAsJsonArray("speeds");
        double interval = run == null ? 1 : run.get("interval").getAsDouble();
        int target = test.bean.get("speed").getAsInt();
        int k = test.sent++;
        String status;
        if (k >= speeds.size()) {
            status = "202";
        } else if (test.setOff == -2 && speeds.get(k).getAsInt() == 0) {
            status = k * interval >= 30 ? "102" : "0";
        } else {
            if (test.setOff == -2) {
                test.setOff = k - 1;
            }
            int v = speeds.get(k).getAsInt();
            int before = k == 0 ? 0 : speeds.get(k - 1).getAsInt();
            if (v >= target) {
                status = "201";
                StringBuilder speedList = new StringBuilder();
                StringBuilder acceList = new StringBuilder();
                for (int j = test.setOff + 1; j <= k; j++) {
                    int previous = j == 0 ? 0 : speeds.get(j - 1).getAsInt();
                    speedList.append(j > test.setOff + 1 ? "," : "").append(speeds.get(j).getAsInt());
                    acceList.append(j > test.setOff + 1 ? "," : "")
                            .append(round((speeds.get(j).getAsInt() - previous) / 3.6 / interval));
                }
                double seconds = round((k - 1 - test.setOff + (target - before) / (double) (v - before)) * interval);
                long start = Long.parseLong(test.bean.get("startTime").getAsString());
                test.bean.addProperty("endTime", String.valueOf(start + (long) (seconds * 1000)));
                test.bean.addProperty("speedList", speedList.toString());
                test.bean.addProperty("acceList", acceList.toString());
                test.bean.addProperty("speedInterval", String.valueOf(interval));
                test.bean.addProperty("timeConsuming", String.valueOf(seconds));
            } else if (v < before) {
                status = "103";
            } else if ((k - test.setOff) * interval >= 30) {
                status = "203";
            } else {
                status = "101";
            }
        }
        test.bean.addProperty("status", status);
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
