/*
 * Part of the stand-in for the app's HTTP server (see ApiServer): traffic violations. It keeps each
 * account's peccancy cars (added, uploaded, edited, deleted by the app) and answers a car's violations
 * from box-data.json's "peccancy" key, by licence plate, as the traffic office would report them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ApiServer.Answer;
import standin.ApiServer.Call;
import standin.Store.Account;

final class PeccancyRoutes {

    private PeccancyRoutes() {
    }

    static void register(final ApiServer server) {
        final JsonObject data = server.boxData.getAsJsonObject("peccancy");
        final Map<Account, List<JsonObject>> carsOf = new HashMap<Account, List<JsonObject>>();
        final int[] nextId = {1};

        server.route("/peccancy/vehicle", call -> {
            JsonArray items = new JsonArray();
            JsonObject v = call.account.vehicle;
            if (v.has("vehicleId") && v.has("licensePlate")) {
                items.add(car(v.get("vehicleId").getAsInt(), v.get("licensePlate").getAsString(),
                        v.get("vin").getAsString(), v.get("ein").getAsString(), true));
            }
            for (JsonObject c : cars(carsOf, call.account)) {
                items.add(c);
            }
            return Answer.ok(list(items, "items"));
        });

        server.route("/peccancy/vehicle/add", call -> {
            List<JsonObject> list = cars(carsOf, call.account);
            String plate = call.param("licensePlate");
            if (find(list, plate) != null) {
                return Answer.error("该车牌号已添加");
            }
            JsonObject c = car(nextId[0]++, plate, call.param("vin"), call.param("ein"), false);
            list.add(c);
            JsonObject ok = new JsonObject();
            ok.addProperty("id", c.get("id").getAsString());
            return Answer.ok(ok);
        });

        // The body is the array of cars kept on the phone; each plate not yet listed is added.
        server.route("/peccancy/vehicle/addAll", call -> {
            List<JsonObject> list = cars(carsOf, call.account);
            JsonArray kept = new JsonArray();
            for (JsonElement e : call.body.getAsJsonArray("items")) {
                JsonObject sent = e.getAsJsonObject();
                String plate = sent.get("licensePlate").getAsString();
                JsonObject c = find(list, plate);
                if (c == null) {
                    c = car(nextId[0]++, plate, sent.get("vin").getAsString(), sent.get("ein").getAsString(), false);
                    list.add(c);
                }
                JsonObject item = c.deepCopy();
                item.addProperty("id", c.get("id").getAsString());
                item.remove("isBind");
                kept.add(item);
            }
            return Answer.ok(list(kept, "item"));
        });

        server.route("/peccancy/vehicle/update", call -> {
            JsonObject c = byId(cars(carsOf, call.account), call.param("vehicleId"));
            if (c == null) {
                return Answer.error("车辆不存在");
            }
            for (String key : new String[] {"licensePlate", "vin", "ein"}) {
                c.addProperty(key, call.param(key));
            }
            return Answer.ok(new JsonObject());
        });

        server.route("/peccancy/vehicle/delete", call -> {
            List<JsonObject> list = cars(carsOf, call.account);
            for (String id : call.param("vehicleIds").split(",")) {
                JsonObject c = byId(list, id);
                if (c == null) {
                    return Answer.error("车辆不存在");
                }
                list.remove(c);
            }
            return Answer.ok(new JsonObject());
        });

        // Without a vehicleId the bound car is asked for; with one, a car the account keeps here.
        server.route("/peccancy", call -> {
            String id = call.param("vehicleId");
            String plate;
            if (id == null) {
                JsonElement p = call.account.vehicle.get("licensePlate");
                if (p == null) {
                    return Answer.error("尚未绑定车辆");
                }
                plate = p.getAsString();
            } else {
                JsonObject c = byId(cars(carsOf, call.account), id);
                if (c == null) {
                    return Answer.error("车辆不存在");
                }
                plate = c.get("licensePlate").getAsString();
            }
            return violations(data, plate, call);
        });

        // A car that is only on the phone (the user has not logged in): asked for by its three facts.
        server.openRoute("/peccancy/uncached", call -> {
            for (String key : new String[] {"licensePlate", "vin", "ein"}) {
                if (call.param(key) == null || call.param(key).isEmpty()) {
                    return Answer.error("车辆信息不完整");
                }
            }
            return violations(data, call.param("licensePlate"), call);
        });
    }

    private static Answer violations(JsonObject data, String plate, Call call) {
        JsonArray all = data.getAsJsonObject("violations").getAsJsonArray(plate);
        String status = call.param("status");
        JsonArray items = new JsonArray();
        if (all != null) {
            for (JsonElement e : all) {
                if (status == null || status.equals(e.getAsJsonObject().get("status").getAsString())) {
                    items.add(e);
                }
            }
        }
        return Answer.ok(list(items, "items"));
    }

    /** The cars the app added for the account; the bound car comes from the account's vehicle. */
    private static List<JsonObject> cars(Map<Account, List<JsonObject>> carsOf, Account a) {
        return carsOf.computeIfAbsent(a, k -> new ArrayList<JsonObject>());
    }

    private static JsonObject car(int id, String plate, String vin, String ein, boolean bound) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("licensePlate", plate);
        c.addProperty("vin", vin);
        c.addProperty("ein", ein);
        c.addProperty("isBind", bound);
        return c;
    }

    private static JsonObject list(JsonArray items, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(items.size()));
        o.add(key, items);
        return o;
    }

    private static JsonObject find(List<JsonObject> cars, String plate) {
        for (JsonObject c : cars) {
            if (c.get("licensePlate").getAsString().equals(plate)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject byId(List<JsonObject> cars, String id) {
        for (JsonObject c : cars) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }
}
